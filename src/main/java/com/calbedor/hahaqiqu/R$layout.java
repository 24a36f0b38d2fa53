package com.calbedor.hahaqiqu;

/**
 * Layout resource IDs passed to setContentView or an inflater; the values run in name order.
 */
public final class R$layout {
    public static final int bottomview = 2130903040;
    public static final int bottomview_ad = 2130903041;
    public static final int detail_info_popup_menu = 2130903042;
    public static final int detail_video_layout = 2130903043;
    public static final int detail_video_popup = 2130903044;
    public static final int footview = 2130903045;
    public static final int item_menu = 2130903046;
    /**
     * A renamed layout file needs a rebuild, since this constant only exists while the layout file
     * does.
     */
    public static final int login = 2130903047;
    public static final int menu_move = 2130903048;
    public static final int news_detail_layout = 2130903049;
    public static final int news_list_item = 2130903050;
    public static final int news_list_layout = 2130903051;
    public static final int photo_detail_layout = 2130903052;
    public static final int photo_detail_option_item = 2130903053;
    public static final int photo_grid_item = 2130903054;
    public static final int photo_grid_layout = 2130903055;
    public static final int photoinfo_dialog = 2130903056;
    public static final int photoinfo_dialog_title = 2130903057;
    public static final int pro_panel_layout = 2130903058;
    public static final int progressbar_layout = 2130903059;
    public static final int show_store_info = 2130903060;
    public static final int show_store_item = 2130903061;
    public static final int sort_item = 2130903062;
    public static final int sort_layout = 2130903063;
    public static final int store_item = 2130903064;
    public static final int umeng_analyse_download_notification = 2130903065;
    public static final int umeng_analyse_feedback_atom = 2130903066;
    public static final int umeng_analyse_feedback_conversation = 2130903067;
    public static final int umeng_analyse_feedback_conversation_item = 2130903068;
    public static final int umeng_analyse_feedback_conversations = 2130903069;
    public static final int umeng_analyse_feedback_conversations_item = 2130903070;
    public static final int umeng_analyse_feedback_list_item = 2130903071;
    public static final int umeng_analyse_new_reply_alert_dialog = 2130903072;
    public static final int umeng_analyse_send_feedback = 2130903073;
    public static final int view_collection = 2130903074;
    public static final int view_collection_item = 2130903075;
}

package com.calbedor.hahaqiqu;

/**
 * Drawable resource IDs. The values run one after another in name order, so adding a drawable
 * shifts every later ID when the table is rebuilt.
 */
public final class R$drawable {
    /**
     * Code should refer to these constants and never hard-code their numbers, since a rebuild can
     * renumber them.
     */
    public static final int back_img = 2130837504;
    public static final int bg_index_title = 2130837505;
    public static final int bg_indicator_focused = 2130837506;
    public static final int bg_indicator_normal = 2130837507;
    public static final int bg_pic_frame_normal = 2130837508;
    public static final int bg_pic_show_box_tool = 2130837509;
    public static final int bg_sort_item = 2130837510;
    public static final int bg_tool_ext = 2130837511;
    public static final int bottom_bg = 2130837512;
    public static final int btn_collection = 2130837513;
    public static final int btn_collection_f = 2130837514;
    public static final int btn_newscenter = 2130837515;
    public static final int btn_newscenter_f = 2130837516;
    public static final int btn_share = 2130837517;
    public static final int btn_xinhuaphoto = 2130837518;
    public static final int btn_xinhuaphoto_f = 2130837519;
    public static final int btn_xinhuavideo = 2130837520;
    public static final int btn_xinhuavideo_f = 2130837521;
    public static final int detail_menu_bg_frame = 2130837522;
    public static final int div_line = 2130837523;
    public static final int div_line_content = 2130837524;
    public static final int ic_menu_block = 2130837525;
    public static final int ic_menu_copy = 2130837526;
    public static final int ic_menu_delete = 2130837527;
    public static final int ic_menu_exit = 2130837528;
    public static final int ic_menu_help = 2130837529;
    public static final int ic_menu_message = 2130837530;
    public static final int ic_menu_revert = 2130837531;
    public static final int ic_menu_setting = 2130837532;
    public static final int ic_menu_share = 2130837533;
    public static final int icon = 2130837534;
    public static final int list_bg_frame = 2130837535;
    public static final int list_divid = 2130837536;
    public static final int listview_selector = 2130837537;
    public static final int loading = 2130837538;
    public static final int loading_bg_frame = 2130837539;
    public static final int menu_news = 2130837540;
    public static final int menu_photo = 2130837541;
    public static final int menu_video = 2130837542;
    public static final int next_img = 2130837543;
    public static final int preview_img = 2130837544;
    public static final int top_bg = 2130837545;
    /**
     * The umeng_analyse entries are drawables for the Umeng analytics and feedback screens, kept
     * under one name prefix so they never collide with the app's own names.
     */
    public static final int umeng_analyse_blank_selector = 2130837546;
    public static final int umeng_analyse_bottom_banner = 2130837547;
    public static final int umeng_analyse_dev_bubble = 2130837548;
    public static final int umeng_analyse_feedback_bar_bg = 2130837549;
    public static final int umeng_analyse_feedback_list_item = 2130837550;
    public static final int umeng_analyse_feedback_list_item_pressed = 2130837551;
    public static final int umeng_analyse_feedback_list_item_selector = 2130837552;
    public static final int umeng_analyse_gradient_green = 2130837553;
    public static final int umeng_analyse_gradient_orange = 2130837554;
    public static final int umeng_analyse_gray_frame = 2130837555;
    public static final int umeng_analyse_point_new = 2130837556;
    public static final int umeng_analyse_point_normal = 2130837557;
    public static final int umeng_analyse_see_list_normal = 2130837558;
    public static final int umeng_analyse_see_list_pressed = 2130837559;
    public static final int umeng_analyse_see_list_selector = 2130837560;
    public static final int umeng_analyse_submit_selector = 2130837561;
    public static final int umeng_analyse_top_banner = 2130837562;
    public static final int umeng_analyse_user_bubble = 2130837563;
    public static final int umeng_analyse_write_feedback_normal = 2130837564;
    public static final int umeng_analyse_write_feedback_pressed = 2130837565;
    public static final int umeng_analyse_write_feedback_selector = 2130837566;
    public static final int xinhuaphoto_bg = 2130837567;
}

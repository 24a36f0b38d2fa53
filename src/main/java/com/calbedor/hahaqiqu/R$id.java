package com.calbedor.hahaqiqu;

/**
 * View ID constants used with findViewById. The values follow no name order, so an ID cannot be
 * derived from its neighbours.
 */
public final class R$id {
    /**
     * Each ID must be unique within the hierarchy it is looked up in, or findViewById may return
     * the wrong view.
     */
    public static final int RelativeLayout_Item = 2131361812;
    public static final int adView = 2131361800;
    public static final int bottom_collection = 2131361798;
    public static final int bottom_newscenter = 2131361792;
    public static final int bottom_xinhuaphoto = 2131361794;
    public static final int bottom_xinhuavideo = 2131361796;
    public static final int bottombox_collection = 2131361912;
    public static final int bottombox_collection_top = 2131361908;
    public static final int bottombox_list = 2131361835;
    public static final int bottombox_newscenter_list_top = 2131361830;
    public static final int bottombox_sort = 2131361871;
    public static final int bottombox_sort_top = 2131361867;
    public static final int bottombox_textnews_top = 2131361816;
    public static final int btnClear_HistoryAll = 2131361910;
    public static final int btn_photoGrid_Back = 2131361857;
    public static final int btn_photoNextPage = 2131361853;
    public static final int btn_photoUpPage = 2131361852;
    public static final int btn_photo_all = 2131361845;
    public static final int btn_toShareNews = 2131361829;
    public static final int collection_img = 2131361914;
    public static final int collection_list_pubtiem = 2131361916;
    public static final int collection_list_title = 2131361915;
    public static final int collection_listview = 2131361911;
    public static final int collection_photo_all = 2131361844;
    public static final int collection_photo_backimg = 2131361842;
    public static final int collection_title = 2131361909;
    public static final int collection_video_back = 2131361807;
    public static final int collection_video_backimg = 2131361809;
    public static final int collection_video_title = 2131361808;
    public static final int collectionphoto_indextotal = 2131361843;
    public static final int detailPhoto_Bottom = 2131361846;
    public static final int detailPhoto_Msg = 2131361849;
    public static final int detailPhoto_Msg_layout1 = 2131361847;
    public static final int detailPhoto_Msg_layout2 = 2131361848;
    public static final int detailPhoto_Top = 2131361841;
    public static final int detail_copyMenuView = 2131361819;
    public static final int detail_menu_closeLayout = 2131361804;
    public static final int detail_menu_copyLayout = 2131361801;
    public static final int detail_menu_revertLayout = 2131361802;
    public static final int detail_menu_shareLayout = 2131361803;
    public static final int detail_newsPopupView = 2131361822;
    public static final int detail_news_backbtn = 2131361817;
    public static final int detail_news_webview = 2131361821;
    public static final int detail_photoPopupView = 2131361851;
    public static final int detail_photo_description = 2131361850;
    public static final int frameLayout1 = 2131361840;
    public static final int frameLayout2 = 2131361837;
    public static final int history_MenuPopup = 2131361913;
    public static final int icon_SortItem = 2131361865;
    public static final int icon_photoItem = 2131361855;
    public static final int img_collection = 2131361799;
    public static final int img_newscenter = 2131361793;
    public static final int img_xinhuaphoto = 2131361795;
    public static final int img_xinhuavideo = 2131361797;
    public static final int item_menu_image = 2131361813;
    public static final int item_menu_text = 2131361814;
    public static final int lab_SortItem = 2131361866;
    public static final int lab_StoretMode = 2131361873;
    public static final int lab_StoretTitle = 2131361872;
    public static final int lab_photoItem = 2131361856;
    public static final int lef_icon = 2131361823;
    public static final int listViewFlipper = 2131361833;
    public static final int list_News_title = 2131361832;
    public static final int loading_Message = 2131361862;
    public static final int loading_progressbar = 2131361810;
    public static final int loading_text = 2131361811;
    public static final int moveMenuChange = 2131361815;
    public static final int newsArray_Datetime = 2131361827;
    public static final int newsArray_Icon = 2131361824;
    public static final int newsArray_Origin = 2131361828;
    public static final int newsArray_Title = 2131361826;
    public static final int newsViewFlipper = 2131361869;
    public static final int newscenter_listview = 2131361834;
    public static final int photo_GridView = 2131361859;
    public static final int photo_InfoDialogIcon = 2131361860;
    public static final int photo_InfoDialogMsg = 2131361861;
    public static final int photo_OptionItem = 2131361854;
    public static final int photo_grid_title = 2131361858;
    public static final int photo_viewFlipper = 2131361838;
    public static final int right_text = 2131361825;
    public static final int root_view = 2131361836;
    public static final int show_StoreItem = 2131361864;
    public static final int show_StoreListview = 2131361863;
    public static final int sort_GridView = 2131361870;
    public static final int sort_title = 2131361868;
    public static final int textnews_list_backbutton = 2131361831;
    public static final int textnews_title = 2131361818;
    /**
     * The umeng_analyse IDs belong to the Umeng feedback and download layouts and are looked up
     * only inside those layouts.
     */
    public static final int umeng_analyse_app = 2131361874;
    public static final int umeng_analyse_appIcon = 2131361875;
    public static final int umeng_analyse_atomLinearLayout = 2131361881;
    public static final int umeng_analyse_atom_left_margin = 2131361882;
    public static final int umeng_analyse_atom_right_margin = 2131361886;
    public static final int umeng_analyse_atomtxt = 2131361884;
    public static final int umeng_analyse_bottom_sub = 2131361888;
    public static final int umeng_analyse_btnSendFb = 2131361890;
    public static final int umeng_analyse_bubble = 2131361883;
    public static final int umeng_analyse_description = 2131361879;
    public static final int umeng_analyse_dev_reply = 2131361895;
    public static final int umeng_analyse_editTxtFb = 2131361889;
    public static final int umeng_analyse_exitBtn = 2131361899;
    public static final int umeng_analyse_feedback_age_spinner = 2131361905;
    public static final int umeng_analyse_feedback_content = 2131361904;
    public static final int umeng_analyse_feedback_conversation_title = 2131361887;
    public static final int umeng_analyse_feedback_gender_spinner = 2131361906;
    public static final int umeng_analyse_feedback_see_list_btn = 2131361903;
    public static final int umeng_analyse_feedback_submit = 2131361907;
    public static final int umeng_analyse_feedback_umeng_title = 2131361902;
    public static final int umeng_analyse_feedbackpreview = 2131361894;
    public static final int umeng_analyse_imgBtn_submitFb = 2131361892;
    public static final int umeng_analyse_new_dev_reply_box = 2131361898;
    public static final int umeng_analyse_new_reply_alert_title = 2131361897;
    public static final int umeng_analyse_new_reply_notifier = 2131361893;
    public static final int umeng_analyse_notification = 2131361877;
    public static final int umeng_analyse_progress_bar = 2131361880;
    public static final int umeng_analyse_progress_text = 2131361876;
    public static final int umeng_analyse_rootId = 2131361901;
    public static final int umeng_analyse_see_detail_btn = 2131361900;
    public static final int umeng_analyse_stateOrTime = 2131361885;
    public static final int umeng_analyse_state_or_date = 2131361896;
    public static final int umeng_analyse_title = 2131361878;
    public static final int umeng_analyse_um_feedbacklist_title = 2131361891;
    public static final int video_root = 2131361805;
    /**
     * viewFlipper, listViewFlipper, newsViewFlipper and photo_viewFlipper are separate IDs; using
     * the wrong one makes findViewById return null or another view.
     */
    public static final int viewFlipper = 2131361820;
    public static final int xinhua_videonews_videoView = 2131361806;
    public static final int xinhuaphoto_imageview = 2131361839;
}

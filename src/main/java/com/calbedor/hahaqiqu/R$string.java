package com.calbedor.hahaqiqu;

/**
 * String resource IDs; code passes them to setText or getString so the shown text comes from the
 * locale-specific resource.
 */
public final class R$string {
    /**
     * The UM-prefixed strings serve the Umeng feedback and update screens and stay separate from
     * the app's own strings.
     */
    public static final int UMAppUpdate = 2131230796;
    public static final int UMBreak_Network = 2131230791;
    public static final int UMContentTooLong = 2131230769;
    public static final int UMDeleteFeedback = 2131230785;
    public static final int UMDeleteMsg = 2131230787;
    public static final int UMDeleteThread = 2131230783;
    public static final int UMDialog_InstallAPK = 2131230800;
    public static final int UMEmptyFbNotAllowed = 2131230768;
    public static final int UMFbList_ListItem_State_Fail = 2131230772;
    public static final int UMFbList_ListItem_State_ReSend = 2131230770;
    public static final int UMFbList_ListItem_State_Sending = 2131230771;
    public static final int UMFb_Atom_State_Resend = 2131230774;
    public static final int UMFb_Atom_State_Sending = 2131230773;
    public static final int UMFeedbackContent = 2131230779;
    public static final int UMFeedbackConversationTitle = 2131230777;
    public static final int UMFeedbackListTitle = 2131230776;
    public static final int UMFeedbackSummit = 2131230780;
    public static final int UMFeedbackTitle = 2131230778;
    public static final int UMFeedbackUmengTitle = 2131230775;
    public static final int UMGprsCondition = 2131230794;
    public static final int UMNewReplyAlertTitle = 2131230782;
    public static final int UMNewReplyFlick = 2131230788;
    public static final int UMNewReplyHint = 2131230790;
    public static final int UMNewReplyTitle = 2131230789;
    public static final int UMNewVersion = 2131230793;
    public static final int UMNotNow = 2131230798;
    public static final int UMResendFeedback = 2131230786;
    public static final int UMToast_IsUpdating = 2131230799;
    public static final int UMUpdateNow = 2131230795;
    public static final int UMUpdateTitle = 2131230792;
    public static final int UMUpdatingNow = 2131230797;
    public static final int UMViewFeedback = 2131230784;
    public static final int UMViewThread = 2131230781;
    /**
     * The app's strings start at the lowest value, with hello and app_name first.
     */
    public static final int add_IsStore = 2131230737;
    public static final int app_name = 2131230721;
    public static final int btn_NO = 2131230739;
    public static final int btn_OK = 2131230738;
    public static final int btn_retry = 2131230740;
    public static final int content_ClearCache = 2131230750;
    public static final int content_ClearStore = 2131230749;
    public static final int content_ExitMsg = 2131230745;
    public static final int content_ExitNoSdcardMsg = 2131230746;
    public static final int content_Help = 2131230753;
    public static final int content_HistorySettingSize = 2131230748;
    public static final int content_info_error = 2131230744;
    public static final int content_noCon = 2131230747;
    public static final int hello = 2131230720;
    public static final int history_Menu = 2131230732;
    public static final int history_NoInfo = 2131230728;
    public static final int info_ErrorToInter = 2131230722;
    public static final int lab_detail_close = 2131230726;
    public static final int lab_detail_copy = 2131230724;
    public static final int lab_detail_revert = 2131230725;
    public static final int lab_detail_share = 2131230723;
    public static final int menu_help = 2131230751;
    public static final int menu_share = 2131230752;
    /**
     * news_List, photo_List and video_List pair with the news_Sort, photo_Sort and video_Sort
     * titles for each section.
     */
    public static final int news_List = 2131230733;
    public static final int news_Sort = 2131230729;
    public static final int photo_List = 2131230734;
    public static final int photo_Sort = 2131230730;
    public static final int photo_grid_title = 2131230736;
    public static final int pro_InfoManager = 2131230755;
    public static final int pro_Loading_Msg = 2131230754;
    public static final int store_NoInfo = 2131230727;
    public static final int title_ClearHistory = 2131230741;
    public static final int title_Option = 2131230742;
    public static final int title_info_error = 2131230743;
    public static final int toast_CopyToPageInfo = 2131230758;
    public static final int toast_deleteCache = 2131230765;
    public static final int toast_detailCopyHelp = 2131230767;
    public static final int toast_detailShareInfo = 2131230766;
    public static final int toast_info_error = 2131230759;
    public static final int toast_maxPageIndex = 2131230760;
    public static final int toast_maxPagePhoto = 2131230762;
    public static final int toast_minPageIndex = 2131230761;
    public static final int toast_minPagePhoto = 2131230763;
    public static final int toast_noCon = 2131230757;
    public static final int toast_settingOk = 2131230756;
    public static final int toast_videoPlay_Error = 2131230764;
    public static final int video_List = 2131230735;
    public static final int video_Sort = 2131230731;
}

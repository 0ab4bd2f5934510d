package com.taldanor.health;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

/**
 * Holds resource ids as compile-time int constants, so they can appear in annotation arguments and
 * switch case labels, which both need constant expressions. javac copies each value into every
 * class that reads it. After a value changes, those classes keep the old number until they are
 * recompiled.
 */
public final class R2 {

    /**
     * View ids, listed in ascending ASCII order of their names, each one greater than the last.
     * The block runs from 0x00001a65 to 0x00001b9e. That is 0x1b9e - 0x1a65 + 1 = 0x13a, or 314
     * entries, with no gaps and no repeats. A new name inserted between two neighbours has no free
     * value left in this run.
     */
    public static final class id {
        @IdRes
        public static final int title = 0x00001a65;
        /**
         * "titleDividerNoCustom" follows "title" because a name sorts after its own prefix. It
         * comes before "title_bar_new" because 'D' (0x44) sorts below '_' (0x5f).
         */
        @IdRes
        public static final int titleDividerNoCustom = 0x00001a66;
        @IdRes
        public static final int title_bar_new = 0x00001a67;
        @IdRes
        public static final int title_container = 0x00001a68;
        @IdRes
        public static final int title_template = 0x00001a69;
        @IdRes
        public static final int tlTitle = 0x00001a6a;
        @IdRes
        public static final int toolbar = 0x00001a6b;
        @IdRes
        public static final int toolbar_title = 0x00001a6c;
        @IdRes
        public static final int top = 0x00001a6d;
        @IdRes
        public static final int topLl = 0x00001a6e;
        @IdRes
        public static final int topPanel = 0x00001a6f;
        @IdRes
        public static final int top_to_bottom = 0x00001a70;
        @IdRes
        public static final int touch_outside = 0x00001a71;
        @IdRes
        public static final int train_thearrow = 0x00001a72;
        @IdRes
        public static final int training = 0x00001a73;
        @IdRes
        public static final int transition_current_scene = 0x00001a74;
        @IdRes
        public static final int transition_layout_save = 0x00001a75;
        @IdRes
        public static final int transition_position = 0x00001a76;
        @IdRes
        public static final int transition_scene_layoutid_cache = 0x00001a77;
        @IdRes
        public static final int transition_transform = 0x00001a78;
        @IdRes
        public static final int triangle = 0x00001a79;
        @IdRes
        public static final int trimmer_view = 0x00001a7a;
        /**
         * Names starting with "tv" followed by a capital letter come first. Capitals sort below
         * '_', and '_' sorts below lowercase letters. So this group ends at tvWxChatTitle
         * (0x00001aff) before tv_action_title (0x00001b00).
         */
        @IdRes
        public static final int tvAddOne = 0x00001a7b;
        @IdRes
        public static final int tvAge = 0x00001a7c;
        @IdRes
        public static final int tvAlbum = 0x00001a7d;
        @IdRes
        public static final int tvAlert = 0x00001a7e;
        @IdRes
        public static final int tvAlertCancel = 0x00001a7f;
        @IdRes
        public static final int tvAlertMsg = 0x00001a80;
        @IdRes
        public static final int tvAlertTitle = 0x00001a81;
        @IdRes
        public static final int tvAnswer = 0x00001a82;
        @IdRes
        public static final int tvBrowse = 0x00001a83;
        @IdRes
        public static final int tvButton = 0x00001a84;
        @IdRes
        public static final int tvCancel = 0x00001a85;
        @IdRes
        public static final int tvChangeAccount = 0x00001a86;
        @IdRes
        public static final int tvChangeTitle = 0x00001a87;
        @IdRes
        public static final int tvClose = 0x00001a88;
        @IdRes
        public static final int tvCompleted = 0x00001a89;
        @IdRes
        public static final int tvConfirm = 0x00001a8a;
        @IdRes
        public static final int tvContent = 0x00001a8b;
        @IdRes
        public static final int tvCount = 0x00001a8c;
        @IdRes
        public static final int tvCreatePatient = 0x00001a8d;
        @IdRes
        public static final int tvDToConnect = 0x00001a8e;
        @IdRes
        public static final int tvDate = 0x00001a8f;
        @IdRes
        public static final int tvDateTag = 0x00001a90;
        @IdRes
        public static final int tvDayComplateDegree = 0x00001a91;
        @IdRes
        public static final int tvDayStandardDegree = 0x00001a92;
        @IdRes
        public static final int tvDegree0 = 0x00001a93;
        @IdRes
        public static final int tvDegree1 = 0x00001a94;
        /**
         * Names are sorted as text, not by their numeric suffix. tvDegree10 (0x00001a95) therefore
         * sits between tvDegree1 (0x00001a94) and tvDegree2 (0x00001a96). Code that steps from
         * tvDegree0 to tvDegree10 by adding 1 to the id would hit tvDegree10 third, not eleventh.
         */
        @IdRes
        public static final int tvDegree10 = 0x00001a95;
        @IdRes
        public static final int tvDegree2 = 0x00001a96;
        @IdRes
        public static final int tvDegree3 = 0x00001a97;
        @IdRes
        public static final int tvDegree4 = 0x00001a98;
        @IdRes
        public static final int tvDegree5 = 0x00001a99;
        @IdRes
        public static final int tvDegree6 = 0x00001a9a;
        @IdRes
        public static final int tvDegree7 = 0x00001a9b;
        @IdRes
        public static final int tvDegree8 = 0x00001a9c;
        @IdRes
        public static final int tvDegree9 = 0x00001a9d;
        @IdRes
        public static final int tvDel = 0x00001a9e;
        @IdRes
        public static final int tvDes1 = 0x00001a9f;
        @IdRes
        public static final int tvDes2 = 0x00001aa0;
        @IdRes
        public static final int tvDesMes = 0x00001aa1;
        @IdRes
        public static final int tvDesTit = 0x00001aa2;
        @IdRes
        public static final int tvDesc = 0x00001aa3;
        @IdRes
        public static final int tvDescription = 0x00001aa4;
        @IdRes
        public static final int tvDuration = 0x00001aa5;
        @IdRes
        public static final int tvEditTag = 0x00001aa6;
        @IdRes
        public static final int tvEduContent = 0x00001aa7;
        @IdRes
        public static final int tvEduTitle = 0x00001aa8;
        @IdRes
        public static final int tvFemale = 0x00001aa9;
        @IdRes
        public static final int tvGo = 0x00001aaa;
        @IdRes
        public static final int tvGoSearch = 0x00001aab;
        @IdRes
        public static final int tvGrade = 0x00001aac;
        @IdRes
        public static final int tvGroup = 0x00001aad;
        @IdRes
        public static final int tvH5Title = 0x00001aae;
        @IdRes
        public static final int tvHeightTitle = 0x00001aaf;
        @IdRes
        public static final int tvHeightValue = 0x00001ab0;
        @IdRes
        public static final int tvHelp = 0x00001ab1;
        @IdRes
        public static final int tvHistory = 0x00001ab2;
        @IdRes
        public static final int tvImageEdit = 0x00001ab3;
        @IdRes
        public static final int tvJump = 0x00001ab4;
        @IdRes
        public static final int tvLeft = 0x00001ab5;
        @IdRes
        public static final int tvLift = 0x00001ab6;
        @IdRes
        public static final int tvLight = 0x00001ab7;
        @IdRes
        public static final int tvLight3 = 0x00001ab8;
        @IdRes
        public static final int tvLoadMsg = 0x00001ab9;
        @IdRes
        public static final int tvLocation = 0x00001aba;
        @IdRes
        public static final int tvLogout = 0x00001abb;
        @IdRes
        public static final int tvMale = 0x00001abc;
        @IdRes
        public static final int tvMiddleTitle = 0x00001abd;
        @IdRes
        public static final int tvMobile = 0x00001abe;
        @IdRes
        public static final int tvModify = 0x00001abf;
        @IdRes
        public static final int tvMsg = 0x00001ac0;
        @IdRes
        public static final int tvName = 0x00001ac1;
        @IdRes
        public static final int tvNext = 0x00001ac2;
        @IdRes
        public static final int tvNext2 = 0x00001ac3;
        @IdRes
        public static final int tvNum = 0x00001ac4;
        @IdRes
        public static final int tvNum1 = 0x00001ac5;
        @IdRes
        public static final int tvNum2 = 0x00001ac6;
        @IdRes
        public static final int tvNumOne = 0x00001ac7;
        @IdRes
        public static final int tvNumTwo = 0x00001ac8;
        @IdRes
        public static final int tvOkCount = 0x00001ac9;
        @IdRes
        public static final int tvOkTime = 0x00001aca;
        @IdRes
        public static final int tvOpenAndClose = 0x00001acb;
        @IdRes
        public static final int tvOptionTitle = 0x00001acc;
        @IdRes
        public static final int tvOptionType = 0x00001acd;
        @IdRes
        public static final int tvPage = 0x00001ace;
        @IdRes
        public static final int tvPageAndDate = 0x00001acf;
        @IdRes
        public static final int tvPainMsg = 0x00001ad0;
        @IdRes
        public static final int tvPainTitle = 0x00001ad1;
        @IdRes
        public static final int tvPatientName = 0x00001ad2;
        @IdRes
        public static final int tvPhoto = 0x00001ad3;
        @IdRes
        public static final int tvPosition = 0x00001ad4;
        @IdRes
        public static final int tvPositionDes = 0x00001ad5;
        @IdRes
        public static final int tvPreferCount = 0x00001ad6;
        @IdRes
        public static final int tvQuestion = 0x00001ad7;
        @IdRes
        public static final int tvQuestionMsg = 0x00001ad8;
        @IdRes
        public static final int tvReply = 0x00001ad9;
        @IdRes
        public static final int tvRichpushTitle = 0x00001ada;
        @IdRes
        public static final int tvRight = 0x00001adb;
        @IdRes
        public static final int tvRulerTitle = 0x00001adc;
        @IdRes
        public static final int tvRulerUnit = 0x00001add;
        @IdRes
        public static final int tvRulerValue = 0x00001ade;
        @IdRes
        public static final int tvSavePic = 0x00001adf;
        @IdRes
        public static final int tvSetNum = 0x00001ae0;
        @IdRes
        public static final int tvSetNumText = 0x00001ae1;
        @IdRes
        public static final int tvSexAndAge = 0x00001ae2;
        @IdRes
        public static final int tvStandardCount = 0x00001ae3;
        @IdRes
        public static final int tvStart = 0x00001ae4;
        @IdRes
        public static final int tvState = 0x00001ae5;
        @IdRes
        public static final int tvSure = 0x00001ae6;
        @IdRes
        public static final int tvSwitch = 0x00001ae7;
        @IdRes
        public static final int tvTab1 = 0x00001ae8;
        @IdRes
        public static final int tvTab2 = 0x00001ae9;
        @IdRes
        public static final int tvTab3 = 0x00001aea;
        @IdRes
        public static final int tvTab4 = 0x00001aeb;
        @IdRes
        public static final int tvTakePhoto = 0x00001aec;
        @IdRes
        public static final int tvTarget = 0x00001aed;
        @IdRes
        public static final int tvTaskName = 0x00001aee;
        @IdRes
        public static final int tvTaskProgress = 0x00001aef;
        @IdRes
        public static final int tvTime = 0x00001af0;
        @IdRes
        public static final int tvTimeText = 0x00001af1;
        @IdRes
        public static final int tvTimes = 0x00001af2;
        @IdRes
        public static final int tvTip = 0x00001af3;
        @IdRes
        public static final int tvTips = 0x00001af4;
        @IdRes
        public static final int tvTitle = 0x00001af5;
        @IdRes
        public static final int tvTitle1 = 0x00001af6;
        @IdRes
        public static final int tvTitle2 = 0x00001af7;
        @IdRes
        public static final int tvTrain = 0x00001af8;
        @IdRes
        public static final int tvVideo = 0x00001af9;
        @IdRes
        public static final int tvWechat = 0x00001afa;
        @IdRes
        public static final int tvWeightTitle = 0x00001afb;
        @IdRes
        public static final int tvWeightValue = 0x00001afc;
        @IdRes
        public static final int tvWeit = 0x00001afd;
        @IdRes
        public static final int tvWxChatContent = 0x00001afe;
        @IdRes
        public static final int tvWxChatTitle = 0x00001aff;
        /**
         * First of the "tv_" names. '_' sorts above every capital letter, so this group starts
         * right after the last "tv" plus capital name.
         */
        @IdRes
        public static final int tv_action_title = 0x00001b00;
        @IdRes
        public static final int tv_agreement_content = 0x00001b01;
        @IdRes
        public static final int tv_agreement_title = 0x00001b02;
        /**
         * tv_cancel and the next entry, tv_cancle, have separate values that differ by one. A view
         * found by one of them is never found by the other.
         */
        @IdRes
        public static final int tv_cancel = 0x00001b03;
        @IdRes
        public static final int tv_cancle = 0x00001b04;
        @IdRes
        public static final int tv_check = 0x00001b05;
        @IdRes
        public static final int tv_check_text = 0x00001b06;
        @IdRes
        public static final int tv_choose_photo = 0x00001b07;
        @IdRes
        public static final int tv_choose_video = 0x00001b08;
        @IdRes
        public static final int tv_close = 0x00001b09;
        @IdRes
        public static final int tv_content = 0x00001b0a;
        /**
         * tv_delect_cancel, tv_delect_hint and tv_delect_sure are spelled as they stand. A lookup
         * under any other spelling does not resolve to these values.
         */
        @IdRes
        public static final int tv_delect_cancel = 0x00001b0b;
        @IdRes
        public static final int tv_delect_hint = 0x00001b0c;
        @IdRes
        public static final int tv_delect_sure = 0x00001b0d;
        @IdRes
        public static final int tv_detail = 0x00001b0e;
        @IdRes
        public static final int tv_dialog_message = 0x00001b0f;
        @IdRes
        public static final int tv_dialog_title = 0x00001b10;
        @IdRes
        public static final int tv_error_layout = 0x00001b11;
        @IdRes
        public static final int tv_fail = 0x00001b12;
        @IdRes
        public static final int tv_go_main = 0x00001b13;
        @IdRes
        public static final int tv_guide = 0x00001b14;
        @IdRes
        public static final int tv_home_guide = 0x00001b15;
        @IdRes
        public static final int tv_horizon_top_videobar = 0x00001b16;
        @IdRes
        public static final int tv_info = 0x00001b17;
        @IdRes
        public static final int tv_item_check = 0x00001b18;
        @IdRes
        public static final int tv_item_filter = 0x00001b19;
        @IdRes
        public static final int tv_lefted_time = 0x00001b1a;
        @IdRes
        public static final int tv_line_bottom = 0x00001b1b;
        @IdRes
        public static final int tv_loading_msg = 0x00001b1c;
        @IdRes
        public static final int tv_message = 0x00001b1d;
        @IdRes
        public static final int tv_msg = 0x00001b1e;
        @IdRes
        public static final int tv_my_attention_msg = 0x00001b1f;
        @IdRes
        public static final int tv_my_toast = 0x00001b20;
        @IdRes
        public static final int tv_no_more_msg = 0x00001b21;
        @IdRes
        public static final int tv_no_network = 0x00001b22;
        /**
         * tv_no_result, tv_no_result_prompt and tv_no_reulst are three separate ids: 0x00001b23,
         * 0x00001b24 and 0x00001b25. Each names its own view, even though two of the names nearly
         * match.
         */
        @IdRes
        public static final int tv_no_result = 0x00001b23;
        @IdRes
        public static final int tv_no_result_prompt = 0x00001b24;
        @IdRes
        public static final int tv_no_reulst = 0x00001b25;
        @IdRes
        public static final int tv_page = 0x00001b26;
        @IdRes
        public static final int tv_pause = 0x00001b27;
        @IdRes
        public static final int tv_perfer = 0x00001b28;
        @IdRes
        public static final int tv_pic_describe = 0x00001b29;
        @IdRes
        public static final int tv_pick_album = 0x00001b2a;
        @IdRes
        public static final int tv_picture_num = 0x00001b2b;
        @IdRes
        public static final int tv_play_time = 0x00001b2c;
        @IdRes
        public static final int tv_play_time_horizontal = 0x00001b2d;
        @IdRes
        public static final int tv_player = 0x00001b2e;
        @IdRes
        public static final int tv_reply = 0x00001b2f;
        @IdRes
        public static final int tv_rest = 0x00001b30;
        @IdRes
        public static final int tv_right_time = 0x00001b31;
        @IdRes
        public static final int tv_search_again = 0x00001b32;
        @IdRes
        public static final int tv_select_photo_complete = 0x00001b33;
        @IdRes
        public static final int tv_selected_count = 0x00001b34;
        @IdRes
        public static final int tv_selected_picture = 0x00001b35;
        @IdRes
        public static final int tv_sharefriend = 0x00001b36;
        @IdRes
        public static final int tv_social_operate_content = 0x00001b37;
        @IdRes
        public static final int tv_tab_title = 0x00001b38;
        @IdRes
        public static final int tv_tel = 0x00001b39;
        @IdRes
        public static final int tv_the_report = 0x00001b3a;
        @IdRes
        public static final int tv_tip = 0x00001b3b;
        @IdRes
        public static final int tv_tital = 0x00001b3c;
        @IdRes
        public static final int tv_title = 0x00001b3d;
        @IdRes
        public static final int tv_title_page = 0x00001b3e;
        @IdRes
        public static final int tv_toast_content = 0x00001b3f;
        @IdRes
        public static final int tv_total_time = 0x00001b40;
        @IdRes
        public static final int tv_total_time_horizontal = 0x00001b41;
        @IdRes
        public static final int tv_trim = 0x00001b42;
        @IdRes
        public static final int tv_trim_tip = 0x00001b43;
        @IdRes
        public static final int tv_upload_fail = 0x00001b44;
        @IdRes
        public static final int tv_upload_img_progress = 0x00001b45;
        @IdRes
        public static final int tv_upload_pic = 0x00001b46;
        @IdRes
        public static final int tv_video_loading = 0x00001b47;
        @IdRes
        public static final int tv_video_name = 0x00001b48;
        @IdRes
        public static final int tv_video_time = 0x00001b49;
        @IdRes
        public static final int tv_wear_message = 0x00001b4a;
        @IdRes
        public static final int tv_wx = 0x00001b4b;
        /**
         * tvcustomerServieContent comes after every "tv_" name because lowercase 'c' (0x63) sorts
         * above '_' (0x5f).
         */
        @IdRes
        public static final int tvcustomerServieContent = 0x00001b4c;
        @IdRes
        public static final int tvcustomerServieTitle = 0x00001b4d;
        @IdRes
        public static final int twoSideFy = 0x00001b4e;
        @IdRes
        public static final int twoSideLeft = 0x00001b4f;
        @IdRes
        public static final int twoSideRight = 0x00001b50;
        @IdRes
        public static final int type1 = 0x00001b51;
        @IdRes
        public static final int type2 = 0x00001b52;
        @IdRes
        public static final int type3 = 0x00001b53;
        @IdRes
        public static final int type_circle = 0x00001b54;
        @IdRes
        public static final int type_rect = 0x00001b55;
        @IdRes
        public static final int ucrop = 0x00001b56;
        @IdRes
        public static final int ucrop_frame = 0x00001b57;
        @IdRes
        public static final int ucrop_photobox = 0x00001b58;
        @IdRes
        public static final int unchecked = 0x00001b59;
        /**
         * uniform, unlabeled, visible, vertical, width, wrap and wrap_content are ids here like
         * any other entry. As constants in this class they are only view ids, and their names do
         * not give them any other meaning.
         */
        @IdRes
        public static final int uniform = 0x00001b5a;
        @IdRes
        public static final int unlabeled = 0x00001b5b;
        @IdRes
        public static final int up = 0x00001b5c;
        @IdRes
        public static final int update_tv = 0x00001b5d;
        @IdRes
        public static final int upgrade_background_tv = 0x00001b5e;
        @IdRes
        public static final int upgrade_close = 0x00001b5f;
        @IdRes
        public static final int upgrade_content = 0x00001b60;
        @IdRes
        public static final int upgrade_latest_msg_tv = 0x00001b61;
        @IdRes
        public static final int upgrade_loading_parent_rl = 0x00001b62;
        @IdRes
        public static final int upgrade_loading_tv = 0x00001b63;
        @IdRes
        public static final int upgrade_msg_tv = 0x00001b64;
        @IdRes
        public static final int upgrade_now_btn = 0x00001b65;
        @IdRes
        public static final int upgrade_pb = 0x00001b66;
        @IdRes
        public static final int upgrade_show_parent_rl = 0x00001b67;
        @IdRes
        public static final int upgrade_title = 0x00001b68;
        @IdRes
        public static final int useLogo = 0x00001b69;
        /**
         * v21 is an id name like the others. Its digits are part of the name, and its place in the
         * order follows from that text alone.
         */
        @IdRes
        public static final int v21 = 0x00001b6a;
        @IdRes
        public static final int vAlbum = 0x00001b6b;
        @IdRes
        public static final int vImgK = 0x00001b6c;
        @IdRes
        public static final int vPhoto = 0x00001b6d;
        @IdRes
        public static final int vTopPadding = 0x00001b6e;
        @IdRes
        public static final int vVideo = 0x00001b6f;
        @IdRes
        public static final int vView = 0x00001b70;
        @IdRes
        public static final int v_line = 0x00001b71;
        @IdRes
        public static final int vertical = 0x00001b72;
        @IdRes
        public static final int videoPlayerView = 0x00001b73;
        @IdRes
        public static final int video_close = 0x00001b74;
        @IdRes
        public static final int video_duration_txt = 0x00001b75;
        @IdRes
        public static final int video_frames_layout = 0x00001b76;
        @IdRes
        public static final int video_frames_recyclerView = 0x00001b77;
        @IdRes
        public static final int video_layout = 0x00001b78;
        @IdRes
        public static final int video_loader = 0x00001b79;
        @IdRes
        public static final int videoview = 0x00001b7a;
        @IdRes
        public static final int viewPager = 0x00001b7b;
        @IdRes
        public static final int viewStubHorizontal = 0x00001b7c;
        @IdRes
        public static final int viewStubVertical = 0x00001b7d;
        @IdRes
        public static final int view_divider = 0x00001b7e;
        @IdRes
        public static final int view_grey_normal = 0x00001b7f;
        @IdRes
        public static final int view_line_top = 0x00001b80;
        @IdRes
        public static final int view_offset_helper = 0x00001b81;
        @IdRes
        public static final int view_orange_normal = 0x00001b82;
        @IdRes
        public static final int view_overlay = 0x00001b83;
        @IdRes
        public static final int view_send = 0x00001b84;
        @IdRes
        public static final int view_title_bar_line = 0x00001b85;
        @IdRes
        public static final int visible = 0x00001b86;
        /**
         * visible_removing_fragment_view_tag follows visible, again a name after its own prefix.
         * It takes the next value, 0x00001b87.
         */
        @IdRes
        public static final int visible_removing_fragment_view_tag = 0x00001b87;
        @IdRes
        public static final int vpGuildPage = 0x00001b88;
        @IdRes
        public static final int vsc_bgatitlebar_title = 0x00001b89;
        @IdRes
        public static final int wear_connected_img = 0x00001b8a;
        @IdRes
        public static final int wear_connecting_img = 0x00001b8b;
        @IdRes
        public static final int wear_the_bell = 0x00001b8c;
        @IdRes
        public static final int webView = 0x00001b8d;
        @IdRes
        public static final int wenda_progress = 0x00001b8e;
        @IdRes
        public static final int wheelView1 = 0x00001b8f;
        @IdRes
        public static final int wheelView2 = 0x00001b90;
        @IdRes
        public static final int wheelView3 = 0x00001b91;
        @IdRes
        public static final int width = 0x00001b92;
        @IdRes
        public static final int withText = 0x00001b93;
        @IdRes
        public static final int woman_parent_rl = 0x00001b94;
        @IdRes
        public static final int wrap = 0x00001b95;
        @IdRes
        public static final int wrap_content = 0x00001b96;
        @IdRes
        public static final int wrap_reverse = 0x00001b97;
        @IdRes
        public static final int wrapper_controls = 0x00001b98;
        @IdRes
        public static final int wrapper_reset_rotate = 0x00001b99;
        @IdRes
        public static final int wrapper_rotate_by_angle = 0x00001b9a;
        @IdRes
        public static final int wrapper_states = 0x00001b9b;
        @IdRes
        public static final int wvPopwin = 0x00001b9c;
        @IdRes
        public static final int year = 0x00001b9d;
        /**
         * Last view id. Its value, 0x00001b9e, ends the run that started at title.
         */
        @IdRes
        public static final int zbarview = 0x00001b9e;
    }

    /**
     * Drawable ids, in the same ASCII name order with values increasing by one. The block runs
     * from 0x00000d35 to 0x00000d61: 0x2d, or 45 entries. It does not overlap the view id block,
     * so no int here equals any id above.
     */
    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x00000d35;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x00000d36;
        @DrawableRes
        public static final int abc_btn_borderless_material = 0x00000d37;
        @DrawableRes
        public static final int abc_btn_check_material = 0x00000d38;
        @DrawableRes
        public static final int abc_btn_check_material_anim = 0x00000d39;
        /**
         * The numeric suffixes _000 and _015 are compared as text. They keep numeric order only
         * because both have the same number of digits.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x00000d3a;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x00000d3b;
        @DrawableRes
        public static final int abc_btn_colored_material = 0x00000d3c;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x00000d3d;
        @DrawableRes
        public static final int abc_btn_radio_material = 0x00000d3e;
        @DrawableRes
        public static final int abc_btn_radio_material_anim = 0x00000d3f;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x00000d40;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x00000d41;
        /**
         * _00001 and _00012 are five-digit suffixes. They stay in numeric order for the same
         * reason as the three-digit ones above.
         */
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x00000d42;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x00000d43;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x00000d44;
        @DrawableRes
        public static final int abc_cab_background_top_material = 0x00000d45;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x00000d46;
        @DrawableRes
        public static final int abc_control_background_material = 0x00000d47;
        @DrawableRes
        public static final int abc_dialog_material_background = 0x00000d48;
        @DrawableRes
        public static final int abc_edit_text_material = 0x00000d49;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x00000d4a;
        /**
         * The size part of the name, such as "24dp" here and "16dp", "36dp" or "48dp" below, is
         * text. Each size is a separate constant with its own value, not a parameter of one
         * resource.
         */
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x00000d4b;
        @DrawableRes
        public static final int abc_ic_clear_material = 0x00000d4c;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x00000d4d;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x00000d4e;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x00000d4f;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x00000d50;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x00000d51;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x00000d52;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x00000d53;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x00000d54;
        @DrawableRes
        public static final int abc_ic_search_api_material = 0x00000d55;
        /**
         * Same icon at three sizes, 0x00000d56 to 0x00000d58. A caller picks one id; no id here
         * maps to the others.
         */
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0x00000d56;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0x00000d57;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 0x00000d58;
        /**
         * The star_half entries follow every star_black entry because "half" sorts after "black"
         * at the letter after "star_". The 16dp, 36dp and 48dp values run 0x00000d59 to
         * 0x00000d5b.
         */
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x00000d59;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x00000d5a;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x00000d5b;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x00000d5c;
        /**
         * holo_dark comes before holo_light because 'd' sorts below 'l'. The two have adjacent
         * values, 0x00000d5d and 0x00000d5e.
         */
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x00000d5d;
        @DrawableRes
        public static final int abc_item_background_holo_light = 0x00000d5e;
        @DrawableRes
        public static final int abc_list_divider_material = 0x00000d5f;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x00000d60;
        /**
         * Last drawable shown. Its value, 0x00000d61, ends the 45-entry run that started at
         * 0x00000d35.
         */
        @DrawableRes
        public static final int abc_list_focused_holo = 0x00000d61;
    }
}

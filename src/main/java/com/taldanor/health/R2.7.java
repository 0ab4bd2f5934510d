package com.taldanor.health;

import androidx.annotation.StringRes;

/**
 * Generated resource-id holder R2, which groups string resource identifiers
 * in a nested class.
 */
public final class R2 {

    /**
     * The lowercase class name matches the resource type, so references read R2.string.name. Every
     * member is a static final int with a literal value. That makes each one a compile-time
     * constant, so it can be used as a switch case label or an annotation argument. It also means
     * javac copies the number into every class that reads it, so a changed value only reaches
     * callers once they are recompiled.
     */
    public static final class string {
        /**
         * StringRes lets lint check that these ints are passed only where a string resource id is
         * expected. It does not change the value or how it can be used at runtime.
         */
        @StringRes
        public static final int app_is_latest_version = 7612;
        @StringRes
        public static final int app_is_loading = 7613;
        @StringRes
        public static final int app_name = 7614;
        @StringRes
        public static final int appbar_prevent_jitter_behavior = 7615;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 7616;
        /**
         * Declaration order does not follow the numbers: this entry is 7682, while the entry above
         * it is 7616. The ids in between, 7617 to 7681, are declared further down. Nothing here
         * depends on the order of the fields, so entries can be regrouped freely as long as each
         * name keeps its value.
         */
        @StringRes
        public static final int camera_media_album = 7682;
        @StringRes
        public static final int camera_media_take_photo = 7683;
        @StringRes
        public static final int camera_media_video = 7684;
        @StringRes
        public static final int character_counter_content_description = 7685;
        @StringRes
        public static final int character_counter_overflowed_content_description = 7686;
        @StringRes
        public static final int character_counter_pattern = 7687;
        @StringRes
        public static final int chip_text = 7688;
        @StringRes
        public static final int clear_text_end_icon_content_description = 7689;
        @StringRes
        public static final int clip_success_wx = 7690;
        @StringRes
        public static final int close = 7691;
        @StringRes
        public static final int common_complete = 7692;
        /**
         * The numbers jump from 7692 to 7714 here. The ids 7693 to 7713, cube_ptr_hours_ago
         * through download_error, are declared later in the class.
         */
        @StringRes
        public static final int error_icon_content_description = 7714;
        @StringRes
        public static final int exit = 7715;
        @StringRes
        public static final int expand = 7716;
        @StringRes
        public static final int exposed_dropdown_menu_content_description = 7717;
        @StringRes
        public static final int fab_transformation_scrim_behavior = 7718;
        @StringRes
        public static final int fab_transformation_sheet_behavior = 7719;
        /**
         * This entry is 7611, which is lower than every id declared above it. The values follow
         * the plain character order of the names: "agc_" sorts before "androidx_startup", which
         * sorts before "app_". So this id falls between the last agc_ entry (7610) and
         * app_is_latest_version (7612).
         */
        @StringRes
        public static final int androidx_startup = 7611;
        /**
         * This is the lowest id in the class, 7531. It comes before a_cache (7534) because an
         * uppercase 'V' sorts before a lowercase 'a' in character order. Any new name has to be
         * placed by that same case-sensitive order if the numbers are to stay consistent with the
         * rest.
         */
        @StringRes
        public static final int VideoView_render_none = 7531;
        @StringRes
        public static final int VideoView_render_surface_view = 7532;
        @StringRes
        public static final int VideoView_render_texture_view = 7533;
        /**
         * The abc_ entries take the contiguous range 7535 to 7561, one id per name in alphabetical
         * order.
         */
        @StringRes
        public static final int a_cache = 7534;
        @StringRes
        public static final int abc_action_bar_home_description = 7535;
        @StringRes
        public static final int abc_action_bar_up_description = 7536;
        @StringRes
        public static final int abc_action_menu_overflow_description = 7537;
        @StringRes
        public static final int abc_action_mode_done = 7538;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 7539;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 7540;
        @StringRes
        public static final int abc_capital_off = 7541;
        @StringRes
        public static final int abc_capital_on = 7542;
        @StringRes
        public static final int abc_menu_alt_shortcut_label = 7543;
        @StringRes
        public static final int abc_menu_ctrl_shortcut_label = 7544;
        @StringRes
        public static final int abc_menu_delete_shortcut_label = 7545;
        @StringRes
        public static final int abc_menu_enter_shortcut_label = 7546;
        @StringRes
        public static final int abc_menu_function_shortcut_label = 7547;
        @StringRes
        public static final int abc_menu_meta_shortcut_label = 7548;
        @StringRes
        public static final int abc_menu_shift_shortcut_label = 7549;
        @StringRes
        public static final int abc_menu_space_shortcut_label = 7550;
        @StringRes
        public static final int abc_menu_sym_shortcut_label = 7551;
        @StringRes
        public static final int abc_prepend_shortcut_label = 7552;
        @StringRes
        public static final int abc_search_hint = 7553;
        @StringRes
        public static final int abc_searchview_description_clear = 7554;
        @StringRes
        public static final int abc_searchview_description_query = 7555;
        @StringRes
        public static final int abc_searchview_description_search = 7556;
        @StringRes
        public static final int abc_searchview_description_submit = 7557;
        @StringRes
        public static final int abc_searchview_description_voice = 7558;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 7559;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 7560;
        @StringRes
        public static final int abc_toolbar_collapse_description = 7561;
        /**
         * The agc_ names are kept exactly as they stand. They form one contiguous block of 49 ids,
         * from 7562 to 7610, numbered in the character order of the names. Each one is a separate
         * string resource.
         */
        @StringRes
        public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 7562;
        @StringRes
        public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 7563;
        @StringRes
        public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 7564;
        @StringRes
        public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 7565;
        @StringRes
        public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 7566;
        @StringRes
        public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 7567;
        @StringRes
        public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 7568;
        @StringRes
        public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 7569;
        @StringRes
        public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 7570;
        @StringRes
        public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 7571;
        @StringRes
        public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 7572;
        @StringRes
        public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 7573;
        @StringRes
        public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 7574;
        @StringRes
        public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 7575;
        @StringRes
        public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 7576;
        @StringRes
        public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 7577;
        @StringRes
        public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 7578;
        @StringRes
        public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 7579;
        @StringRes
        public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 7580;
        @StringRes
        public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 7581;
        @StringRes
        public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 7582;
        @StringRes
        public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 7583;
        @StringRes
        public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 7584;
        @StringRes
        public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 7585;
        @StringRes
        public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 7586;
        @StringRes
        public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 7587;
        @StringRes
        public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 7588;
        @StringRes
        public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 7589;
        @StringRes
        public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 7590;
        @StringRes
        public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 7591;
        @StringRes
        public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 7592;
        @StringRes
        public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 7593;
        @StringRes
        public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 7594;
        @StringRes
        public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 7595;
        @StringRes
        public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 7596;
        @StringRes
        public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 7597;
        @StringRes
        public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 7598;
        @StringRes
        public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 7599;
        @StringRes
        public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 7600;
        @StringRes
        public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 7601;
        @StringRes
        public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 7602;
        @StringRes
        public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 7603;
        @StringRes
        public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 7604;
        @StringRes
        public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 7605;
        @StringRes
        public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 7606;
        @StringRes
        public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 7607;
        @StringRes
        public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 7608;
        @StringRes
        public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 7609;
        @StringRes
        public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 7610;
        /**
         * From here the entries run in ascending order without gaps: bigimageview_cancel is 7617,
         * and the sequence continues up to the last field.
         */
        @StringRes
        public static final int bigimageview_cancel = 7617;
        @StringRes
        public static final int bigimageview_detial = 7618;
        @StringRes
        public static final int bigimageview_indicator = 7619;
        @StringRes
        public static final int bigimageview_load_faild = 7620;
        @StringRes
        public static final int bit_rate = 7621;
        @StringRes
        public static final int bluetooth_the_connecting = 7622;
        @StringRes
        public static final int bluetooth_the_connection_successful = 7623;
        @StringRes
        public static final int bottom_sheet_behavior = 7624;
        /**
         * The boxing_ entries take 7625 to 7680. Names that repeat a shorter one, such as
         * boxing_cancel and boxing_common_complete, are still separate resources with their own
         * ids. For example, boxing_common_complete is 7632 and common_complete is 7692.
         */
        @StringRes
        public static final int boxing_album_images_fmt = 7625;
        /**
         * This id, 7626, is distinct from app_name (7614) and main_app_name (7769). Swapping one
         * of these for another in a caller would pick up a different string.
         */
        @StringRes
        public static final int boxing_app_name = 7626;
        @StringRes
        public static final int boxing_button_save = 7627;
        @StringRes
        public static final int boxing_camera_permission_deny = 7628;
        @StringRes
        public static final int boxing_camera_unavailble = 7629;
        @StringRes
        public static final int boxing_cancel = 7630;
        @StringRes
        public static final int boxing_cancel_hint = 7631;
        @StringRes
        public static final int boxing_common_complete = 7632;
        @StringRes
        public static final int boxing_crop_error = 7633;
        @StringRes
        public static final int boxing_default_album = 7634;
        @StringRes
        public static final int boxing_default_album_name = 7635;
        @StringRes
        public static final int boxing_default_album_video_name = 7636;
        @StringRes
        public static final int boxing_delete_larger_picture = 7637;
        @StringRes
        public static final int boxing_delete_media_hint = 7638;
        @StringRes
        public static final int boxing_delete_media_video_hint = 7639;
        @StringRes
        public static final int boxing_detail = 7640;
        @StringRes
        public static final int boxing_edit = 7641;
        @StringRes
        public static final int boxing_fab_label_camera = 7642;
        @StringRes
        public static final int boxing_finish = 7643;
        @StringRes
        public static final int boxing_finish_with_num = 7644;
        @StringRes
        public static final int boxing_gif_too_big = 7645;
        @StringRes
        public static final int boxing_handling = 7646;
        @StringRes
        public static final int boxing_image_preview_ok_fmt = 7647;
        @StringRes
        public static final int boxing_image_preview_title_fmt = 7648;
        @StringRes
        public static final int boxing_image_select_ok_fmt = 7649;
        @StringRes
        public static final int boxing_img_max_size_fmt = 7650;
        @StringRes
        public static final int boxing_left_switch_right = 7651;
        @StringRes
        public static final int boxing_load_image_fail = 7652;
        @StringRes
        public static final int boxing_max_image_over_fmt = 7653;
        @StringRes
        public static final int boxing_media_onine_lodding = 7654;
        @StringRes
        public static final int boxing_media_onine_lodding_failed = 7655;
        @StringRes
        public static final int boxing_media_photo = 7656;
        @StringRes
        public static final int boxing_media_video = 7657;
        @StringRes
        public static final int boxing_need_trim = 7658;
        @StringRes
        public static final int boxing_nothing_found = 7659;
        @StringRes
        public static final int boxing_ok = 7660;
        @StringRes
        public static final int boxing_pic_position = 7661;
        @StringRes
        public static final int boxing_pick_multi_image = 7662;
        @StringRes
        public static final int boxing_pick_single_image = 7663;
        @StringRes
        public static final int boxing_pick_single_image_crop = 7664;
        @StringRes
        public static final int boxing_pick_single_video = 7665;
        @StringRes
        public static final int boxing_preview_picture = 7666;
        @StringRes
        public static final int boxing_rerecord = 7667;
        @StringRes
        public static final int boxing_save_larger_picture = 7668;
        @StringRes
        public static final int boxing_select = 7669;
        @StringRes
        public static final int boxing_start_pick = 7670;
        @StringRes
        public static final int boxing_storage_deny = 7671;
        @StringRes
        public static final int boxing_storage_permission_deny = 7672;
        @StringRes
        public static final int boxing_sure_hint = 7673;
        @StringRes
        public static final int boxing_too_many_picture_fmt = 7674;
        @StringRes
        public static final int boxing_too_many_video_fmt = 7675;
        @StringRes
        public static final int boxing_trimming = 7676;
        @StringRes
        public static final int boxing_use = 7677;
        @StringRes
        public static final int boxing_video_title = 7678;
        @StringRes
        public static final int boxing_video_trim_tip = 7679;
        @StringRes
        public static final int boxing_viewpager_indicator = 7680;
        @StringRes
        public static final int call_phone_denied = 7681;
        /**
         * The cube_ptr_ ids, 7693 to 7701, close the gap left after common_complete (7692).
         */
        @StringRes
        public static final int cube_ptr_hours_ago = 7693;
        @StringRes
        public static final int cube_ptr_last_update = 7694;
        @StringRes
        public static final int cube_ptr_minutes_ago = 7695;
        @StringRes
        public static final int cube_ptr_pull_down = 7696;
        @StringRes
        public static final int cube_ptr_pull_down_to_refresh = 7697;
        @StringRes
        public static final int cube_ptr_refresh_complete = 7698;
        @StringRes
        public static final int cube_ptr_refreshing = 7699;
        @StringRes
        public static final int cube_ptr_release_to_refresh = 7700;
        @StringRes
        public static final int cube_ptr_seconds_ago = 7701;
        @StringRes
        public static final int current_version = 7702;
        @StringRes
        public static final int default_filedownloader_notification_content = 7703;
        @StringRes
        public static final int default_filedownloader_notification_title = 7704;
        @StringRes
        public static final int define_roundedimageview = 7705;
        @StringRes
        public static final int device_connect_message = 7706;
        @StringRes
        public static final int device_wear_message_one = 7707;
        @StringRes
        public static final int device_wear_message_three = 7708;
        @StringRes
        public static final int device_wear_message_two = 7709;
        @StringRes
        public static final int doctor_hospital = 7710;
        @StringRes
        public static final int doctor_name = 7711;
        @StringRes
        public static final int doctor_tittle = 7712;
        @StringRes
        public static final int download_error = 7713;
        /**
         * The fgh_ ids, 7720 to 7726, follow directly after fab_transformation_sheet_behavior
         * (7719), which is declared near the top of the class.
         */
        @StringRes
        public static final int fgh_mask_bottom = 7720;
        @StringRes
        public static final int fgh_mask_top_pull = 7721;
        @StringRes
        public static final int fgh_mask_top_release = 7722;
        @StringRes
        public static final int fgh_text_game_over = 7723;
        @StringRes
        public static final int fgh_text_loading = 7724;
        @StringRes
        public static final int fgh_text_loading_failed = 7725;
        @StringRes
        public static final int fgh_text_loading_finish = 7726;
        @StringRes
        public static final int fold = 7727;
        @StringRes
        public static final int fps = 7728;
        @StringRes
        public static final int get_doctor_code = 7729;
        @StringRes
        public static final int gravity_center = 7730;
        @StringRes
        public static final int gravity_left = 7731;
        @StringRes
        public static final int gravity_right = 7732;
        @StringRes
        public static final int have_relevance_doctor = 7733;
        @StringRes
        public static final int hide_bottom_view_on_scroll_behavior = 7734;
        @StringRes
        public static final int hms_apk_not_installed_hints = 7735;
        @StringRes
        public static final int hms_bindfaildlg_message = 7736;
        @StringRes
        public static final int hms_bindfaildlg_title = 7737;
        @StringRes
        public static final int hms_confirm = 7738;
        @StringRes
        public static final int hms_is_spoof = 7739;
        @StringRes
        public static final int hms_push_channel = 7740;
        @StringRes
        public static final int hms_push_google = 7741;
        @StringRes
        public static final int hms_push_vmall = 7742;
        @StringRes
        public static final int hms_spoof_hints = 7743;
        @StringRes
        public static final int home_bottom_tab_health_square = 7744;
        @StringRes
        public static final int home_bottom_tab_home = 7745;
        @StringRes
        public static final int home_bottom_tab_message = 7746;
        @StringRes
        public static final int home_bottom_tab_mine = 7747;
        @StringRes
        public static final int icon_content_description = 7748;
        @StringRes
        public static final int ijkplayer_dummy = 7749;
        @StringRes
        public static final int is_loading = 7750;
        /**
         * The four jg_channel_name_p_ entries are numbered alphabetically, not by level: default
         * is 7751, high is 7752, low is 7753 and min is 7754.
         */
        @StringRes
        public static final int jg_channel_name_p_default = 7751;
        @StringRes
        public static final int jg_channel_name_p_high = 7752;
        @StringRes
        public static final int jg_channel_name_p_low = 7753;
        @StringRes
        public static final int jg_channel_name_p_min = 7754;
        @StringRes
        public static final int library_roundedimageview_author = 7755;
        @StringRes
        public static final int library_roundedimageview_authorWebsite = 7756;
        @StringRes
        public static final int library_roundedimageview_isOpenSource = 7757;
        @StringRes
        public static final int library_roundedimageview_libraryDescription = 7758;
        @StringRes
        public static final int library_roundedimageview_libraryName = 7759;
        @StringRes
        public static final int library_roundedimageview_libraryVersion = 7760;
        @StringRes
        public static final int library_roundedimageview_libraryWebsite = 7761;
        @StringRes
        public static final int library_roundedimageview_licenseId = 7762;
        @StringRes
        public static final int library_roundedimageview_repositoryLink = 7763;
        @StringRes
        public static final int load_cost = 7764;
        @StringRes
        public static final int loading_view_click_loading_more = 7765;
        @StringRes
        public static final int loading_view_loading = 7766;
        @StringRes
        public static final int loading_view_net_error = 7767;
        @StringRes
        public static final int loading_view_no_more = 7768;
        @StringRes
        public static final int main_app_name = 7769;
        @StringRes
        public static final int man = 7770;
        @StringRes
        public static final int media_information = 7771;
        /**
         * The double underscore in the mi__ names sorts before any letter, so these three ids
         * (7772 to 7774) come ahead of mi_bit_rate (7775).
         */
        @StringRes
        public static final int mi__selected_audio_track = 7772;
        @StringRes
        public static final int mi__selected_subtitle_track = 7773;
        @StringRes
        public static final int mi__selected_video_track = 7774;
        @StringRes
        public static final int mi_bit_rate = 7775;
        @StringRes
        public static final int mi_channels = 7776;
        @StringRes
        public static final int mi_codec = 7777;
        @StringRes
        public static final int mi_frame_rate = 7778;
        @StringRes
        public static final int mi_language = 7779;
        @StringRes
        public static final int mi_length = 7780;
        @StringRes
        public static final int mi_media = 7781;
        @StringRes
        public static final int mi_pixel_format = 7782;
        @StringRes
        public static final int mi_player = 7783;
        @StringRes
        public static final int mi_profile_level = 7784;
        @StringRes
        public static final int mi_resolution = 7785;
        @StringRes
        public static final int mi_sample_rate = 7786;
        @StringRes
        public static final int mi_stream_fmt1 = 7787;
        @StringRes
        public static final int mi_type = 7788;
        @StringRes
        public static final int mtrl_badge_numberless_content_description = 7789;
        @StringRes
        public static final int mtrl_chip_close_icon_content_description = 7790;
        @StringRes
        public static final int mtrl_exceed_max_badge_number_suffix = 7791;
        @StringRes
        public static final int mtrl_picker_a11y_next_month = 7792;
        @StringRes
        public static final int mtrl_picker_a11y_prev_month = 7793;
        /**
         * This is the highest id in the class, 7794. Every value from 7531 up to here appears
         * exactly once, which gives 264 constants with no duplicates and no holes. Any added name
         * has to keep that one-to-one mapping.
         */
        @StringRes
        public static final int mtrl_picker_announce_current_selection = 7794;
    }
}

package com.taldanor.health;

import androidx.annotation.IdRes;

/**
 * Holds view ids as plain int constants, one nested class per resource kind. Only the id kind
 * appears here. Each field is public static final with a literal initializer, so it is a
 * compile-time constant. That makes it usable where Java requires one, such as annotation element
 * values and switch case labels.
 */
public final class R2 {
  /**
   * Because these are compile-time constants, javac copies each value into every class that reads
   * it. Changing a number here has no effect on already-compiled callers until they are rebuilt. A
   * caller compiled against an old value keeps looking up the old id.
   */
  public static final class id {
    /**
     * Values run upward by exactly one per field, in name order, with no gaps and no repeats. The
     * run starts at 0x178a (6026) and ends at 0x1902 (6402), which is 6402 - 6026 + 1 = 377 ids.
     * Inserting a field anywhere but the end while keeping the run shifts every later value by
     * one. Because callers inline these values, they would then be stale.
     */
    @IdRes public static final int ivH5Share = 0x178a;
    @IdRes public static final int ivHeaderFramlayout = 0x178b;
    @IdRes public static final int ivHeaderImage = 0x178c;
    @IdRes public static final int ivHeaderImage1 = 0x178d;
    @IdRes public static final int ivHeaderLogo = 0x178e;
    @IdRes public static final int ivHomeArrow = 0x178f;
    @IdRes public static final int ivIcon = 0x1790;
    /**
     * ivImagePoint1 to ivImagePoint5 are consecutive, 0x1791 to 0x1795. ivTab1 to ivTab4 are
     * likewise consecutive, 0x17a7 to 0x17aa. Arithmetic over either series holds only while no
     * field is inserted between its members.
     */
    @IdRes public static final int ivImagePoint1 = 0x1791;
    @IdRes public static final int ivImagePoint2 = 0x1792;
    @IdRes public static final int ivImagePoint3 = 0x1793;
    @IdRes public static final int ivImagePoint4 = 0x1794;
    @IdRes public static final int ivImagePoint5 = 0x1795;
    @IdRes public static final int ivImg = 0x1796;
    @IdRes public static final int ivImg3 = 0x1797;
    @IdRes public static final int ivLight = 0x1798;
    @IdRes public static final int ivLight3 = 0x1799;
    @IdRes public static final int ivLoading = 0x179a;
    @IdRes public static final int ivLogo = 0x179b;
    @IdRes public static final int ivModify = 0x179c;
    @IdRes public static final int ivNum = 0x179d;
    @IdRes public static final int ivOk = 0x179e;
    @IdRes public static final int ivOk3 = 0x179f;
    @IdRes public static final int ivPlayBtn = 0x17a0;
    @IdRes public static final int ivPrefer = 0x17a1;
    @IdRes public static final int ivProblem = 0x17a2;
    /**
     * ivReply (0x17a3) and iv_reply (0x17c8, further down) are separate ids with separate values.
     * A view lookup matches only the exact id the layout assigned. Using the other name finds a
     * different view or none, and findViewById returns null when nothing carries the id.
     */
    @IdRes public static final int ivReply = 0x17a3;
    @IdRes public static final int ivRight = 0x17a4;
    @IdRes public static final int ivService = 0x17a5;
    @IdRes public static final int ivState = 0x17a6;
    @IdRes public static final int ivTab1 = 0x17a7;
    @IdRes public static final int ivTab2 = 0x17a8;
    @IdRes public static final int ivTab3 = 0x17a9;
    @IdRes public static final int ivTab4 = 0x17aa;
    @IdRes public static final int ivTakePhoto = 0x17ab;
    @IdRes public static final int ivTitle = 0x17ac;
    @IdRes public static final int ivTop = 0x17ad;
    @IdRes public static final int ivWxChatCall = 0x17ae;
    @IdRes public static final int ivXiaoDu = 0x17af;
    /**
     * The camelCase iv names come before the underscore iv names because names are ordered by
     * character code. Uppercase letters sort before '_', and '_' sorts before lowercase letters.
     * So ivXiaoDu (0x17af) is followed directly by iv_agreement_close (0x17b0).
     */
    @IdRes public static final int iv_agreement_close = 0x17b0;
    @IdRes public static final int iv_arrow_drwn = 0x17b1;
    @IdRes public static final int iv_back = 0x17b2;
    @IdRes public static final int iv_cancel = 0x17b3;
    @IdRes public static final int iv_delete = 0x17b4;
    @IdRes public static final int iv_delete_sub = 0x17b5;
    @IdRes public static final int iv_error_def = 0x17b6;
    @IdRes public static final int iv_gif_result = 0x17b7;
    @IdRes public static final int iv_home_peoplebg = 0x17b8;
    @IdRes public static final int iv_icon = 0x17b9;
    @IdRes public static final int iv_image = 0x17ba;
    @IdRes public static final int iv_image_add = 0x17bb;
    @IdRes public static final int iv_jump = 0x17bc;
    @IdRes public static final int iv_media_result = 0x17bd;
    @IdRes public static final int iv_my_attention_arrow = 0x17be;
    @IdRes public static final int iv_my_attention_icon = 0x17bf;
    @IdRes public static final int iv_my_toast = 0x17c0;
    @IdRes public static final int iv_perfer = 0x17c1;
    @IdRes public static final int iv_phase_training = 0x17c2;
    @IdRes public static final int iv_photo = 0x17c3;
    @IdRes public static final int iv_picture_logo = 0x17c4;
    @IdRes public static final int iv_play = 0x17c5;
    @IdRes public static final int iv_play_bottom = 0x17c6;
    @IdRes public static final int iv_play_video = 0x17c7;
    @IdRes public static final int iv_reply = 0x17c8;
    @IdRes public static final int iv_report = 0x17c9;
    @IdRes public static final int iv_save = 0x17ca;
    @IdRes public static final int iv_screen_change = 0x17cb;
    @IdRes public static final int iv_search_no_result = 0x17cc;
    @IdRes public static final int iv_show_select_video_btn = 0x17cd;
    @IdRes public static final int iv_start_search = 0x17ce;
    @IdRes public static final int iv_tab_icon = 0x17cf;
    @IdRes public static final int iv_tel = 0x17d0;
    @IdRes public static final int iv_theArrow_one = 0x17d1;
    @IdRes public static final int iv_theArrow_two = 0x17d2;
    @IdRes public static final int iv_toast = 0x17d3;
    @IdRes public static final int iv_trim_remind = 0x17d4;
    @IdRes public static final int iv_video_back_horizontal = 0x17d5;
    @IdRes public static final int iv_video_default_img = 0x17d6;
    @IdRes public static final int iv_video_play_button = 0x17d7;
    @IdRes public static final int iv_wx = 0x17d8;
    @IdRes public static final int jad_action = 0x17d9;
    @IdRes public static final int jad_desc = 0x17da;
    @IdRes public static final int jad_download_size = 0x17db;
    @IdRes public static final int jad_download_status = 0x17dc;
    @IdRes public static final int jad_download_success = 0x17dd;
    @IdRes public static final int jad_download_success_status = 0x17de;
    @IdRes public static final int jad_download_text = 0x17df;
    @IdRes public static final int jad_icon = 0x17e0;
    @IdRes public static final int jad_root_view = 0x17e1;
    @IdRes public static final int la_view = 0x17e2;
    @IdRes public static final int labeled = 0x17e3;
    @IdRes public static final int largeLabel = 0x17e4;
    @IdRes public static final int last_click_time = 0x17e5;
    @IdRes public static final int layout = 0x17e6;
    @IdRes public static final int layout_aspect_ratio = 0x17e7;
    @IdRes public static final int layout_guide_finger_anim = 0x17e8;
    @IdRes public static final int layout_guide_thepain_anim = 0x17e9;
    @IdRes public static final int layout_rotate_wheel = 0x17ea;
    @IdRes public static final int layout_scale_wheel = 0x17eb;
    @IdRes public static final int layout_surface_view = 0x17ec;
    @IdRes public static final int layout_version_2 = 0x17ed;
    /**
     * Short generic names such as left, none, normal, on, off and parent are only int view ids in
     * this class. R2.id.none, for example, is just 0x18e2 and carries no meaning beyond
     * identifying a view.
     */
    @IdRes public static final int left = 0x17ee;
    @IdRes public static final int left2 = 0x17ef;
    @IdRes public static final int left3 = 0x17f0;
    @IdRes public static final int left_back = 0x17f1;
    @IdRes public static final int left_center = 0x17f2;
    @IdRes public static final int left_to_right = 0x17f3;
    @IdRes public static final int legSideLeft = 0x17f4;
    @IdRes public static final int legSideRight = 0x17f5;
    @IdRes public static final int length = 0x17f6;
    @IdRes public static final int line1 = 0x17f7;
    @IdRes public static final int line3 = 0x17f8;
    @IdRes public static final int linear = 0x17f9;
    @IdRes public static final int linearAdd = 0x17fa;
    @IdRes public static final int linear_more = 0x17fb;
    @IdRes public static final int linear_normal = 0x17fc;
    @IdRes public static final int linear_nostart = 0x17fd;
    @IdRes public static final int linear_one = 0x17fe;
    @IdRes public static final int linear_pause = 0x17ff;
    /**
     * 0x17ff to 0x1800 is the same +1 step as everywhere else (6143 to 6144). Nothing about the
     * carry into the next hex digit is special.
     */
    @IdRes public static final int linear_phase_training = 0x1800;
    @IdRes public static final int linear_report = 0x1801;
    @IdRes public static final int linear_rest = 0x1802;
    @IdRes public static final int linear_video = 0x1803;
    @IdRes public static final int linear_wear_text = 0x1804;
    @IdRes public static final int listMode = 0x1805;
    @IdRes public static final int list_item = 0x1806;
    @IdRes public static final int llAnswer = 0x1807;
    @IdRes public static final int llBg = 0x1808;
    @IdRes public static final int llBottom = 0x1809;
    @IdRes public static final int llBottomView = 0x180a;
    @IdRes public static final int llBrowseReport = 0x180b;
    @IdRes public static final int llChangeUser = 0x180c;
    @IdRes public static final int llCommonProblem = 0x180d;
    @IdRes public static final int llCompleted = 0x180e;
    @IdRes public static final int llContainer = 0x180f;
    @IdRes public static final int llContent = 0x1810;
    @IdRes public static final int llContent1 = 0x1811;
    @IdRes public static final int llContent2 = 0x1812;
    @IdRes public static final int llDeletePic = 0x1813;
    @IdRes public static final int llError = 0x1814;
    @IdRes public static final int llGetCode = 0x1815;
    @IdRes public static final int llHealth = 0x1816;
    @IdRes public static final int llHeightInfo = 0x1817;
    @IdRes public static final int llInput = 0x1818;
    @IdRes public static final int llLight = 0x1819;
    @IdRes public static final int llLight3 = 0x181a;
    /**
     * llLoadMore (0x181b) and ll_load_more (0x1847) are distinct ids. The same holds for
     * llLoadViewContent (0x181c) and ll_load_view_content (0x1848), and for llRootView (0x1829)
     * and ll_root_view (0x184d). Pick the one the layout actually uses.
     */
    @IdRes public static final int llLoadMore = 0x181b;
    @IdRes public static final int llLoadViewContent = 0x181c;
    @IdRes public static final int llMessageRecall = 0x181d;
    @IdRes public static final int llNoMoreExtraView = 0x181e;
    @IdRes public static final int llOpenAndClose = 0x181f;
    @IdRes public static final int llPhoto = 0x1820;
    @IdRes public static final int llPlay = 0x1821;
    @IdRes public static final int llPrefer = 0x1822;
    @IdRes public static final int llPrivacyAgreement = 0x1823;
    @IdRes public static final int llProgress = 0x1824;
    @IdRes public static final int llQuestion = 0x1825;
    @IdRes public static final int llReply = 0x1826;
    @IdRes public static final int llReport = 0x1827;
    @IdRes public static final int llRoot = 0x1828;
    @IdRes public static final int llRootView = 0x1829;
    @IdRes public static final int llRulerInfo = 0x182a;
    @IdRes public static final int llSearchTitleBarBack = 0x182b;
    @IdRes public static final int llSecurity = 0x182c;
    @IdRes public static final int llSeek1 = 0x182d;
    @IdRes public static final int llServiceAgreement = 0x182e;
    @IdRes public static final int llSetting = 0x182f;
    @IdRes public static final int llStart = 0x1830;
    @IdRes public static final int llState = 0x1831;
    @IdRes public static final int llState2 = 0x1832;
    @IdRes public static final int llTabBottom = 0x1833;
    @IdRes public static final int llTag = 0x1834;
    @IdRes public static final int llTagAndLocation = 0x1835;
    @IdRes public static final int llTimes = 0x1836;
    @IdRes public static final int llVideo = 0x1837;
    @IdRes public static final int llViewContainer = 0x1838;
    @IdRes public static final int llWeightInfo = 0x1839;
    @IdRes public static final int ll_all = 0x183a;
    @IdRes public static final int ll_animation_view = 0x183b;
    @IdRes public static final int ll_cencal = 0x183c;
    @IdRes public static final int ll_chronometer = 0x183d;
    @IdRes public static final int ll_content = 0x183e;
    @IdRes public static final int ll_day = 0x183f;
    @IdRes public static final int ll_delete_sub = 0x1840;
    @IdRes public static final int ll_describe = 0x1841;
    @IdRes public static final int ll_dialog = 0x1842;
    @IdRes public static final int ll_failed = 0x1843;
    @IdRes public static final int ll_friend_circle = 0x1844;
    @IdRes public static final int ll_horizon_top_videobar = 0x1845;
    @IdRes public static final int ll_line = 0x1846;
    @IdRes public static final int ll_load_more = 0x1847;
    @IdRes public static final int ll_load_view_content = 0x1848;
    @IdRes public static final int ll_month = 0x1849;
    @IdRes public static final int ll_perfer = 0x184a;
    @IdRes public static final int ll_point = 0x184b;
    @IdRes public static final int ll_reply = 0x184c;
    @IdRes public static final int ll_root_view = 0x184d;
    @IdRes public static final int ll_search_top = 0x184e;
    @IdRes public static final int ll_select = 0x184f;
    @IdRes public static final int ll_select_bottom = 0x1850;
    @IdRes public static final int ll_select_picture = 0x1851;
    @IdRes public static final int ll_share1 = 0x1852;
    @IdRes public static final int ll_share2 = 0x1853;
    @IdRes public static final int ll_start = 0x1854;
    @IdRes public static final int ll_tap = 0x1855;
    @IdRes public static final int ll_tip = 0x1856;
    @IdRes public static final int ll_tip_content = 0x1857;
    @IdRes public static final int ll_tip_logo = 0x1858;
    @IdRes public static final int ll_title_arrow = 0x1859;
    @IdRes public static final int ll_top_video_play_show = 0x185a;
    @IdRes public static final int ll_upload_img_progress = 0x185b;
    @IdRes public static final int ll_video = 0x185c;
    @IdRes public static final int ll_video_name = 0x185d;
    @IdRes public static final int ll_video_play = 0x185e;
    @IdRes public static final int ll_video_player = 0x185f;
    @IdRes public static final int ll_video_tip = 0x1860;
    @IdRes public static final int ll_wechat = 0x1861;
    @IdRes public static final int ll_year = 0x1862;
    @IdRes public static final int llservice = 0x1863;
    @IdRes public static final int loAlertButtons = 0x1864;
    @IdRes public static final int loAlertHeader = 0x1865;
    @IdRes public static final int loPageTurningPoint = 0x1866;
    @IdRes public static final int load_text = 0x1867;
    @IdRes public static final int loaderror_img = 0x1868;
    @IdRes public static final int loading = 0x1869;
    @IdRes public static final int loading_error = 0x186a;
    @IdRes public static final int loading_none_img = 0x186b;
    @IdRes public static final int login = 0x186c;
    @IdRes public static final int long_imageview = 0x186d;
    @IdRes public static final int lookThat = 0x186e;
    @IdRes public static final int lottieAnimationView = 0x186f;
    @IdRes public static final int lottieAnimationViewLoading = 0x1870;
    @IdRes public static final int lottie_layer_name = 0x1871;
    @IdRes public static final int lreContainer = 0x1872;
    @IdRes public static final int lv_left = 0x1873;
    @IdRes public static final int lv_right = 0x1874;
    /**
     * Names with an m prefix here are field ids like any other. The prefix changes nothing about
     * their type or how they are looked up.
     */
    @IdRes public static final int mBtnClose = 0x1875;
    @IdRes public static final int mCheckBoxPrivacy = 0x1876;
    @IdRes public static final int mChooseCloseBtn = 0x1877;
    @IdRes public static final int mChoosePatientTitle = 0x1878;
    @IdRes public static final int mChooseUserRecycleView = 0x1879;
    @IdRes public static final int mContentLayout = 0x187a;
    @IdRes public static final int mFilterContentView = 0x187b;
    @IdRes public static final int mFoucsView = 0x187c;
    @IdRes public static final int mLoginMobileNext = 0x187d;
    @IdRes public static final int mLoginMobileNumber = 0x187e;
    @IdRes public static final int mLoginMobileNumberClear = 0x187f;
    @IdRes public static final int mLoginSmsCodeMobileNumber = 0x1880;
    @IdRes public static final int mLoginSmsCodeMobileNumberTwo = 0x1881;
    /**
     * The five mLoginSmsCodeNumber fields run 0x1882 to 0x1886 in suffix order. Code that derives
     * one from another by adding an offset depends on this exact spacing staying contiguous.
     */
    @IdRes public static final int mLoginSmsCodeNumber1 = 0x1882;
    @IdRes public static final int mLoginSmsCodeNumber2 = 0x1883;
    @IdRes public static final int mLoginSmsCodeNumber3 = 0x1884;
    @IdRes public static final int mLoginSmsCodeNumber4 = 0x1885;
    @IdRes public static final int mLoginSmsCodeNumber5 = 0x1886;
    @IdRes public static final int mLoginSmsCodeReSend = 0x1887;
    @IdRes public static final int mLoginSmsCodeReSendBtn = 0x1888;
    @IdRes public static final int mNext = 0x1889;
    @IdRes public static final int mPatientAge = 0x188a;
    @IdRes public static final int mPatientCardIdInfo = 0x188b;
    @IdRes public static final int mPatientCardLayout = 0x188c;
    @IdRes public static final int mPatientCardType = 0x188d;
    @IdRes public static final int mPatientCompleteInfo = 0x188e;
    @IdRes public static final int mPatientCompleteInfoBtn = 0x188f;
    @IdRes public static final int mPatientGender = 0x1890;
    @IdRes public static final int mPatientGenderAndAge = 0x1891;
    @IdRes public static final int mPatientIdCard = 0x1892;
    @IdRes public static final int mPatientItemRoot = 0x1893;
    @IdRes public static final int mPatientName = 0x1894;
    @IdRes public static final int mPatientPhone = 0x1895;
    /**
     * mRecycleView (0x1896) and mRecyclerView (0x1897) differ by one letter and by one in value.
     * Mixing them up still compiles, and the lookup silently targets the neighbouring id.
     */
    @IdRes public static final int mRecycleView = 0x1896;
    @IdRes public static final int mRecyclerView = 0x1897;
    @IdRes public static final int mRemainTime = 0x1898;
    @IdRes public static final int mTextPrivacy = 0x1899;
    @IdRes public static final int main_press_control = 0x189a;
    @IdRes public static final int main_progress_bar = 0x189b;
    @IdRes public static final int main_surface_view = 0x189c;
    @IdRes public static final int man_parent_rl = 0x189d;
    @IdRes public static final int margin = 0x189e;
    @IdRes public static final int marginBottom = 0x189f;
    @IdRes public static final int marginLeft = 0x18a0;
    @IdRes public static final int marginRight = 0x18a1;
    @IdRes public static final int marginTop = 0x18a2;
    @IdRes public static final int masked = 0x18a3;
    @IdRes public static final int maxHeight = 0x18a4;
    @IdRes public static final int maxScrollView = 0x18a5;
    @IdRes public static final int maxWidth = 0x18a6;
    @IdRes public static final int media_actions = 0x18a7;
    @IdRes public static final int media_font_layout = 0x18a8;
    @IdRes public static final int media_item = 0x18a9;
    @IdRes public static final int media_layout = 0x18aa;
    @IdRes public static final int media_recycleview = 0x18ab;
    @IdRes public static final int media_unable_background = 0x18ac;
    @IdRes public static final int menu_crop = 0x18ad;
    @IdRes public static final int menu_image_item_selected = 0x18ae;
    @IdRes public static final int menu_loader = 0x18af;
    @IdRes public static final int message = 0x18b0;
    @IdRes public static final int middle = 0x18b1;
    @IdRes public static final int min = 0x18b2;
    @IdRes public static final int minHeight = 0x18b3;
    @IdRes public static final int minWidth = 0x18b4;
    @IdRes public static final int mini = 0x18b5;
    @IdRes public static final int mini_content_protection = 0x18b6;
    @IdRes public static final int mirror = 0x18b7;
    @IdRes public static final int mobile = 0x18b8;
    @IdRes public static final int month = 0x18b9;
    @IdRes public static final int month_grid = 0x18ba;
    @IdRes public static final int month_navigation_bar = 0x18bb;
    @IdRes public static final int month_navigation_fragment_toggle = 0x18bc;
    @IdRes public static final int month_navigation_next = 0x18bd;
    @IdRes public static final int month_navigation_previous = 0x18be;
    @IdRes public static final int month_title = 0x18bf;
    @IdRes public static final int mtrl_calendar_day_selector_frame = 0x18c0;
    @IdRes public static final int mtrl_calendar_days_of_week = 0x18c1;
    @IdRes public static final int mtrl_calendar_frame = 0x18c2;
    @IdRes public static final int mtrl_calendar_main_pane = 0x18c3;
    @IdRes public static final int mtrl_calendar_months = 0x18c4;
    @IdRes public static final int mtrl_calendar_selection_frame = 0x18c5;
    @IdRes public static final int mtrl_calendar_text_input_frame = 0x18c6;
    @IdRes public static final int mtrl_calendar_year_selector_frame = 0x18c7;
    @IdRes public static final int mtrl_card_checked_layer_id = 0x18c8;
    @IdRes public static final int mtrl_child_content_container = 0x18c9;
    @IdRes public static final int mtrl_internal_children_alpha_tag = 0x18ca;
    @IdRes public static final int mtrl_picker_fullscreen = 0x18cb;
    @IdRes public static final int mtrl_picker_header = 0x18cc;
    @IdRes public static final int mtrl_picker_header_selection_text = 0x18cd;
    @IdRes public static final int mtrl_picker_header_title_and_selection = 0x18ce;
    @IdRes public static final int mtrl_picker_header_toggle = 0x18cf;
    @IdRes public static final int mtrl_picker_text_input_date = 0x18d0;
    @IdRes public static final int mtrl_picker_text_input_range_end = 0x18d1;
    @IdRes public static final int mtrl_picker_text_input_range_start = 0x18d2;
    @IdRes public static final int mtrl_picker_title_text = 0x18d3;
    @IdRes public static final int multi_picker_layout = 0x18d4;
    @IdRes public static final int multiply = 0x18d5;
    @IdRes public static final int myFlowLayout = 0x18d6;
    @IdRes public static final int name_parent_ll = 0x18d7;
    @IdRes public static final int nav_top_bar = 0x18d8;
    @IdRes public static final int navigation_header_container = 0x18d9;
    @IdRes public static final int negtive = 0x18da;
    @IdRes public static final int nestedScrollView = 0x18db;
    @IdRes public static final int never = 0x18dc;
    @IdRes public static final int next_action_tv = 0x18dd;
    @IdRes public static final int next_step_button_parent = 0x18de;
    @IdRes public static final int next_step_tv = 0x18df;
    @IdRes public static final int noScroll = 0x18e0;
    @IdRes public static final int no_connect_device_help_tv = 0x18e1;
    @IdRes public static final int none = 0x18e2;
    @IdRes public static final int normal = 0x18e3;
    @IdRes public static final int notification_background = 0x18e4;
    @IdRes public static final int notification_main_column = 0x18e5;
    @IdRes public static final int notification_main_column_container = 0x18e6;
    @IdRes public static final int nowrap = 0x18e7;
    @IdRes public static final int num_days_normal = 0x18e8;
    @IdRes public static final int num_days_nostart = 0x18e9;
    @IdRes public static final int num_days_pause = 0x18ea;
    @IdRes public static final int off = 0x18eb;
    @IdRes public static final int on = 0x18ec;
    @IdRes public static final int oneSideFy = 0x18ed;
    /**
     * options1 to options4 occupy 0x18ee to 0x18f1 in order, with optionspicker right after at
     * 0x18f2.
     */
    @IdRes public static final int options1 = 0x18ee;
    @IdRes public static final int options2 = 0x18ef;
    @IdRes public static final int options3 = 0x18f0;
    @IdRes public static final int options4 = 0x18f1;
    @IdRes public static final int optionspicker = 0x18f2;
    @IdRes public static final int outline = 0x18f3;
    @IdRes public static final int outmost_container = 0x18f4;
    @IdRes public static final int oval = 0x18f5;
    @IdRes public static final int packed = 0x18f6;
    @IdRes public static final int padding = 0x18f7;
    @IdRes public static final int paddingBottom = 0x18f8;
    @IdRes public static final int paddingLeft = 0x18f9;
    @IdRes public static final int paddingRight = 0x18fa;
    @IdRes public static final int paddingTop = 0x18fb;
    @IdRes public static final int pager = 0x18fc;
    @IdRes public static final int parallax = 0x18fd;
    @IdRes public static final int parent = 0x18fe;
    @IdRes public static final int parentPanel = 0x18ff;
    @IdRes public static final int parent_matrix = 0x1900;
    @IdRes public static final int password_toggle = 0x1901;
    /**
     * Last field and highest value, 0x1902. Appending a new field after it is the only placement
     * that leaves every existing value unchanged.
     */
    @IdRes public static final int patientName = 0x1902;
  }
}

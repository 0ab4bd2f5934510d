package com.taldanor.health;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Resource identifiers for colors, booleans and attributes.
 */
public final class R2 {
  /**
   * Attribute identifiers, numbered 119 through 230 with no gaps: 112 entries, since 230 - 119 + 1
   * = 112. Every field in this file is a static final int set from a literal, so each is a
   * compile-time constant. The Java compiler copies the number into every class that reads it, and
   * a changed value reaches those classes only when they are recompiled.
   */
  public static final class attr {
    /**
     * Values rise in the order of the names, compared character by character with case kept. The
     * uppercase QMUI names therefore come before every lowercase name and take the lowest numbers
     * here, starting at 119.
     */
    @AttrRes
    public static final int QMUIButtonStyle = 119;

    @AttrRes
    public static final int QMUICommonListItemViewStyle = 120;

    @AttrRes
    public static final int QMUIGroupListSectionViewStyle = 121;

    @AttrRes
    public static final int QMUILoadingStyle = 122;

    @AttrRes
    public static final int QMUIPullLayoutStyle = 123;

    @AttrRes
    public static final int QMUIPullLoadMoreStyle = 124;

    @AttrRes
    public static final int QMUIPullRefreshLayoutStyle = 125;

    @AttrRes
    public static final int QMUIQQFaceStyle = 126;

    @AttrRes
    public static final int QMUIRadiusImageViewStyle = 127;

    @AttrRes
    public static final int QMUISeekBarStyle = 128;

    @AttrRes
    public static final int QMUISliderStyle = 129;

    @AttrRes
    public static final int QMUISliderThumbStyle = 130;

    @AttrRes
    public static final int QMUITabSegmentStyle = 131;

    @AttrRes
    public static final int QMUITipNewStyle = 132;

    @AttrRes
    public static final int QMUITipPointStyle = 133;

    @AttrRes
    public static final int QMUITopBarStyle = 134;

    @AttrRes
    public static final int actionBarDivider = 135;

    @AttrRes
    public static final int actionBarItemBackground = 136;

    @AttrRes
    public static final int actionBarPopupTheme = 137;

    @AttrRes
    public static final int actionBarSize = 138;

    @AttrRes
    public static final int actionBarSplitStyle = 139;

    @AttrRes
    public static final int actionBarStyle = 140;

    @AttrRes
    public static final int actionBarTabBarStyle = 141;

    @AttrRes
    public static final int actionBarTabStyle = 142;

    @AttrRes
    public static final int actionBarTabTextStyle = 143;

    @AttrRes
    public static final int actionBarTheme = 144;

    @AttrRes
    public static final int actionBarWidgetTheme = 145;

    @AttrRes
    public static final int actionButtonStyle = 146;

    @AttrRes
    public static final int actionDropDownStyle = 147;

    @AttrRes
    public static final int actionLayout = 148;

    @AttrRes
    public static final int actionMenuTextAppearance = 149;

    @AttrRes
    public static final int actionMenuTextColor = 150;

    @AttrRes
    public static final int actionModeBackground = 151;

    @AttrRes
    public static final int actionModeCloseButtonStyle = 152;

    @AttrRes
    public static final int actionModeCloseDrawable = 153;

    @AttrRes
    public static final int actionModeCopyDrawable = 154;

    @AttrRes
    public static final int actionModeCutDrawable = 155;

    @AttrRes
    public static final int actionModeFindDrawable = 156;

    @AttrRes
    public static final int actionModePasteDrawable = 157;

    @AttrRes
    public static final int actionModePopupWindowStyle = 158;

    @AttrRes
    public static final int actionModeSelectAllDrawable = 159;

    @AttrRes
    public static final int actionModeShareDrawable = 160;

    @AttrRes
    public static final int actionModeSplitBackground = 161;

    @AttrRes
    public static final int actionModeStyle = 162;

    @AttrRes
    public static final int actionModeWebSearchDrawable = 163;

    @AttrRes
    public static final int actionOverflowButtonStyle = 164;

    @AttrRes
    public static final int actionOverflowMenuStyle = 165;

    @AttrRes
    public static final int actionProviderClass = 166;

    @AttrRes
    public static final int actionTextColorAlpha = 167;

    @AttrRes
    public static final int actionViewClass = 168;

    @AttrRes
    public static final int activityChooserViewStyle = 169;

    @AttrRes
    public static final int alertDialogButtonGroupStyle = 170;

    @AttrRes
    public static final int alertDialogCenterButtons = 171;

    @AttrRes
    public static final int alertDialogStyle = 172;

    @AttrRes
    public static final int alertDialogTheme = 173;

    @AttrRes
    public static final int alignContent = 174;

    @AttrRes
    public static final int alignItems = 175;

    @AttrRes
    public static final int allowStacking = 176;

    @AttrRes
    public static final int alpha = 177;

    @AttrRes
    public static final int alphabeticModifiers = 178;

    @AttrRes
    public static final int angle = 179;

    @AttrRes
    public static final int animationMode = 180;

    @AttrRes
    public static final int appBarLayoutStyle = 181;

    @AttrRes
    public static final int arrowHeadLength = 182;

    @AttrRes
    public static final int arrowShaftLength = 183;

    @AttrRes
    public static final int assetName = 184;

    @AttrRes
    public static final int autoCompleteTextViewStyle = 185;

    @AttrRes
    public static final int autoSizeMaxTextSize = 186;

    @AttrRes
    public static final int autoSizeMinTextSize = 187;

    @AttrRes
    public static final int autoSizePresetSizes = 188;

    @AttrRes
    public static final int autoSizeStepGranularity = 189;

    @AttrRes
    public static final int autoSizeTextType = 190;

    /**
     * Sorting is by character code, not by word. "autoSizeTextType" precedes "auto_select_effect"
     * because 'S' (83) is below '_' (95), so this entry takes 191, right after 190.
     */
    @AttrRes
    public static final int auto_select_effect = 191;

    @AttrRes
    public static final int background = 192;

    @AttrRes
    public static final int backgroundColor = 193;

    @AttrRes
    public static final int backgroundInsetBottom = 194;

    @AttrRes
    public static final int backgroundInsetEnd = 195;

    @AttrRes
    public static final int backgroundInsetStart = 196;

    @AttrRes
    public static final int backgroundInsetTop = 197;

    @AttrRes
    public static final int backgroundOverlayColorAlpha = 198;

    @AttrRes
    public static final int backgroundSplit = 199;

    @AttrRes
    public static final int backgroundStacked = 200;

    @AttrRes
    public static final int backgroundTint = 201;

    @AttrRes
    public static final int backgroundTintMode = 202;

    @AttrRes
    public static final int badgeGravity = 203;

    @AttrRes
    public static final int badgeStyle = 204;

    @AttrRes
    public static final int badgeTextColor = 205;

    /**
     * The same rule applies here: 'T' (84) in "badgeTextColor" sorts before '_' (95). The
     * underscore-named badge entries therefore follow it, from 206 to 217.
     */
    @AttrRes
    public static final int badge_bgColor = 206;

    @AttrRes
    public static final int badge_borderColor = 207;

    @AttrRes
    public static final int badge_borderWidth = 208;

    @AttrRes
    public static final int badge_dragExtra = 209;

    @AttrRes
    public static final int badge_dragable = 210;

    @AttrRes
    public static final int badge_gravity = 211;

    @AttrRes
    public static final int badge_horizontalMargin = 212;

    @AttrRes
    public static final int badge_isResumeTravel = 213;

    @AttrRes
    public static final int badge_padding = 214;

    @AttrRes
    public static final int badge_textColor = 215;

    @AttrRes
    public static final int badge_textSize = 216;

    @AttrRes
    public static final int badge_verticalMargin = 217;

    @AttrRes
    public static final int barLength = 218;

    @AttrRes
    public static final int barrierAllowsGoneWidgets = 219;

    @AttrRes
    public static final int barrierDirection = 220;

    @AttrRes
    public static final int behavior_autoHide = 221;

    @AttrRes
    public static final int behavior_autoShrink = 222;

    @AttrRes
    public static final int behavior_expandedOffset = 223;

    @AttrRes
    public static final int behavior_fitToContents = 224;

    @AttrRes
    public static final int behavior_halfExpandedRatio = 225;

    @AttrRes
    public static final int behavior_hideable = 226;

    @AttrRes
    public static final int behavior_overlapTop = 227;

    @AttrRes
    public static final int behavior_peekHeight = 228;

    @AttrRes
    public static final int behavior_saveFlags = 229;

    /**
     * This is the last attribute entry, and 230 closes the run. Adding an attribute in name order
     * while keeping the numbers consecutive means shifting every later entry up by one. Every
     * class that copied a shifted value then has to be rebuilt, or it keeps the old number.
     */
    @AttrRes
    public static final int behavior_skipCollapsed = 230;
  }

  /**
   * Boolean identifiers, 1684 through 1691: eight entries with no gaps. This range sits well apart
   * from the attribute range (119 to 230) and the color range (2011 to 2198), so no number in this
   * file names two entries.
   */
  public static final class bool {
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 1684;

    @BoolRes
    public static final int abc_allow_stacked_button_bar = 1685;

    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 1686;

    @BoolRes
    public static final int enable_system_alarm_service_default = 1687;

    @BoolRes
    public static final int enable_system_foreground_service_default = 1688;

    @BoolRes
    public static final int enable_system_job_service_default = 1689;

    @BoolRes
    public static final int mtrl_btn_textappearance_all_caps = 1690;

    /**
     * This is the last boolean entry. Numbers 1692 to 2010 are used by no entry in this file.
     */
    @BoolRes
    public static final int workmanager_test_configuration = 1691;
  }

  /**
   * Color identifiers, 2011 through 2198: 188 entries, since 2198 - 2011 + 1 = 188. They use the
   * same consecutive numbering, in case-sensitive name order, as the attribute group.
   */
  public static final class color {
    @ColorRes
    public static final int foreground_material_light = 2011;

    @ColorRes
    public static final int gray_e7e7e7 = 2012;

    @ColorRes
    public static final int highlighted_text_material_dark = 2013;

    @ColorRes
    public static final int highlighted_text_material_light = 2014;

    @ColorRes
    public static final int material_blue_grey_800 = 2015;

    @ColorRes
    public static final int material_blue_grey_900 = 2016;

    @ColorRes
    public static final int material_blue_grey_950 = 2017;

    @ColorRes
    public static final int material_deep_teal_200 = 2018;

    @ColorRes
    public static final int material_deep_teal_500 = 2019;

    @ColorRes
    public static final int material_grey_100 = 2020;

    @ColorRes
    public static final int material_grey_300 = 2021;

    /**
     * Names are compared as text, not as numbers, so "material_grey_50" lands after
     * "material_grey_300" because '5' follows '3'. It comes before "material_grey_600" and takes
     * 2022, between 2021 and 2023.
     */
    @ColorRes
    public static final int material_grey_50 = 2022;

    @ColorRes
    public static final int material_grey_600 = 2023;

    @ColorRes
    public static final int material_grey_800 = 2024;

    @ColorRes
    public static final int material_grey_850 = 2025;

    @ColorRes
    public static final int material_grey_900 = 2026;

    @ColorRes
    public static final int material_on_background_disabled = 2027;

    @ColorRes
    public static final int material_on_background_emphasis_high_type = 2028;

    @ColorRes
    public static final int material_on_background_emphasis_medium = 2029;

    @ColorRes
    public static final int material_on_primary_disabled = 2030;

    @ColorRes
    public static final int material_on_primary_emphasis_high_type = 2031;

    @ColorRes
    public static final int material_on_primary_emphasis_medium = 2032;

    @ColorRes
    public static final int material_on_surface_disabled = 2033;

    @ColorRes
    public static final int material_on_surface_emphasis_high_type = 2034;

    @ColorRes
    public static final int material_on_surface_emphasis_medium = 2035;

    @ColorRes
    public static final int mtrl_bottom_nav_colored_item_tint = 2036;

    @ColorRes
    public static final int mtrl_bottom_nav_colored_ripple_color = 2037;

    @ColorRes
    public static final int mtrl_bottom_nav_item_tint = 2038;

    @ColorRes
    public static final int mtrl_bottom_nav_ripple_color = 2039;

    @ColorRes
    public static final int mtrl_btn_bg_color_selector = 2040;

    @ColorRes
    public static final int mtrl_btn_ripple_color = 2041;

    @ColorRes
    public static final int mtrl_btn_stroke_color_selector = 2042;

    @ColorRes
    public static final int mtrl_btn_text_btn_bg_color_selector = 2043;

    @ColorRes
    public static final int mtrl_btn_text_btn_ripple_color = 2044;

    @ColorRes
    public static final int mtrl_btn_text_color_disabled = 2045;

    @ColorRes
    public static final int mtrl_btn_text_color_selector = 2046;

    @ColorRes
    public static final int mtrl_btn_transparent_bg_color = 2047;

    @ColorRes
    public static final int mtrl_calendar_item_stroke_color = 2048;

    @ColorRes
    public static final int mtrl_calendar_selected_range = 2049;

    @ColorRes
    public static final int mtrl_card_view_foreground = 2050;

    @ColorRes
    public static final int mtrl_card_view_ripple = 2051;

    @ColorRes
    public static final int mtrl_chip_background_color = 2052;

    @ColorRes
    public static final int mtrl_chip_close_icon_tint = 2053;

    @ColorRes
    public static final int mtrl_chip_ripple_color = 2054;

    @ColorRes
    public static final int mtrl_chip_surface_color = 2055;

    @ColorRes
    public static final int mtrl_chip_text_color = 2056;

    @ColorRes
    public static final int mtrl_choice_chip_background_color = 2057;

    @ColorRes
    public static final int mtrl_choice_chip_ripple_color = 2058;

    @ColorRes
    public static final int mtrl_choice_chip_text_color = 2059;

    @ColorRes
    public static final int mtrl_error = 2060;

    @ColorRes
    public static final int mtrl_extended_fab_bg_color_selector = 2061;

    @ColorRes
    public static final int mtrl_extended_fab_ripple_color = 2062;

    @ColorRes
    public static final int mtrl_extended_fab_text_color_selector = 2063;

    @ColorRes
    public static final int mtrl_fab_ripple_color = 2064;

    @ColorRes
    public static final int mtrl_filled_background_color = 2065;

    @ColorRes
    public static final int mtrl_filled_icon_tint = 2066;

    @ColorRes
    public static final int mtrl_filled_stroke_color = 2067;

    @ColorRes
    public static final int mtrl_indicator_text_color = 2068;

    @ColorRes
    public static final int mtrl_navigation_item_background_color = 2069;

    @ColorRes
    public static final int mtrl_navigation_item_icon_tint = 2070;

    @ColorRes
    public static final int mtrl_navigation_item_text_color = 2071;

    @ColorRes
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2072;

    @ColorRes
    public static final int mtrl_outlined_icon_tint = 2073;

    @ColorRes
    public static final int mtrl_outlined_stroke_color = 2074;

    @ColorRes
    public static final int mtrl_popupmenu_overlay_color = 2075;

    @ColorRes
    public static final int mtrl_scrim_color = 2076;

    @ColorRes
    public static final int mtrl_tabs_colored_ripple_color = 2077;

    @ColorRes
    public static final int mtrl_tabs_icon_color_selector = 2078;

    @ColorRes
    public static final int mtrl_tabs_icon_color_selector_colored = 2079;

    @ColorRes
    public static final int mtrl_tabs_legacy_text_color_selector = 2080;

    @ColorRes
    public static final int mtrl_tabs_ripple_color = 2081;

    @ColorRes
    public static final int mtrl_text_btn_text_color_selector = 2082;

    /**
     * '_' (95) is below 'i' (105), so "mtrl_text_btn_text_color_selector" at 2082 precedes every
     * "mtrl_textinput" entry. Those run from 2083 to 2087.
     */
    @ColorRes
    public static final int mtrl_textinput_default_box_stroke_color = 2083;

    @ColorRes
    public static final int mtrl_textinput_disabled_color = 2084;

    @ColorRes
    public static final int mtrl_textinput_filled_box_default_background_color = 2085;

    @ColorRes
    public static final int mtrl_textinput_focused_box_stroke_color = 2086;

    @ColorRes
    public static final int mtrl_textinput_hovered_box_stroke_color = 2087;

    @ColorRes
    public static final int notification_action_color_filter = 2088;

    @ColorRes
    public static final int notification_icon_bg_color = 2089;

    @ColorRes
    public static final int notification_material_background_media_default_color = 2090;

    @ColorRes
    public static final int pickerview_bgColor_default = 2091;

    @ColorRes
    public static final int pickerview_bgColor_overlay = 2092;

    @ColorRes
    public static final int pickerview_bg_topbar = 2093;

    @ColorRes
    public static final int pickerview_timebtn_nor = 2094;

    @ColorRes
    public static final int pickerview_timebtn_pre = 2095;

    @ColorRes
    public static final int pickerview_topbar_title = 2096;

    @ColorRes
    public static final int pickerview_wheelview_textcolor_center = 2097;

    @ColorRes
    public static final int pickerview_wheelview_textcolor_divider = 2098;

    @ColorRes
    public static final int pickerview_wheelview_textcolor_out = 2099;

    @ColorRes
    public static final int pop_text_photo = 2100;

    @ColorRes
    public static final int pop_text_video = 2101;

    @ColorRes
    public static final int pop_video_photo_bg = 2102;

    @ColorRes
    public static final int pop_video_tip_text_color = 2103;

    @ColorRes
    public static final int primary_dark_material_dark = 2104;

    @ColorRes
    public static final int primary_dark_material_light = 2105;

    @ColorRes
    public static final int primary_material_dark = 2106;

    @ColorRes
    public static final int primary_material_light = 2107;

    @ColorRes
    public static final int primary_text_default_material_dark = 2108;

    @ColorRes
    public static final int primary_text_default_material_light = 2109;

    @ColorRes
    public static final int primary_text_disabled_material_dark = 2110;

    @ColorRes
    public static final int primary_text_disabled_material_light = 2111;

    @ColorRes
    public static final int puplic_unable = 2112;

    @ColorRes
    public static final int qmui_btn_blue_bg = 2113;

    @ColorRes
    public static final int qmui_btn_blue_border = 2114;

    @ColorRes
    public static final int qmui_btn_blue_text = 2115;

    /**
     * Digits sort before letters, and digit runs are compared as text without padding. "10"
     * precedes "15", "25", "50", "60" and "75", and all of them precede "background", so this
     * block runs from 2116 to 2127.
     */
    @ColorRes
    public static final int qmui_config_color_10_pure_black = 2116;

    @ColorRes
    public static final int qmui_config_color_10_white = 2117;

    @ColorRes
    public static final int qmui_config_color_15_pure_black = 2118;

    @ColorRes
    public static final int qmui_config_color_15_white = 2119;

    @ColorRes
    public static final int qmui_config_color_25_pure_black = 2120;

    @ColorRes
    public static final int qmui_config_color_25_white = 2121;

    @ColorRes
    public static final int qmui_config_color_50_blue = 2122;

    @ColorRes
    public static final int qmui_config_color_50_pure_black = 2123;

    @ColorRes
    public static final int qmui_config_color_50_white = 2124;

    @ColorRes
    public static final int qmui_config_color_60_pure_black = 2125;

    @ColorRes
    public static final int qmui_config_color_75_pure_black = 2126;

    @ColorRes
    public static final int qmui_config_color_75_white = 2127;

    @ColorRes
    public static final int qmui_config_color_background = 2128;

    @ColorRes
    public static final int qmui_config_color_background_pressed = 2129;

    @ColorRes
    public static final int qmui_config_color_black = 2130;

    @ColorRes
    public static final int qmui_config_color_blue = 2131;

    @ColorRes
    public static final int qmui_config_color_gray_1 = 2132;

    @ColorRes
    public static final int qmui_config_color_gray_2 = 2133;

    @ColorRes
    public static final int qmui_config_color_gray_3 = 2134;

    @ColorRes
    public static final int qmui_config_color_gray_4 = 2135;

    @ColorRes
    public static final int qmui_config_color_gray_5 = 2136;

    @ColorRes
    public static final int qmui_config_color_gray_6 = 2137;

    @ColorRes
    public static final int qmui_config_color_gray_7 = 2138;

    @ColorRes
    public static final int qmui_config_color_gray_8 = 2139;

    @ColorRes
    public static final int qmui_config_color_gray_9 = 2140;

    @ColorRes
    public static final int qmui_config_color_link = 2141;

    @ColorRes
    public static final int qmui_config_color_pressed = 2142;

    @ColorRes
    public static final int qmui_config_color_pure_black = 2143;

    @ColorRes
    public static final int qmui_config_color_red = 2144;

    @ColorRes
    public static final int qmui_config_color_separator = 2145;

    @ColorRes
    public static final int qmui_config_color_separator_darken = 2146;

    @ColorRes
    public static final int qmui_config_color_transparent = 2147;

    @ColorRes
    public static final int qmui_config_color_white = 2148;

    @ColorRes
    public static final int qmui_drawable_color_list_pressed = 2149;

    @ColorRes
    public static final int qmui_drawable_color_list_separator = 2150;

    @ColorRes
    public static final int qmui_s_link_color = 2151;

    @ColorRes
    public static final int qmui_s_list_item_text_color = 2152;

    @ColorRes
    public static final int qmui_s_switch_text_color = 2153;

    @ColorRes
    public static final int qmui_s_transparent = 2154;

    @ColorRes
    public static final int qmui_topbar_text_color = 2155;

    @ColorRes
    public static final int ripple_material_dark = 2156;

    @ColorRes
    public static final int ripple_material_light = 2157;

    @ColorRes
    public static final int secondary_text_default_material_dark = 2158;

    @ColorRes
    public static final int secondary_text_default_material_light = 2159;

    @ColorRes
    public static final int secondary_text_disabled_material_dark = 2160;

    @ColorRes
    public static final int secondary_text_disabled_material_light = 2161;

    @ColorRes
    public static final int select_change_clarity_color = 2162;

    @ColorRes
    public static final int switch_thumb_disabled_material_dark = 2163;

    @ColorRes
    public static final int switch_thumb_disabled_material_light = 2164;

    @ColorRes
    public static final int switch_thumb_material_dark = 2165;

    @ColorRes
    public static final int switch_thumb_material_light = 2166;

    @ColorRes
    public static final int switch_thumb_normal_material_dark = 2167;

    @ColorRes
    public static final int switch_thumb_normal_material_light = 2168;

    @ColorRes
    public static final int test_mtrl_calendar_day = 2169;

    @ColorRes
    public static final int test_mtrl_calendar_day_selected = 2170;

    /**
     * Uppercase 'C' (67) sorts below '_' (95). Every "textColor_" entry (2171 to 2177) therefore
     * comes before "text_normal" at 2178.
     */
    @ColorRes
    public static final int textColor_actionsheet_msg = 2171;

    @ColorRes
    public static final int textColor_actionsheet_title = 2172;

    @ColorRes
    public static final int textColor_alert_button_cancel = 2173;

    @ColorRes
    public static final int textColor_alert_button_destructive = 2174;

    @ColorRes
    public static final int textColor_alert_button_others = 2175;

    @ColorRes
    public static final int textColor_alert_msg = 2176;

    @ColorRes
    public static final int textColor_alert_title = 2177;

    @ColorRes
    public static final int text_normal = 2178;

    @ColorRes
    public static final int title_bar_right_color = 2179;

    @ColorRes
    public static final int title_bar_text = 2180;

    @ColorRes
    public static final int tooltip_background_dark = 2181;

    @ColorRes
    public static final int tooltip_background_light = 2182;

    @ColorRes
    public static final int transparent = 2183;

    @ColorRes
    public static final int ucrop_color_crop_background = 2184;

    @ColorRes
    public static final int ucrop_color_default_crop_frame = 2185;

    @ColorRes
    public static final int ucrop_color_default_crop_grid = 2186;

    @ColorRes
    public static final int ucrop_color_default_dimmed = 2187;

    @ColorRes
    public static final int ucrop_color_default_logo = 2188;

    @ColorRes
    public static final int ucrop_color_progress_wheel_line = 2189;

    @ColorRes
    public static final int ucrop_color_statusbar = 2190;

    @ColorRes
    public static final int ucrop_color_toolbar = 2191;

    @ColorRes
    public static final int ucrop_color_toolbar_widget = 2192;

    @ColorRes
    public static final int ucrop_color_widget = 2193;

    @ColorRes
    public static final int ucrop_color_widget_active = 2194;

    @ColorRes
    public static final int ucrop_color_widget_background = 2195;

    @ColorRes
    public static final int ucrop_color_widget_text = 2196;

    @ColorRes
    public static final int ucrop_scale_text_view_selector = 2197;

    /**
     * This is the last entry of the file, and 2198 closes the color run. A color whose name sorts
     * after "white" would take 2199 and extend the run without renumbering any other entry.
     */
    @ColorRes
    public static final int white = 2198;
  }
}

package com.taldanor.health;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;

/**
 * Every field below is a static final int set from a literal, so it is a compile-time constant.
 * Java copies such constants into each class that reads them when that class is compiled. Changing
 * a number here does not reach callers that were compiled earlier. Recompile everything that uses
 * R2 after editing a value.
 */
public final class R2 {

  /**
   * The animation constants run without gaps from 1 to 118, one per field, so the count equals the
   * last value. They are sorted by name, and each value is one more than the one before it.
   */
  public static final class anim {
    @AnimRes
    public static final int abc_fade_in = 1;

    @AnimRes
    public static final int abc_fade_out = 2;

    @AnimRes
    public static final int abc_grow_fade_in_from_bottom = 3;

    @AnimRes
    public static final int abc_popup_enter = 4;

    @AnimRes
    public static final int abc_popup_exit = 5;

    @AnimRes
    public static final int abc_shrink_fade_out_from_bottom = 6;

    @AnimRes
    public static final int abc_slide_in_bottom = 7;

    @AnimRes
    public static final int abc_slide_in_top = 8;

    @AnimRes
    public static final int abc_slide_out_bottom = 9;

    @AnimRes
    public static final int abc_slide_out_top = 10;

    @AnimRes
    public static final int abc_tooltip_enter = 11;

    @AnimRes
    public static final int abc_tooltip_exit = 12;

    @AnimRes
    public static final int activity_in = 13;

    @AnimRes
    public static final int activity_out = 14;

    @AnimRes
    public static final int alpha_to_one = 15;

    @AnimRes
    public static final int alpha_to_zero = 16;

    @AnimRes
    public static final int anim_bottom_in = 17;

    @AnimRes
    public static final int anim_bottom_out = 18;

    @AnimRes
    public static final int anim_fade_in = 19;

    @AnimRes
    public static final int anim_fade_out = 20;

    @AnimRes
    public static final int anim_left_in = 21;

    @AnimRes
    public static final int anim_left_out = 22;

    @AnimRes
    public static final int anim_option_entry_from_bottom = 23;

    @AnimRes
    public static final int anim_option_leave_from_bottom = 24;

    @AnimRes
    public static final int anim_right_in = 25;

    @AnimRes
    public static final int anim_right_out = 26;

    @AnimRes
    public static final int anim_silent = 27;

    @AnimRes
    public static final int anim_top_in = 28;

    @AnimRes
    public static final int anim_top_out = 29;

    @AnimRes
    public static final int bigimageview_option_entry_from_bottom = 30;

    @AnimRes
    public static final int bigimageview_option_entry_from_top = 31;

    @AnimRes
    public static final int bigimageview_option_leave_from_bottom = 32;

    @AnimRes
    public static final int bigimageview_option_leave_from_top = 33;

    @AnimRes
    public static final int bottom_in = 34;

    @AnimRes
    public static final int bottom_out = 35;

    @AnimRes
    public static final int boxing_fade_in = 36;

    @AnimRes
    public static final int boxing_fade_out = 37;

    @AnimRes
    public static final int boxing_option_entry_from_bottom = 38;

    @AnimRes
    public static final int boxing_option_entry_from_top = 39;

    @AnimRes
    public static final int boxing_option_leave_from_bottom = 40;

    @AnimRes
    public static final int boxing_option_leave_from_top = 41;

    /**
     * The btn_checkbox and btn_radio entries are ordinary constants like the rest. Their long
     * names and ordering follow the same alphabetical sequence, so inserting a new name here
     * shifts the expected value of every later entry.
     */
    @AnimRes
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 42;

    @AnimRes
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 43;

    @AnimRes
    public static final int btn_checkbox_to_checked_icon_null_animation = 44;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 45;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 46;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 47;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 48;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 49;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 50;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 51;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 52;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 53;

    @AnimRes
    public static final int common_dialog_enter = 54;

    @AnimRes
    public static final int common_dialog_out = 55;

    @AnimRes
    public static final int decelerate_factor_interpolator = 56;

    @AnimRes
    public static final int decelerate_low_factor_interpolator = 57;

    @AnimRes
    public static final int design_bottom_sheet_slide_in = 58;

    @AnimRes
    public static final int design_bottom_sheet_slide_out = 59;

    @AnimRes
    public static final int design_snackbar_in = 60;

    @AnimRes
    public static final int design_snackbar_out = 61;

    @AnimRes
    public static final int dialog_enter = 62;

    @AnimRes
    public static final int dialog_in_anim = 63;

    @AnimRes
    public static final int dialog_out = 64;

    @AnimRes
    public static final int dialog_out_anim = 65;

    @AnimRes
    public static final int fade_in = 66;

    @AnimRes
    public static final int fade_in_150 = 67;

    @AnimRes
    public static final int fade_in_center = 68;

    @AnimRes
    public static final int fade_out = 69;

    @AnimRes
    public static final int fade_out_150 = 70;

    @AnimRes
    public static final int fade_out_center = 71;

    @AnimRes
    public static final int fragment_close_enter = 72;

    @AnimRes
    public static final int fragment_close_exit = 73;

    @AnimRes
    public static final int fragment_fade_enter = 74;

    @AnimRes
    public static final int fragment_fade_exit = 75;

    @AnimRes
    public static final int fragment_fast_out_extra_slow_in = 76;

    @AnimRes
    public static final int fragment_open_enter = 77;

    @AnimRes
    public static final int fragment_open_exit = 78;

    @AnimRes
    public static final int grow_from_bottom = 79;

    @AnimRes
    public static final int grow_from_bottomleft_to_topright = 80;

    @AnimRes
    public static final int grow_from_bottomright_to_topleft = 81;

    @AnimRes
    public static final int grow_from_top = 82;

    @AnimRes
    public static final int grow_from_topleft_to_bottomright = 83;

    @AnimRes
    public static final int grow_from_topright_to_bottomleft = 84;

    @AnimRes
    public static final int imageviewer_in = 85;

    @AnimRes
    public static final int item_animation_fall_down = 86;

    @AnimRes
    public static final int item_animation_from_bottom = 87;

    @AnimRes
    public static final int layout_animation_fall_down = 88;

    @AnimRes
    public static final int layout_animation_from_bottom = 89;

    @AnimRes
    public static final int mtrl_bottom_sheet_slide_in = 90;

    @AnimRes
    public static final int mtrl_bottom_sheet_slide_out = 91;

    @AnimRes
    public static final int mtrl_card_lowers_interpolator = 92;

    @AnimRes
    public static final int pickerview_dialog_scale_in = 93;

    @AnimRes
    public static final int pickerview_dialog_scale_out = 94;

    @AnimRes
    public static final int pickerview_slide_in_bottom = 95;

    @AnimRes
    public static final int pickerview_slide_out_bottom = 96;

    @AnimRes
    public static final int popupwindow_entry_from_bottom = 97;

    @AnimRes
    public static final int popupwindow_entry_from_top = 98;

    @AnimRes
    public static final int popupwindow_leave_from_bottom = 99;

    @AnimRes
    public static final int popupwindow_leave_from_top = 100;

    @AnimRes
    public static final int popupwindowpk_enter_alpha = 101;

    @AnimRes
    public static final int popupwindowpk_out_alpha = 102;

    @AnimRes
    public static final int push_bottom_in = 103;

    @AnimRes
    public static final int push_bottom_out = 104;

    @AnimRes
    public static final int scale_in_center = 105;

    @AnimRes
    public static final int scale_out_center = 106;

    @AnimRes
    public static final int shrink_from_bottom = 107;

    @AnimRes
    public static final int shrink_from_bottomleft_to_topright = 108;

    @AnimRes
    public static final int shrink_from_bottomright_to_topleft = 109;

    @AnimRes
    public static final int shrink_from_top = 110;

    @AnimRes
    public static final int shrink_from_topleft_to_bottomright = 111;

    @AnimRes
    public static final int shrink_from_topright_to_bottomleft = 112;

    @AnimRes
    public static final int slide_in_bottom = 113;

    @AnimRes
    public static final int slide_out_bottom = 114;

    @AnimRes
    public static final int top_in = 115;

    @AnimRes
    public static final int top_out = 116;

    @AnimRes
    public static final int ucrop_loader_circle_path = 117;

    /**
     * This is the highest animation value, 118. A new animation appended after it would take 119,
     * provided no attr constant already holds that number.
     */
    @AnimRes
    public static final int ucrop_loader_circle_scale = 118;
  }

  /**
   * The attribute constants start at 1476, not at 1, and run without gaps to 1683. That is 1683 -
   * 1476 + 1 = 208 entries, one for every field in this class. No value here falls inside the 1 to
   * 118 range used by anim, so a number alone identifies one field across both classes.
   */
  public static final class attr {
    @AttrRes
    public static final int state_liftable = 1476;

    @AttrRes
    public static final int state_lifted = 1477;

    @AttrRes
    public static final int statusBarBackground = 1478;

    @AttrRes
    public static final int statusBarForeground = 1479;

    @AttrRes
    public static final int statusBarScrim = 1480;

    @AttrRes
    public static final int strokeColor = 1481;

    @AttrRes
    public static final int strokeWidth = 1482;

    @AttrRes
    public static final int subMenuArrow = 1483;

    @AttrRes
    public static final int submitBackground = 1484;

    @AttrRes
    public static final int subtitle = 1485;

    @AttrRes
    public static final int subtitleTextAppearance = 1486;

    @AttrRes
    public static final int subtitleTextColor = 1487;

    @AttrRes
    public static final int subtitleTextStyle = 1488;

    @AttrRes
    public static final int suggestionRowLayout = 1489;

    @AttrRes
    public static final int switchMinWidth = 1490;

    @AttrRes
    public static final int switchPadding = 1491;

    @AttrRes
    public static final int switchStyle = 1492;

    @AttrRes
    public static final int switchTextAppearance = 1493;

    @AttrRes
    public static final int tabBackground = 1494;

    @AttrRes
    public static final int tabContentStart = 1495;

    @AttrRes
    public static final int tabGravity = 1496;

    @AttrRes
    public static final int tabIconTint = 1497;

    @AttrRes
    public static final int tabIconTintMode = 1498;

    @AttrRes
    public static final int tabIndicator = 1499;

    @AttrRes
    public static final int tabIndicatorAnimationDuration = 1500;

    @AttrRes
    public static final int tabIndicatorColor = 1501;

    @AttrRes
    public static final int tabIndicatorFullWidth = 1502;

    @AttrRes
    public static final int tabIndicatorGravity = 1503;

    @AttrRes
    public static final int tabIndicatorHeight = 1504;

    @AttrRes
    public static final int tabInlineLabel = 1505;

    @AttrRes
    public static final int tabMaxWidth = 1506;

    @AttrRes
    public static final int tabMinWidth = 1507;

    @AttrRes
    public static final int tabMode = 1508;

    @AttrRes
    public static final int tabPadding = 1509;

    @AttrRes
    public static final int tabPaddingBottom = 1510;

    @AttrRes
    public static final int tabPaddingEnd = 1511;

    @AttrRes
    public static final int tabPaddingStart = 1512;

    @AttrRes
    public static final int tabPaddingTop = 1513;

    @AttrRes
    public static final int tabRippleColor = 1514;

    @AttrRes
    public static final int tabSelectedTextColor = 1515;

    @AttrRes
    public static final int tabStyle = 1516;

    @AttrRes
    public static final int tabTextAppearance = 1517;

    @AttrRes
    public static final int tabTextColor = 1518;

    @AttrRes
    public static final int tabUnboundedRipple = 1519;

    /**
     * The template_ names are four plain constants that follow alphabetical order between
     * tabUnboundedRipple and text. Nothing in this file ties them together beyond the shared
     * prefix.
     */
    @AttrRes
    public static final int template_action = 1520;

    @AttrRes
    public static final int template_channel = 1521;

    @AttrRes
    public static final int template_query = 1522;

    @AttrRes
    public static final int template_scene = 1523;

    @AttrRes
    public static final int text = 1524;

    @AttrRes
    public static final int textAllCaps = 1525;

    @AttrRes
    public static final int textAppearanceBody1 = 1526;

    @AttrRes
    public static final int textAppearanceBody2 = 1527;

    @AttrRes
    public static final int textAppearanceButton = 1528;

    @AttrRes
    public static final int textAppearanceCaption = 1529;

    @AttrRes
    public static final int textAppearanceHeadline1 = 1530;

    @AttrRes
    public static final int textAppearanceHeadline2 = 1531;

    @AttrRes
    public static final int textAppearanceHeadline3 = 1532;

    @AttrRes
    public static final int textAppearanceHeadline4 = 1533;

    @AttrRes
    public static final int textAppearanceHeadline5 = 1534;

    @AttrRes
    public static final int textAppearanceHeadline6 = 1535;

    @AttrRes
    public static final int textAppearanceLargePopupMenu = 1536;

    @AttrRes
    public static final int textAppearanceLineHeightEnabled = 1537;

    @AttrRes
    public static final int textAppearanceListItem = 1538;

    @AttrRes
    public static final int textAppearanceListItemSecondary = 1539;

    @AttrRes
    public static final int textAppearanceListItemSmall = 1540;

    @AttrRes
    public static final int textAppearanceOverline = 1541;

    @AttrRes
    public static final int textAppearancePopupMenuHeader = 1542;

    @AttrRes
    public static final int textAppearanceSearchResultSubtitle = 1543;

    @AttrRes
    public static final int textAppearanceSearchResultTitle = 1544;

    @AttrRes
    public static final int textAppearanceSmallPopupMenu = 1545;

    @AttrRes
    public static final int textAppearanceSubtitle1 = 1546;

    @AttrRes
    public static final int textAppearanceSubtitle2 = 1547;

    /**
     * textColor and textAppearance names differ only in suffix but hold separate values, 1548 and
     * the 1526 to 1547 block. Code that switches on them must list each value on its own.
     */
    @AttrRes
    public static final int textColor = 1548;

    @AttrRes
    public static final int textColorAlertDialogListItem = 1549;

    @AttrRes
    public static final int textColorSearchUrl = 1550;

    @AttrRes
    public static final int textEndPadding = 1551;

    @AttrRes
    public static final int textHint = 1552;

    @AttrRes
    public static final int textHintColor = 1553;

    @AttrRes
    public static final int textInputStyle = 1554;

    @AttrRes
    public static final int textLocale = 1555;

    @AttrRes
    public static final int textShow = 1556;

    @AttrRes
    public static final int textSize = 1557;

    @AttrRes
    public static final int textStartPadding = 1558;

    @AttrRes
    public static final int thPrimaryColor = 1559;

    @AttrRes
    public static final int theme = 1560;

    @AttrRes
    public static final int themeLineHeight = 1561;

    @AttrRes
    public static final int thickness = 1562;

    @AttrRes
    public static final int thumbTextPadding = 1563;

    @AttrRes
    public static final int thumbTint = 1564;

    @AttrRes
    public static final int thumbTintMode = 1565;

    @AttrRes
    public static final int tickMark = 1566;

    @AttrRes
    public static final int tickMarkTint = 1567;

    @AttrRes
    public static final int tickMarkTintMode = 1568;

    @AttrRes
    public static final int tileBackgroundColor = 1569;

    @AttrRes
    public static final int tint = 1570;

    @AttrRes
    public static final int tintMode = 1571;

    @AttrRes
    public static final int title = 1572;

    @AttrRes
    public static final int titleEnabled = 1573;

    @AttrRes
    public static final int titleMargin = 1574;

    @AttrRes
    public static final int titleMarginBottom = 1575;

    @AttrRes
    public static final int titleMarginEnd = 1576;

    @AttrRes
    public static final int titleMarginStart = 1577;

    @AttrRes
    public static final int titleMarginTop = 1578;

    @AttrRes
    public static final int titleMargins = 1579;

    @AttrRes
    public static final int titleTextAppearance = 1580;

    @AttrRes
    public static final int titleTextColor = 1581;

    @AttrRes
    public static final int titleTextStyle = 1582;

    /**
     * The tl_ block holds 48 consecutive values, from 1583 to 1630. The block ends at
     * tl_unselectedTextStyle, after which numbering continues at toolbarId, 1631.
     */
    @AttrRes
    public static final int tl_bar_color = 1583;

    @AttrRes
    public static final int tl_bar_stroke_color = 1584;

    @AttrRes
    public static final int tl_bar_stroke_width = 1585;

    @AttrRes
    public static final int tl_divider_color = 1586;

    @AttrRes
    public static final int tl_divider_padding = 1587;

    @AttrRes
    public static final int tl_divider_width = 1588;

    @AttrRes
    public static final int tl_iconGravity = 1589;

    @AttrRes
    public static final int tl_iconHeight = 1590;

    @AttrRes
    public static final int tl_iconMargin = 1591;

    @AttrRes
    public static final int tl_iconVisible = 1592;

    @AttrRes
    public static final int tl_iconWidth = 1593;

    @AttrRes
    public static final int tl_indicator_anim_duration = 1594;

    @AttrRes
    public static final int tl_indicator_anim_enable = 1595;

    @AttrRes
    public static final int tl_indicator_bounce_enable = 1596;

    @AttrRes
    public static final int tl_indicator_color = 1597;

    @AttrRes
    public static final int tl_indicator_corner_radius = 1598;

    @AttrRes
    public static final int tl_indicator_gravity = 1599;

    @AttrRes
    public static final int tl_indicator_height = 1600;

    @AttrRes
    public static final int tl_indicator_margin_bottom = 1601;

    @AttrRes
    public static final int tl_indicator_margin_left = 1602;

    @AttrRes
    public static final int tl_indicator_margin_right = 1603;

    @AttrRes
    public static final int tl_indicator_margin_top = 1604;

    @AttrRes
    public static final int tl_indicator_style = 1605;

    @AttrRes
    public static final int tl_indicator_width = 1606;

    @AttrRes
    public static final int tl_indicator_width_equal_title = 1607;

    @AttrRes
    public static final int tl_selectedTextSize = 1608;

    @AttrRes
    public static final int tl_selectedTextStyle = 1609;

    @AttrRes
    public static final int tl_tabViewPaddingEnd = 1610;

    @AttrRes
    public static final int tl_tabViewPaddingLeft = 1611;

    @AttrRes
    public static final int tl_tab_padding = 1612;

    @AttrRes
    public static final int tl_tab_space_equal = 1613;

    @AttrRes
    public static final int tl_tab_width = 1614;

    @AttrRes
    public static final int tl_textAllCaps = 1615;

    @AttrRes
    public static final int tl_textBold = 1616;

    @AttrRes
    public static final int tl_textBottomMargin = 1617;

    @AttrRes
    public static final int tl_textIncludeFontPadding = 1618;

    @AttrRes
    public static final int tl_textPaddingBottom = 1619;

    @AttrRes
    public static final int tl_textPaddingTop = 1620;

    @AttrRes
    public static final int tl_textSelectColor = 1621;

    @AttrRes
    public static final int tl_textSelectSize = 1622;

    @AttrRes
    public static final int tl_textSingleLine = 1623;

    @AttrRes
    public static final int tl_textUnselectColor = 1624;

    @AttrRes
    public static final int tl_textsize = 1625;

    @AttrRes
    public static final int tl_underline_color = 1626;

    @AttrRes
    public static final int tl_underline_gravity = 1627;

    @AttrRes
    public static final int tl_underline_height = 1628;

    @AttrRes
    public static final int tl_unselectedTextSize = 1629;

    @AttrRes
    public static final int tl_unselectedTextStyle = 1630;

    @AttrRes
    public static final int toolbarId = 1631;

    @AttrRes
    public static final int toolbarNavigationButtonStyle = 1632;

    @AttrRes
    public static final int toolbarStyle = 1633;

    @AttrRes
    public static final int tooltipForegroundColor = 1634;

    @AttrRes
    public static final int tooltipFrameBackground = 1635;

    @AttrRes
    public static final int tooltipText = 1636;

    @AttrRes
    public static final int track = 1637;

    @AttrRes
    public static final int trackTint = 1638;

    @AttrRes
    public static final int trackTintMode = 1639;

    @AttrRes
    public static final int ttcIndex = 1640;

    @AttrRes
    public static final int tvColor = 1641;

    @AttrRes
    public static final int tvSize = 1642;

    @AttrRes
    public static final int tvText = 1643;

    /**
     * The ucrop_ attributes occupy 1644 to 1659, sixteen values. The animation group also has two
     * ucrop_ entries, 117 and 118. The shared prefix does not make those numbers related; they
     * come from separate classes and must not be compared with each other.
     */
    @AttrRes
    public static final int ucrop_artv_ratio_title = 1644;

    @AttrRes
    public static final int ucrop_artv_ratio_x = 1645;

    @AttrRes
    public static final int ucrop_artv_ratio_y = 1646;

    @AttrRes
    public static final int ucrop_aspect_ratio_x = 1647;

    @AttrRes
    public static final int ucrop_aspect_ratio_y = 1648;

    @AttrRes
    public static final int ucrop_circle_dimmed_layer = 1649;

    @AttrRes
    public static final int ucrop_dimmed_color = 1650;

    @AttrRes
    public static final int ucrop_frame_color = 1651;

    @AttrRes
    public static final int ucrop_frame_stroke_size = 1652;

    @AttrRes
    public static final int ucrop_grid_color = 1653;

    @AttrRes
    public static final int ucrop_grid_column_count = 1654;

    @AttrRes
    public static final int ucrop_grid_row_count = 1655;

    @AttrRes
    public static final int ucrop_grid_stroke_size = 1656;

    @AttrRes
    public static final int ucrop_show_frame = 1657;

    @AttrRes
    public static final int ucrop_show_grid = 1658;

    @AttrRes
    public static final int ucrop_show_oval_crop_frame = 1659;

    @AttrRes
    public static final int useCompatPadding = 1660;

    @AttrRes
    public static final int useMaterialThemeColors = 1661;

    @AttrRes
    public static final int verticalSpacing = 1662;

    @AttrRes
    public static final int video_play_icon_type = 1663;

    @AttrRes
    public static final int viewInflaterClass = 1664;

    @AttrRes
    public static final int voiceIcon = 1665;

    @AttrRes
    public static final int windowActionBar = 1666;

    @AttrRes
    public static final int windowActionBarOverlay = 1667;

    @AttrRes
    public static final int windowActionModeOverlay = 1668;

    @AttrRes
    public static final int windowFixedHeightMajor = 1669;

    @AttrRes
    public static final int windowFixedHeightMinor = 1670;

    @AttrRes
    public static final int windowFixedWidthMajor = 1671;

    @AttrRes
    public static final int windowFixedWidthMinor = 1672;

    @AttrRes
    public static final int windowMinWidthMajor = 1673;

    @AttrRes
    public static final int windowMinWidthMinor = 1674;

    @AttrRes
    public static final int windowNoTitle = 1675;

    /**
     * The wsh names hold four adjacent values, 1676 to 1679, with no gap between them.
     */
    @AttrRes
    public static final int wshAccentColor = 1676;

    @AttrRes
    public static final int wshPrimaryColor = 1677;

    @AttrRes
    public static final int wshShadowColor = 1678;

    @AttrRes
    public static final int wshShadowRadius = 1679;

    @AttrRes
    public static final int yearSelectedStyle = 1680;

    @AttrRes
    public static final int yearStyle = 1681;

    @AttrRes
    public static final int yearTodayStyle = 1682;

    /**
     * This is the highest attribute value, 1683. The next one appended in name order would be
     * 1684, unless a name that sorts earlier is inserted and renumbering moves this entry up.
     */
    @AttrRes
    public static final int zoomEnabled = 1683;
  }
}

package com.taldanor.health;
import androidx.annotation.StyleableRes;

/**
 * Holds only int constants for styleable entries. Each is a static final primitive set from a
 * literal, so it is a compile-time constant that can appear in annotation arguments and switch
 * case labels. The Java compiler copies such constants into every class that reads them, so a
 * changed value here reaches compiled callers only after they are rebuilt too.
 */
public final class R2 {
    /**
     * The values in this class run without gaps from 9938 to 10172, and no two fields share one.
     * Keep them distinct: two equal values used as case labels in one switch fail to compile, and
     * in an if chain the later branch would never be reached.
     */
    public static final class styleable {
        /**
         * StyleableRes lets Android lint flag a plain int or a different resource kind passed
         * where one of these constants is expected. Removing it drops only that check; runtime
         * behavior does not change.
         */
        @StyleableRes
        public static final int QMUIRoundRelativeLayout_qmui_radiusBottomLeft = 9938;
        @StyleableRes
        public static final int QMUIRoundRelativeLayout_qmui_radiusBottomRight = 9939;
        @StyleableRes
        public static final int QMUIRoundRelativeLayout_qmui_radiusTopLeft = 9940;
        @StyleableRes
        public static final int QMUIRoundRelativeLayout_qmui_radiusTopRight = 9941;

        @StyleableRes
        public static final int QMUISeekBar_qmui_seek_bar_tick_height = 9942;
        @StyleableRes
        public static final int QMUISeekBar_qmui_seek_bar_tick_width = 9943;

        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_alpha = 9944;
        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_background = 9945;
        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_bg_tint_color = 9946;
        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_border = 9947;
        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_hint_color = 9948;
        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_more_bg_color = 9949;
        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_more_text_color = 9950;
        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_progress_color = 9951;
        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_second_text_color = 9952;
        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_separator_bottom = 9953;
        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_separator_left = 9954;
        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_separator_right = 9955;
        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_separator_top = 9956;
        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_src = 9957;
        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_text_color = 9958;
        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_text_compound_src_bottom = 9959;
        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_text_compound_src_left = 9960;
        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_text_compound_src_right = 9961;
        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_text_compound_src_top = 9962;
        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_text_compound_tint_color = 9963;
        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_tint_color = 9964;
        @StyleableRes
        public static final int QMUISkinDef_qmui_skin_underline = 9965;

        @StyleableRes
        public static final int QMUISlider_qmui_slider_bar_constraint_thumb_in_moving = 9966;
        @StyleableRes
        public static final int QMUISlider_qmui_slider_bar_height = 9967;
        @StyleableRes
        public static final int QMUISlider_qmui_slider_bar_normal_color = 9968;
        @StyleableRes
        public static final int QMUISlider_qmui_slider_bar_padding_hor_for_thumb_shadow = 9969;
        @StyleableRes
        public static final int QMUISlider_qmui_slider_bar_padding_ver_for_thumb_shadow = 9970;
        @StyleableRes
        public static final int QMUISlider_qmui_slider_bar_progress_color = 9971;
        @StyleableRes
        public static final int QMUISlider_qmui_slider_bar_record_progress_color = 9972;
        @StyleableRes
        public static final int QMUISlider_qmui_slider_bar_thumb_size = 9973;
        @StyleableRes
        public static final int QMUISlider_qmui_slider_bar_thumb_style_attr = 9974;
        @StyleableRes
        public static final int QMUISlider_qmui_slider_bar_tick_count = 9975;
        @StyleableRes
        public static final int QMUISlider_qmui_slider_bar_use_clip_children_by_developer = 9976;

        /**
         * In each group here, names with the android_ prefix hold the lowest values of that group,
         * ahead of the group's own attributes. Here android_textSize is 9977, and the qmui_tab_
         * names follow from 9978 to 9987.
         */
        @StyleableRes
        public static final int QMUITabSegment_android_textSize = 9977;
        @StyleableRes
        public static final int QMUITabSegment_qmui_tab_has_indicator = 9978;
        @StyleableRes
        public static final int QMUITabSegment_qmui_tab_icon_position = 9979;
        @StyleableRes
        public static final int QMUITabSegment_qmui_tab_indicator_height = 9980;
        @StyleableRes
        public static final int QMUITabSegment_qmui_tab_indicator_top = 9981;
        @StyleableRes
        public static final int QMUITabSegment_qmui_tab_indicator_with_follow_content = 9982;
        @StyleableRes
        public static final int QMUITabSegment_qmui_tab_mode = 9983;
        @StyleableRes
        public static final int QMUITabSegment_qmui_tab_normal_text_size = 9984;
        @StyleableRes
        public static final int QMUITabSegment_qmui_tab_select_no_animation = 9985;
        @StyleableRes
        public static final int QMUITabSegment_qmui_tab_selected_text_size = 9986;
        @StyleableRes
        public static final int QMUITabSegment_qmui_tab_space = 9987;

        /**
         * Fields are listed alphabetically, but the values follow another order: textSize is 9988,
         * typeface 9989, textStyle 9990, textColor 9991 and textColorHint 9992. The shadow
         * attributes follow at 9993 to 9996, and textAllCaps comes last at 9997. Do not renumber
         * by position in this list.
         */
        @StyleableRes
        public static final int QMUITextAppearance_android_shadowColor = 9993;
        @StyleableRes
        public static final int QMUITextAppearance_android_shadowDx = 9994;
        @StyleableRes
        public static final int QMUITextAppearance_android_shadowDy = 9995;
        @StyleableRes
        public static final int QMUITextAppearance_android_shadowRadius = 9996;
        @StyleableRes
        public static final int QMUITextAppearance_android_textColor = 9991;
        @StyleableRes
        public static final int QMUITextAppearance_android_textColorHint = 9992;
        @StyleableRes
        public static final int QMUITextAppearance_android_textSize = 9988;
        @StyleableRes
        public static final int QMUITextAppearance_android_textStyle = 9990;
        @StyleableRes
        public static final int QMUITextAppearance_android_typeface = 9989;
        @StyleableRes
        public static final int QMUITextAppearance_textAllCaps = 9997;

        /**
         * The same mismatch holds here: textSize 9998 and textStyle 9999 come first by value.
         * background sits at 10004, and lineSpacingExtra ends the group at 10012.
         */
        @StyleableRes
        public static final int QMUITextCommonStyleDef_android_background = 10004;
        @StyleableRes
        public static final int QMUITextCommonStyleDef_android_drawablePadding = 10011;
        @StyleableRes
        public static final int QMUITextCommonStyleDef_android_ellipsize = 10002;
        @StyleableRes
        public static final int QMUITextCommonStyleDef_android_gravity = 10003;
        @StyleableRes
        public static final int QMUITextCommonStyleDef_android_lineSpacingExtra = 10012;
        @StyleableRes
        public static final int QMUITextCommonStyleDef_android_maxLines = 10009;
        @StyleableRes
        public static final int QMUITextCommonStyleDef_android_paddingBottom = 10008;
        @StyleableRes
        public static final int QMUITextCommonStyleDef_android_paddingLeft = 10005;
        @StyleableRes
        public static final int QMUITextCommonStyleDef_android_paddingRight = 10007;
        @StyleableRes
        public static final int QMUITextCommonStyleDef_android_paddingTop = 10006;
        @StyleableRes
        public static final int QMUITextCommonStyleDef_android_singleLine = 10010;
        @StyleableRes
        public static final int QMUITextCommonStyleDef_android_textColor = 10000;
        @StyleableRes
        public static final int QMUITextCommonStyleDef_android_textColorHint = 10001;
        @StyleableRes
        public static final int QMUITextCommonStyleDef_android_textSize = 9998;
        @StyleableRes
        public static final int QMUITextCommonStyleDef_android_textStyle = 9999;

        /**
         * android_ellipsize at 10013 opens this group, and the qmui_topbar_ names run from 10014
         * to 10030 in listing order.
         */
        @StyleableRes
        public static final int QMUITopBar_android_ellipsize = 10013;
        @StyleableRes
        public static final int QMUITopBar_qmui_topbar_image_btn_height = 10014;
        @StyleableRes
        public static final int QMUITopBar_qmui_topbar_image_btn_width = 10015;
        @StyleableRes
        public static final int QMUITopBar_qmui_topbar_left_back_drawable_id = 10016;
        @StyleableRes
        public static final int QMUITopBar_qmui_topbar_subtitle_bold = 10017;
        @StyleableRes
        public static final int QMUITopBar_qmui_topbar_subtitle_color = 10018;
        @StyleableRes
        public static final int QMUITopBar_qmui_topbar_subtitle_text_size = 10019;
        @StyleableRes
        public static final int QMUITopBar_qmui_topbar_text_btn_bold = 10020;
        @StyleableRes
        public static final int QMUITopBar_qmui_topbar_text_btn_color_state_list = 10021;
        @StyleableRes
        public static final int QMUITopBar_qmui_topbar_text_btn_padding_horizontal = 10022;
        @StyleableRes
        public static final int QMUITopBar_qmui_topbar_text_btn_text_size = 10023;
        @StyleableRes
        public static final int QMUITopBar_qmui_topbar_title_bold = 10024;
        @StyleableRes
        public static final int QMUITopBar_qmui_topbar_title_color = 10025;
        @StyleableRes
        public static final int QMUITopBar_qmui_topbar_title_container_padding_horizontal = 10026;
        @StyleableRes
        public static final int QMUITopBar_qmui_topbar_title_gravity = 10027;
        @StyleableRes
        public static final int QMUITopBar_qmui_topbar_title_margin_horizontal_when_no_btn_aside = 10028;
        @StyleableRes
        public static final int QMUITopBar_qmui_topbar_title_text_size = 10029;
        @StyleableRes
        public static final int QMUITopBar_qmui_topbar_title_text_size_with_subtitle = 10030;

        /**
         * The qrcv_ names take the consecutive run 10031 to 10064 in the same order as listed.
         * barCodeTipText (10032) and barcodeRectHeight (10033) differ only in the case of one
         * letter, so check the exact spelling when referring to either.
         */
        @StyleableRes
        public static final int QRCodeView_qrcv_animTime = 10031;
        @StyleableRes
        public static final int QRCodeView_qrcv_barCodeTipText = 10032;
        @StyleableRes
        public static final int QRCodeView_qrcv_barcodeRectHeight = 10033;
        @StyleableRes
        public static final int QRCodeView_qrcv_borderColor = 10034;
        @StyleableRes
        public static final int QRCodeView_qrcv_borderSize = 10035;
        @StyleableRes
        public static final int QRCodeView_qrcv_cornerColor = 10036;
        @StyleableRes
        public static final int QRCodeView_qrcv_cornerDisplayType = 10037;
        @StyleableRes
        public static final int QRCodeView_qrcv_cornerLength = 10038;
        @StyleableRes
        public static final int QRCodeView_qrcv_cornerSize = 10039;
        @StyleableRes
        public static final int QRCodeView_qrcv_customGridScanLineDrawable = 10040;
        @StyleableRes
        public static final int QRCodeView_qrcv_customScanLineDrawable = 10041;
        @StyleableRes
        public static final int QRCodeView_qrcv_isAutoZoom = 10042;
        @StyleableRes
        public static final int QRCodeView_qrcv_isBarcode = 10043;
        @StyleableRes
        public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 10044;
        @StyleableRes
        public static final int QRCodeView_qrcv_isScanLineReverse = 10045;
        @StyleableRes
        public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 10046;
        @StyleableRes
        public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 10047;
        @StyleableRes
        public static final int QRCodeView_qrcv_isShowLocationPoint = 10048;
        @StyleableRes
        public static final int QRCodeView_qrcv_isShowTipBackground = 10049;
        @StyleableRes
        public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 10050;
        @StyleableRes
        public static final int QRCodeView_qrcv_isTipTextBelowRect = 10051;
        @StyleableRes
        public static final int QRCodeView_qrcv_maskColor = 10052;
        @StyleableRes
        public static final int QRCodeView_qrcv_qrCodeTipText = 10053;
        @StyleableRes
        public static final int QRCodeView_qrcv_rectWidth = 10054;
        @StyleableRes
        public static final int QRCodeView_qrcv_scanLineColor = 10055;
        @StyleableRes
        public static final int QRCodeView_qrcv_scanLineMargin = 10056;
        @StyleableRes
        public static final int QRCodeView_qrcv_scanLineSize = 10057;
        @StyleableRes
        public static final int QRCodeView_qrcv_tipBackgroundColor = 10058;
        @StyleableRes
        public static final int QRCodeView_qrcv_tipTextColor = 10059;
        @StyleableRes
        public static final int QRCodeView_qrcv_tipTextMargin = 10060;
        @StyleableRes
        public static final int QRCodeView_qrcv_tipTextSize = 10061;
        @StyleableRes
        public static final int QRCodeView_qrcv_toolbarHeight = 10062;
        @StyleableRes
        public static final int QRCodeView_qrcv_topOffset = 10063;
        @StyleableRes
        public static final int QRCodeView_qrcv_verticalBias = 10064;

        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 10065;
        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 10066;

        /**
         * orientation is declared third but holds 10067, the lowest value in the group.
         * clipToPadding at 10068 and descendantFocusability at 10069 come after it.
         */
        @StyleableRes
        public static final int RecyclerView_android_clipToPadding = 10068;
        @StyleableRes
        public static final int RecyclerView_android_descendantFocusability = 10069;
        @StyleableRes
        public static final int RecyclerView_android_orientation = 10067;
        @StyleableRes
        public static final int RecyclerView_fastScrollEnabled = 10070;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 10071;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10072;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 10073;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 10074;
        @StyleableRes
        public static final int RecyclerView_layoutManager = 10075;
        @StyleableRes
        public static final int RecyclerView_reverseLayout = 10076;
        @StyleableRes
        public static final int RecyclerView_spanCount = 10077;
        @StyleableRes
        public static final int RecyclerView_stackFromEnd = 10078;

        @StyleableRes
        public static final int RecyclerViewPager_rvp_flingFactor = 10079;
        @StyleableRes
        public static final int RecyclerViewPager_rvp_inertia = 10080;
        @StyleableRes
        public static final int RecyclerViewPager_rvp_millisecondsPerInch = 10081;
        @StyleableRes
        public static final int RecyclerViewPager_rvp_singlePageFling = 10082;
        @StyleableRes
        public static final int RecyclerViewPager_rvp_triggerOffset = 10083;

        @StyleableRes
        public static final int RoundedImageView_android_scaleType = 10084;
        @StyleableRes
        public static final int RoundedImageView_riv_border_color = 10085;
        @StyleableRes
        public static final int RoundedImageView_riv_border_width = 10086;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius = 10087;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 10088;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 10089;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius_top_left = 10090;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius_top_right = 10091;
        @StyleableRes
        public static final int RoundedImageView_riv_mutate_background = 10092;
        @StyleableRes
        public static final int RoundedImageView_riv_oval = 10093;
        @StyleableRes
        public static final int RoundedImageView_riv_tile_mode = 10094;
        @StyleableRes
        public static final int RoundedImageView_riv_tile_mode_x = 10095;
        @StyleableRes
        public static final int RoundedImageView_riv_tile_mode_y = 10096;

        /**
         * The m prefix is part of each constant name in this group, so references must spell it
         * exactly, for example RulerViewStyle_mMaxValue.
         */
        @StyleableRes
        public static final int RulerViewStyle_isScaleGradient = 10097;
        @StyleableRes
        public static final int RulerViewStyle_isShowScaleValue = 10098;
        @StyleableRes
        public static final int RulerViewStyle_mBottomLineColor = 10099;
        @StyleableRes
        public static final int RulerViewStyle_mBottomLineWidth = 10100;
        @StyleableRes
        public static final int RulerViewStyle_mCurrentValue = 10101;
        @StyleableRes
        public static final int RulerViewStyle_mMaxScaleColor = 10102;
        @StyleableRes
        public static final int RulerViewStyle_mMaxScaleHeightRatio = 10103;
        @StyleableRes
        public static final int RulerViewStyle_mMaxScaleWidth = 10104;
        @StyleableRes
        public static final int RulerViewStyle_mMaxValue = 10105;
        @StyleableRes
        public static final int RulerViewStyle_mMidScaleColor = 10106;
        @StyleableRes
        public static final int RulerViewStyle_mMidScaleHeightRatio = 10107;
        @StyleableRes
        public static final int RulerViewStyle_mMidScaleWidth = 10108;
        @StyleableRes
        public static final int RulerViewStyle_mMiddleImg = 10109;
        @StyleableRes
        public static final int RulerViewStyle_mMinScaleColor = 10110;
        @StyleableRes
        public static final int RulerViewStyle_mMinScaleHeightRatio = 10111;
        @StyleableRes
        public static final int RulerViewStyle_mMinScaleWidth = 10112;
        @StyleableRes
        public static final int RulerViewStyle_mMinValue = 10113;
        @StyleableRes
        public static final int RulerViewStyle_mScaleBase = 10114;
        @StyleableRes
        public static final int RulerViewStyle_mScaleSpace = 10115;
        @StyleableRes
        public static final int RulerViewStyle_mScaleValueColor = 10116;
        @StyleableRes
        public static final int RulerViewStyle_mScaleValueSize = 10117;

        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 10118;

        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 10119;

        /**
         * The four android_ entries take 10120 to 10123 in the order focusable, maxWidth,
         * inputType, imeOptions, which differs from the listing order. closeIcon at 10124 begins
         * the rest.
         */
        @StyleableRes
        public static final int SearchView_android_focusable = 10120;
        @StyleableRes
        public static final int SearchView_android_imeOptions = 10123;
        @StyleableRes
        public static final int SearchView_android_inputType = 10122;
        @StyleableRes
        public static final int SearchView_android_maxWidth = 10121;
        @StyleableRes
        public static final int SearchView_closeIcon = 10124;
        @StyleableRes
        public static final int SearchView_commitIcon = 10125;
        @StyleableRes
        public static final int SearchView_defaultQueryHint = 10126;
        @StyleableRes
        public static final int SearchView_goIcon = 10127;
        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 10128;
        @StyleableRes
        public static final int SearchView_layout = 10129;
        @StyleableRes
        public static final int SearchView_queryBackground = 10130;
        @StyleableRes
        public static final int SearchView_queryHint = 10131;
        @StyleableRes
        public static final int SearchView_searchHintIcon = 10132;
        @StyleableRes
        public static final int SearchView_searchIcon = 10133;
        @StyleableRes
        public static final int SearchView_submitBackground = 10134;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 10135;
        @StyleableRes
        public static final int SearchView_voiceIcon = 10136;

        /**
         * All 24 tl_ entries are consecutive from 10137 to 10160. tl_textsize is spelled with a
         * lowercase s, unlike the camel case used by tl_textBold and tl_textSelectColor, and
         * references must match it as written.
         */
        @StyleableRes
        public static final int SegmentTabLayout_tl_bar_color = 10137;
        @StyleableRes
        public static final int SegmentTabLayout_tl_bar_stroke_color = 10138;
        @StyleableRes
        public static final int SegmentTabLayout_tl_bar_stroke_width = 10139;
        @StyleableRes
        public static final int SegmentTabLayout_tl_divider_color = 10140;
        @StyleableRes
        public static final int SegmentTabLayout_tl_divider_padding = 10141;
        @StyleableRes
        public static final int SegmentTabLayout_tl_divider_width = 10142;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_anim_duration = 10143;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_anim_enable = 10144;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_bounce_enable = 10145;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_color = 10146;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_corner_radius = 10147;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_height = 10148;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_bottom = 10149;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_left = 10150;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_right = 10151;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_top = 10152;
        @StyleableRes
        public static final int SegmentTabLayout_tl_tab_padding = 10153;
        @StyleableRes
        public static final int SegmentTabLayout_tl_tab_space_equal = 10154;
        @StyleableRes
        public static final int SegmentTabLayout_tl_tab_width = 10155;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textAllCaps = 10156;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textBold = 10157;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textSelectColor = 10158;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textUnselectColor = 10159;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textsize = 10160;

        /**
         * clickable and cornerRadius have no hl_ prefix and are separate constants from the hl_
         * ones. cornerRadius is 10162 while hl_cornerRadius is 10166, so swapping the two names
         * silently selects a different entry.
         */
        @StyleableRes
        public static final int ShadowLayout_clickable = 10161;
        @StyleableRes
        public static final int ShadowLayout_cornerRadius = 10162;
        @StyleableRes
        public static final int ShadowLayout_hl_angle = 10163;
        @StyleableRes
        public static final int ShadowLayout_hl_bindTextView = 10164;
        @StyleableRes
        public static final int ShadowLayout_hl_centerColor = 10165;
        @StyleableRes
        public static final int ShadowLayout_hl_cornerRadius = 10166;
        @StyleableRes
        public static final int ShadowLayout_hl_cornerRadius_leftBottom = 10167;
        @StyleableRes
        public static final int ShadowLayout_hl_cornerRadius_leftTop = 10168;
        @StyleableRes
        public static final int ShadowLayout_hl_cornerRadius_rightBottom = 10169;
        @StyleableRes
        public static final int ShadowLayout_hl_cornerRadius_rightTop = 10170;
        @StyleableRes
        public static final int ShadowLayout_hl_endColor = 10171;
        @StyleableRes
        public static final int ShadowLayout_hl_layoutBackground = 10172;
    }
}

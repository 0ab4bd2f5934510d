package com.taldanor.health;
import androidx.annotation.StyleableRes;

// Generated resource identifiers: styleable attribute index constants for the FunGame through PtrFrameLayout views.
public final class R2 {
  /**
   * Every constant here is a static final int, so Java copies its value into each class that uses
   * it at compile time. After changing a number, recompile every class that refers to it, or that
   * class keeps the old value. The numbers run without gaps from 9471 to 9729 and no two are the
   * same, so an entry that is added or moved must not take a number already in use.
   */
  public static final class styleable {
    @StyleableRes
    public static final int FunGameHitBlockHeader_fghBlockHorizontalNum = 9471;

    @StyleableRes
    public static final int FunGameView_fghBackColor = 9472;

    @StyleableRes
    public static final int FunGameView_fghLeftColor = 9473;

    @StyleableRes
    public static final int FunGameView_fghMaskTextBottom = 9474;

    @StyleableRes
    public static final int FunGameView_fghMaskTextSizeBottom = 9475;

    @StyleableRes
    public static final int FunGameView_fghMaskTextSizeTop = 9476;

    @StyleableRes
    public static final int FunGameView_fghMaskTextTop = 9477;

    @StyleableRes
    public static final int FunGameView_fghMaskTextTopPull = 9478;

    @StyleableRes
    public static final int FunGameView_fghMaskTextTopRelease = 9479;

    @StyleableRes
    public static final int FunGameView_fghMiddleColor = 9480;

    @StyleableRes
    public static final int FunGameView_fghRightColor = 9481;

    @StyleableRes
    public static final int FunGameView_fghTextGameOver = 9482;

    @StyleableRes
    public static final int FunGameView_fghTextLoading = 9483;

    @StyleableRes
    public static final int FunGameView_fghTextLoadingFailed = 9484;

    @StyleableRes
    public static final int FunGameView_fghTextLoadingFinished = 9485;

    /**
     * GradientColorItem is declared before GradientColor but holds the higher pair, 9498 and 9499,
     * which come after GradientColor's 9486 to 9497. The order in which groups are declared does
     * not decide their numbers.
     */
    @StyleableRes
    public static final int GradientColorItem_android_color = 9498;

    @StyleableRes
    public static final int GradientColorItem_android_offset = 9499;

    /**
     * Within a group the numbers follow a fixed attribute order, not the alphabetical order of the
     * declarations. Here startColor is 9486, endColor is 9487 and type is 9488, while centerColor,
     * which is listed first, is 9493. When reordering lines, keep each number with its name.
     */
    @StyleableRes
    public static final int GradientColor_android_centerColor = 9493;

    @StyleableRes
    public static final int GradientColor_android_centerX = 9489;

    @StyleableRes
    public static final int GradientColor_android_centerY = 9490;

    @StyleableRes
    public static final int GradientColor_android_endColor = 9487;

    @StyleableRes
    public static final int GradientColor_android_endX = 9496;

    @StyleableRes
    public static final int GradientColor_android_endY = 9497;

    @StyleableRes
    public static final int GradientColor_android_gradientRadius = 9491;

    @StyleableRes
    public static final int GradientColor_android_startColor = 9486;

    @StyleableRes
    public static final int GradientColor_android_startX = 9494;

    @StyleableRes
    public static final int GradientColor_android_startY = 9495;

    @StyleableRes
    public static final int GradientColor_android_tileMode = 9492;

    @StyleableRes
    public static final int GradientColor_android_type = 9488;

    @StyleableRes
    public static final int GridRecyclerView_columnSpacing = 9500;

    @StyleableRes
    public static final int GridRecyclerView_rowSpacing = 9501;

    @StyleableRes
    public static final int GridRecyclerView_spanCount = 9502;

    @StyleableRes
    public static final int HIndicator_hi_bgColor = 9503;

    @StyleableRes
    public static final int HIndicator_hi_indicatorColor = 9504;

    @StyleableRes
    public static final int HorizontalRecyclerView_hColumnSpacing = 9505;

    @StyleableRes
    public static final int HorizontalRecyclerView_hLeftPadding = 9506;

    @StyleableRes
    public static final int HorizontalRecyclerView_hRightPadding = 9507;

    @StyleableRes
    public static final int HorizontalRecyclerView_hRowSpacing = 9508;

    @StyleableRes
    public static final int HorizontalRecyclerView_hSpanCount = 9509;

    @StyleableRes
    public static final int ItemPictureView_item_bottomMargin = 9510;

    @StyleableRes
    public static final int ItemPictureView_item_is_wrapcontent = 9511;

    @StyleableRes
    public static final int ItemPictureView_item_rightMargin = 9512;

    @StyleableRes
    public static final int ItemPictureView_picture_row_count = 9513;

    @StyleableRes
    public static final int ItemPictureView_picture_type = 9514;

    @StyleableRes
    public static final int ItemPictureView_picture_width = 9515;

    @StyleableRes
    public static final int ItemPictureView_video_play_icon_type = 9516;

    @StyleableRes
    public static final int LinearConstraintLayout_android_orientation = 9517;

    /**
     * The same split applies here. The LinearLayoutCompat_Layout group, 9527 to 9530, comes after
     * the LinearLayoutCompat group's 9518 to 9526 by number, even though it is declared first.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 9527;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_height = 9529;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 9530;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_width = 9528;

    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAligned = 9520;

    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 9521;

    @StyleableRes
    public static final int LinearLayoutCompat_android_gravity = 9518;

    @StyleableRes
    public static final int LinearLayoutCompat_android_orientation = 9519;

    @StyleableRes
    public static final int LinearLayoutCompat_android_weightSum = 9522;

    @StyleableRes
    public static final int LinearLayoutCompat_divider = 9523;

    @StyleableRes
    public static final int LinearLayoutCompat_dividerPadding = 9524;

    @StyleableRes
    public static final int LinearLayoutCompat_measureWithLargestChild = 9525;

    @StyleableRes
    public static final int LinearLayoutCompat_showDividers = 9526;

    @StyleableRes
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 9531;

    @StyleableRes
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 9532;

    @StyleableRes
    public static final int LoadingViewFinal_loadMoreMode = 9533;

    @StyleableRes
    public static final int LoadingViewFinal_loadMoreView = 9534;

    @StyleableRes
    public static final int LoadingViewFinal_noLoadMoreHideView = 9535;

    @StyleableRes
    public static final int LottieAnimationView_lottie_autoPlay = 9536;

    @StyleableRes
    public static final int LottieAnimationView_lottie_cacheComposition = 9537;

    @StyleableRes
    public static final int LottieAnimationView_lottie_colorFilter = 9538;

    @StyleableRes
    public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 9539;

    @StyleableRes
    public static final int LottieAnimationView_lottie_fallbackRes = 9540;

    @StyleableRes
    public static final int LottieAnimationView_lottie_fileName = 9541;

    @StyleableRes
    public static final int LottieAnimationView_lottie_imageAssetsFolder = 9542;

    @StyleableRes
    public static final int LottieAnimationView_lottie_loop = 9543;

    @StyleableRes
    public static final int LottieAnimationView_lottie_progress = 9544;

    @StyleableRes
    public static final int LottieAnimationView_lottie_rawRes = 9545;

    @StyleableRes
    public static final int LottieAnimationView_lottie_renderMode = 9546;

    @StyleableRes
    public static final int LottieAnimationView_lottie_repeatCount = 9547;

    @StyleableRes
    public static final int LottieAnimationView_lottie_repeatMode = 9548;

    @StyleableRes
    public static final int LottieAnimationView_lottie_scale = 9549;

    @StyleableRes
    public static final int LottieAnimationView_lottie_speed = 9550;

    @StyleableRes
    public static final int LottieAnimationView_lottie_url = 9551;

    @StyleableRes
    public static final int MarqueeViewStyle_mvAnimDuration = 9552;

    @StyleableRes
    public static final int MarqueeViewStyle_mvDirection = 9553;

    @StyleableRes
    public static final int MarqueeViewStyle_mvFont = 9554;

    @StyleableRes
    public static final int MarqueeViewStyle_mvGravity = 9555;

    @StyleableRes
    public static final int MarqueeViewStyle_mvInterval = 9556;

    @StyleableRes
    public static final int MarqueeViewStyle_mvSingleLine = 9557;

    @StyleableRes
    public static final int MarqueeViewStyle_mvTextColor = 9558;

    @StyleableRes
    public static final int MarqueeViewStyle_mvTextSize = 9559;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetBottom = 9560;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetEnd = 9561;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetStart = 9562;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetTop = 9563;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 9564;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 9565;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 9566;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 9567;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 9568;

    /**
     * MaterialButtonToggleGroup takes 9589 and 9590, the two numbers right after MaterialButton's
     * last entry, strokeWidth at 9588, although it is declared ahead of that group.
     */
    @StyleableRes
    public static final int MaterialButtonToggleGroup_checkedButton = 9589;

    @StyleableRes
    public static final int MaterialButtonToggleGroup_singleSelection = 9590;

    /**
     * In this group the android-prefixed attributes take the lowest numbers, 9569 to 9573. The
     * remaining attributes follow alphabetically from backgroundTint at 9574. MenuItem, MenuView
     * and NavigationView show the same split.
     */
    @StyleableRes
    public static final int MaterialButton_android_checkable = 9573;

    @StyleableRes
    public static final int MaterialButton_android_insetBottom = 9572;

    @StyleableRes
    public static final int MaterialButton_android_insetLeft = 9569;

    @StyleableRes
    public static final int MaterialButton_android_insetRight = 9570;

    @StyleableRes
    public static final int MaterialButton_android_insetTop = 9571;

    @StyleableRes
    public static final int MaterialButton_backgroundTint = 9574;

    @StyleableRes
    public static final int MaterialButton_backgroundTintMode = 9575;

    @StyleableRes
    public static final int MaterialButton_cornerRadius = 9576;

    @StyleableRes
    public static final int MaterialButton_elevation = 9577;

    @StyleableRes
    public static final int MaterialButton_icon = 9578;

    @StyleableRes
    public static final int MaterialButton_iconGravity = 9579;

    @StyleableRes
    public static final int MaterialButton_iconPadding = 9580;

    @StyleableRes
    public static final int MaterialButton_iconSize = 9581;

    @StyleableRes
    public static final int MaterialButton_iconTint = 9582;

    @StyleableRes
    public static final int MaterialButton_iconTintMode = 9583;

    @StyleableRes
    public static final int MaterialButton_rippleColor = 9584;

    @StyleableRes
    public static final int MaterialButton_shapeAppearance = 9585;

    @StyleableRes
    public static final int MaterialButton_shapeAppearanceOverlay = 9586;

    @StyleableRes
    public static final int MaterialButton_strokeColor = 9587;

    @StyleableRes
    public static final int MaterialButton_strokeWidth = 9588;

    /**
     * MaterialCalendarItem, 9600 to 9609, comes after MaterialCalendar, 9591 to 9599, by number,
     * despite being declared first.
     */
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetBottom = 9603;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetLeft = 9600;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetRight = 9601;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetTop = 9602;

    @StyleableRes
    public static final int MaterialCalendarItem_itemFillColor = 9604;

    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearance = 9605;

    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 9606;

    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeColor = 9607;

    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeWidth = 9608;

    @StyleableRes
    public static final int MaterialCalendarItem_itemTextColor = 9609;

    @StyleableRes
    public static final int MaterialCalendar_android_windowFullscreen = 9591;

    @StyleableRes
    public static final int MaterialCalendar_dayInvalidStyle = 9592;

    @StyleableRes
    public static final int MaterialCalendar_daySelectedStyle = 9593;

    @StyleableRes
    public static final int MaterialCalendar_dayStyle = 9594;

    @StyleableRes
    public static final int MaterialCalendar_dayTodayStyle = 9595;

    @StyleableRes
    public static final int MaterialCalendar_rangeFillColor = 9596;

    @StyleableRes
    public static final int MaterialCalendar_yearSelectedStyle = 9597;

    @StyleableRes
    public static final int MaterialCalendar_yearStyle = 9598;

    @StyleableRes
    public static final int MaterialCalendar_yearTodayStyle = 9599;

    @StyleableRes
    public static final int MaterialCardView_android_checkable = 9610;

    @StyleableRes
    public static final int MaterialCardView_cardForegroundColor = 9611;

    @StyleableRes
    public static final int MaterialCardView_checkedIcon = 9612;

    @StyleableRes
    public static final int MaterialCardView_checkedIconTint = 9613;

    /**
     * This rippleColor is 9614 and is separate from MaterialButton_rippleColor at 9584. Attributes
     * with the same name under different owners never share a number here, and the same holds for
     * shapeAppearance, strokeColor and strokeWidth.
     */
    @StyleableRes
    public static final int MaterialCardView_rippleColor = 9614;

    @StyleableRes
    public static final int MaterialCardView_shapeAppearance = 9615;

    @StyleableRes
    public static final int MaterialCardView_shapeAppearanceOverlay = 9616;

    @StyleableRes
    public static final int MaterialCardView_state_dragged = 9617;

    @StyleableRes
    public static final int MaterialCardView_strokeColor = 9618;

    @StyleableRes
    public static final int MaterialCardView_strokeWidth = 9619;

    @StyleableRes
    public static final int MaterialCheckBox_buttonTint = 9620;

    @StyleableRes
    public static final int MaterialCheckBox_useMaterialThemeColors = 9621;

    @StyleableRes
    public static final int MaterialHeader_mhPrimaryColor = 9622;

    @StyleableRes
    public static final int MaterialHeader_mhScrollableWhenRefreshing = 9623;

    @StyleableRes
    public static final int MaterialHeader_mhShadowColor = 9624;

    @StyleableRes
    public static final int MaterialHeader_mhShadowRadius = 9625;

    @StyleableRes
    public static final int MaterialHeader_mhShowBezierWave = 9626;

    @StyleableRes
    public static final int MaterialRadioButton_useMaterialThemeColors = 9627;

    @StyleableRes
    public static final int MaterialShape_shapeAppearance = 9628;

    @StyleableRes
    public static final int MaterialShape_shapeAppearanceOverlay = 9629;

    @StyleableRes
    public static final int MaterialTextAppearance_android_lineHeight = 9630;

    /**
     * MaterialTextAppearance has both android_lineHeight at 9630 and an unprefixed lineHeight at
     * 9631. They are two separate constants, so using one in place of the other refers to a
     * different entry.
     */
    @StyleableRes
    public static final int MaterialTextAppearance_lineHeight = 9631;

    @StyleableRes
    public static final int MaterialTextView_android_lineHeight = 9633;

    /**
     * textAppearance holds 9632, one below android_lineHeight at 9633, even though it is declared
     * after it.
     */
    @StyleableRes
    public static final int MaterialTextView_android_textAppearance = 9632;

    @StyleableRes
    public static final int MaterialTextView_lineHeight = 9634;

    /**
     * max_height appears under two owners with two different numbers: 9635 here and 9636 for
     * MaxHeightScrollView. Each constant belongs to the view named in its prefix, so the two are
     * not interchangeable even though the attribute name matches.
     */
    @StyleableRes
    public static final int MaxHeightLinearLayout_max_height = 9635;

    @StyleableRes
    public static final int MaxHeightScrollView_max_height = 9636;

    /**
     * checkableBehavior is declared first but holds the highest MenuGroup number, 9642. enabled
     * takes the lowest, 9637.
     */
    @StyleableRes
    public static final int MenuGroup_android_checkableBehavior = 9642;

    @StyleableRes
    public static final int MenuGroup_android_enabled = 9637;

    @StyleableRes
    public static final int MenuGroup_android_id = 9638;

    @StyleableRes
    public static final int MenuGroup_android_menuCategory = 9640;

    @StyleableRes
    public static final int MenuGroup_android_orderInCategory = 9641;

    @StyleableRes
    public static final int MenuGroup_android_visible = 9639;

    @StyleableRes
    public static final int MenuItem_actionLayout = 9656;

    @StyleableRes
    public static final int MenuItem_actionProviderClass = 9657;

    @StyleableRes
    public static final int MenuItem_actionViewClass = 9658;

    @StyleableRes
    public static final int MenuItem_alphabeticModifiers = 9659;

    /**
     * The android-prefixed MenuItem attributes span 9643 to 9655 in their own order, with icon
     * first at 9643 and onClick last at 9655. The unprefixed ones then run alphabetically from
     * actionLayout at 9656 to tooltipText at 9665.
     */
    @StyleableRes
    public static final int MenuItem_android_alphabeticShortcut = 9652;

    @StyleableRes
    public static final int MenuItem_android_checkable = 9654;

    @StyleableRes
    public static final int MenuItem_android_checked = 9646;

    @StyleableRes
    public static final int MenuItem_android_enabled = 9644;

    @StyleableRes
    public static final int MenuItem_android_icon = 9643;

    @StyleableRes
    public static final int MenuItem_android_id = 9645;

    @StyleableRes
    public static final int MenuItem_android_menuCategory = 9648;

    @StyleableRes
    public static final int MenuItem_android_numericShortcut = 9653;

    @StyleableRes
    public static final int MenuItem_android_onClick = 9655;

    @StyleableRes
    public static final int MenuItem_android_orderInCategory = 9649;

    @StyleableRes
    public static final int MenuItem_android_title = 9650;

    @StyleableRes
    public static final int MenuItem_android_titleCondensed = 9651;

    @StyleableRes
    public static final int MenuItem_android_visible = 9647;

    @StyleableRes
    public static final int MenuItem_contentDescription = 9660;

    @StyleableRes
    public static final int MenuItem_iconTint = 9661;

    @StyleableRes
    public static final int MenuItem_iconTintMode = 9662;

    @StyleableRes
    public static final int MenuItem_numericModifiers = 9663;

    @StyleableRes
    public static final int MenuItem_showAsAction = 9664;

    @StyleableRes
    public static final int MenuItem_tooltipText = 9665;

    @StyleableRes
    public static final int MenuView_android_headerBackground = 9670;

    @StyleableRes
    public static final int MenuView_android_horizontalDivider = 9668;

    @StyleableRes
    public static final int MenuView_android_itemBackground = 9671;

    @StyleableRes
    public static final int MenuView_android_itemIconDisabledAlpha = 9672;

    @StyleableRes
    public static final int MenuView_android_itemTextAppearance = 9667;

    @StyleableRes
    public static final int MenuView_android_verticalDivider = 9669;

    @StyleableRes
    public static final int MenuView_android_windowAnimationStyle = 9666;

    @StyleableRes
    public static final int MenuView_preserveIconSpacing = 9673;

    @StyleableRes
    public static final int MenuView_subMenuArrow = 9674;

    @StyleableRes
    public static final int MetroLayout_metro_divider = 9675;

    @StyleableRes
    public static final int MoreTextStyle_contentClick = 9676;

    @StyleableRes
    public static final int MoreTextStyle_expendDrawable = 9677;

    @StyleableRes
    public static final int MoreTextStyle_expendDrawableShow = 9678;

    @StyleableRes
    public static final int MoreTextStyle_expendText = 9679;

    @StyleableRes
    public static final int MoreTextStyle_expendTextColor = 9680;

    @StyleableRes
    public static final int MoreTextStyle_expendTextShow = 9681;

    @StyleableRes
    public static final int MoreTextStyle_expendTextSize = 9682;

    @StyleableRes
    public static final int MoreTextStyle_foldText = 9683;

    @StyleableRes
    public static final int MoreTextStyle_lineSpacingExtra = 9684;

    @StyleableRes
    public static final int MoreTextStyle_maxLine = 9685;

    @StyleableRes
    public static final int MoreTextStyle_text = 9686;

    @StyleableRes
    public static final int MoreTextStyle_textColor = 9687;

    @StyleableRes
    public static final int MoreTextStyle_textHint = 9688;

    @StyleableRes
    public static final int MoreTextStyle_textHintColor = 9689;

    @StyleableRes
    public static final int MoreTextStyle_textSize = 9690;

    @StyleableRes
    public static final int MountainSceneView_msvPrimaryColor = 9691;

    @StyleableRes
    public static final int MountainSceneView_msvViewportHeight = 9692;

    @StyleableRes
    public static final int MsgView_mv_backgroundColor = 9693;

    @StyleableRes
    public static final int MsgView_mv_cornerRadius = 9694;

    @StyleableRes
    public static final int MsgView_mv_isRadiusHalfHeight = 9695;

    @StyleableRes
    public static final int MsgView_mv_isWidthHeightEqual = 9696;

    @StyleableRes
    public static final int MsgView_mv_strokeColor = 9697;

    @StyleableRes
    public static final int MsgView_mv_strokeWidth = 9698;

    @StyleableRes
    public static final int NavigationView_android_background = 9699;

    @StyleableRes
    public static final int NavigationView_android_fitsSystemWindows = 9700;

    @StyleableRes
    public static final int NavigationView_android_maxWidth = 9701;

    @StyleableRes
    public static final int NavigationView_elevation = 9702;

    @StyleableRes
    public static final int NavigationView_headerLayout = 9703;

    @StyleableRes
    public static final int NavigationView_itemBackground = 9704;

    @StyleableRes
    public static final int NavigationView_itemHorizontalPadding = 9705;

    @StyleableRes
    public static final int NavigationView_itemIconPadding = 9706;

    @StyleableRes
    public static final int NavigationView_itemIconSize = 9707;

    @StyleableRes
    public static final int NavigationView_itemIconTint = 9708;

    @StyleableRes
    public static final int NavigationView_itemMaxLines = 9709;

    @StyleableRes
    public static final int NavigationView_itemShapeAppearance = 9710;

    @StyleableRes
    public static final int NavigationView_itemShapeAppearanceOverlay = 9711;

    @StyleableRes
    public static final int NavigationView_itemShapeFillColor = 9712;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetBottom = 9713;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetEnd = 9714;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetStart = 9715;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetTop = 9716;

    @StyleableRes
    public static final int NavigationView_itemTextAppearance = 9717;

    @StyleableRes
    public static final int NavigationView_itemTextColor = 9718;

    @StyleableRes
    public static final int NavigationView_menu = 9719;

    @StyleableRes
    public static final int PhoenixHeader_phAccentColor = 9720;

    @StyleableRes
    public static final int PhoenixHeader_phPrimaryColor = 9721;

    /**
     * PopupWindowBackgroundState at 9725 is declared ahead of PopupWindow's 9722 to 9724 but is
     * numbered after them.
     */
    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor = 9725;

    @StyleableRes
    public static final int PopupWindow_android_popupAnimationStyle = 9723;

    @StyleableRes
    public static final int PopupWindow_android_popupBackground = 9722;

    @StyleableRes
    public static final int PopupWindow_overlapAnchor = 9724;

    @StyleableRes
    public static final int PtrClassicHeader_ptr_rotate_ani_time = 9726;

    @StyleableRes
    public static final int PtrFrameLayout_ptr_content = 9727;

    @StyleableRes
    public static final int PtrFrameLayout_ptr_duration_to_close = 9728;

    /**
     * This is the highest number in the class, 9729. Together with 9471 it bounds the range that
     * all the constants above fall into.
     */
    @StyleableRes
    public static final int PtrFrameLayout_ptr_duration_to_close_header = 9729;
  }
}

package com.taldanor.health;

import androidx.annotation.StyleableRes;

/**
 * Holds styleable indexes as static final int fields set from literals, so each is a compile-time
 * constant. That lets them appear in annotation arguments and switch case labels, where
 * non-constant fields are rejected. Java inlines these values into every class that reads them, so
 * changing a number here only takes effect once those classes are recompiled too.
 */
public final class R2 {

    /**
     * Every value from 8744 to 8989 is used exactly once across the 246 fields, with no gaps and
     * no repeats. A lookup keyed on these numbers depends on that uniqueness, so a new entry must
     * not reuse a value. The numeric order does not always follow the declaration order, so code
     * must not assume that neighbouring fields hold neighbouring values.
     */
    public static final class styleable {
        @StyleableRes
        public static final int ActionBarLayout_android_layout_gravity = 8773;
        /**
         * The ActionBar_ group starts the range at 8744, the lowest value in this class, and runs
         * without gaps to 8772. It is declared after ActionBarLayout, which holds a higher number.
         */
        @StyleableRes
        public static final int ActionBar_background = 8744;
        @StyleableRes
        public static final int ActionBar_backgroundSplit = 8745;
        @StyleableRes
        public static final int ActionBar_backgroundStacked = 8746;
        @StyleableRes
        public static final int ActionBar_contentInsetEnd = 8747;
        @StyleableRes
        public static final int ActionBar_contentInsetEndWithActions = 8748;
        @StyleableRes
        public static final int ActionBar_contentInsetLeft = 8749;
        @StyleableRes
        public static final int ActionBar_contentInsetRight = 8750;
        @StyleableRes
        public static final int ActionBar_contentInsetStart = 8751;
        @StyleableRes
        public static final int ActionBar_contentInsetStartWithNavigation = 8752;
        @StyleableRes
        public static final int ActionBar_customNavigationLayout = 8753;
        @StyleableRes
        public static final int ActionBar_displayOptions = 8754;
        @StyleableRes
        public static final int ActionBar_divider = 8755;
        @StyleableRes
        public static final int ActionBar_elevation = 8756;
        @StyleableRes
        public static final int ActionBar_height = 8757;
        @StyleableRes
        public static final int ActionBar_hideOnContentScroll = 8758;
        @StyleableRes
        public static final int ActionBar_homeAsUpIndicator = 8759;
        @StyleableRes
        public static final int ActionBar_homeLayout = 8760;
        @StyleableRes
        public static final int ActionBar_icon = 8761;
        @StyleableRes
        public static final int ActionBar_indeterminateProgressStyle = 8762;
        @StyleableRes
        public static final int ActionBar_itemPadding = 8763;
        @StyleableRes
        public static final int ActionBar_logo = 8764;
        @StyleableRes
        public static final int ActionBar_navigationMode = 8765;
        @StyleableRes
        public static final int ActionBar_popupTheme = 8766;
        @StyleableRes
        public static final int ActionBar_progressBarPadding = 8767;
        @StyleableRes
        public static final int ActionBar_progressBarStyle = 8768;
        @StyleableRes
        public static final int ActionBar_subtitle = 8769;
        @StyleableRes
        public static final int ActionBar_subtitleTextStyle = 8770;
        @StyleableRes
        public static final int ActionBar_title = 8771;
        @StyleableRes
        public static final int ActionBar_titleTextStyle = 8772;
        /**
         * From here the numbering goes on from 8774, one past
         * ActionBarLayout_android_layout_gravity. A search over these fields by value therefore
         * needs the whole set, not just a run of declarations.
         */
        @StyleableRes
        public static final int ActionMenuItemView_android_minWidth = 8774;
        @StyleableRes
        public static final int ActionMode_background = 8775;
        @StyleableRes
        public static final int ActionMode_backgroundSplit = 8776;
        @StyleableRes
        public static final int ActionMode_closeItemLayout = 8777;
        @StyleableRes
        public static final int ActionMode_height = 8778;
        @StyleableRes
        public static final int ActionMode_subtitleTextStyle = 8779;
        @StyleableRes
        public static final int ActionMode_titleTextStyle = 8780;
        @StyleableRes
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 8781;
        @StyleableRes
        public static final int ActivityChooserView_initialActivityCount = 8782;
        @StyleableRes
        public static final int AlertDialog_android_layout = 8783;
        @StyleableRes
        public static final int AlertDialog_buttonIconDimen = 8784;
        @StyleableRes
        public static final int AlertDialog_buttonPanelSideLayout = 8785;
        @StyleableRes
        public static final int AlertDialog_listItemLayout = 8786;
        @StyleableRes
        public static final int AlertDialog_listLayout = 8787;
        @StyleableRes
        public static final int AlertDialog_multiChoiceItemLayout = 8788;
        @StyleableRes
        public static final int AlertDialog_showTitle = 8789;
        @StyleableRes
        public static final int AlertDialog_singleChoiceItemLayout = 8790;
        /**
         * The android_-prefixed entries in this group are not in alphabetical order by attribute
         * name, unlike most groups in this class. Keep the values paired with their names, and do
         * not re-sort them to match a naming pattern.
         */
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_dither = 8791;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_visible = 8792;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 8793;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 8794;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 8795;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 8796;
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_id = 8797;
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_drawable = 8798;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_drawable = 8799;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_toId = 8800;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_fromId = 8801;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_reversible = 8802;
        @StyleableRes
        public static final int AppBarLayout_android_background = 8803;
        @StyleableRes
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 8804;
        @StyleableRes
        public static final int AppBarLayout_android_keyboardNavigationCluster = 8805;
        @StyleableRes
        public static final int AppBarLayout_elevation = 8806;
        @StyleableRes
        public static final int AppBarLayout_expanded = 8807;
        @StyleableRes
        public static final int AppBarLayout_liftOnScroll = 8808;
        @StyleableRes
        public static final int AppBarLayout_liftOnScrollTargetViewId = 8809;
        @StyleableRes
        public static final int AppBarLayout_statusBarForeground = 8810;
        /**
         * AppBarLayoutStates_ (8811–8814) sits between the AppBarLayout_ attributes (8803–8810)
         * and AppBarLayout_Layout_ (8815–8816). Each prefix is its own group with its own index
         * run, even though the names overlap.
         */
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsed = 8811;
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsible = 8812;
        @StyleableRes
        public static final int AppBarLayoutStates_state_liftable = 8813;
        @StyleableRes
        public static final int AppBarLayoutStates_state_lifted = 8814;
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollFlags = 8815;
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 8816;
        @StyleableRes
        public static final int AppCompatImageView_android_src = 8817;
        @StyleableRes
        public static final int AppCompatImageView_srcCompat = 8818;
        @StyleableRes
        public static final int AppCompatImageView_tint = 8819;
        @StyleableRes
        public static final int AppCompatImageView_tintMode = 8820;
        @StyleableRes
        public static final int AppCompatSeekBar_android_thumb = 8821;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMark = 8822;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTint = 8823;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTintMode = 8824;
        @StyleableRes
        public static final int AppCompatTextHelper_android_textAppearance = 8825;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableTop = 8826;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableBottom = 8827;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableLeft = 8828;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableRight = 8829;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableStart = 8830;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableEnd = 8831;
        @StyleableRes
        public static final int AppCompatTextView_android_textAppearance = 8832;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMaxTextSize = 8833;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMinTextSize = 8834;
        @StyleableRes
        public static final int AppCompatTextView_autoSizePresetSizes = 8835;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeStepGranularity = 8836;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeTextType = 8837;
        @StyleableRes
        public static final int AppCompatTextView_drawableBottomCompat = 8838;
        @StyleableRes
        public static final int AppCompatTextView_drawableEndCompat = 8839;
        @StyleableRes
        public static final int AppCompatTextView_drawableLeftCompat = 8840;
        @StyleableRes
        public static final int AppCompatTextView_drawableRightCompat = 8841;
        @StyleableRes
        public static final int AppCompatTextView_drawableStartCompat = 8842;
        @StyleableRes
        public static final int AppCompatTextView_drawableTint = 8843;
        @StyleableRes
        public static final int AppCompatTextView_drawableTintMode = 8844;
        @StyleableRes
        public static final int AppCompatTextView_drawableTopCompat = 8845;
        @StyleableRes
        public static final int AppCompatTextView_firstBaselineToTopHeight = 8846;
        @StyleableRes
        public static final int AppCompatTextView_fontFamily = 8847;
        @StyleableRes
        public static final int AppCompatTextView_fontVariationSettings = 8848;
        @StyleableRes
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 8849;
        @StyleableRes
        public static final int AppCompatTextView_lineHeight = 8850;
        @StyleableRes
        public static final int AppCompatTextView_textAllCaps = 8851;
        @StyleableRes
        public static final int AppCompatTextView_textLocale = 8852;
        /**
         * In AppCompatTheme_ the two android_ entries come first, at 8853 and 8854, ahead of the
         * unprefixed attributes that start at 8855. The two are not in alphabetical order with
         * each other either.
         */
        @StyleableRes
        public static final int AppCompatTheme_android_windowIsFloating = 8853;
        @StyleableRes
        public static final int AppCompatTheme_android_windowAnimationStyle = 8854;
        @StyleableRes
        public static final int AppCompatTheme_actionBarDivider = 8855;
        @StyleableRes
        public static final int AppCompatTheme_actionBarItemBackground = 8856;
        @StyleableRes
        public static final int AppCompatTheme_actionBarPopupTheme = 8857;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSize = 8858;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSplitStyle = 8859;
        @StyleableRes
        public static final int AppCompatTheme_actionBarStyle = 8860;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabBarStyle = 8861;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabStyle = 8862;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabTextStyle = 8863;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTheme = 8864;
        @StyleableRes
        public static final int AppCompatTheme_actionBarWidgetTheme = 8865;
        @StyleableRes
        public static final int AppCompatTheme_actionButtonStyle = 8866;
        @StyleableRes
        public static final int AppCompatTheme_actionDropDownStyle = 8867;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextAppearance = 8868;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextColor = 8869;
        @StyleableRes
        public static final int AppCompatTheme_actionModeBackground = 8870;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 8871;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseDrawable = 8872;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCopyDrawable = 8873;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCutDrawable = 8874;
        @StyleableRes
        public static final int AppCompatTheme_actionModeFindDrawable = 8875;
        @StyleableRes
        public static final int AppCompatTheme_actionModePasteDrawable = 8876;
        @StyleableRes
        public static final int AppCompatTheme_actionModePopupWindowStyle = 8877;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 8878;
        @StyleableRes
        public static final int AppCompatTheme_actionModeShareDrawable = 8879;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSplitBackground = 8880;
        @StyleableRes
        public static final int AppCompatTheme_actionModeStyle = 8881;
        @StyleableRes
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 8882;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowButtonStyle = 8883;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowMenuStyle = 8884;
        @StyleableRes
        public static final int AppCompatTheme_activityChooserViewStyle = 8885;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 8886;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogCenterButtons = 8887;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogStyle = 8888;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogTheme = 8889;
        @StyleableRes
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 8890;
        @StyleableRes
        public static final int AppCompatTheme_borderlessButtonStyle = 8891;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarButtonStyle = 8892;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 8893;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 8894;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 8895;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarStyle = 8896;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyle = 8897;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyleSmall = 8898;
        @StyleableRes
        public static final int AppCompatTheme_checkboxStyle = 8899;
        @StyleableRes
        public static final int AppCompatTheme_checkedTextViewStyle = 8900;
        @StyleableRes
        public static final int AppCompatTheme_colorAccent = 8901;
        @StyleableRes
        public static final int AppCompatTheme_colorBackgroundFloating = 8902;
        @StyleableRes
        public static final int AppCompatTheme_colorButtonNormal = 8903;
        @StyleableRes
        public static final int AppCompatTheme_colorControlActivated = 8904;
        @StyleableRes
        public static final int AppCompatTheme_colorControlHighlight = 8905;
        @StyleableRes
        public static final int AppCompatTheme_colorControlNormal = 8906;
        @StyleableRes
        public static final int AppCompatTheme_colorError = 8907;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimary = 8908;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimaryDark = 8909;
        @StyleableRes
        public static final int AppCompatTheme_colorSwitchThumbNormal = 8910;
        @StyleableRes
        public static final int AppCompatTheme_controlBackground = 8911;
        @StyleableRes
        public static final int AppCompatTheme_dialogCornerRadius = 8912;
        @StyleableRes
        public static final int AppCompatTheme_dialogPreferredPadding = 8913;
        @StyleableRes
        public static final int AppCompatTheme_dialogTheme = 8914;
        @StyleableRes
        public static final int AppCompatTheme_dividerHorizontal = 8915;
        @StyleableRes
        public static final int AppCompatTheme_dividerVertical = 8916;
        @StyleableRes
        public static final int AppCompatTheme_dropDownListViewStyle = 8917;
        @StyleableRes
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 8918;
        @StyleableRes
        public static final int AppCompatTheme_editTextBackground = 8919;
        @StyleableRes
        public static final int AppCompatTheme_editTextColor = 8920;
        @StyleableRes
        public static final int AppCompatTheme_editTextStyle = 8921;
        @StyleableRes
        public static final int AppCompatTheme_homeAsUpIndicator = 8922;
        @StyleableRes
        public static final int AppCompatTheme_imageButtonStyle = 8923;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 8924;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 8925;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 8926;
        @StyleableRes
        public static final int AppCompatTheme_listDividerAlertDialog = 8927;
        @StyleableRes
        public static final int AppCompatTheme_listMenuViewStyle = 8928;
        @StyleableRes
        public static final int AppCompatTheme_listPopupWindowStyle = 8929;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeight = 8930;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 8931;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 8932;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 8933;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 8934;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 8935;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 8936;
        @StyleableRes
        public static final int AppCompatTheme_panelBackground = 8937;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListTheme = 8938;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListWidth = 8939;
        @StyleableRes
        public static final int AppCompatTheme_popupMenuStyle = 8940;
        @StyleableRes
        public static final int AppCompatTheme_popupWindowStyle = 8941;
        @StyleableRes
        public static final int AppCompatTheme_radioButtonStyle = 8942;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyle = 8943;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleIndicator = 8944;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleSmall = 8945;
        @StyleableRes
        public static final int AppCompatTheme_searchViewStyle = 8946;
        @StyleableRes
        public static final int AppCompatTheme_seekBarStyle = 8947;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackground = 8948;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 8949;
        @StyleableRes
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 8950;
        @StyleableRes
        public static final int AppCompatTheme_spinnerStyle = 8951;
        @StyleableRes
        public static final int AppCompatTheme_switchStyle = 8952;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 8953;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItem = 8954;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 8955;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSmall = 8956;
        @StyleableRes
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 8957;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 8958;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 8959;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 8960;
        @StyleableRes
        public static final int AppCompatTheme_textColorAlertDialogListItem = 8961;
        @StyleableRes
        public static final int AppCompatTheme_textColorSearchUrl = 8962;
        @StyleableRes
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 8963;
        @StyleableRes
        public static final int AppCompatTheme_toolbarStyle = 8964;
        @StyleableRes
        public static final int AppCompatTheme_tooltipForegroundColor = 8965;
        @StyleableRes
        public static final int AppCompatTheme_tooltipFrameBackground = 8966;
        @StyleableRes
        public static final int AppCompatTheme_viewInflaterClass = 8967;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBar = 8968;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBarOverlay = 8969;
        @StyleableRes
        public static final int AppCompatTheme_windowActionModeOverlay = 8970;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMajor = 8971;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMinor = 8972;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMajor = 8973;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMinor = 8974;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMajor = 8975;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMinor = 8976;
        @StyleableRes
        public static final int AppCompatTheme_windowNoTitle = 8977;
        /**
         * basewidth is declared before baseheight but holds the higher value: 8979 against 8978.
         * Swapping the two lines does not swap their numbers, and reading them in declaration
         * order gives a descending pair.
         */
        @StyleableRes
        public static final int AutoLayout_Layout_layout_auto_basewidth = 8979;
        @StyleableRes
        public static final int AutoLayout_Layout_layout_auto_baseheight = 8978;
        /**
         * In the BGABadgeView_ group the values follow the alphabetical order of the attribute
         * names, not the order written here. For example, badge_bgColor is 8980, badge_borderColor
         * is 8981 and badge_textColor is 8989, even though textColor is declared second. A new
         * attribute in this group changes which value each existing name should hold, so add it by
         * name and do not append the next number.
         */
        @StyleableRes
        public static final int BGABadgeView_badge_bgColor = 8980;
        @StyleableRes
        public static final int BGABadgeView_badge_textColor = 8989;
        @StyleableRes
        public static final int BGABadgeView_badge_gravity = 8985;
        @StyleableRes
        public static final int BGABadgeView_badge_dragable = 8984;
        @StyleableRes
        public static final int BGABadgeView_badge_isResumeTravel = 8987;
        @StyleableRes
        public static final int BGABadgeView_badge_dragExtra = 8983;
        @StyleableRes
        public static final int BGABadgeView_badge_padding = 8988;
        @StyleableRes
        public static final int BGABadgeView_badge_horizontalMargin = 8986;
        @StyleableRes
        public static final int BGABadgeView_badge_borderWidth = 8982;
        /**
         * badge_borderColor is declared last but holds 8981, the second value in its group. The
         * highest value in the class is 8989 on badge_textColor.
         */
        @StyleableRes
        public static final int BGABadgeView_badge_borderColor = 8981;

    }

}

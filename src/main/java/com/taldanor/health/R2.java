package com.taldanor.health;

import androidx.annotation.StyleableRes;
import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * Holds styleable indexes as static final int fields set from literals, so each is a compile-time
 * constant. That lets them appear in annotation arguments and switch case labels, where
 * non-constant fields are rejected. Java inlines these values into every class that reads them, so
 * changing a number here only takes effect once those classes are recompiled too.
 */
public final class R2 {

    public static final class styleable {
    /**
     * Every value from 8744 to 8989 is used exactly once across the 246 fields, with no gaps and
     * no repeats. A lookup keyed on these numbers depends on that uniqueness, so a new entry must
     * not reuse a value. The numeric order does not always follow the declaration order, so code
     * must not assume that neighbouring fields hold neighbouring values.
     */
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

/**
 * Every constant here is static final with a literal initializer, so javac copies its value into
 * each class that reads it. Changing a value here does not reach classes compiled against the old
 * value until they are recompiled. Being constant expressions, these fields are also legal as
 * annotation arguments and switch labels.
 */
	/**
	 * Values in this class run from 9236 to 9470 with no gaps and no repeats, so each name maps to
	 * exactly one number and each number back to one name. A new entry must take a value not
	 * already used here to keep that one-to-one mapping.
	 */

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 9236;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 9237;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintCircle = 9238;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 9239;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 9240;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 9241;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 9242;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 9243;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 9244;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 9245;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 9246;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 9247;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 9248;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 9249;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 9250;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 9251;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 9252;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 9253;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 9254;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 9255;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 9256;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 9257;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 9258;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 9259;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 9260;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 9261;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 9262;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 9263;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 9264;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 9265;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 9266;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 9267;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 9268;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 9269;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 9270;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 9271;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 9272;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 9273;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 9274;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 9275;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 9276;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_goneMarginRight = 9277;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_goneMarginStart = 9278;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_goneMarginTop = 9279;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_optimizationLevel = 9280;

		/**
		 * The two placeholder entries, 9281 and 9282, close the ConstraintLayout range.
		 */
		@StyleableRes
		public static final int ConstraintLayout_placeholder_content = 9281;

		@StyleableRes
		public static final int ConstraintLayout_placeholder_emptyVisibility = 9282;

		/**
		 * Values in this block do not follow the alphabetical order of the names.
		 * ConstraintSet_android_orientation holds the lowest value, 9283, and
		 * ConstraintSet_android_elevation the highest, 9309. Code that iterates or compares these
		 * constants must not assume that declaration order matches numeric order.
		 */
		@StyleableRes
		public static final int ConstraintSet_android_alpha = 9296;

		@StyleableRes
		public static final int ConstraintSet_android_elevation = 9309;

		@StyleableRes
		public static final int ConstraintSet_android_id = 9284;

		@StyleableRes
		public static final int ConstraintSet_android_layout_height = 9287;

		@StyleableRes
		public static final int ConstraintSet_android_layout_marginBottom = 9291;

		@StyleableRes
		public static final int ConstraintSet_android_layout_marginEnd = 9307;

		@StyleableRes
		public static final int ConstraintSet_android_layout_marginLeft = 9288;

		@StyleableRes
		public static final int ConstraintSet_android_layout_marginRight = 9290;

		@StyleableRes
		public static final int ConstraintSet_android_layout_marginStart = 9306;

		@StyleableRes
		public static final int ConstraintSet_android_layout_marginTop = 9289;

		@StyleableRes
		public static final int ConstraintSet_android_layout_width = 9286;

		@StyleableRes
		public static final int ConstraintSet_android_maxHeight = 9293;

		@StyleableRes
		public static final int ConstraintSet_android_maxWidth = 9292;

		@StyleableRes
		public static final int ConstraintSet_android_minHeight = 9295;

		@StyleableRes
		public static final int ConstraintSet_android_minWidth = 9294;

		/**
		 * 9283 is one above ConstraintLayout_placeholder_emptyVisibility (9282), so the
		 * ConstraintSet range starts right where the ConstraintLayout range ends and the two never
		 * overlap.
		 */
		@StyleableRes
		public static final int ConstraintSet_android_orientation = 9283;

		@StyleableRes
		public static final int ConstraintSet_android_rotation = 9303;

		@StyleableRes
		public static final int ConstraintSet_android_rotationX = 9304;

		@StyleableRes
		public static final int ConstraintSet_android_rotationY = 9305;

		@StyleableRes
		public static final int ConstraintSet_android_scaleX = 9301;

		@StyleableRes
		public static final int ConstraintSet_android_scaleY = 9302;

		@StyleableRes
		public static final int ConstraintSet_android_transformPivotX = 9297;

		@StyleableRes
		public static final int ConstraintSet_android_transformPivotY = 9298;

		@StyleableRes
		public static final int ConstraintSet_android_translationX = 9299;

		@StyleableRes
		public static final int ConstraintSet_android_translationY = 9300;

		@StyleableRes
		public static final int ConstraintSet_android_translationZ = 9308;

		@StyleableRes
		public static final int ConstraintSet_android_visibility = 9285;

		/**
		 * From here the ConstraintSet names and values rise together again, from 9310 up to 9362.
		 * With the 27 android entries (9283 to 9309), the group holds 80 consecutive values.
		 */
		@StyleableRes
		public static final int ConstraintSet_barrierAllowsGoneWidgets = 9310;

		@StyleableRes
		public static final int ConstraintSet_barrierDirection = 9311;

		@StyleableRes
		public static final int ConstraintSet_chainUseRtl = 9312;

		@StyleableRes
		public static final int ConstraintSet_constraint_referenced_ids = 9313;

		@StyleableRes
		public static final int ConstraintSet_layout_constrainedHeight = 9314;

		@StyleableRes
		public static final int ConstraintSet_layout_constrainedWidth = 9315;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintBaseline_creator = 9316;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 9317;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintBottom_creator = 9318;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 9319;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintBottom_toTopOf = 9320;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintCircle = 9321;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintCircleAngle = 9322;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintCircleRadius = 9323;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintDimensionRatio = 9324;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintEnd_toEndOf = 9325;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintEnd_toStartOf = 9326;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintGuide_begin = 9327;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintGuide_end = 9328;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintGuide_percent = 9329;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintHeight_default = 9330;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintHeight_max = 9331;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintHeight_min = 9332;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintHeight_percent = 9333;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintHorizontal_bias = 9334;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 9335;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintHorizontal_weight = 9336;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintLeft_creator = 9337;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 9338;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintLeft_toRightOf = 9339;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintRight_creator = 9340;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintRight_toLeftOf = 9341;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintRight_toRightOf = 9342;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintStart_toEndOf = 9343;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintStart_toStartOf = 9344;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintTop_creator = 9345;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintTop_toBottomOf = 9346;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintTop_toTopOf = 9347;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintVertical_bias = 9348;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintVertical_chainStyle = 9349;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintVertical_weight = 9350;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintWidth_default = 9351;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintWidth_max = 9352;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintWidth_min = 9353;

		@StyleableRes
		public static final int ConstraintSet_layout_constraintWidth_percent = 9354;

		@StyleableRes
		public static final int ConstraintSet_layout_editor_absoluteX = 9355;

		@StyleableRes
		public static final int ConstraintSet_layout_editor_absoluteY = 9356;

		@StyleableRes
		public static final int ConstraintSet_layout_goneMarginBottom = 9357;

		@StyleableRes
		public static final int ConstraintSet_layout_goneMarginEnd = 9358;

		@StyleableRes
		public static final int ConstraintSet_layout_goneMarginLeft = 9359;

		@StyleableRes
		public static final int ConstraintSet_layout_goneMarginRight = 9360;

		@StyleableRes
		public static final int ConstraintSet_layout_goneMarginStart = 9361;

		@StyleableRes
		public static final int ConstraintSet_layout_goneMarginTop = 9362;

		@StyleableRes
		public static final int ConvenientBanner_canLoop = 9363;

		/**
		 * The CoordinatorLayout_Layout entries start at 9366, after CoordinatorLayout_keylines
		 * (9364) and CoordinatorLayout_statusBarBackground (9365) declared below. The nested
		 * Layout group is numbered after the outer group even though it sorts first by name.
		 */
		@StyleableRes
		public static final int CoordinatorLayout_Layout_android_layout_gravity = 9366;

		@StyleableRes
		public static final int CoordinatorLayout_Layout_layout_anchor = 9367;

		@StyleableRes
		public static final int CoordinatorLayout_Layout_layout_anchorGravity = 9368;

		@StyleableRes
		public static final int CoordinatorLayout_Layout_layout_behavior = 9369;

		@StyleableRes
		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 9370;

		@StyleableRes
		public static final int CoordinatorLayout_Layout_layout_insetEdge = 9371;

		@StyleableRes
		public static final int CoordinatorLayout_Layout_layout_keyline = 9372;

		@StyleableRes
		public static final int CoordinatorLayout_keylines = 9364;

		@StyleableRes
		public static final int CoordinatorLayout_statusBarBackground = 9365;

		@StyleableRes
		public static final int CustomProgressBar_max = 9373;

		@StyleableRes
		public static final int CustomProgressBar_roundColor = 9374;

		@StyleableRes
		public static final int CustomProgressBar_roundProgressColor = 9375;

		@StyleableRes
		public static final int CustomProgressBar_roundWidth = 9376;

		@StyleableRes
		public static final int CustomProgressBar_textColor = 9377;

		@StyleableRes
		public static final int CustomProgressBar_textShow = 9378;

		@StyleableRes
		public static final int CustomProgressBar_textSize = 9379;

		@StyleableRes
		public static final int DisableTouchEventFrameLayout_interceptTouchEvent = 9380;

		@StyleableRes
		public static final int DrawerArrowToggle_arrowHeadLength = 9381;

		@StyleableRes
		public static final int DrawerArrowToggle_arrowShaftLength = 9382;

		@StyleableRes
		public static final int DrawerArrowToggle_barLength = 9383;

		@StyleableRes
		public static final int DrawerArrowToggle_color = 9384;

		@StyleableRes
		public static final int DrawerArrowToggle_drawableSize = 9385;

		@StyleableRes
		public static final int DrawerArrowToggle_gapBetweenBars = 9386;

		@StyleableRes
		public static final int DrawerArrowToggle_spinBars = 9387;

		@StyleableRes
		public static final int DrawerArrowToggle_thickness = 9388;

		@StyleableRes
		public static final int DropBoxHeader_dhDrawable1 = 9389;

		@StyleableRes
		public static final int DropBoxHeader_dhDrawable2 = 9390;

		@StyleableRes
		public static final int DropBoxHeader_dhDrawable3 = 9391;

		/**
		 * The two Behavior_Layout entries take 9397 and 9398, after the five plain
		 * ExtendedFloatingActionButton entries (9392 to 9396) declared below.
		 */
		@StyleableRes
		public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 9397;

		@StyleableRes
		public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 9398;

		/**
		 * This shares its attribute suffix with FloatingActionButton_elevation (9425) but not its
		 * value. The prefix, not the attribute name alone, selects the constant.
		 */
		@StyleableRes
		public static final int ExtendedFloatingActionButton_elevation = 9392;

		@StyleableRes
		public static final int ExtendedFloatingActionButton_extendMotionSpec = 9393;

		@StyleableRes
		public static final int ExtendedFloatingActionButton_hideMotionSpec = 9394;

		@StyleableRes
		public static final int ExtendedFloatingActionButton_showMotionSpec = 9395;

		@StyleableRes
		public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 9396;

		@StyleableRes
		public static final int FingerDragHelperAttr_media_type = 9399;

		/**
		 * FlexboxLayout_Layout entries take 9412 to 9421, numbered after the twelve FlexboxLayout
		 * entries (9400 to 9411) declared below them.
		 */
		@StyleableRes
		public static final int FlexboxLayout_Layout_layout_alignSelf = 9412;

		@StyleableRes
		public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 9413;

		@StyleableRes
		public static final int FlexboxLayout_Layout_layout_flexGrow = 9414;

		@StyleableRes
		public static final int FlexboxLayout_Layout_layout_flexShrink = 9415;

		@StyleableRes
		public static final int FlexboxLayout_Layout_layout_maxHeight = 9416;

		@StyleableRes
		public static final int FlexboxLayout_Layout_layout_maxWidth = 9417;

		@StyleableRes
		public static final int FlexboxLayout_Layout_layout_minHeight = 9418;

		@StyleableRes
		public static final int FlexboxLayout_Layout_layout_minWidth = 9419;

		@StyleableRes
		public static final int FlexboxLayout_Layout_layout_order = 9420;

		@StyleableRes
		public static final int FlexboxLayout_Layout_layout_wrapBefore = 9421;

		@StyleableRes
		public static final int FlexboxLayout_alignContent = 9400;

		@StyleableRes
		public static final int FlexboxLayout_alignItems = 9401;

		@StyleableRes
		public static final int FlexboxLayout_dividerDrawable = 9402;

		@StyleableRes
		public static final int FlexboxLayout_dividerDrawableHorizontal = 9403;

		@StyleableRes
		public static final int FlexboxLayout_dividerDrawableVertical = 9404;

		@StyleableRes
		public static final int FlexboxLayout_flexDirection = 9405;

		@StyleableRes
		public static final int FlexboxLayout_flexWrap = 9406;

		@StyleableRes
		public static final int FlexboxLayout_justifyContent = 9407;

		@StyleableRes
		public static final int FlexboxLayout_maxLine = 9408;

		@StyleableRes
		public static final int FlexboxLayout_showDivider = 9409;

		@StyleableRes
		public static final int FlexboxLayout_showDividerHorizontal = 9410;

		@StyleableRes
		public static final int FlexboxLayout_showDividerVertical = 9411;

		/**
		 * This is the highest FloatingActionButton value, 9438, though it is declared first. The
		 * plain FloatingActionButton entries occupy 9422 to 9437.
		 */
		@StyleableRes
		public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 9438;

		@StyleableRes
		public static final int FloatingActionButton_backgroundTint = 9422;

		@StyleableRes
		public static final int FloatingActionButton_backgroundTintMode = 9423;

		@StyleableRes
		public static final int FloatingActionButton_borderWidth = 9424;

		@StyleableRes
		public static final int FloatingActionButton_elevation = 9425;

		@StyleableRes
		public static final int FloatingActionButton_ensureMinTouchTargetSize = 9426;

		@StyleableRes
		public static final int FloatingActionButton_fabCustomSize = 9427;

		@StyleableRes
		public static final int FloatingActionButton_fabSize = 9428;

		@StyleableRes
		public static final int FloatingActionButton_hideMotionSpec = 9429;

		@StyleableRes
		public static final int FloatingActionButton_hoveredFocusedTranslationZ = 9430;

		@StyleableRes
		public static final int FloatingActionButton_maxImageSize = 9431;

		@StyleableRes
		public static final int FloatingActionButton_pressedTranslationZ = 9432;

		@StyleableRes
		public static final int FloatingActionButton_rippleColor = 9433;

		@StyleableRes
		public static final int FloatingActionButton_shapeAppearance = 9434;

		@StyleableRes
		public static final int FloatingActionButton_shapeAppearanceOverlay = 9435;

		@StyleableRes
		public static final int FloatingActionButton_showMotionSpec = 9436;

		@StyleableRes
		public static final int FloatingActionButton_useCompatPadding = 9437;

		@StyleableRes
		public static final int FlowLayout_debugDraw = 9439;

		@StyleableRes
		public static final int FlowLayout_horizontalSpacing = 9440;

		@StyleableRes
		public static final int FlowLayout_itemSpacing = 9441;

		@StyleableRes
		public static final int FlowLayout_lineSpacing = 9442;

		@StyleableRes
		public static final int FlowLayout_orientation = 9443;

		@StyleableRes
		public static final int FlowLayout_verticalSpacing = 9444;

		/**
		 * FontFamilyFont values run from 9452 to 9461, after FontFamily's 9445 to 9451, even
		 * though FontFamilyFont is declared first.
		 */
		@StyleableRes
		public static final int FontFamilyFont_android_font = 9452;

		/**
		 * FontFamilyFont_android_fontStyle (9454) and FontFamilyFont_fontStyle (9458) are separate
		 * constants. The same holds for font, fontWeight, fontVariationSettings and ttcIndex.
		 * There is no fixed offset within a pair; for example, font is 9452 against 9457 and
		 * fontWeight is 9453 against 9460.
		 */
		@StyleableRes
		public static final int FontFamilyFont_android_fontStyle = 9454;

		@StyleableRes
		public static final int FontFamilyFont_android_fontVariationSettings = 9456;

		@StyleableRes
		public static final int FontFamilyFont_android_fontWeight = 9453;

		@StyleableRes
		public static final int FontFamilyFont_android_ttcIndex = 9455;

		@StyleableRes
		public static final int FontFamilyFont_font = 9457;

		@StyleableRes
		public static final int FontFamilyFont_fontStyle = 9458;

		@StyleableRes
		public static final int FontFamilyFont_fontVariationSettings = 9459;

		@StyleableRes
		public static final int FontFamilyFont_fontWeight = 9460;

		@StyleableRes
		public static final int FontFamilyFont_ttcIndex = 9461;

		@StyleableRes
		public static final int FontFamily_fontProviderAuthority = 9445;

		@StyleableRes
		public static final int FontFamily_fontProviderCerts = 9446;

		@StyleableRes
		public static final int FontFamily_fontProviderFetchStrategy = 9447;

		@StyleableRes
		public static final int FontFamily_fontProviderFetchTimeout = 9448;

		@StyleableRes
		public static final int FontFamily_fontProviderPackage = 9449;

		@StyleableRes
		public static final int FontFamily_fontProviderQuery = 9450;

		@StyleableRes
		public static final int FontFamily_fontProviderSystemFontFamily = 9451;

		@StyleableRes
		public static final int ForegroundLinearLayout_android_foreground = 9462;

		@StyleableRes
		public static final int ForegroundLinearLayout_android_foregroundGravity = 9463;

		@StyleableRes
		public static final int ForegroundLinearLayout_foregroundInsidePadding = 9464;

		/**
		 * Fragment_android_name holds the lowest value of this group (9465), below id (9466) and
		 * tag (9467). Declaration order again differs from numeric order.
		 */
		@StyleableRes
		public static final int Fragment_android_id = 9466;

		@StyleableRes
		public static final int Fragment_android_name = 9465;

		@StyleableRes
		public static final int Fragment_android_tag = 9467;

		@StyleableRes
		public static final int FragmentContainerView_android_name = 9468;

		@StyleableRes
		public static final int FragmentContainerView_android_tag = 9469;

		/**
		 * 9470 is the highest value in this class, so 9471 and above are unused here.
		 */
		@StyleableRes
		public static final int FunGameHitBlockHeader_fghBallSpeed = 9470;

// Generated resource identifiers: styleable attribute index constants for the FunGame through PtrFrameLayout views.
  /**
   * Every constant here is a static final int, so Java copies its value into each class that uses
   * it at compile time. After changing a number, recompile every class that refers to it, or that
   * class keeps the old value. The numbers run without gaps from 9471 to 9729 and no two are the
   * same, so an entry that is added or moved must not take a number already in use.
   */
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
/**
 * This file is an excerpt of the R2 class. It holds the styleable resource
 * index constants for the PtrFrameLayout and QMUI view components.
 */
  /**
   * Every constant here is a static final int set from a literal, so it is a compile-time
   * constant. That lets it appear in annotation arguments and switch case labels, and the compiler
   * copies the value into each class that reads it. A changed value reaches a caller only after
   * that caller is recompiled. The values cover 9730 through 9937 with each number used exactly
   * once, so a switch over any mix of these constants cannot hit a duplicate case label.
   */
    @StyleableRes
    public static final int PtrFrameLayout_ptr_header                          = 9730;

    @StyleableRes
    public static final int PtrFrameLayout_ptr_keep_header_when_refresh        = 9731;

    @StyleableRes
    public static final int PtrFrameLayout_ptr_pull_to_fresh                   = 9732;

    @StyleableRes
    public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh= 9733;

    @StyleableRes
    public static final int PtrFrameLayout_ptr_resistance                      = 9734;

    /**
     * The QMUICollapsingTopBarLayout group takes 9735 to 9751, in declaration order.
     */
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_collapsedTitleGravity= 9735;

    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_collapsedTitleTextAppearance= 9736;

    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_contentScrim       = 9737;

    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleGravity= 9738;

    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMargin= 9739;

    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginBottom= 9740;

    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginEnd= 9741;

    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginStart= 9742;

    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginTop= 9743;

    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleTextAppearance= 9744;

    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_followTopBarCommonSkin= 9745;

    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_scrimAnimationDuration= 9746;

    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_scrimVisibleHeightTrigger= 9747;

    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_statusBarScrim     = 9748;

    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_title              = 9749;

    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_titleEnabled       = 9750;

    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_topBarId           = 9751;

    /**
     * The Layout segment in the name puts these constants in their own group, 9752 to 9753. They
     * are separate from the QMUICollapsingTopBarLayout constants above and cannot stand in for
     * them.
     */
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseMode= 9752;

    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseParallaxMultiplier= 9753;

    @StyleableRes
    public static final int QMUICommonListItemView_qmui_accessory_type         = 9754;

    @StyleableRes
    public static final int QMUICommonListItemView_qmui_common_list_detail_color= 9755;

    @StyleableRes
    public static final int QMUICommonListItemView_qmui_common_list_title_color= 9756;

    @StyleableRes
    public static final int QMUICommonListItemView_qmui_orientation            = 9757;

    @StyleableRes
    public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_custom_space_index= 9758;

    @StyleableRes
    public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_justify_content= 9759;

    @StyleableRes
    public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_height= 9760;

    @StyleableRes
    public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_space= 9761;

    /**
     * The android_ segment names an attribute from the platform namespace that this group reuses.
     * The group takes 9762 to 9771.
     */
    @StyleableRes
    public static final int QMUIDialogActionStyleDef_android_textSize          = 9762;

    @StyleableRes
    public static final int QMUIDialogActionStyleDef_android_textStyle         = 9763;

    @StyleableRes
    public static final int QMUIDialogActionStyleDef_android_textColor         = 9764;

    @StyleableRes
    public static final int QMUIDialogActionStyleDef_android_gravity           = 9765;

    @StyleableRes
    public static final int QMUIDialogActionStyleDef_android_background        = 9766;

    @StyleableRes
    public static final int QMUIDialogActionStyleDef_android_minWidth          = 9767;

    @StyleableRes
    public static final int QMUIDialogActionStyleDef_qmui_dialog_action_button_padding_horizontal= 9768;

    @StyleableRes
    public static final int QMUIDialogActionStyleDef_qmui_dialog_action_icon_space= 9769;

    @StyleableRes
    public static final int QMUIDialogActionStyleDef_qmui_dialog_negative_action_text_color= 9770;

    @StyleableRes
    public static final int QMUIDialogActionStyleDef_qmui_dialog_positive_action_text_color= 9771;

    /**
     * QMUIDialogMenuMarkDef declares the same qmui_dialog_menu_item_check_mark_margin_hor
     * attribute name, but at 9780 instead of 9773. Use the constant whose prefix matches the group
     * being read.
     */
    @StyleableRes
    public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_drawable= 9772;

    @StyleableRes
    public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_mark_margin_hor= 9773;

    @StyleableRes
    public static final int QMUIDialogMenuContainerStyleDef_android_paddingTop = 9774;

    @StyleableRes
    public static final int QMUIDialogMenuContainerStyleDef_android_paddingBottom= 9775;

    @StyleableRes
    public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_bottom_when_action_exist= 9776;

    @StyleableRes
    public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_top_when_title_exist= 9777;

    @StyleableRes
    public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_single_padding_vertical= 9778;

    @StyleableRes
    public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_item_height= 9779;

    /**
     * This shares its attribute name with the QMUIDialogMenuCheckDef constant at 9773, but its
     * value is 9780. The two are not interchangeable.
     */
    @StyleableRes
    public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_check_mark_margin_hor= 9780;

    @StyleableRes
    public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_mark_drawable= 9781;

    @StyleableRes
    public static final int QMUIDialogMenuTextStyleDef_android_textSize        = 9782;

    @StyleableRes
    public static final int QMUIDialogMenuTextStyleDef_android_textColor       = 9783;

    @StyleableRes
    public static final int QMUIDialogMenuTextStyleDef_android_gravity         = 9784;

    @StyleableRes
    public static final int QMUIDialogMessageTvCustomDef_qmui_paddingTopWhenNotTitle= 9785;

    @StyleableRes
    public static final int QMUIDialogTitleTvCustomDef_qmui_paddingBottomWhenNotContent= 9786;

    @StyleableRes
    public static final int QMUIEmptyView_qmui_btn_text                        = 9787;

    @StyleableRes
    public static final int QMUIEmptyView_qmui_detail_text                     = 9788;

    @StyleableRes
    public static final int QMUIEmptyView_qmui_show_loading                    = 9789;

    @StyleableRes
    public static final int QMUIEmptyView_qmui_title_text                      = 9790;

    @StyleableRes
    public static final int QMUIFloatLayout_android_gravity                    = 9791;

    @StyleableRes
    public static final int QMUIFloatLayout_android_maxLines                   = 9792;

    @StyleableRes
    public static final int QMUIFloatLayout_qmui_childHorizontalSpacing        = 9793;

    @StyleableRes
    public static final int QMUIFloatLayout_qmui_childVerticalSpacing          = 9794;

    @StyleableRes
    public static final int QMUIFloatLayout_qmui_maxNumber                     = 9795;

    @StyleableRes
    public static final int QMUIFontFitTextView_qmui_maxTextSize               = 9796;

    @StyleableRes
    public static final int QMUIFontFitTextView_qmui_minTextSize               = 9797;

    /**
     * The four platform size attributes of QMUILayout run 9798 to 9801 in the order maxWidth,
     * maxHeight, minWidth, minHeight, not in pairs by dimension.
     */
    @StyleableRes
    public static final int QMUILayout_android_maxWidth                        = 9798;

    @StyleableRes
    public static final int QMUILayout_android_maxHeight                       = 9799;

    @StyleableRes
    public static final int QMUILayout_android_minWidth                        = 9800;

    @StyleableRes
    public static final int QMUILayout_android_minHeight                       = 9801;

    /**
     * QMUILayout_qmui_borderColor is 9802 and QMUIRoundButton_qmui_borderColor is 9907. Attributes
     * with the same name in different groups always have different values in this class.
     */
    @StyleableRes
    public static final int QMUILayout_qmui_borderColor                        = 9802;

    @StyleableRes
    public static final int QMUILayout_qmui_borderWidth                        = 9803;

    @StyleableRes
    public static final int QMUILayout_qmui_bottomDividerColor                 = 9804;

    @StyleableRes
    public static final int QMUILayout_qmui_bottomDividerHeight                = 9805;

    @StyleableRes
    public static final int QMUILayout_qmui_bottomDividerInsetLeft             = 9806;

    @StyleableRes
    public static final int QMUILayout_qmui_bottomDividerInsetRight            = 9807;

    @StyleableRes
    public static final int QMUILayout_qmui_hideRadiusSide                     = 9808;

    @StyleableRes
    public static final int QMUILayout_qmui_leftDividerColor                   = 9809;

    @StyleableRes
    public static final int QMUILayout_qmui_leftDividerInsetBottom             = 9810;

    @StyleableRes
    public static final int QMUILayout_qmui_leftDividerInsetTop                = 9811;

    @StyleableRes
    public static final int QMUILayout_qmui_leftDividerWidth                   = 9812;

    @StyleableRes
    public static final int QMUILayout_qmui_outerNormalColor                   = 9813;

    @StyleableRes
    public static final int QMUILayout_qmui_outlineExcludePadding              = 9814;

    @StyleableRes
    public static final int QMUILayout_qmui_outlineInsetBottom                 = 9815;

    @StyleableRes
    public static final int QMUILayout_qmui_outlineInsetLeft                   = 9816;

    @StyleableRes
    public static final int QMUILayout_qmui_outlineInsetRight                  = 9817;

    @StyleableRes
    public static final int QMUILayout_qmui_outlineInsetTop                    = 9818;

    @StyleableRes
    public static final int QMUILayout_qmui_radius                             = 9819;

    @StyleableRes
    public static final int QMUILayout_qmui_rightDividerColor                  = 9820;

    @StyleableRes
    public static final int QMUILayout_qmui_rightDividerInsetBottom            = 9821;

    @StyleableRes
    public static final int QMUILayout_qmui_rightDividerInsetTop               = 9822;

    @StyleableRes
    public static final int QMUILayout_qmui_rightDividerWidth                  = 9823;

    @StyleableRes
    public static final int QMUILayout_qmui_shadowAlpha                        = 9824;

    @StyleableRes
    public static final int QMUILayout_qmui_shadowElevation                    = 9825;

    @StyleableRes
    public static final int QMUILayout_qmui_showBorderOnlyBeforeL              = 9826;

    @StyleableRes
    public static final int QMUILayout_qmui_topDividerColor                    = 9827;

    @StyleableRes
    public static final int QMUILayout_qmui_topDividerHeight                   = 9828;

    @StyleableRes
    public static final int QMUILayout_qmui_topDividerInsetLeft                = 9829;

    @StyleableRes
    public static final int QMUILayout_qmui_topDividerInsetRight               = 9830;

    @StyleableRes
    public static final int QMUILayout_qmui_useThemeGeneralShadowElevation     = 9831;

    @StyleableRes
    public static final int QMUILinkTextView_qmui_linkBackgroundColor          = 9832;

    @StyleableRes
    public static final int QMUILinkTextView_qmui_linkTextColor                = 9833;

    @StyleableRes
    public static final int QMUILoadingView_android_color                      = 9834;

    @StyleableRes
    public static final int QMUILoadingView_qmui_loading_view_size             = 9835;

    /**
     * This Layout group, 9836 to 9837, stands apart from any QMUIPriorityLinearLayout constants
     * because its name prefix differs.
     */
    @StyleableRes
    public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_miniContentProtectionSize= 9836;

    @StyleableRes
    public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_priority= 9837;

    @StyleableRes
    public static final int QMUIProgressBar_android_textSize                   = 9838;

    @StyleableRes
    public static final int QMUIProgressBar_android_textColor                  = 9839;

    @StyleableRes
    public static final int QMUIProgressBar_qmui_background_color              = 9840;

    @StyleableRes
    public static final int QMUIProgressBar_qmui_max_value                     = 9841;

    @StyleableRes
    public static final int QMUIProgressBar_qmui_progress_color               = 9842;

    @StyleableRes
    public static final int QMUIProgressBar_qmui_stroke_round_cap              = 9843;

    @StyleableRes
    public static final int QMUIProgressBar_qmui_stroke_width                  = 9844;

    @StyleableRes
    public static final int QMUIProgressBar_qmui_type                          = 9845;

    @StyleableRes
    public static final int QMUIProgressBar_qmui_value                         = 9846;

    /**
     * QMUIPullLayout has only this one constant, 9847. The Layout group that follows takes 9848 to
     * 9858.
     */
    @StyleableRes
    public static final int QMUIPullLayout_qmui_pull_enable_edge               = 9847;

    @StyleableRes
    public static final int QMUIPullLayout_Layout_qmui_action_view_init_offset = 9848;

    @StyleableRes
    public static final int QMUIPullLayout_Layout_qmui_can_over_pull           = 9849;

    @StyleableRes
    public static final int QMUIPullLayout_Layout_qmui_is_target               = 9850;

    @StyleableRes
    public static final int QMUIPullLayout_Layout_qmui_need_receive_fling_from_target_view= 9851;

    @StyleableRes
    public static final int QMUIPullLayout_Layout_qmui_pull_edge               = 9852;

    @StyleableRes
    public static final int QMUIPullLayout_Layout_qmui_pull_rate               = 9853;

    @StyleableRes
    public static final int QMUIPullLayout_Layout_qmui_received_fling_fraction = 9854;

    @StyleableRes
    public static final int QMUIPullLayout_Layout_qmui_scroll_speed_per_pixel  = 9855;

    @StyleableRes
    public static final int QMUIPullLayout_Layout_qmui_scroll_to_trigger_offset_after_touch_up= 9856;

    @StyleableRes
    public static final int QMUIPullLayout_Layout_qmui_target_view_trigger_offset= 9857;

    @StyleableRes
    public static final int QMUIPullLayout_Layout_qmui_trigger_until_scroll_to_trigger_offset= 9858;

    /**
     * In this group, declaration order does not follow value order. Sorted by value, the group
     * runs: arrow 9859, arrow_text_gap 9860, height 9861, loading_size 9862, pull_text 9863,
     * release_text 9864, text_size 9865, arrow_tint_color 9866, bg_color 9867, loading_tint_color
     * 9868, text_color 9869. Code that relies on two constants being adjacent must go by value,
     * not by position in this file. Reordering these declarations changes no value.
     */
    @StyleableRes
    public static final int QMUIPullLoadMoreView_qmui_pull_load_more_text_size = 9865;

    @StyleableRes
    public static final int QMUIPullLoadMoreView_qmui_pull_load_more_arrow     = 9859;

    @StyleableRes
    public static final int QMUIPullLoadMoreView_qmui_pull_load_more_height    = 9861;

    @StyleableRes
    public static final int QMUIPullLoadMoreView_qmui_pull_load_more_arrow_text_gap= 9860;

    @StyleableRes
    public static final int QMUIPullLoadMoreView_qmui_pull_load_more_loading_size= 9862;

    @StyleableRes
    public static final int QMUIPullLoadMoreView_qmui_pull_load_more_pull_text = 9863;

    @StyleableRes
    public static final int QMUIPullLoadMoreView_qmui_pull_load_more_release_text= 9864;

    /**
     * The four skin_support constants are declared with the values 9868, 9866, 9869, 9867 in that
     * order, so their textual order is not their value order.
     */
    @StyleableRes
    public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_loading_tint_color= 9868;

    @StyleableRes
    public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_arrow_tint_color= 9866;

    @StyleableRes
    public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_text_color= 9869;

    @StyleableRes
    public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_bg_color= 9867;

    /**
     * The QMUIPullRefreshLayout group takes 9870 to 9876. The last two declarations break value
     * order.
     */
    @StyleableRes
    public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_end_offset= 9870;

    @StyleableRes
    public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_init_offset= 9871;

    @StyleableRes
    public static final int QMUIPullRefreshLayout_qmui_equal_target_refresh_offset_to_refresh_view_height= 9872;

    @StyleableRes
    public static final int QMUIPullRefreshLayout_qmui_refresh_end_offset      = 9873;

    @StyleableRes
    public static final int QMUIPullRefreshLayout_qmui_refresh_init_offset     = 9874;

    /**
     * qmui_target_refresh_offset is declared before qmui_target_init_offset but has the higher
     * value, 9876 against 9875.
     */
    @StyleableRes
    public static final int QMUIPullRefreshLayout_qmui_target_refresh_offset   = 9876;

    @StyleableRes
    public static final int QMUIPullRefreshLayout_qmui_target_init_offset      = 9875;

    /**
     * The QMUIQQFaceView group takes 9877 to 9888. Its eight platform attributes come first, at
     * 9877 to 9884.
     */
    @StyleableRes
    public static final int QMUIQQFaceView_android_textSize                    = 9877;

    @StyleableRes
    public static final int QMUIQQFaceView_android_textColor                   = 9878;

    @StyleableRes
    public static final int QMUIQQFaceView_android_ellipsize                   = 9879;

    @StyleableRes
    public static final int QMUIQQFaceView_android_maxWidth                    = 9880;

    @StyleableRes
    public static final int QMUIQQFaceView_android_text                        = 9881;

    @StyleableRes
    public static final int QMUIQQFaceView_android_maxLines                    = 9882;

    @StyleableRes
    public static final int QMUIQQFaceView_android_singleLine                  = 9883;

    @StyleableRes
    public static final int QMUIQQFaceView_android_lineSpacingExtra            = 9884;

    @StyleableRes
    public static final int QMUIQQFaceView_qmui_more_action_bg_color           = 9885;

    @StyleableRes
    public static final int QMUIQQFaceView_qmui_more_action_color              = 9886;

    @StyleableRes
    public static final int QMUIQQFaceView_qmui_more_action_text               = 9887;

    @StyleableRes
    public static final int QMUIQQFaceView_qmui_special_drawable_padding       = 9888;

    /**
     * The QMUIRadiusImageView group takes 9889 to 9897 and includes qmui_is_oval at 9893.
     */
    @StyleableRes
    public static final int QMUIRadiusImageView_qmui_border_color              = 9889;

    @StyleableRes
    public static final int QMUIRadiusImageView_qmui_border_width              = 9890;

    @StyleableRes
    public static final int QMUIRadiusImageView_qmui_corner_radius             = 9891;

    @StyleableRes
    public static final int QMUIRadiusImageView_qmui_is_circle                 = 9892;

    @StyleableRes
    public static final int QMUIRadiusImageView_qmui_is_oval                   = 9893;

    @StyleableRes
    public static final int QMUIRadiusImageView_qmui_is_touch_select_mode_enabled= 9894;

    @StyleableRes
    public static final int QMUIRadiusImageView_qmui_selected_border_color     = 9895;

    @StyleableRes
    public static final int QMUIRadiusImageView_qmui_selected_border_width     = 9896;

    @StyleableRes
    public static final int QMUIRadiusImageView_qmui_selected_mask_color       = 9897;

    /**
     * QMUIRadiusImageView2 repeats the attribute names of QMUIRadiusImageView at 9898 to 9905, but
     * it has no qmui_is_oval. Because of that gap, the offset between matching names changes
     * partway through. For names before is_oval it is 9, for example border_color 9889 becomes
     * 9898. For names after is_oval it is 8, for example is_touch_select_mode_enabled 9894 becomes
     * 9902. A fixed offset cannot map one group onto the other.
     */
    @StyleableRes
    public static final int QMUIRadiusImageView2_qmui_border_color             = 9898;

    @StyleableRes
    public static final int QMUIRadiusImageView2_qmui_border_width             = 9899;

    @StyleableRes
    public static final int QMUIRadiusImageView2_qmui_corner_radius            = 9900;

    @StyleableRes
    public static final int QMUIRadiusImageView2_qmui_is_circle                = 9901;

    @StyleableRes
    public static final int QMUIRadiusImageView2_qmui_is_touch_select_mode_enabled= 9902;

    @StyleableRes
    public static final int QMUIRadiusImageView2_qmui_selected_border_color    = 9903;

    @StyleableRes
    public static final int QMUIRadiusImageView2_qmui_selected_border_width    = 9904;

    @StyleableRes
    public static final int QMUIRadiusImageView2_qmui_selected_mask_color      = 9905;

    /**
     * QMUIRoundButton, QMUIRoundFrameLayout and QMUIRoundLinearLayout each declare the same nine
     * attributes in the same order, in blocks exactly nine apart: 9906, 9915 and 9924. For
     * example, qmui_radius is 9910, 9919 and 9928. Each value is still bound to its own group.
     */
    @StyleableRes
    public static final int QMUIRoundButton_qmui_backgroundColor               = 9906;

    @StyleableRes
    public static final int QMUIRoundButton_qmui_borderColor                   = 9907;

    @StyleableRes
    public static final int QMUIRoundButton_qmui_borderWidth                   = 9908;

    @StyleableRes
    public static final int QMUIRoundButton_qmui_isRadiusAdjustBounds         = 9909;

    @StyleableRes
    public static final int QMUIRoundButton_qmui_radius                        = 9910;

    @StyleableRes
    public static final int QMUIRoundButton_qmui_radiusBottomLeft              = 9911;

    @StyleableRes
    public static final int QMUIRoundButton_qmui_radiusBottomRight             = 9912;

    @StyleableRes
    public static final int QMUIRoundButton_qmui_radiusTopLeft                 = 9913;

    @StyleableRes
    public static final int QMUIRoundButton_qmui_radiusTopRight                = 9914;

    @StyleableRes
    public static final int QMUIRoundFrameLayout_qmui_backgroundColor          = 9915;

    @StyleableRes
    public static final int QMUIRoundFrameLayout_qmui_borderColor              = 9916;

    @StyleableRes
    public static final int QMUIRoundFrameLayout_qmui_borderWidth              = 9917;

    @StyleableRes
    public static final int QMUIRoundFrameLayout_qmui_isRadiusAdjustBounds     = 9918;

    @StyleableRes
    public static final int QMUIRoundFrameLayout_qmui_radius                   = 9919;

    @StyleableRes
    public static final int QMUIRoundFrameLayout_qmui_radiusBottomLeft         = 9920;

    @StyleableRes
    public static final int QMUIRoundFrameLayout_qmui_radiusBottomRight        = 9921;

    @StyleableRes
    public static final int QMUIRoundFrameLayout_qmui_radiusTopLeft            = 9922;

    @StyleableRes
    public static final int QMUIRoundFrameLayout_qmui_radiusTopRight           = 9923;

    @StyleableRes
    public static final int QMUIRoundLinearLayout_qmui_backgroundColor         = 9924;

    @StyleableRes
    public static final int QMUIRoundLinearLayout_qmui_borderColor             = 9925;

    @StyleableRes
    public static final int QMUIRoundLinearLayout_qmui_borderWidth             = 9926;

    @StyleableRes
    public static final int QMUIRoundLinearLayout_qmui_isRadiusAdjustBounds    = 9927;

    @StyleableRes
    public static final int QMUIRoundLinearLayout_qmui_radius                  = 9928;

    @StyleableRes
    public static final int QMUIRoundLinearLayout_qmui_radiusBottomLeft        = 9929;

    @StyleableRes
    public static final int QMUIRoundLinearLayout_qmui_radiusBottomRight       = 9930;

    @StyleableRes
    public static final int QMUIRoundLinearLayout_qmui_radiusTopLeft           = 9931;

    @StyleableRes
    public static final int QMUIRoundLinearLayout_qmui_radiusTopRight          = 9932;

    /**
     * The QMUIRoundRelativeLayout constants continue the same attribute order from 9933. This
     * block ends at qmui_radius, 9937, the highest value in the class.
     */
    @StyleableRes
    public static final int QMUIRoundRelativeLayout_qmui_backgroundColor       = 9933;

    @StyleableRes
    public static final int QMUIRoundRelativeLayout_qmui_borderColor           = 9934;

    @StyleableRes
    public static final int QMUIRoundRelativeLayout_qmui_borderWidth           = 9935;

    @StyleableRes
    public static final int QMUIRoundRelativeLayout_qmui_isRadiusAdjustBounds  = 9936;

    @StyleableRes
    public static final int QMUIRoundRelativeLayout_qmui_radius                = 9937;
/**
 * Holds only int constants for styleable entries. Each is a static final primitive set from a
 * literal, so it is a compile-time constant that can appear in annotation arguments and switch
 * case labels. The Java compiler copies such constants into every class that reads them, so a
 * changed value here reaches compiled callers only after they are rebuilt too.
 */
    /**
     * The values in this class run without gaps from 9938 to 10172, and no two fields share one.
     * Keep them distinct: two equal values used as case labels in one switch fail to compile, and
     * in an if chain the later branch would never be reached.
     */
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
    /**
     * The values in this group run from 10418 to 10527 with no gaps or repeats, although the
     * listing order does not always match the value order. Like the style group, these are
     * compile-time constants and can be used in annotations and switch labels.
     */
        @StyleableRes
        public static final int TextInputLayout_hintEnabled = 10418;
        @StyleableRes
        public static final int TextInputLayout_hintTextAppearance = 10419;
        @StyleableRes
        public static final int TextInputLayout_hintTextColor = 10420;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleContentDescription = 10421;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleDrawable = 10422;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleEnabled = 10423;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTint = 10424;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTintMode = 10425;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearance = 10426;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearanceOverlay = 10427;
        @StyleableRes
        public static final int TextInputLayout_startIconCheckable = 10428;
        @StyleableRes
        public static final int TextInputLayout_startIconContentDescription = 10429;
        @StyleableRes
        public static final int TextInputLayout_startIconDrawable = 10430;
        @StyleableRes
        public static final int TextInputLayout_startIconTint = 10431;
        @StyleableRes
        public static final int TextInputLayout_startIconTintMode = 10432;
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 10433;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 10434;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 10435;
        @StyleableRes
        public static final int Toolbar_android_gravity = 10436;
        @StyleableRes
        public static final int Toolbar_android_minHeight = 10437;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 10438;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 10439;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 10440;
        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 10441;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 10442;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 10443;
        @StyleableRes
        public static final int Toolbar_contentInsetRight = 10444;
        @StyleableRes
        public static final int Toolbar_contentInsetStart = 10445;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 10446;
        @StyleableRes
        public static final int Toolbar_logo = 10447;
        @StyleableRes
        public static final int Toolbar_logoDescription = 10448;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 10449;
        @StyleableRes
        public static final int Toolbar_menu = 10450;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 10451;
        @StyleableRes
        public static final int Toolbar_navigationIcon = 10452;
        @StyleableRes
        public static final int Toolbar_popupTheme = 10453;
        @StyleableRes
        public static final int Toolbar_subtitle = 10454;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 10455;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 10456;
        @StyleableRes
        public static final int Toolbar_title = 10457;
        @StyleableRes
        public static final int Toolbar_titleMargin = 10458;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 10459;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 10460;
        @StyleableRes
        public static final int Toolbar_titleMarginStart = 10461;
        @StyleableRes
        public static final int Toolbar_titleMarginTop = 10462;
        @StyleableRes
        public static final int Toolbar_titleMargins = 10463;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 10464;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 10465;
        @StyleableRes
        public static final int Triangle_line_color = 10466;
        @StyleableRes
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 10467;
        @StyleableRes
        public static final int TwoLevelHeader_srlEnableTwoLevel = 10468;
        @StyleableRes
        public static final int TwoLevelHeader_srlFloorDuration = 10469;
        @StyleableRes
        public static final int TwoLevelHeader_srlFloorRage = 10470;
        @StyleableRes
        public static final int TwoLevelHeader_srlMaxRage = 10471;
        @StyleableRes
        public static final int TwoLevelHeader_srlRefreshRage = 10472;
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 10478;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 10479;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 10480;
        @StyleableRes
        public static final int ViewPager2_android_orientation = 10481;
        @StyleableRes
        public static final int ViewStubCompat_android_id = 10482;
        /**
         * In this group the values swap relative to the listing. inflatedId is 10484 and layout,
         * listed after it, is 10483.
         */
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 10484;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 10483;
        /**
         * The View_ entries come after ViewBackgroundHelper_ and ViewStubCompat_ in the listing,
         * but their values come first. View_android_theme is 10473 and View_theme is 10477, both
         * below ViewBackgroundHelper_android_background at 10478.
         */
        @StyleableRes
        public static final int View_android_focusable = 10474;
        @StyleableRes
        public static final int View_android_theme = 10473;
        @StyleableRes
        public static final int View_paddingEnd = 10475;
        @StyleableRes
        public static final int View_paddingStart = 10476;
        @StyleableRes
        public static final int View_theme = 10477;
        @StyleableRes
        public static final int WaveSwipeHeader_wshAccentColor = 10485;
        @StyleableRes
        public static final int WaveSwipeHeader_wshPrimaryColor = 10486;
        @StyleableRes
        public static final int WaveSwipeHeader_wshShadowColor = 10487;
        @StyleableRes
        public static final int WaveSwipeHeader_wshShadowRadius = 10488;
        /**
         * Names beginning with a lower-case letter come after all the upper-case ones in the
         * listing. Their values still continue the run from 10489 onward.
         */
        @StyleableRes
        public static final int commwidget_ConvenientBanner_commwidget_autoTurningTime = 10489;
        @StyleableRes
        public static final int commwidget_ConvenientBanner_commwidget_canLoop = 10490;
        @StyleableRes
        public static final int commwidget_ConvenientBanner_commwidget_isInner = 10491;
        @StyleableRes
        public static final int pickerview_AllinWheelView_pickerview_allinwv_dividerColor = 10492;
        @StyleableRes
        public static final int pickerview_AllinWheelView_pickerview_allinwv_gravity = 10493;
        @StyleableRes
        public static final int pickerview_AllinWheelView_pickerview_allinwv_lineSpacingMultiplier = 10494;
        @StyleableRes
        public static final int pickerview_AllinWheelView_pickerview_allinwv_textColorCenter = 10495;
        @StyleableRes
        public static final int pickerview_AllinWheelView_pickerview_allinwv_textColorOut = 10496;
        @StyleableRes
        public static final int pickerview_AllinWheelView_pickerview_allinwv_textSize = 10497;
        @StyleableRes
        public static final int pickerview_Wheelview_pickerview_wv_centerTextType = 10498;
        @StyleableRes
        public static final int pickerview_Wheelview_pickerview_wv_dividerColor = 10499;
        @StyleableRes
        public static final int pickerview_Wheelview_pickerview_wv_dividerWidth = 10500;
        @StyleableRes
        public static final int pickerview_Wheelview_pickerview_wv_gravity = 10501;
        @StyleableRes
        public static final int pickerview_Wheelview_pickerview_wv_lineSpacingMultiplier = 10502;
        @StyleableRes
        public static final int pickerview_Wheelview_pickerview_wv_textColorCenter = 10503;
        @StyleableRes
        public static final int pickerview_Wheelview_pickerview_wv_textColorOut = 10504;
        @StyleableRes
        public static final int pickerview_Wheelview_pickerview_wv_textSize = 10505;
        @StyleableRes
        public static final int tabbar_imgHeight = 10506;
        @StyleableRes
        public static final int tabbar_imgWidth = 10507;
        @StyleableRes
        public static final int tabbar_marginTop = 10508;
        @StyleableRes
        public static final int tabbar_tvColor = 10509;
        @StyleableRes
        public static final int tabbar_tvSize = 10510;
        @StyleableRes
        public static final int tabbar_tvText = 10511;
        @StyleableRes
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 10512;
        @StyleableRes
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 10513;
        @StyleableRes
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 10514;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 10515;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 10516;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 10517;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_dimmed_color = 10518;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_frame_color = 10519;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 10520;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_grid_color = 10521;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_grid_column_count = 10522;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_grid_row_count = 10523;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 10524;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_show_frame = 10525;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_show_grid = 10526;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 10527;
    }

    public static final class style {
/**
 * The values here are inlined into any class that reads them when that class is compiled. Changing
 * a number only takes effect in callers that are compiled again against it.
 */
    /**
     * Every value in this group is unique and falls between 7929 and 8052, except the last entry.
     * Each field is static final with a literal initialiser, which makes it a compile-time
     * constant. That is what lets these fields appear in annotation arguments and switch case
     * labels, where a value read at run time is not allowed.
     */
        @StyleRes
        public static final int AlertActivity_AlertStyle=7929;
        @StyleRes
        public static final int AlertDialog_AppCompat=7930;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light=7931;
        @StyleRes
        public static final int Animation_AppCompat_Dialog=7932;
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp=7933;
        @StyleRes
        public static final int Animation_AppCompat_Tooltip=7934;
        @StyleRes
        public static final int Animation_Design_BottomSheetDialog=7935;
        @StyleRes
        public static final int Animation_MaterialComponents_BottomSheetDialog=7936;
        @StyleRes
        public static final int AppBaseTheme=7937;
        @StyleRes
        public static final int AppConfigTheme=7938;
        @StyleRes
        public static final int AppRootTheme=7939;
        @StyleRes
        public static final int AppTheme=7940;
        /**
         * The listing follows the names, not the values. This entry is 7943, while the two
         * AppTheme_ entries after it are 7941 and 7942. Never work out a value from its
         * neighbour's position.
         */
        @StyleRes
        public static final int AppThemeNoActionBar=7943;
        @StyleRes
        public static final int AppTheme_AppBarOverlay=7941;
        @StyleRes
        public static final int AppTheme_AppBarOverlayTransparent=7942;
        @StyleRes
        public static final int AppTransparentNoActionBarTheme=7944;
        @StyleRes
        public static final int AutoCompleteTextViewBase_Compat=7946;
        /**
         * 7945 is listed after 7946 because the names sort this way. AutoCompleteTextView_Compat
         * has the lower value even though AutoCompleteTextViewBase_Compat comes first in the
         * listing.
         */
        @StyleRes
        public static final int AutoCompleteTextView_Compat=7945;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat=7947;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light=7948;
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog=7949;
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp=7950;
        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip=7951;
        @StyleRes
        public static final int Base_CardView=7952;
        /**
         * Another name-versus-value swap: the TitleBackground entry is 7954 and the plain Title
         * entry below it is 7953.
         */
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat=7954;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat=7953;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=7955;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=7956;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=7957;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat=7958;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1=7959;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2=7960;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button=7961;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption=7962;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1=7963;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2=7964;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3=7965;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4=7966;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline=7967;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse=7968;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large=7969;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse=7970;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=7971;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=7972;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium=7973;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse=7974;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu=7975;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult=7976;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=7977;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title=7978;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small=7979;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse=7980;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead=7981;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=7982;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title=7983;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse=7984;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip=7985;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=7986;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=7987;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=7988;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=7989;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=7990;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=7991;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=7992;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button=7993;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=7994;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=7995;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=7996;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=7997;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=7998;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=7999;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=8000;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Switch=8001;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=8002;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Badge=8003;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Button=8004;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Headline6=8005;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2=8006;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=8007;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=8008;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=8009;
        /**
         * The Base_ThemeOverlay_ run (8043 to 8052) is listed before Base_Theme_, but its values
         * follow the last Base_Theme_ value, 8042. Order in the listing says nothing about order
         * of the numbers.
         */
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat=8043;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_ActionBar=8044;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark=8045;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=8046;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog=8047;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=8048;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Light=8049;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog=8050;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=8051;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog=8052;
        @StyleRes
        public static final int Base_Theme_AppCompat=8010;
        @StyleRes
        public static final int Base_Theme_AppCompat_CompactMenu=8011;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog=8012;
        /**
         * DialogWhenLarge is 8016 and is listed ahead of the Dialog_Alert, Dialog_FixedSize and
         * Dialog_MinWidth entries (8013 to 8015). The same pattern shows up below for the Light
         * and MaterialComponents variants.
         */
        @StyleRes
        public static final int Base_Theme_AppCompat_DialogWhenLarge=8016;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_Alert=8013;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_FixedSize=8014;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_MinWidth=8015;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light=8017;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DarkActionBar=8018;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog=8019;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=8023;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert=8020;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=8021;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=8022;
        @StyleRes
        public static final int Base_Theme_MaterialComponents=8024;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Bridge=8025;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_CompactMenu=8026;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog=8027;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge=8032;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_Alert=8028;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge=8029;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=8030;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=8031;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light=8033;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Bridge=8034;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=8035;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=8036;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog=8037;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=8042;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=8038;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge=8039;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=8040;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=8041;
        /**
         * This value does not continue the run. The entries above end at 8052, and this one is
         * 8156. Code that loops over or range-checks these numbers cannot assume they are
         * contiguous.
         */
        @StyleRes
        public static final int Base_Translucent=8156;
    }

    public static final class string {
/**
 * Generated resource-id holder R2, which groups string resource identifiers
 * in a nested class.
 */
    /**
     * The lowercase class name matches the resource type, so references read R2.string.name. Every
     * member is a static final int with a literal value. That makes each one a compile-time
     * constant, so it can be used as a switch case label or an annotation argument. It also means
     * javac copies the number into every class that reads it, so a changed value only reaches
     * callers once they are recompiled.
     */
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

  public static final class id {
/**
 * Holds view ids as plain int constants, one nested class per resource kind. Only the id kind
 * appears here. Each field is public static final with a literal initializer, so it is a
 * compile-time constant. That makes it usable where Java requires one, such as annotation element
 * values and switch case labels.
 */
  /**
   * Because these are compile-time constants, javac copies each value into every class that reads
   * it. Changing a number here has no effect on already-compiled callers until they are rebuilt. A
   * caller compiled against an old value keeps looking up the old id.
   */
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
/**
 * Holds resource ids as compile-time int constants, so they can appear in annotation arguments and
 * switch case labels, which both need constant expressions. javac copies each value into every
 * class that reads it. After a value changes, those classes keep the old number until they are
 * recompiled.
 */
    /**
     * View ids, listed in ascending ASCII order of their names, each one greater than the last.
     * The block runs from 0x00001a65 to 0x00001b9e. That is 0x1b9e - 0x1a65 + 1 = 0x13a, or 314
     * entries, with no gaps and no repeats. A new name inserted between two neighbours has no free
     * value left in this run.
     */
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

    public static final class drawable {
    /**
     * Drawable ids, in the same ASCII name order with values increasing by one. The block runs
     * from 0x00000d35 to 0x00000d61: 0x2d, or 45 entries. It does not overlap the view id block,
     * so no int here equals any id above.
     */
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

  public static final class dimen {
/**
 * Holds int resource identifiers as compile-time constants. Each field is static final with a
 * literal initializer, so callers copy the number into their own bytecode when they compile.
 * Changing a value here has no effect on already compiled callers until they are rebuilt, and a
 * stale copy then points at a different resource.
 */
  /**
   * Groups identifiers for dimension resources only. Each value is an id to look up through
   * Resources, such as getDimension or getDimensionPixelSize. It is not a measurement. Passing one
   * straight to a method that expects a size in pixels sets a size equal to the id number, for
   * example 2679 pixels, instead of the resolved dimension.
   */
    @DimenRes
        public static final int dp94=2679;
    @DimenRes
        public static final int dp95=2680;
    @DimenRes
        public static final int dp96=2681;
    @DimenRes
        public static final int dp97=2682;
    @DimenRes
        public static final int dp98=2683;
    @DimenRes
        public static final int dp99=2684;
    @DimenRes
        public static final int dp9_5=2674;
    @DimenRes
        public static final int dp_0=2685;
    @DimenRes
        public static final int dp_10=2686;
    @DimenRes
        public static final int dp_14=2687;
    @DimenRes
        public static final int dp_15=2688;
    @DimenRes
        public static final int dp_16=2689;
    @DimenRes
        public static final int dp_20=2690;
    @DimenRes
        public static final int dp_5=2691;
    @DimenRes
        public static final int dp_6=2692;
    @DimenRes
        public static final int dp_60=2693;
    @DimenRes
        public static final int dp_7=2694;
    @DimenRes
        public static final int dp_75=2695;
    @DimenRes
        public static final int dp_8=2696;
    @DimenRes
        public static final int fastscroll_default_thickness=2697;
    @DimenRes
        public static final int fastscroll_margin=2698;
    @DimenRes
        public static final int fastscroll_minimum_range=2699;
    @DimenRes
        public static final int font10=2700;
    @DimenRes
        public static final int font20=2701;
    @DimenRes
        public static final int font24=2702;
    @DimenRes
        public static final int font28=2703;
    @DimenRes
        public static final int height_actionsheet_title=2704;
    @DimenRes
        public static final int height_alert_button=2705;
    @DimenRes
        public static final int height_alert_title=2706;
    @DimenRes
        public static final int highlight_alpha_material_colored=2707;
    @DimenRes
        public static final int highlight_alpha_material_dark=2708;
    @DimenRes
        public static final int highlight_alpha_material_light=2709;
    @DimenRes
        public static final int hint_alpha_material_dark=2710;
    @DimenRes
        public static final int hint_alpha_material_light=2711;
    @DimenRes
        public static final int hint_pressed_alpha_material_dark=2712;
    @DimenRes
        public static final int hint_pressed_alpha_material_light=2713;
    @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame=2714;
    @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity=2715;
    @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity=2716;
    @DimenRes
        public static final int marginBottom_actionsheet_msg=2717;
    @DimenRes
        public static final int marginBottom_alert_msg=2718;
    @DimenRes
        public static final int margin_actionsheet_left_right=2719;
    @DimenRes
        public static final int margin_alert_left_right=2720;
    @DimenRes
        public static final int material_emphasis_disabled=2721;
    @DimenRes
        public static final int material_emphasis_high_type=2722;
    @DimenRes
        public static final int material_emphasis_medium=2723;
    @DimenRes
        public static final int material_text_view_test_line_height=2724;
    @DimenRes
        public static final int material_text_view_test_line_height_override=2725;
    @DimenRes
        public static final int mtrl_alert_dialog_background_inset_bottom=2726;
    @DimenRes
        public static final int mtrl_alert_dialog_background_inset_end=2727;
    @DimenRes
        public static final int mtrl_alert_dialog_background_inset_start=2728;
    @DimenRes
        public static final int mtrl_alert_dialog_background_inset_top=2729;
    @DimenRes
        public static final int mtrl_alert_dialog_picker_background_inset=2730;
    @DimenRes
        public static final int mtrl_badge_horizontal_edge_offset=2731;
    @DimenRes
        public static final int mtrl_badge_long_text_horizontal_padding=2732;
    @DimenRes
        public static final int mtrl_badge_radius=2733;
    @DimenRes
        public static final int mtrl_badge_text_horizontal_edge_offset=2734;
    @DimenRes
        public static final int mtrl_badge_text_size=2735;
    @DimenRes
        public static final int mtrl_badge_with_text_radius=2736;
    @DimenRes
        public static final int mtrl_bottomappbar_fabOffsetEndMode=2737;
    @DimenRes
        public static final int mtrl_bottomappbar_fab_bottom_margin=2738;
    @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_margin=2739;
    @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius=2740;
    @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset=2741;
    @DimenRes
        public static final int mtrl_bottomappbar_height=2742;
    @DimenRes
        public static final int mtrl_btn_corner_radius=2743;
    @DimenRes
        public static final int mtrl_btn_dialog_btn_min_width=2744;
    @DimenRes
        public static final int mtrl_btn_disabled_elevation=2745;
    @DimenRes
        public static final int mtrl_btn_disabled_z=2746;
    @DimenRes
        public static final int mtrl_btn_elevation=2747;
    @DimenRes
        public static final int mtrl_btn_focused_z=2748;
    @DimenRes
        public static final int mtrl_btn_hovered_z=2749;
    @DimenRes
        public static final int mtrl_btn_icon_btn_padding_left=2750;
    @DimenRes
        public static final int mtrl_btn_icon_padding=2751;
    @DimenRes
        public static final int mtrl_btn_inset=2752;
    @DimenRes
        public static final int mtrl_btn_letter_spacing=2753;
    @DimenRes
        public static final int mtrl_btn_padding_bottom=2754;
    @DimenRes
        public static final int mtrl_btn_padding_left=2755;
    @DimenRes
        public static final int mtrl_btn_padding_right=2756;
    @DimenRes
        public static final int mtrl_btn_padding_top=2757;
    @DimenRes
        public static final int mtrl_btn_pressed_z=2758;
    @DimenRes
        public static final int mtrl_btn_stroke_size=2759;
    @DimenRes
        public static final int mtrl_btn_text_btn_icon_padding=2760;
    @DimenRes
        public static final int mtrl_btn_text_btn_padding_left=2761;
    @DimenRes
        public static final int mtrl_btn_text_btn_padding_right=2762;
    @DimenRes
        public static final int mtrl_btn_text_size=2763;
    @DimenRes
        public static final int mtrl_btn_z=2764;
    @DimenRes
        public static final int mtrl_calendar_action_height=2765;
    @DimenRes
        public static final int mtrl_calendar_action_padding=2766;
    @DimenRes
        public static final int mtrl_calendar_bottom_padding=2767;
    @DimenRes
        public static final int mtrl_calendar_content_padding=2768;
    @DimenRes
        public static final int mtrl_calendar_day_corner=2769;
    @DimenRes
        public static final int mtrl_calendar_day_height=2770;
    @DimenRes
        public static final int mtrl_calendar_day_horizontal_padding=2771;
    @DimenRes
        public static final int mtrl_calendar_day_today_stroke=2772;
    @DimenRes
        public static final int mtrl_calendar_day_vertical_padding=2773;
    @DimenRes
        public static final int mtrl_calendar_day_width=2774;
    @DimenRes
        public static final int mtrl_calendar_days_of_week_height=2775;
    @DimenRes
        public static final int mtrl_calendar_dialog_background_inset=2776;
    @DimenRes
        public static final int mtrl_calendar_header_content_padding=2777;
    @DimenRes
        public static final int mtrl_calendar_header_content_padding_fullscreen=2778;
    @DimenRes
        public static final int mtrl_calendar_header_divider_thickness=2779;
    @DimenRes
        public static final int mtrl_calendar_header_height=2780;
    @DimenRes
        public static final int mtrl_calendar_header_height_fullscreen=2781;
    @DimenRes
        public static final int mtrl_calendar_header_selection_line_height=2782;
    @DimenRes
        public static final int mtrl_calendar_header_text_padding=2783;
    @DimenRes
        public static final int mtrl_calendar_header_toggle_margin_bottom=2784;
    @DimenRes
        public static final int mtrl_calendar_header_toggle_margin_top=2785;
    @DimenRes
        public static final int mtrl_calendar_landscape_header_width=2786;
    @DimenRes
        public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis=2787;
    @DimenRes
        public static final int mtrl_calendar_month_horizontal_padding=2788;
    @DimenRes
        public static final int mtrl_calendar_month_vertical_padding=2789;
    @DimenRes
        public static final int mtrl_calendar_navigation_bottom_padding=2790;
    @DimenRes
        public static final int mtrl_calendar_navigation_height=2791;
    @DimenRes
        public static final int mtrl_calendar_navigation_top_padding=2792;
    @DimenRes
        public static final int mtrl_calendar_pre_l_text_clip_padding=2793;
    @DimenRes
        public static final int mtrl_calendar_selection_baseline_to_top_fullscreen=2794;
    @DimenRes
        public static final int mtrl_calendar_selection_text_baseline_to_bottom=2795;
    @DimenRes
        public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen=2796;
    @DimenRes
        public static final int mtrl_calendar_selection_text_baseline_to_top=2797;
    @DimenRes
        public static final int mtrl_calendar_text_input_padding_top=2798;
    @DimenRes
        public static final int mtrl_calendar_title_baseline_to_top=2799;
    @DimenRes
        public static final int mtrl_calendar_title_baseline_to_top_fullscreen=2800;
    @DimenRes
        public static final int mtrl_calendar_year_corner=2801;
    @DimenRes
        public static final int mtrl_calendar_year_height=2802;
    @DimenRes
        public static final int mtrl_calendar_year_horizontal_padding=2803;
    @DimenRes
        public static final int mtrl_calendar_year_vertical_padding=2804;
    @DimenRes
        public static final int mtrl_calendar_year_width=2805;
    @DimenRes
        public static final int mtrl_card_checked_icon_margin=2806;
    @DimenRes
        public static final int mtrl_card_checked_icon_size=2807;
    @DimenRes
        public static final int mtrl_card_corner_radius=2808;
    @DimenRes
        public static final int mtrl_card_dragged_z=2809;
    @DimenRes
        public static final int mtrl_card_elevation=2810;
    @DimenRes
        public static final int mtrl_card_spacing=2811;
    @DimenRes
        public static final int mtrl_chip_pressed_translation_z=2812;
    @DimenRes
        public static final int mtrl_chip_text_size=2813;
    @DimenRes
        public static final int mtrl_exposed_dropdown_menu_popup_elevation=2814;
    @DimenRes
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset=2815;
    @DimenRes
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding=2816;
    @DimenRes
        public static final int mtrl_extended_fab_bottom_padding=2817;
    @DimenRes
        public static final int mtrl_extended_fab_corner_radius=2818;
    @DimenRes
        public static final int mtrl_extended_fab_disabled_elevation=2819;
    @DimenRes
        public static final int mtrl_extended_fab_disabled_translation_z=2820;
    @DimenRes
        public static final int mtrl_extended_fab_elevation=2821;
    @DimenRes
        public static final int mtrl_extended_fab_end_padding=2822;
    @DimenRes
        public static final int mtrl_extended_fab_end_padding_icon=2823;
    @DimenRes
        public static final int mtrl_extended_fab_icon_size=2824;
    @DimenRes
        public static final int mtrl_extended_fab_icon_text_spacing=2825;
    @DimenRes
        public static final int mtrl_extended_fab_min_height=2826;
    @DimenRes
        public static final int mtrl_extended_fab_min_width=2827;
    @DimenRes
        public static final int mtrl_extended_fab_start_padding=2828;
    @DimenRes
        public static final int mtrl_extended_fab_start_padding_icon=2829;
    @DimenRes
        public static final int mtrl_extended_fab_top_padding=2830;
    @DimenRes
        public static final int mtrl_extended_fab_translation_z_base=2831;
    @DimenRes
        public static final int mtrl_extended_fab_translation_z_hovered_focused=2832;
    @DimenRes
        public static final int mtrl_extended_fab_translation_z_pressed=2833;
    @DimenRes
        public static final int mtrl_fab_elevation=2834;
    @DimenRes
        public static final int mtrl_fab_min_touch_target=2835;
    @DimenRes
        public static final int mtrl_fab_translation_z_hovered_focused=2836;
    @DimenRes
        public static final int mtrl_fab_translation_z_pressed=2837;
    @DimenRes
        public static final int mtrl_high_ripple_default_alpha=2838;
    @DimenRes
        public static final int mtrl_high_ripple_focused_alpha=2839;
    @DimenRes
        public static final int mtrl_high_ripple_hovered_alpha=2840;
    @DimenRes
        public static final int mtrl_high_ripple_pressed_alpha=2841;
    @DimenRes
        public static final int mtrl_large_touch_target=2842;
    @DimenRes
        public static final int mtrl_low_ripple_default_alpha=2843;
    @DimenRes
        public static final int mtrl_low_ripple_focused_alpha=2844;
    @DimenRes
        public static final int mtrl_low_ripple_hovered_alpha=2845;
    @DimenRes
        public static final int mtrl_low_ripple_pressed_alpha=2846;
    @DimenRes
        public static final int mtrl_min_touch_target_size=2847;
    @DimenRes
        public static final int mtrl_navigation_elevation=2848;
    @DimenRes
        public static final int mtrl_navigation_item_horizontal_padding=2849;
    @DimenRes
        public static final int mtrl_navigation_item_icon_padding=2850;
    @DimenRes
        public static final int mtrl_navigation_item_icon_size=2851;
    @DimenRes
        public static final int mtrl_navigation_item_shape_horizontal_margin=2852;
    @DimenRes
        public static final int mtrl_navigation_item_shape_vertical_margin=2853;
    @DimenRes
        public static final int mtrl_shape_corner_size_large_component=2854;
    @DimenRes
        public static final int mtrl_shape_corner_size_medium_component=2855;
    @DimenRes
        public static final int mtrl_shape_corner_size_small_component=2856;
    @DimenRes
        public static final int mtrl_snackbar_action_text_color_alpha=2857;
    @DimenRes
        public static final int mtrl_snackbar_background_corner_radius=2858;
    @DimenRes
        public static final int mtrl_snackbar_background_overlay_color_alpha=2859;
    @DimenRes
        public static final int mtrl_snackbar_margin=2860;
    @DimenRes
        public static final int mtrl_switch_thumb_elevation=2861;
    @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium=2862;
    @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small=2863;
    @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding=2864;
    @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default=2865;
    @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused=2866;
    @DimenRes
        public static final int mtrl_textinput_end_icon_margin_start=2867;
    @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding=2868;
    @DimenRes
        public static final int mtrl_textinput_start_icon_margin_end=2869;
    @DimenRes
        public static final int mtrl_toolbar_default_height=2870;
    @DimenRes
        public static final int notification_action_icon_size=2871;
    @DimenRes
        public static final int notification_action_text_size=2872;
    @DimenRes
        public static final int notification_big_circle_margin=2873;
    @DimenRes
        public static final int notification_content_margin_start=2874;
    @DimenRes
        public static final int notification_large_icon_height=2875;
    @DimenRes
        public static final int notification_large_icon_width=2876;
    @DimenRes
        public static final int notification_main_column_padding_top=2877;
    @DimenRes
        public static final int notification_media_narrow_margin=2878;
    @DimenRes
        public static final int notification_right_icon_size=2879;
    @DimenRes
        public static final int notification_right_side_padding_top=2880;
    @DimenRes
        public static final int notification_small_icon_background_padding=2881;
    @DimenRes
        public static final int notification_small_icon_size_as_large=2882;
    @DimenRes
        public static final int notification_subtext_size=2883;
    @DimenRes
        public static final int notification_top_pad=2884;
    @DimenRes
        public static final int notification_top_pad_large_text=2885;
    @DimenRes
        public static final int pickerview_textsize=2886;
    @DimenRes
        public static final int pickerview_topbar_btn_textsize=2887;
    @DimenRes
        public static final int pickerview_topbar_height=2888;
    @DimenRes
        public static final int pickerview_topbar_padding=2889;
    @DimenRes
        public static final int pickerview_topbar_paddingleft=2890;
    @DimenRes
        public static final int pickerview_topbar_paddingright=2891;
    @DimenRes
        public static final int pickerview_topbar_title_textsize=2892;
    @DimenRes
        public static final int px0=2893;
    @DimenRes
        public static final int px0_5=2894;
    @DimenRes
        public static final int px1=2895;
    @DimenRes
        public static final int px10=2897;
    @DimenRes
        public static final int px100=2898;
    @DimenRes
        public static final int px1012=2899;
    @DimenRes
        public static final int px102=2900;
    @DimenRes
        public static final int px104=2901;
    @DimenRes
        public static final int px105=2902;
    @DimenRes
        public static final int px106=2903;
    @DimenRes
        public static final int px107=2904;
    @DimenRes
        public static final int px108=2905;
    @DimenRes
        public static final int px11=2906;
    @DimenRes
        public static final int px110=2908;
    @DimenRes
        public static final int px11_5=2907;
    @DimenRes
        public static final int px112=2909;
    @DimenRes
        public static final int px113=2910;
    @DimenRes
        public static final int px114=2911;
    @DimenRes
        public static final int px1148=2912;
    @DimenRes
        public static final int px115=2913;
    @DimenRes
        public static final int px116=2914;
    @DimenRes
        public static final int px117=2915;
    @DimenRes
        public static final int px118=2916;
    @DimenRes
        public static final int px12=2917;
    @DimenRes
        public static final int px120=2918;
    @DimenRes
        public static final int px122=2919;
    @DimenRes
        public static final int px123=2920;
    @DimenRes
        public static final int px124=2921;
    @DimenRes
        public static final int px125=2922;
    @DimenRes
        public static final int px126=2923;
    @DimenRes
        public static final int px127_5=2924;
    @DimenRes
        public static final int px128=2925;
    @DimenRes
        public static final int px129=2926;
    @DimenRes
        public static final int px13=2927;
    @DimenRes
        public static final int px130=2928;
    @DimenRes
        public static final int px132=2929;
    @DimenRes
        public static final int px1334=2930;
    @DimenRes
        public static final int px134=2931;
    @DimenRes
        public static final int px135=2932;
    @DimenRes
        public static final int px136=2933;
    @DimenRes
        public static final int px138=2934;
    @DimenRes
        public static final int px139=2935;
    @DimenRes
        public static final int px14=2936;
    @DimenRes
        public static final int px140=2937;
    @DimenRes
        public static final int px142=2938;
    @DimenRes
        public static final int px144=2939;
    @DimenRes
        public static final int px145=2940;
    @DimenRes
        public static final int px146=2941;
    @DimenRes
        public static final int px147=2942;
    @DimenRes
        public static final int px148=2943;
    @DimenRes
        public static final int px149=2944;
    @DimenRes
        public static final int px15=2945;
    @DimenRes
        public static final int px150=2946;
    @DimenRes
        public static final int px1500=2947;
    @DimenRes
        public static final int px152=2948;
    @DimenRes
        public static final int px153=2949;
    @DimenRes
        public static final int px154=2950;
    @DimenRes
        public static final int px156=2951;
    @DimenRes
        public static final int px157=2952;
    @DimenRes
        public static final int px16=2953;
    @DimenRes
        public static final int px160=2954;
    @DimenRes
        public static final int px161=2955;
    @DimenRes
        public static final int px162=2956;
    @DimenRes
        public static final int px164=2957;
    @DimenRes
        public static final int px165=2958;
    @DimenRes
        public static final int px169=2959;
    @DimenRes
        public static final int px17=2960;
    @DimenRes
        public static final int px170=2961;
    @DimenRes
        public static final int px174=2962;
    @DimenRes
        public static final int px176=2963;
    @DimenRes
        public static final int px178=2964;
    @DimenRes
        public static final int px18=2965;
    @DimenRes
        public static final int px18_5=2966;
    @DimenRes
        public static final int px180=2967;
    @DimenRes
        public static final int px181=2968;
    @DimenRes
        public static final int px182=2969;
    @DimenRes
        public static final int px184=2970;
    @DimenRes
        public static final int px185=2971;
    @DimenRes
        public static final int px188=2972;
    @DimenRes
        public static final int px19=2973;
    @DimenRes
        public static final int px190=2974;
    @DimenRes
        public static final int px191=2975;
    @DimenRes
        public static final int px196=2976;
    @DimenRes
        public static final int px198=2977;
    @DimenRes
        public static final int px198_5=2978;
    @DimenRes
        public static final int px1_5=2896;
    @DimenRes
        public static final int px2=2979;
    @DimenRes
        public static final int px20=2980;
    @DimenRes
        public static final int px200=2981;
    @DimenRes
        public static final int px2012=2982;
    @DimenRes
        public static final int px202=2983;
    @DimenRes
        public static final int px204=2984;
    @DimenRes
        public static final int px205=2985;
    @DimenRes
        public static final int px206=2986;
/**
 * Resource identifiers held as compile-time constants; this section holds the dimension ids.
 */
    /**
     * Every field here is a static final int set from a literal, so it is a compile-time constant.
     * The Java compiler copies the number straight into each class that reads it. If a value
     * changes here, any class compiled against the old value keeps the old number until it is
     * rebuilt too. Because the values are constants, they can also be used where the language
     * needs one, such as case labels and annotation arguments.
     */

        @DimenRes
        public static final int px207 = 2987;

        @DimenRes
        public static final int px208 = 2988;

        @DimenRes
        public static final int px209 = 2989;

        /**
         * Fields follow plain character order of their names, not numeric order of the digits. So
         * px21 comes after px209 and gets the next value, 2990, not a value near px20-something.
         */
        @DimenRes
        public static final int px21 = 2990;

        @DimenRes
        public static final int px210 = 2991;

        @DimenRes
        public static final int px212 = 2992;

        @DimenRes
        public static final int px213 = 2993;

        @DimenRes
        public static final int px214 = 2994;

        @DimenRes
        public static final int px216 = 2995;

        @DimenRes
        public static final int px218 = 2996;

        @DimenRes
        public static final int px22 = 2997;

        /**
         * A suffix of underscore and digit sorts after the bare name and before longer digit runs.
         * That is why px22 is 2997, px22_5 is 2998 and px220 is 2999. Keep this in mind when
         * matching a name to its number by position.
         */
        @DimenRes
        public static final int px22_5 = 2998;

        @DimenRes
        public static final int px220 = 2999;

        @DimenRes
        public static final int px222 = 3000;

        @DimenRes
        public static final int px224 = 3001;

        @DimenRes
        public static final int px225 = 3002;

        @DimenRes
        public static final int px226 = 3003;

        @DimenRes
        public static final int px228 = 3004;

        @DimenRes
        public static final int px23 = 3005;

        @DimenRes
        public static final int px230 = 3006;

        @DimenRes
        public static final int px231 = 3007;

        @DimenRes
        public static final int px232 = 3008;

        @DimenRes
        public static final int px234 = 3009;

        @DimenRes
        public static final int px235 = 3010;

        @DimenRes
        public static final int px236 = 3011;

        @DimenRes
        public static final int px238 = 3012;

        @DimenRes
        public static final int px24 = 3013;

        @DimenRes
        public static final int px240 = 3014;

        @DimenRes
        public static final int px245 = 3015;

        @DimenRes
        public static final int px246 = 3016;

        @DimenRes
        public static final int px25 = 3017;

        @DimenRes
        public static final int px250 = 3018;

        @DimenRes
        public static final int px251 = 3019;

        @DimenRes
        public static final int px254 = 3020;

        @DimenRes
        public static final int px254_5 = 3021;

        @DimenRes
        public static final int px256 = 3022;

        @DimenRes
        public static final int px257 = 3023;

        @DimenRes
        public static final int px258 = 3024;

        @DimenRes
        public static final int px259 = 3025;

        @DimenRes
        public static final int px26 = 3026;

        @DimenRes
        public static final int px26_5 = 3027;

        @DimenRes
        public static final int px260 = 3028;

        @DimenRes
        public static final int px263 = 3029;

        @DimenRes
        public static final int px265 = 3030;

        @DimenRes
        public static final int px268 = 3031;

        @DimenRes
        public static final int px269 = 3032;

        @DimenRes
        public static final int px27 = 3033;

        @DimenRes
        public static final int px270 = 3034;

        @DimenRes
        public static final int px271 = 3035;

        @DimenRes
        public static final int px272 = 3036;

        @DimenRes
        public static final int px273 = 3037;

        @DimenRes
        public static final int px274 = 3038;

        @DimenRes
        public static final int px275 = 3039;

        @DimenRes
        public static final int px278 = 3040;

        @DimenRes
        public static final int px28 = 3041;

        @DimenRes
        public static final int px280 = 3042;

        @DimenRes
        public static final int px282 = 3043;

        @DimenRes
        public static final int px288 = 3044;

        @DimenRes
        public static final int px29 = 3045;

        @DimenRes
        public static final int px290 = 3046;

        @DimenRes
        public static final int px292 = 3047;

        @DimenRes
        public static final int px294 = 3048;

        @DimenRes
        public static final int px295 = 3049;

        @DimenRes
        public static final int px298 = 3050;

        /**
         * px3 sits between px298 and px30 for the same character-order reason. It is 3051, one
         * above px298 (3050) and one below px30 (3052).
         */
        @DimenRes
        public static final int px3 = 3051;

        @DimenRes
        public static final int px30 = 3052;

        @DimenRes
        public static final int px300 = 3053;

        @DimenRes
        public static final int px303 = 3054;

        @DimenRes
        public static final int px308 = 3055;

        @DimenRes
        public static final int px31 = 3056;

        @DimenRes
        public static final int px312 = 3057;

        @DimenRes
        public static final int px314 = 3058;

        @DimenRes
        public static final int px315 = 3059;

        @DimenRes
        public static final int px318 = 3060;

        @DimenRes
        public static final int px32 = 3061;

        @DimenRes
        public static final int px320 = 3062;

        @DimenRes
        public static final int px322 = 3063;

        @DimenRes
        public static final int px326 = 3064;

        @DimenRes
        public static final int px33 = 3065;

        @DimenRes
        public static final int px330 = 3066;

        @DimenRes
        public static final int px331 = 3067;

        @DimenRes
        public static final int px334 = 3068;

        @DimenRes
        public static final int px335 = 3069;

        @DimenRes
        public static final int px336 = 3070;

        @DimenRes
        public static final int px338 = 3071;

        @DimenRes
        public static final int px339 = 3072;

        @DimenRes
        public static final int px34 = 3073;

        @DimenRes
        public static final int px340 = 3074;

        @DimenRes
        public static final int px342 = 3075;

        @DimenRes
        public static final int px344 = 3076;

        @DimenRes
        public static final int px346 = 3077;

        @DimenRes
        public static final int px347 = 3078;

        @DimenRes
        public static final int px35 = 3079;

        @DimenRes
        public static final int px350 = 3080;

        @DimenRes
        public static final int px355 = 3081;

        @DimenRes
        public static final int px357 = 3082;

        @DimenRes
        public static final int px36 = 3083;

        @DimenRes
        public static final int px36_5 = 3084;

        @DimenRes
        public static final int px360 = 3085;

        @DimenRes
        public static final int px362 = 3086;

        @DimenRes
        public static final int px364 = 3087;

        @DimenRes
        public static final int px366 = 3088;

        @DimenRes
        public static final int px369 = 3089;

        @DimenRes
        public static final int px37 = 3090;

        @DimenRes
        public static final int px37_5 = 3091;

        @DimenRes
        public static final int px370 = 3092;

        @DimenRes
        public static final int px372 = 3093;

        @DimenRes
        public static final int px376 = 3094;

        @DimenRes
        public static final int px38 = 3095;

        @DimenRes
        public static final int px380 = 3096;

        @DimenRes
        public static final int px383 = 3097;

        @DimenRes
        public static final int px386 = 3098;

        @DimenRes
        public static final int px39 = 3099;

        @DimenRes
        public static final int px390 = 3100;

        @DimenRes
        public static final int px392 = 3101;

        @DimenRes
        public static final int px394 = 3102;

        @DimenRes
        public static final int px395 = 3103;

        @DimenRes
        public static final int px396 = 3104;

        /**
         * px4 takes 3105, right after px396 (3104) and before px40 (3106), again because
         * single-digit names sort by their first character only.
         */
        @DimenRes
        public static final int px4 = 3105;

        @DimenRes
        public static final int px40 = 3106;

        @DimenRes
        public static final int px400 = 3107;

        @DimenRes
        public static final int px402 = 3108;

        @DimenRes
        public static final int px404 = 3109;

        @DimenRes
        public static final int px41 = 3110;

        @DimenRes
        public static final int px416 = 3111;

        @DimenRes
        public static final int px42 = 3112;

        @DimenRes
        public static final int px420 = 3113;

        @DimenRes
        public static final int px421 = 3114;

        @DimenRes
        public static final int px424 = 3115;

        @DimenRes
        public static final int px425 = 3116;

        @DimenRes
        public static final int px426 = 3117;

        @DimenRes
        public static final int px43 = 3118;

        @DimenRes
        public static final int px436 = 3119;

        @DimenRes
        public static final int px439 = 3120;

        @DimenRes
        public static final int px44 = 3121;

        @DimenRes
        public static final int px440 = 3122;

        @DimenRes
        public static final int px442 = 3123;

        @DimenRes
        public static final int px45 = 3124;

        @DimenRes
        public static final int px450 = 3125;

        @DimenRes
        public static final int px454 = 3126;

        @DimenRes
        public static final int px458 = 3127;

        @DimenRes
        public static final int px46 = 3128;

        @DimenRes
        public static final int px460 = 3129;

        @DimenRes
        public static final int px462 = 3130;

        @DimenRes
        public static final int px464 = 3131;

        @DimenRes
        public static final int px465 = 3132;

        @DimenRes
        public static final int px468 = 3133;

        @DimenRes
        public static final int px47 = 3134;

        @DimenRes
        public static final int px470 = 3135;

        @DimenRes
        public static final int px48 = 3136;

        @DimenRes
        public static final int px48_5 = 3137;

        @DimenRes
        public static final int px480 = 3138;

        @DimenRes
        public static final int px484 = 3139;

        @DimenRes
        public static final int px485 = 3140;

        @DimenRes
        public static final int px49 = 3141;

        @DimenRes
        public static final int px492 = 3142;

        @DimenRes
        public static final int px498 = 3143;

        @DimenRes
        public static final int px5 = 3144;

        @DimenRes
        public static final int px50 = 3145;

        @DimenRes
        public static final int px500 = 3146;

        @DimenRes
        public static final int px502 = 3147;

        @DimenRes
        public static final int px508 = 3148;

        @DimenRes
        public static final int px51 = 3149;

        @DimenRes
        public static final int px514 = 3150;

        @DimenRes
        public static final int px519 = 3151;

        @DimenRes
        public static final int px52 = 3152;

        @DimenRes
        public static final int px52_5 = 3153;

        @DimenRes
        public static final int px524 = 3154;

        @DimenRes
        public static final int px53 = 3155;

        @DimenRes
        public static final int px534 = 3156;

        @DimenRes
        public static final int px54 = 3157;

        @DimenRes
        public static final int px540 = 3158;

        @DimenRes
        public static final int px542 = 3159;

        @DimenRes
        public static final int px544 = 3160;

        @DimenRes
        public static final int px548 = 3161;

        @DimenRes
        public static final int px55 = 3162;

        @DimenRes
        public static final int px550 = 3163;

        @DimenRes
        public static final int px552 = 3164;

        @DimenRes
        public static final int px56 = 3165;

        @DimenRes
        public static final int px560 = 3166;

        @DimenRes
        public static final int px565 = 3167;

        @DimenRes
        public static final int px566 = 3168;

        @DimenRes
        public static final int px57 = 3169;

        @DimenRes
        public static final int px570 = 3170;

        @DimenRes
        public static final int px576 = 3171;

        @DimenRes
        public static final int px58 = 3172;

        @DimenRes
        public static final int px58_5 = 3173;

        @DimenRes
        public static final int px580 = 3174;

        @DimenRes
        public static final int px583 = 3175;

        @DimenRes
        public static final int px59 = 3176;

        @DimenRes
        public static final int px596 = 3177;

        @DimenRes
        public static final int px6 = 3178;

        @DimenRes
        public static final int px60 = 3179;

        @DimenRes
        public static final int px600 = 3180;

        @DimenRes
        public static final int px605 = 3181;

        @DimenRes
        public static final int px608 = 3182;

        @DimenRes
        public static final int px61 = 3183;

        @DimenRes
        public static final int px614 = 3184;

        @DimenRes
        public static final int px616 = 3185;

        @DimenRes
        public static final int px62 = 3186;

        @DimenRes
        public static final int px620 = 3187;

        @DimenRes
        public static final int px629 = 3188;

        @DimenRes
        public static final int px63 = 3189;

        @DimenRes
        public static final int px634 = 3190;

        @DimenRes
        public static final int px64 = 3191;

        @DimenRes
        public static final int px648 = 3192;

        @DimenRes
        public static final int px65 = 3193;

        @DimenRes
        public static final int px650 = 3194;

        @DimenRes
        public static final int px652 = 3195;

        @DimenRes
        public static final int px66 = 3196;

        @DimenRes
        public static final int px668 = 3197;

        @DimenRes
        public static final int px67 = 3198;

        @DimenRes
        public static final int px670 = 3199;

        @DimenRes
        public static final int px68 = 3200;

        @DimenRes
        public static final int px690 = 3201;

        @DimenRes
        public static final int px696 = 3202;

        @DimenRes
        public static final int px7 = 3203;

        @DimenRes
        public static final int px70 = 3204;

        @DimenRes
        public static final int px700 = 3205;

        @DimenRes
        public static final int px702 = 3206;

        @DimenRes
        public static final int px706 = 3207;

        @DimenRes
        public static final int px71 = 3208;

        @DimenRes
        public static final int px710 = 3209;

        @DimenRes
        public static final int px72 = 3210;

        @DimenRes
        public static final int px72_5 = 3211;

        @DimenRes
        public static final int px73 = 3212;

        @DimenRes
        public static final int px74 = 3213;

        @DimenRes
        public static final int px75 = 3214;

        @DimenRes
        public static final int px750 = 3215;

        @DimenRes
        public static final int px76 = 3216;

        @DimenRes
        public static final int px77 = 3217;

        @DimenRes
        public static final int px78 = 3218;

        @DimenRes
        public static final int px786 = 3219;

        @DimenRes
        public static final int px8 = 3220;

        @DimenRes
        public static final int px80 = 3221;

        @DimenRes
        public static final int px800 = 3222;

        @DimenRes
        public static final int px808 = 3223;

        @DimenRes
        public static final int px81 = 3224;

        @DimenRes
        public static final int px82 = 3225;

        @DimenRes
        public static final int px82_5 = 3226;

        @DimenRes
        public static final int px83 = 3227;

        @DimenRes
        public static final int px83_5 = 3228;

        @DimenRes
        public static final int px84 = 3229;

        @DimenRes
        public static final int px85 = 3230;

        @DimenRes
        public static final int px86 = 3231;

        @DimenRes
        public static final int px860 = 3232;

        @DimenRes
        public static final int px87 = 3233;

        @DimenRes
        public static final int px88 = 3234;

        @DimenRes
        public static final int px89 = 3235;

        @DimenRes
        public static final int px9 = 3236;

        @DimenRes
        public static final int px90 = 3237;

        @DimenRes
        public static final int px904 = 3238;

        @DimenRes
        public static final int px91 = 3239;

        @DimenRes
        public static final int px92 = 3240;

        @DimenRes
        public static final int px93 = 3241;

        @DimenRes
        public static final int px932 = 3242;

        @DimenRes
        public static final int px94 = 3243;

        @DimenRes
        public static final int px95 = 3244;

        @DimenRes
        public static final int px96 = 3245;

        @DimenRes
        public static final int px960 = 3246;

        @DimenRes
        public static final int px98 = 3247;

        @DimenRes
        public static final int px99 = 3248;

        /**
         * The underscore sorts after every digit, so all px_ names come after px99 (3248),
         * starting at px_10 = 3249. Within this group the same character order applies: px_10 and
         * px_102 come before px_16, and px_2 before px_20.
         */
        @DimenRes
        public static final int px_10 = 3249;

        @DimenRes
        public static final int px_102 = 3250;

        @DimenRes
        public static final int px_16 = 3251;

        @DimenRes
        public static final int px_2 = 3252;

        @DimenRes
        public static final int px_20 = 3253;

        @DimenRes
        public static final int px_30 = 3254;

        @DimenRes
        public static final int px_35 = 3255;

        @DimenRes
        public static final int px_4 = 3256;

        @DimenRes
        public static final int px_40 = 3257;

        @DimenRes
        public static final int px_44 = 3258;

        @DimenRes
        public static final int px_48 = 3259;

        @DimenRes
        public static final int px_50 = 3260;

        @DimenRes
        public static final int px_55 = 3261;

        @DimenRes
        public static final int px_6 = 3262;

        @DimenRes
        public static final int px_60 = 3263;

        @DimenRes
        public static final int px_68 = 3264;

        @DimenRes
        public static final int px_7 = 3265;

        @DimenRes
        public static final int px_78 = 3266;

        @DimenRes
        public static final int px_80 = 3267;

        @DimenRes
        public static final int px_82 = 3268;

        @DimenRes
        public static final int px_88 = 3269;

        @DimenRes
        public static final int px_98 = 3270;

        /**
         * The qmui_ names follow the px_ group because 'q' sorts after 'p'. The run continues
         * unbroken from px_98 (3270) to qmui_btn_border_width (3271).
         */
        @DimenRes
        public static final int qmui_btn_border_width = 3271;

        @DimenRes
        public static final int qmui_btn_text_size = 3272;

        @DimenRes
        public static final int qmui_content_padding_horizontal = 3273;

        @DimenRes
        public static final int qmui_content_spacing_horizontal = 3274;

        @DimenRes
        public static final int qmui_dialog_radius = 3275;

        @DimenRes
        public static final int qmui_group_list_section_header_footer_padding_vertical = 3276;

        /**
         * This field and qmui_group_list_section_header_footer_text_size just below hold different
         * ids (3277 and 3278). A lookup must use the exact spelling it needs. Swapping one for the
         * other still compiles and fetches a different resource.
         */
        @DimenRes
        public static final int qmui_group_list_section_header_footer_textSize = 3277;

        @DimenRes
        public static final int qmui_group_list_section_header_footer_text_size = 3278;

        @DimenRes
        public static final int qmui_list_divider_height = 3279;

        /**
         * This id (3280) and qmui_list_divider_height (3279) are separate entries. A name ending
         * in _negative is its own resource, not a sign flip applied to the other id.
         */
        @DimenRes
        public static final int qmui_list_divider_height_negative = 3280;

        @DimenRes
        public static final int qmui_list_item_height = 3281;

        @DimenRes
        public static final int qmui_list_item_height_higher = 3282;

        @DimenRes
        public static final int qmui_list_item_inset_left = 3283;

        @DimenRes
        public static final int qmui_rv_swipe_action_escape_max_velocity = 3284;

        @DimenRes
        public static final int qmui_rv_swipe_action_escape_velocity = 3285;

        @DimenRes
        public static final int qmui_switch_size = 3286;

        @DimenRes
        public static final int qmui_tab_segment_indicator_height = 3287;

        @DimenRes
        public static final int qmui_tab_segment_text_size = 3288;

        @DimenRes
        public static final int qmui_tab_sign_count_view_min_size = 3289;

        @DimenRes
        public static final int qmui_tab_sign_count_view_min_size_with_text = 3290;

        @DimenRes
        public static final int qmui_tips_point_size = 3291;

        @DimenRes
        public static final int radius_alertview = 3292;

        @DimenRes
        public static final int richtextedit_padding_top = 3293;

        @DimenRes
        public static final int size_divier = 3294;

        /**
         * sp10 through sp44 sort by characters too: sp10 is 3295, and sp9 comes only after sp44,
         * at 3316.
         */
        @DimenRes
        public static final int sp10 = 3295;

        @DimenRes
        public static final int sp11 = 3296;

        @DimenRes
        public static final int sp12 = 3297;

        @DimenRes
        public static final int sp13 = 3298;

        @DimenRes
        public static final int sp14 = 3299;

        @DimenRes
        public static final int sp15 = 3300;

        @DimenRes
        public static final int sp16 = 3301;

        @DimenRes
        public static final int sp17 = 3302;

        @DimenRes
        public static final int sp18 = 3303;

        @DimenRes
        public static final int sp19 = 3304;

        @DimenRes
        public static final int sp20 = 3305;

        @DimenRes
        public static final int sp21 = 3306;

        @DimenRes
        public static final int sp22 = 3307;

        @DimenRes
        public static final int sp23 = 3308;

        @DimenRes
        public static final int sp24 = 3309;

        @DimenRes
        public static final int sp25 = 3310;

        @DimenRes
        public static final int sp26 = 3311;

        @DimenRes
        public static final int sp28 = 3312;

        @DimenRes
        public static final int sp30 = 3313;

        @DimenRes
        public static final int sp32 = 3314;

        @DimenRes
        public static final int sp44 = 3315;

        @DimenRes
        public static final int sp9 = 3316;

        /**
         * The sp_ names start at 3317, after every sp-plus-digit name, because the underscore
         * sorts after the digits. sp_10 and sp10 are unrelated ids (3317 and 3295), so the
         * underscore matters when choosing a constant.
         */
        @DimenRes
        public static final int sp_10 = 3317;

        @DimenRes
        public static final int sp_11 = 3318;

        @DimenRes
        public static final int sp_12 = 3319;

        @DimenRes
        public static final int sp_13 = 3320;

        @DimenRes
        public static final int sp_14 = 3321;

        @DimenRes
        public static final int sp_15 = 3322;

        @DimenRes
        public static final int sp_16 = 3323;

        @DimenRes
        public static final int sp_17 = 3324;

        @DimenRes
        public static final int sp_18 = 3325;

        @DimenRes
        public static final int sp_19 = 3326;

        @DimenRes
        public static final int sp_20 = 3327;

        @DimenRes
        public static final int sp_22 = 3328;

        @DimenRes
        public static final int sp_25 = 3329;

        @DimenRes
        public static final int subtitle_corner_radius = 3330;

        @DimenRes
        public static final int subtitle_outline_width = 3331;

        @DimenRes
        public static final int subtitle_shadow_offset = 3332;

        @DimenRes
        public static final int subtitle_shadow_radius = 3333;

        /**
         * Upper-case letters inside a name do not change where it falls here. The fields stay in
         * one sequence, with each value one above the field before it, through the text and
         * tooltip names.
         */
        @DimenRes
        public static final int test_mtrl_calendar_day_cornerSize = 3334;

        @DimenRes
        public static final int textSize_actionsheet_msg = 3335;

        @DimenRes
        public static final int textSize_actionsheet_title = 3336;

        @DimenRes
        public static final int textSize_alert_button = 3337;

        @DimenRes
        public static final int textSize_alert_msg = 3338;

        @DimenRes
        public static final int textSize_alert_msg_linespacing = 3339;

        @DimenRes
        public static final int textSize_alert_title = 3340;

        @DimenRes
        public static final int text_h1 = 3341;

        @DimenRes
        public static final int text_h1_line_space = 3342;

        @DimenRes
        public static final int text_h2 = 3343;

        @DimenRes
        public static final int text_h2_line_space = 3344;

        @DimenRes
        public static final int text_h3 = 3345;

        @DimenRes
        public static final int text_h3_line_space = 3346;

        @DimenRes
        public static final int text_h4 = 3347;

        @DimenRes
        public static final int text_h4_line_space = 3348;

        @DimenRes
        public static final int text_h5 = 3349;

        @DimenRes
        public static final int text_h5_line_space = 3350;

        @DimenRes
        public static final int text_line_space = 3351;

        @DimenRes
        public static final int text_padding_bottom = 3352;

        @DimenRes
        public static final int text_padding_top = 3353;

        @DimenRes
        public static final int toolbar_padding_top = 3354;

        @DimenRes
        public static final int tooltip_corner_radius = 3355;

        @DimenRes
        public static final int tooltip_horizontal_padding = 3356;

        @DimenRes
        public static final int tooltip_margin = 3357;

        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 3358;

        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 3359;

        @DimenRes
        public static final int tooltip_vertical_padding = 3360;

        @DimenRes
        public static final int tooltip_y_offset_non_touch = 3361;

        @DimenRes
        public static final int tooltip_y_offset_touch = 3362;

        /**
         * The ucrop_ names close the class; 'u' sorts after 't'. Their values run from 3363 to
         * 3372 with no gaps.
         */
        @DimenRes
        public static final int ucrop_default_crop_frame_stoke_width = 3363;

        @DimenRes
        public static final int ucrop_default_crop_grid_stoke_width = 3364;

        @DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 3365;

        @DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_threshold = 3366;

        @DimenRes
        public static final int ucrop_default_crop_rect_min_size = 3367;

        @DimenRes
        public static final int ucrop_height_crop_aspect_ratio_text = 3368;

        @DimenRes
        public static final int ucrop_height_divider_shadow = 3369;

        @DimenRes
        public static final int ucrop_height_horizontal_wheel_progress_line = 3370;

        @DimenRes
        public static final int ucrop_height_wrapper_controls = 3371;

        /**
         * This is the highest value in the class, 3372. Every value here is distinct. Two equal
         * constants used as case labels in one switch would fail to compile, so each field must
         * keep its own number.
         */
        @DimenRes
        public static final int ucrop_height_wrapper_states = 3372;

  }

  public static final class attr {
/**
 * Resource identifiers for colors, booleans and attributes.
 */
  /**
   * Attribute identifiers, numbered 119 through 230 with no gaps: 112 entries, since 230 - 119 + 1
   * = 112. Every field in this file is a static final int set from a literal, so each is a
   * compile-time constant. The Java compiler copies the number into every class that reads it, and
   * a changed value reaches those classes only when they are recompiled.
   */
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
  /**
   * The attribute constants start at 1476, not at 1, and run without gaps to 1683. That is 1683 -
   * 1476 + 1 = 208 entries, one for every field in this class. No value here falls inside the 1 to
   * 118 range used by anim, so a number alone identifies one field across both classes.
   */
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

  public static final class bool {
  /**
   * Boolean identifiers, 1684 through 1691: eight entries with no gaps. This range sits well apart
   * from the attribute range (119 to 230) and the color range (2011 to 2198), so no number in this
   * file names two entries.
   */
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

  public static final class color {
  /**
   * Color identifiers, 2011 through 2198: 188 entries, since 2198 - 2011 + 1 = 188. They use the
   * same consecutive numbering, in case-sensitive name order, as the attribute group.
   */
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

  public static final class anim {
/**
 * Every field below is a static final int set from a literal, so it is a compile-time constant.
 * Java copies such constants into each class that reads them when that class is compiled. Changing
 * a number here does not reach callers that were compiled earlier. Recompile everything that uses
 * R2 after editing a value.
 */
  /**
   * The animation constants run without gaps from 1 to 118, one per field, so the count equals the
   * last value. They are sorted by name, and each value is one more than the one before it.
   */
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
}

package com.taldanor.health;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * The values here are inlined into any class that reads them when that class is compiled. Changing
 * a number only takes effect in callers that are compiled again against it.
 */
public final class R2 {
    /**
     * Every value in this group is unique and falls between 7929 and 8052, except the last entry.
     * Each field is static final with a literal initialiser, which makes it a compile-time
     * constant. That is what lets these fields appear in annotation arguments and switch case
     * labels, where a value read at run time is not allowed.
     */
    public static final class style {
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

    /**
     * The values in this group run from 10418 to 10527 with no gaps or repeats, although the
     * listing order does not always match the value order. Like the style group, these are
     * compile-time constants and can be used in annotations and switch labels.
     */
    public static final class styleable {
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
}

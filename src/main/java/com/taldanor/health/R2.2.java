package com.taldanor.health;

import androidx.annotation.StyleableRes;

/**
 * Every constant here is static final with a literal initializer, so javac copies its value into
 * each class that reads it. Changing a value here does not reach classes compiled against the old
 * value until they are recompiled. Being constant expressions, these fields are also legal as
 * annotation arguments and switch labels.
 */
public final class R2 {

	/**
	 * Values in this class run from 9236 to 9470 with no gaps and no repeats, so each name maps to
	 * exactly one number and each number back to one name. A new entry must take a value not
	 * already used here to keep that one-to-one mapping.
	 */
	public static final class styleable {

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

	}
}

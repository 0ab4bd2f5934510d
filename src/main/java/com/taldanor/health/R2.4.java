package com.taldanor.health;

import androidx.annotation.StyleableRes;

/**
 * This file is an excerpt of the R2 class. It holds the styleable resource
 * index constants for the PtrFrameLayout and QMUI view components.
 */
public final class R2 {

  /**
   * Every constant here is a static final int set from a literal, so it is a compile-time
   * constant. That lets it appear in annotation arguments and switch case labels, and the compiler
   * copies the value into each class that reads it. A changed value reaches a caller only after
   * that caller is recompiled. The values cover 9730 through 9937 with each number used exactly
   * once, so a switch over any mix of these constants cannot hit a duplicate case label.
   */
  public static final class styleable {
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
  }
}

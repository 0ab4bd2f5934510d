package com.taldanor.health;

import androidx.annotation.DimenRes;

/**
 * Holds int resource identifiers as compile-time constants. Each field is static final with a
 * literal initializer, so callers copy the number into their own bytecode when they compile.
 * Changing a value here has no effect on already compiled callers until they are rebuilt, and a
 * stale copy then points at a different resource.
 */
public final class R2 {
  /**
   * Groups identifiers for dimension resources only. Each value is an id to look up through
   * Resources, such as getDimension or getDimensionPixelSize. It is not a measurement. Passing one
   * straight to a method that expects a size in pixels sets a size equal to the id number, for
   * example 2679 pixels, instead of the resolved dimension.
   */
  public static final class dimen {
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
  }
}

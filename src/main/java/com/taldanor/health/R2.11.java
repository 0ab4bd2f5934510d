package com.taldanor.health;

import androidx.annotation.DimenRes;

/**
 * Resource identifiers held as compile-time constants; this section holds the dimension ids.
 */
public final class R2 {

    /**
     * Every field here is a static final int set from a literal, so it is a compile-time constant.
     * The Java compiler copies the number straight into each class that reads it. If a value
     * changes here, any class compiled against the old value keeps the old number until it is
     * rebuilt too. Because the values are constants, they can also be used where the language
     * needs one, such as case labels and annotation arguments.
     */
    public static final class dimen {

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
}

/*
 * Collects string key constants for values such as device and push tokens, IM credentials, patient
 * identity, search history and one-off prompt flags. Each is a compile-time constant, so Java
 * inlines its value into the classes that use it, and those classes must be recompiled when a
 * value changes. Renaming a constant keeps existing lookups working only if its string value stays
 * the same.
 */
package com.daldaro.ptbasicres.constants;

public class SPreferencesConst {

    public static final String DEVICE_TOKEN = "device_token";
    public static final String PUSH_TOKEN = "push_token";
    public static final String BIZ_APPKEY = "biz_appkey";
    public static final String DEVICE_ID = "device_id";
    public static final String IM_USER_ID = "im_user_id";
    public static final String IM_TOKEN = "im_token";
    public static final String KEY_CUSTOMER_ID = "customerId";
    public static final String KEY_PATIENT_ID = "patientId";
    public static final String KEY_PATIENT_NAME = "patientName";

    /**
     * 首页引导
     */
    public static final String ALLIN_HOME_GUIDE = "allin_home_guide";
    /**
     * 扫描协议弹框-我知道了选项
     */
    public static final String ALLIN_HOME_SCAN_AGREEMENT_I_KNOW = "allin_home_scan_agreement_i_know_str";
    /**
     * 首页拒绝权限点击记录
     */
    public static final String ALLIN_HOME_PERMISSION_CLICK_REFUSE = "allin_home_permission_refuse_str";

    /**
     * 搜索记录
     */
    public static final String SEARCH_LOCAL_HISTORY = "search_history";

    /**
     * 定向搜索
     */
    public static final String DIRECTED_SEARCH = "directed_search";


    public static final String COUNSEL_RICH_TEXT_HINT = "counsel_rich_text_hint";

    /**
     * Paired keys, one for a date and one for a count, both tied to the push dialog.
     */
    public static final String OPEN_PUSH_DIALOG_DATE = "open_push_dialog_date";
    public static final String OPEN_PUSH_DIALOG_COUNT = "open_push_dialog_count";

    /**
     * This value is upper case, unlike the lower-case keys above, and keys are case-sensitive
     * strings.
     */
    public static final String SHOW_IMAGE_PREVIEW_COUNT = "SHOW_IMAGE_PREVIEW_COUNT";

    /**
     * 视频转换投屏提醒
     */
    public static final String VIDEO_CLICK_CAST = "VIDEO_CLICK_CAST";

    /**
     * 上一次连接投屏的记录
     */
    public static final String CAST_LAST_CONNECT_DEVICE = "CAST_LAST_CONNECT_DEVICE";

    /**
     * 省份定位
     */
    public static final String KEY_LAST_LOCATION_PROVINCE = "KEY_IS_FIRST_COLLECT";
    public static final String KEY_LAST_LOCATION_PROVINCE_CODE = "KEY_IS_FIRST_COLLECT_CODE";

    public static final String KEY_MODULATION_CARD_STYLE_SHOW = "KEY_MODULATION_CARD_STYLE_SHOW";
}

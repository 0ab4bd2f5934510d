/*
 * Holds shared key names and version values, plus static fields meant to be set at run time. The
 * non-final fields start as empty strings and 0, and as plain statics they show whatever was last
 * assigned to them.
 */
package com.daldaro.extlib.constans;

/**
 * Preference keys, bundle keys and values cached for the life of the process.
 */
public class Const {
    // SharedPreferences keys
    public static final String SP_JWT_TOKEN = "sp_jwt_token";
    /**
     * A static final String set from a literal is a compile-time constant and is copied into the
     * classes that use it, so changing it means recompiling them.
     */
    public static final String SP_ACCESS_TOKEN = "sp_access_token";
    public static final String SP_REFRESH_TOKEN = "sp_refresh_token";
    public static final String USER_MOBILE = "user_mobile";
    public static final String USER_HEAD_IMG_URL = "user_head_img_url";
    public static final String USER_WECHAT = "user_wechat";

    // Bundle keys
    public static final String CONSULTATION_NATIVE_CONVERSATION = "consultation_native_conversation";

    // Request parameters
    public static final String AppVersion = "1.1.2";
    public static final String ConfigVersion = "1";

    // Filled on first use
    public static String DEVICE_ID = "";
    public static String ADVICE = "";
    public static String OS_VERSION = "";
    public static String APP_VERSION = "";
    public static String NET_IP = "";
    public static long SESSION_ID = 0L;
}

/*
 * All keys live in one private preferences file, which is opened by name on every call.
 */
package com.daldaro.health.activity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用内简单的字符串存取（更新状态、来源类型、更新日期等）
 */
public class SharedPreferenceUtil {

    private static final String FILE_NAME = "health_share_data";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value, Context context) {
        // apply updates the in-memory copy at once, so getString sees the value right away, and
        // writes to disk in the background.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue, Context context) {
        return getPreferences(context).getString(key, defValue);
    }
}

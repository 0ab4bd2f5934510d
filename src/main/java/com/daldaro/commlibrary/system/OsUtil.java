/*
 * Detects MIUI by reading a system property through reflection on the hidden
 * android.os.SystemProperties class.
 */
package com.daldaro.commlibrary.system;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 系统 ROM 判断
 */
public class OsUtil {

    /**
     * MIUI 系统带有 ro.miui.ui.version.name 属性
     */
    public static boolean isMIUI() {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            // The receiver is null because get is static. Any reflection failure, or an empty or
            // missing value, yields false.
            return !TextUtils.isEmpty((String) get.invoke(null, "ro.miui.ui.version.name"));
        } catch (Exception e) {
            return false;
        }
    }
}

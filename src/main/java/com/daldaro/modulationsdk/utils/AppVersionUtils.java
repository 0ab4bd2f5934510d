/*
 * Reads version data from PackageManager, either for the calling app or for a named package, and
 * turns every failure into a default instead of an exception: 0 for version codes and an empty
 * string for the app's own version name.
 */
package com.daldaro.modulationsdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Android获取版本号和版本名 PackageManager的使用
 */
public class AppVersionUtils {

    /**
     * 获取的版本号
     *
     * @param context 上下文
     * @return 当前应用的版本号
     */
    public static int getAppVersionCode(Context context) {
        // Stays 0 if the lookup throws, so a caller cannot tell a failed lookup from a real
        // version code of 0.
        int versionCode = 0;
        try {
            //获取版本号
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            String exception = "Exception" + e.getMessage();
        }
        return versionCode;
    }

    /**
     * 获取版本名字
     *
     * @param context 上下文
     * @return 当前应用的版本名字
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            //获取版本名字
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            // A null or empty versionName becomes an empty string, and a thrown exception also
            // leaves the initial empty string, so this method never returns null.
            if (TextUtils.isEmpty(versionName)) {
                return "";
            }
        } catch (Exception e) {
            String exception = "Exception" + e.getMessage();
        }
        return versionName;
    }

    /**
     * Goes through the application context's PackageManager; returns null when the package is not
     * installed or the lookup throws for any other reason.
     */
    private static PackageInfo getPackageInfo(Context context, String pkgName) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            pi = pm.getPackageInfo(pkgName, 0);
        } catch (Exception e) {
        }
        return pi;
    }

    /**
     * Unlike getAppVersionCode this can query any installed package by name; a null PackageInfo,
     * such as for an uninstalled pkgName, gives 0.
     */
    public static int getPackageVersionCode(Context context, String pkgName) {
        PackageInfo pi = getPackageInfo(context, pkgName);
        int versionCode = 0;
        if (pi == null) {
            versionCode = 0;
        } else {
            versionCode = pi.versionCode;
        }
        return versionCode;
    }
}

/*
 * Reports facts about the running app: whether the code runs in the main process, plus the version
 * name and code read from PackageManager for the package of LibApp.getContext(). The process name
 * comes from Application.getProcessName on Android P and newer. On older versions it comes from
 * scanning the running processes for the current pid.
 */
package com.daldaro.commlibrary.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.daldaro.commlibrary.LibApp;

import java.util.List;

/**
 * 应用信息工具类
 */
public class AppUtils {

    /**
     * 当前进程是否是主进程（进程名等于包名）
     */
    public static boolean inMainProcess(Context context) {
        String processName = getProcessName(context);
        // A process name that cannot be found (null) counts as the main process, so
        // main-process-only setup still runs in that case.
        return processName == null || processName.equals(context.getPackageName());
    }

    private static String getProcessName(Context context) {
        // From P onward the platform gives the name directly. Below P it is looked up through
        // ActivityManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // The current process is matched by pid. If no entry matches, or the process list
                // is unavailable, the method returns null.
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 版本名，取不到时返回 ""
     */
    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 版本号，取不到时返回 0
     */
    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        // Returns 0 when the package info cannot be read, the same way the version name falls back
        // to "".
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo() {
        Context context = LibApp.getContext();
        try {
            // Flags 0 request no extra package details. NameNotFoundException becomes null, which
            // both version getters turn into their fallback values.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

/*
 * Static helpers that read facts about the running app and the device from Android services:
 * version name, label, APK size, channel meta-data, a device identifier, model and OS strings,
 * free storage, and whether the process is in the foreground. A few results are cached in fields
 * on Const (DEVICE_ID, ADVICE, OS_VERSION), so later calls return the value first computed in the
 * process instead of asking the system again. It also has a context check run before image
 * loading, which unwraps wrapper contexts down to an Activity, and a formatter that turns a raw
 * count string into a short Chinese label. The methods do not depend on each other's call order.
 */
package com.daldaro.extlib.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.daldaro.commlibrary.StringUtils;
import com.daldaro.commlibrary.data.DataUtils;
import com.daldaro.extlib.constans.Const;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取当前应用程序的版本号、包名、渠道号
 **/
public class ApplicationUtil {

    /**
     * Activity finish 后再加载，Activity 已经被销毁，直接 return
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static boolean assertNotDestroyed(Activity activity) {
        // Activity.isDestroyed exists only from API 17; on older releases the activity is assumed
        // alive, so the load goes ahead.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }

    /**
     * @Note 检测Glide方法可能抛出的IllegalArgumentException
     */
    public static boolean checkGlideLoadEnvironment(Context context) {
        if (context == null) {
            return false;
        }

        // The Activity checks must come before the ContextWrapper branch because Activity itself
        // extends ContextWrapper; in the other order an activity would be unwrapped to its base
        // context and the destroyed test would be skipped. FragmentActivity is an Activity, so its
        // branch gives the same result as the next one.
        if (context instanceof FragmentActivity) {
            return assertNotDestroyed((FragmentActivity) context);
        } else if (context instanceof Activity) {
            return assertNotDestroyed((Activity) context);
        } else if (context instanceof ContextWrapper) {
            // Other wrappers are peeled one layer per call until an Activity or a non-wrapper
            // context is reached; an Application context ends at its base context and yields true.
            return checkGlideLoadEnvironment(((ContextWrapper) context).getBaseContext());
        }
        return true;
    }


    /**
     * Upper bounds of the count bands used by formatMoreCount; each band is (previous bound, this
     * bound].
     */
    private static final int INTEGER_999 = 999;
    private static final int INTEGER_1999 = 1999;
    private static final int INTEGER_2999 = 2999;
    private static final int INTEGER_3999 = 3999;
    private static final int INTEGER_4999 = 4999;
    private static final int INTEGER_5999 = 5999;
    private static final int INTEGER_6999 = 6999;
    private static final int INTEGER_7999 = 7999;
    private static final int INTEGER_8999 = 8999;
    private static final int INTEGER_9999 = 9999;
    private static final int INTEGER_19999 = 19999;
    private static final int INTEGER_29999 = 29999;
    private static final int INTEGER_39999 = 39999;
    private static final int INTEGER_49999 = 49999;
    private static final int INTEGER_59999 = 59999;
    private static final int INTEGER_69999 = 69999;
    private static final int INTEGER_79999 = 79999;
    private static final int INTEGER_89999 = 89999;
    private static final int INTEGER_99999 = 99999;

    /**
     * 格式化大于N的数量
     *
     * @param moreCount 未格式化前的数量（由服务器返回的数量）
     * @return String
     */
    public static String formatMoreCount(String moreCount) {
        int convertToInt = DataUtils.convertToInt(moreCount, 0);

        // Values from 1 to 999, and negative values, match no band and reach the last branch,
        // which returns the input string unchanged, e.g. "512" stays "512".
        if (convertToInt == 0) {
            return "0";
        } else if (convertToInt > INTEGER_999 && convertToInt <= INTEGER_1999) {
            return "1千+";
        } else if (convertToInt > INTEGER_1999 && convertToInt <= INTEGER_2999) {
            return "2千+";
        } else if (convertToInt > INTEGER_2999 && convertToInt <= INTEGER_3999) {
            return "3千+";
        } else if (convertToInt > INTEGER_3999 && convertToInt <= INTEGER_4999) {
            return "4千+";
        } else if (convertToInt > INTEGER_4999 && convertToInt <= INTEGER_5999) {
            return "5千+";
        } else if (convertToInt > INTEGER_5999 && convertToInt <= INTEGER_6999) {
            return "6千+";
        } else if (convertToInt > INTEGER_6999 && convertToInt <= INTEGER_7999) {
            return "7千+";
        } else if (convertToInt > INTEGER_7999 && convertToInt <= INTEGER_8999) {
            return "8千+";
        } else if (convertToInt > INTEGER_8999 && convertToInt <= INTEGER_9999) {
            return "9千+";
        } else if (convertToInt > INTEGER_9999 && convertToInt <= INTEGER_19999) {
            // Example: 12345 lies in (9999, 19999] and gives "1万+"; 150000 is above 99999 and
            // gives "10万+".
            return "1万+";
        } else if (convertToInt > INTEGER_19999 && convertToInt <= INTEGER_29999) {
            return "2万+";
        } else if (convertToInt > INTEGER_29999 && convertToInt <= INTEGER_39999) {
            return "3万+";
        } else if (convertToInt > INTEGER_39999 && convertToInt <= INTEGER_49999) {
            return "4万+";
        } else if (convertToInt > INTEGER_29999 && convertToInt <= INTEGER_39999) {
            return "3万+";
        } else if (convertToInt > INTEGER_39999 && convertToInt <= INTEGER_49999) {
            return "4万+";
        } else if (convertToInt > INTEGER_49999 && convertToInt <= INTEGER_59999) {
            return "5万+";
        } else if (convertToInt > INTEGER_59999 && convertToInt <= INTEGER_69999) {
            return "6万+";
        } else if (convertToInt > INTEGER_69999 && convertToInt <= INTEGER_79999) {
            return "7万+";
        } else if (convertToInt > INTEGER_79999 && convertToInt <= INTEGER_89999) {
            return "8万+";
        } else if (convertToInt > INTEGER_89999 && convertToInt <= INTEGER_99999) {
            return "9万+";
        } else if (convertToInt > INTEGER_99999) {
            return "10万+";
        } else {
            return moreCount;
        }
    }

    /**
     * Reads free space on the external storage root, not the data partition, and returns it in
     * KiB: available blocks times block size, divided by 1024, then narrowed to int. For example,
     * 2,000,000 free blocks of 4096 bytes give 8,000,000.
     */
    public static int getAvailableInternalMemorySize() {
        File path = Environment.getExternalStorageDirectory(); // 取得sdcard文件路径

        StatFs stat = new StatFs(path.getPath());

        long blockSize = stat.getBlockSize();

        long availableBlocks = stat.getAvailableBlocks();

        return (int) (availableBlocks * blockSize / 1024);

    }


    /**
     * 获取当前版本号
     * @param context ctx
     * @return 返回版本号的字符串
     */
    public static String getVersion(Context context) {
        PackageManager pm = context.getPackageManager();

        try {
            // Flags 0 asks only for basic package info, which is enough for versionName; if the
            // lookup throws NameNotFoundException the method falls through and returns an empty
            // string.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * @note 获取程序名称
     * @param context context
     * @return 程序的名称字符串
     */
    @Nullable
    public static synchronized String getAppName(@NonNull Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // labelRes is the string resource id of the manifest label; any failure, such as a
            // label given as literal text with id 0, is caught and yields null.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取安装包大小
     * @param context
     * @return
     */
    public static long getPackageSize(Context context) {

        PackageManager manager = context.getPackageManager();

        // Stays null if the lookup of the app's own package fails; equals(null) then matches no
        // entry below, and the size stays 0.
        String packageName = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            packageName = info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        long size = 0;
        // Scans every installed application for the entry with this package name and takes the
        // byte length of its public APK file from publicSourceDir.
        List<ApplicationInfo> packages = manager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        for (int i = 0; i < packages.size(); i++) {
            ApplicationInfo appInfo = packages.get(i);
            if (appInfo.packageName.equals(packageName)) {
                String apkPath = appInfo.publicSourceDir;

                size = Integer.valueOf((int) new File(apkPath).length());
            }
        }

        return size;
    }

    /**
     * 获取渠道名
     * @param context
     * @return
     */
    public static String getChannelName(Context context) {
        if (context == null) {
            return null;
        }
        String channelName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // String.valueOf on a missing key gives the text "null", not a null
                        // reference; a real null is returned only when there is no context, no
                        // package manager, no meta-data bundle, or the lookup throws.
                        channelName = String.valueOf(applicationInfo.metaData.get("UMENG_CHANNEL"));
                    }
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }

    /**
     * 获取设备标识，依次尝试设备号、MAC 地址、ANDROID_ID
     * @param context
     * @return
     */
    public static String getDeviceId(Context context) {
        try {
            // Computed once per process: after a non-empty ID is stored in Const.DEVICE_ID, later
            // calls return it directly. An empty result is stored as well, so the lookup runs
            // again on the next call.
            if (!StringUtils.isNotEmpty(Const.DEVICE_ID)) {
                JSONObject mDeviceJson = new JSONObject();
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // May throw without phone-state permission; the device ID is then treated as
                // unavailable and the fallbacks below are tried.
                String device_id = null;
                try {
                    device_id = tm.getDeviceId();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }

                // The MAC address is tried only below API 23 (M); on newer releases ANDROID_ID is
                // the next source once the device ID is empty.
                if (TextUtils.isEmpty(device_id) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    device_id = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
                }
                if (TextUtils.isEmpty(device_id)) {
                    device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
                Const.DEVICE_ID = device_id;
            }

        } catch (Exception e) {
            // Any other failure, such as a missing system service, leaves Const.DEVICE_ID as it
            // was, which may still be empty.
            e.printStackTrace();
        }

        return Const.DEVICE_ID;
    }

    public static String getDeviceIdMd5(Context context) {
        // MD5 of the cached ID, so it stays the same for as long as getDeviceId returns the same
        // value.
        return StringUtils.md5Encrypt(getDeviceId(context));
    }

    public static String strToIpString(String strIP) {
        return  strIP;
    }

    public static int getDimension(Context context,int id) {
        // getDimensionPixelSize converts the dimension to whole pixels for the current display
        // density.
        return context.getResources().getDimensionPixelSize(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        Drawable drawable = ContextCompat.getDrawable(context, id);
        return drawable;
    }

    public static int getResColor(Context context, int id) {
        int color = ContextCompat.getColor(context, id);
        return color;
    }

    public static String getResString(Context context, int id) {
        return context.getString(id);
    }

    /**
     * 获取手机型号
     * @return
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 获取系统版本号
     * @return
     */
    public static String getSystemVersion() {
        // Model and release are cached in Const on first use; the result is model + "_android" +
        // release, e.g. model "ABC" on release 10 gives "ABC_android10".
        if (TextUtils.isEmpty(Const.ADVICE)) {
            Const.ADVICE = android.os.Build.MODEL;
        }
        if (TextUtils.isEmpty(Const.OS_VERSION)) {
            Const.OS_VERSION = android.os.Build.VERSION.RELEASE;
        }
        String result = Const.ADVICE + "_" + "android" + Const.OS_VERSION;
        return result;
    }

    /**
     * 根据包名判断是否安装该app
     * @param mContext
     *          contex
     * @param packAgeName
     *          包名
     * @return
     */
    public static boolean isApkInstalled(Context mContext, String packAgeName) {
        Context ctx = mContext;
        PackageInfo packageInfo = null;
        try {
            // Flags 0 is enough to test whether the package exists; NameNotFoundException leaves
            // packageInfo null, which is read as not installed.
            packageInfo = ctx.getPackageManager().getPackageInfo(packAgeName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * Free bytes on the external storage root; unlike getAvailableInternalMemorySize, it stays in
     * bytes as a long.
     */
    public static long getSDAvailableSize() {
        File path = Environment.getExternalStorageDirectory(); // 取得sdcard文件路径
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    public static long getRomAvailableSize() {
        // Free bytes on the data partition, which holds the app-private directories.
        File path = Environment.getDataDirectory(); // 取得data目录路径
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * 判断程序是否在前台运行
     * @param context
     * @return false 在后台运行
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am
                .getRunningAppProcesses();
        // getRunningAppProcesses can return null; that case is treated as running in the
        // background.
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // A process matches only when its name equals the package name, so only the app's main
            // process counts; a component in a separately named process does not.
            if (appProcess.processName.equals(context.getPackageName())
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}

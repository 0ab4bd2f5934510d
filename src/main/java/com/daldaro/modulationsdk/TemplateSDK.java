/*
 * Keeps app, device and configuration values in static fields, shared by every caller in the
 * process. init must run first: it stores the Context, copies the optional market, product and
 * debug entries from the Bundle, and fills in the version, device-brand, OS and channel values.
 * The getters then read these fields, and each setter can override a single value afterwards. mid
 * is never filled by init and stays null until setMid is called.
 */
package com.daldaro.modulationsdk;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.daldaro.commlibrary.app.AppUtils;

public class TemplateSDK {
    public static final String TAG = TemplateSDK.class.getSimpleName();

    public static final String KEY_IS_DEBUG = "key_is_DEBUG";
    public static final String KEY_MARKET = "key_market";
    public static final String KEY_PRODUCT = "key_product";

    /**
     * Starts as false; setDebug changes it, and so does init when the Bundle carries KEY_IS_DEBUG.
     */
    private static boolean debug = false;
    /**
     * Null until init or setContext runs; getContext returns whichever of the two was called last.
     */
    private static Context context;

    private static int versionCode;
    private static String versionName;
    /**
     * Not assigned in init, so it stays null until setMid is called.
     */
    private static String mid;
    private static String md;
    private static String osPlatform;
    private static String osVersion;
    private static int osSdkVersion;
    private static String appChannel;
    private static String product;
    private static String market;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean isDebug) {
        TemplateSDK.debug = isDebug;
    }

    /**
     * A key missing from the Bundle leaves the field at its old value. For example, a second init
     * without KEY_MARKET keeps the market from the first call. The version, device and OS fields
     * below are overwritten on every call.
     */
    public static void init(@NonNull Context context, @NonNull Bundle config) {
        TemplateSDK.context = context;
        
        // The containsKey check keeps an absent key from resetting a value that was already set.
        if (config.containsKey(KEY_MARKET)) {
            TemplateSDK.market = config.getString(KEY_MARKET);
        }

        if(config.containsKey(KEY_PRODUCT)){
            TemplateSDK.product = config.getString(KEY_PRODUCT);
        }

        if(config.containsKey(KEY_IS_DEBUG)){
            TemplateSDK.debug = config.getBoolean(KEY_IS_DEBUG);
        }

        // Version name and code come from AppUtils, not from the Bundle.
        versionName = AppUtils.getAppVersionName();
        versionCode = AppUtils.getAppVersionCode();
        // md receives the device brand reported by the platform.
        md = android.os.Build.BRAND;
        osPlatform = "android";
        osVersion = android.os.Build.VERSION.RELEASE;
        osSdkVersion = Build.VERSION.SDK_INT;
        // Fixed literal; only setAppChannel can replace it.
        appChannel = "channel";

    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        TemplateSDK.context = context;
    }

   
    public static int getVersionCode() {
        return versionCode;
    }

    public static void setVersionCode(int versionCode) {
        TemplateSDK.versionCode = versionCode;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static void setVersionName(String versionName) {
        TemplateSDK.versionName = versionName;
    }

    public static String getMid() {
        return mid;
    }

    public static void setMid(String mid) {
        TemplateSDK.mid = mid;
    }

    public static String getMd() {
        return md;
    }

    public static void setMd(String md) {
        TemplateSDK.md = md;
    }

    public static String getOsPlatform() {
        return osPlatform;
    }

    public static void setOsPlatform(String osPlatform) {
        TemplateSDK.osPlatform = osPlatform;
    }

    public static String getOsVersion() {
        return osVersion;
    }

    public static void setOsVersion(String osVersion) {
        TemplateSDK.osVersion = osVersion;
    }

    public static int getOsSdkVersion() {
        return osSdkVersion;
    }

    public static void setOsSdkVersion(int osSdkVersion) {
        TemplateSDK.osSdkVersion = osSdkVersion;
    }

    public static String getAppChannel() {
        return appChannel;
    }

    public static void setAppChannel(String appChannel) {
        TemplateSDK.appChannel = appChannel;
    }

    public static String getProduct() {
        return product;
    }

    public static void setProduct(String product) {
        TemplateSDK.product = product;
    }

    public static String getMarket() {
        return market;
    }

    public static void setMarket(String market) {
        TemplateSDK.market = market;
    }


}

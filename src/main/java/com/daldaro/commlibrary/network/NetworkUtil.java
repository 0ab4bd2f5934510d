/*
 * Answers questions about the active network through the ConnectivityManager of
 * LibApp.getContext(): whether any network is connected, whether it is WiFi, and a coarse
 * generation code. Each call reads the active NetworkInfo afresh, so nothing is cached and the
 * result reflects the moment of the call. Every method treats a missing service or missing active
 * network as disconnected.
 */
package com.daldaro.commlibrary.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.daldaro.commlibrary.LibApp;

/**
 * 网络状态工具类
 */
public class NetworkUtil {

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) LibApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is unavailable or there is no active network. Callers treat null
        // as "not connected".
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkAvailable() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 当前是否连着 WiFi
     */
    public static boolean isWifiConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 网络类型：1 WiFi，2 2G，3 3G，4 4G，5 5G，0 未知或无网络
     */
    public static int getNetWorkType() {
        NetworkInfo info = getActiveNetworkInfo();
        // No network returns 0, the same code as an unrecognized type, so the number alone cannot
        // tell those two cases apart.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Connected networks that are neither WiFi nor mobile, such as Ethernet, also map to 0.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 0;
        }
        // Maps the mobile subtype to a generation: for example, EDGE gives 2, HSPAP gives 3, LTE
        // gives 4 and NR gives 5. Subtypes not listed, including NETWORK_TYPE_UNKNOWN, give 0.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                return 0;
        }
    }
}

/*
 * Answers whether the device has a connected network and whether the active network is Wi-Fi, both
 * from ConnectivityManager's active network info.
 */
package com.daldaro.basicres.tracelog.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as no network, so both checks then return false.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * 是否连着网络
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 是否是 WiFi 网络
     */
    public static boolean isWifi(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Only the type is checked, not isConnected, so a Wi-Fi network that is still connecting
        // counts as Wi-Fi.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}

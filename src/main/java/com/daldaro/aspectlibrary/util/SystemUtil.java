/*
 * Returns Build.BRAND and also stores it in CommonData.SYSTEM_BRAND on every call.
 */
package com.daldaro.aspectlibrary.util;

import android.os.Build;

import com.daldaro.aspectlibrary.config.CommonData;

/**
 * Device facts sent with the track records.
 */
public class SystemUtil {

    public static String getDeviceBrand() {
        CommonData.SYSTEM_BRAND = Build.BRAND;
        return CommonData.SYSTEM_BRAND;
    }
}

/*
 * Returns the system's ANDROID_ID, or, when that is null or empty, a fresh 32-character hex UUID
 * that differs on every call, so only a stored result stays stable.
 */
package com.daldaro.health.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备唯一id：ANDROID_ID，取不到时用随机 UUID（调用方会把结果存下来）
 */
public class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            return UUID.randomUUID().toString().replace("-", "");
        }
        return androidId;
    }
}

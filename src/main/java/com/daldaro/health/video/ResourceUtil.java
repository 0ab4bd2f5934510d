/*
 * Same as context.getString(resId), so an unknown id throws Resources.NotFoundException.
 */
package com.daldaro.health.video;

import android.content.Context;

/**
 * Texts of the video screens by resource id.
 */
public class ResourceUtil {
    public static String getResourceString(Context context, int resId) {
        return context.getString(resId);
    }
}

/*
 * Fetches a string resource by id through the context's Resources.
 */
package com.daldaro.extlib.utils;

import android.content.Context;

public class UiUtil {

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}

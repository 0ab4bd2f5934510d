/*
 * One-method helper that reads a global system setting by name.
 */
package com.daldaro.extlib.utils;

import android.content.Context;
import android.provider.Settings;

public class PopupWindowUtils {

    /**
     * On MIUI, whether full-screen gestures are on, so that no navigation bar is shown.
     */
    public static boolean checkMIUINavBar(Context context) {
        // A missing key falls back to 0, which gives false; any non-zero value counts as on.
        return Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
    }
}

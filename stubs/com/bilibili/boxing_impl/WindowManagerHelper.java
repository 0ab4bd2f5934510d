// Stand-in for the Boxing picker UI's window measures (com.bilibili:boxing-impl, the app's fork), which is not served.
package com.bilibili.boxing_impl;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen and system bar sizes, in pixels, for sizing the picker's grid cells and album pop-up.
 */
public class WindowManagerHelper {

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics == null ? 0 : metrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics == null ? 0 : metrics.widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return getDimension(context.getResources(), "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getDimension(context.getResources(), "navigation_bar_height");
    }

    private static int getDimension(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}

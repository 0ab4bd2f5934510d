/*
 * Reports screen density, size and status-bar height through static helpers, caching width, height
 * and status-bar height in static fields once read. The cached screen_width and screen_height are
 * shared by getScreenSizeEx, both getScreenWidth and getScreenHeight overloads and the setters, so
 * a value stored by a setter is returned until a call with refresh true reads the display again. A
 * cached 0 counts as not yet read.
 */
package com.daldaro.modulationsdk.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DeviceUtils {

    /**
     * In pixels; 0 means unread, so if the platform resource is missing the lookup is repeated on
     * every call.
     */
    private static int statusBarHeight = 0;// 通知栏高度

    public static int screen_height = 0;
    public static int screen_width = 0;

    public static float getScreenDensity(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }

    /*
     * return display for screen size
     */
    public static Display getScreenDisplaySize(Context context) {
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display;
    }

    // 屏幕高度 (getScreenHeight)
    public static int getScreenHeight(Context context) {
        return getScreenHeight(context, false);
    }

    /**
     * Reads the display on every call, keeps orientation order and joins with an underscore, so a
     * portrait 1080 by 1920 screen gives "1080_1920".
     */
    public static String getScreenSize(Context context) {
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        return width + "_" + height;
    }

    public static String getScreenSizeEx(Context context) {
        // Re-reads both fields when either is 0, overwriting the other cached value as well.
        if (screen_width == 0 || screen_height == 0) {
            Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            screen_width = display.getWidth();
            screen_height = display.getHeight();
        }
        // Puts the smaller side first so the text does not depend on orientation: width 1920 and
        // height 1080 give "1080*1920".
        if (screen_width > screen_height) {
            return screen_height + "*" + screen_width;
        } else {
            return screen_width + "*" + screen_height;
        }
    }

    // 屏幕的宽度（getScreenWidth）
    public static int getScreenWidth(Context context) {
        return getScreenWidth(context, false);
    }

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight != 0) {
            return statusBarHeight;
        }
        // Looks up the platform dimen by name; an id of 0 means no such resource, and
        // statusBarHeight then stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static void setScreenHeight(int screenHeight) {
        screen_height = screenHeight;
    }

    public static void setScreenWidth(int screenWidth) {
        screen_width = screenWidth;
    }

    /**
     * @param refresh 是否强制从系统刷新
     */
    public static int getScreenHeight(Context context, boolean refresh) {
        // refresh true forces a display read and also updates the cache that getScreenSizeEx and
        // the setters share.
        if (screen_height == 0 || refresh) {
            Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            screen_height = display.getHeight();
        }
        return screen_height;
    }

    /**
     * @param refresh 是否强制从系统刷新
     */
    public static int getScreenWidth(Context context, boolean refresh) {
        if (screen_width == 0 || refresh) {
            Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            screen_width = display.getWidth();
        }
        return screen_width;
    }
}

/*
 * setColor makes the window draw the status bar background itself, clears the translucent flag,
 * and sets the colour after blending it toward black by statusBarAlpha. Translucency and light
 * mode go through StatusBarUtil. setDarkMode clears only the light-status-bar flag, and only on
 * Android 6.0 and later.
 */
package com.daldaro.extlib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.daldaro.commlibrary.system.StatusBarUtil;

/**
 * Status bar colour and icon mode, after Jaeger's StatusBarUtil: the colour is blended with black
 * by statusBarAlpha (0 keeps the colour, 255 gives black).
 */
public class JaegerStatusBarUtil {
    public static final int DEFAULT_STATUS_BAR_ALPHA = 112;

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, DEFAULT_STATUS_BAR_ALPHA);
    }

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }

    public static void setColorNoTranslucent(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /**
     * Lays the content out under a transparent status bar darkened by statusBarAlpha.
     */
    public static void setTranslucent(Activity activity, int statusBarAlpha) {
        // The argument is black with statusBarAlpha as its alpha channel.
        StatusBarUtil.translucent(activity, Color.argb(statusBarAlpha, 0, 0, 0));
    }

    /**
     * Dark status bar icons, for light backgrounds.
     */
    public static void setLightMode(Activity activity) {
        StatusBarUtil.setStatusBarLightMode(activity);
    }

    /**
     * Light status bar icons, for dark backgrounds.
     */
    public static void setDarkMode(Activity activity) {
        if (sysLightOrDarkModeEnable()) {
            View decor = activity.getWindow().getDecorView();
            // & ~ clears just that flag and keeps the other system UI flags.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Whether the system can switch the status bar icons between dark and light (Android 6.0 and later).
     */
    public static boolean sysLightOrDarkModeEnable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private static int calculateStatusColor(int color, int alpha) {
        if (alpha == 0) {
            // Only here does the colour's own alpha byte survive; every other result is forced
            // opaque.
            return color;
        }
        // For example, red 200, green 100 and blue 0 with alpha 112 give a of about 0.561. Red
        // becomes 112.66 and truncates to 112, green 56.58 truncates to 56, and blue stays 0,
        // which yields 0xFF703800.
        float a = 1 - alpha / 255f;
        int red = (int) (((color >> 16) & 0xff) * a + 0.5);
        int green = (int) (((color >> 8) & 0xff) * a + 0.5);
        int blue = (int) ((color & 0xff) * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }
}

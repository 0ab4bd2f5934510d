/*
 * Resolves colors from resource ids or from strings, printing the stack trace and returning opaque
 * red 0xFFFF0000 whenever the lookup or parse throws; getColor reads resources through the
 * application context held by TemplateSDK.
 */
package com.daldaro.modulationsdk.utils;

import android.graphics.Color;

import com.daldaro.modulationsdk.TemplateSDK;

public class ColorUtils {

    public static int getColor(int id) {
        try {
            return TemplateSDK.getContext().getApplicationContext().getResources().getColor(id);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0xFFFF0000;
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; input like "#12" or null
     * throws and so yields red.
     */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0xFFFF0000;
    }
}

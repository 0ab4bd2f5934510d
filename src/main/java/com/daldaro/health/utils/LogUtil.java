/*
 * Both `d` and `e` write at debug level through `Log.d` under the given tag, then pass the same
 * message to `writerlog`.
 */
package com.daldaro.health.utils;

import android.util.Log;

public class LogUtil {
    private static final int LEV_W = -1;

    private static final int LEV_D = 1;

    public static void d(String tag, String message) {
        Log.d(tag, message);
        writerlog(message);
    }

    public static void e(String tag, String message) {
        Log.d(tag, message);
        writerlog(message);
    }

    public static void writerlog(String str) {
    }
}

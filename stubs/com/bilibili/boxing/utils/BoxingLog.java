// Stand-in for the Boxing picker's log (com.bilibili:boxing, shrunk in the app's fork to utils.d), which is not served.
package com.bilibili.boxing.utils;

import android.util.Log;

public class BoxingLog {
    private static final String TAG = "com.bilibili.boxing";

    public static void d(String log) {
        // Logs every message in this stub, unlike Boxing, which logs only in debug builds and
        // skips empty ones.
        Log.d(TAG, log);
    }
}

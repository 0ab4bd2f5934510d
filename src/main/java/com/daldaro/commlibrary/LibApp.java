/*
 * Keeps one process-wide Context for the library; getContext returns null until init runs.
 */
package com.daldaro.commlibrary;

import android.content.Context;

/**
 * 公共库持有的全局 Context，由 Application 初始化
 */
public class LibApp {

    private static Context sContext;

    public static void init(Context context) {
        // Holding the application context avoids keeping an Activity alive.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}

/*
 * Stores the application context statically; getContext returns null until init has run.
 */
package com.daldaro.trim.util;

import android.content.Context;

/**
 * 视频裁剪模块的全局配置，Application 启动时传入 Context
 */
public class BoxingImplConfig {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}

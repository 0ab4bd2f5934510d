/*
 * Builds the base web view from an adjusted context: on API 21 and 22 it passes a context created
 * from a default-constructed Configuration, on every other level the caller's context unchanged.
 */
package com.daldaro.ptbasicres.dwebview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;

public class LollipopFixedWebView extends DWebView {

    public LollipopFixedWebView(Context context) { super(getFixedContext(context)); }

    private static Context getFixedContext(Context context) {
        // 仅在 Android 5.x (API 21-22) 上使用新的配置上下文
        int sdkInt = Build.VERSION.SDK_INT;
        // For SDK_INT 22 both checks hold and a new context is made; for 23 the caller's context
        // is used.
        return (sdkInt >= 21 && sdkInt < 23) ? context
                .createConfigurationContext(new Configuration()) : context;
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }
}

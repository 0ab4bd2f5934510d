/*
 * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 gives 27.5 +
 * 0.5, so 28 px.
 */
package com.daldaro.modulationsdk.utils;

import android.content.res.Resources;

import com.daldaro.modulationsdk.TemplateSDK;

/**
 * dp to px with the density of the SDK's context (the system's before TemplateSDK.init).
 */
public class DensityUtils {

    public static int dip2px(float dp) {
        Resources resources = TemplateSDK.getContext() != null ? TemplateSDK.getContext().getResources() : Resources.getSystem();
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}

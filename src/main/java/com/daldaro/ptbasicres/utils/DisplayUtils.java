/*
 * Converts dp to pixels using the screen density.
 */
package com.daldaro.ptbasicres.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dpValue) {
        // For example, 10 dp at density 2.75 gives 27.5, plus 0.5 truncated to 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

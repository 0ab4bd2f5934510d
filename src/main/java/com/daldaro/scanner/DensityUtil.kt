/*
 * Converts dp to pixels, rounding to the nearest pixel.
 */
package com.daldaro.scanner

import android.content.Context

/**
 * dp to pixel conversion for the layout params set in code.
 */
object DensityUtil {
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // At 10 dp and density 1.5 this gives 15 + 0.5 = 15.5, truncated to 15.
        return (dpValue * scale + 0.5f).toInt()
    }
}

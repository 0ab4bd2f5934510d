// Stand-in for AndroidAutoSize (me.jessyan:autosize), which no registry here serves: the members this app calls.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeCompat {
    /**
     * Rescales the resources' density so that the screen's width (or height) measures sizeInDp dp,
     * keeping the user's font scale.
     */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        float fontScale = metrics.scaledDensity / metrics.density;
        float density = (isBaseOnWidth ? screen.widthPixels : screen.heightPixels) / sizeInDp;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }
}

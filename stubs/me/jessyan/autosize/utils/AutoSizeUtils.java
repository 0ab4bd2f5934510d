// Stand-in for AndroidAutoSize (me.jessyan:autosize), which no registry here serves: the members this app calls.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public class AutoSizeUtils {
    /** dp to whole pixels with the context's current display metrics (which AutoSizeCompat may have adapted). */
    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}

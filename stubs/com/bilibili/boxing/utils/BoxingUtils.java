// Stand-in for the Boxing media picker's utilities (com.bilibili:boxing, the app's fork), which is not served.
package com.bilibili.boxing.utils;

public class BoxingUtils {
    /**
     * The browse type a picker screen is logged under: the screen's simple class name.
     */
    public static String getBrowseType(String activityName) {
        return activityName == null ? "" : activityName.substring(activityName.lastIndexOf('.') + 1);
    }
}

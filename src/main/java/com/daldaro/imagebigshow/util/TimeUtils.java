/*
 * Times image loading with one shared static start stamp: startLoadingTime records it, and
 * endLoadingTime logs the milliseconds elapsed since the latest start.
 */
package com.daldaro.imagebigshow.util;

import android.util.Log;

public class TimeUtils {
    private static long sStartTime;

    //开始记录图片加载的时间
    public static long startLoadingTime() {
        sStartTime = System.currentTimeMillis();
        return sStartTime;
    }

    //加载图片的时间
    public static long endLoadingTime() {
        long currentTime = System.currentTimeMillis();
        Log.i("ImageBaseUtils", "TimeUtils == 加载图片时间 time = " + (currentTime - sStartTime));
        return currentTime;
    }
}

/*
 * Reports whether a call comes within 800 ms of the previous one, using one static timestamp
 * shared by every caller.
 */
package com.daldaro.health.activity;

public class DoubleClick {
    private static long lastClickTime;
    private static final int FAST_CLICK_DELAY_TIME = 800;

    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < FAST_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }
}

/*
 * Debounces clicks per View: the time of each view's last accepted click is stored, and a rejected
 * click does not move that time forward.
 */
package com.daldaro.health.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 防抖：同一个 View 在间隔内的再次点击视为无效
 */
public class AntiShakeUtils {
    private static final long INTERNAL_TIME = 1000;
    /**
     * Weak keys let a View that is no longer referenced drop out of the map.
     */
    private static final Map<View, Long> LAST_CLICK = new WeakHashMap<>();

    /**
     * 距离该 View 上一次有效点击不足 INTERNAL_TIME 毫秒时返回 true，否则记下本次点击并返回 false
     */
    public static synchronized boolean isInvalidClick(View target) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CLICK.get(target);
        // Example: clicks at 0, 600 and 1000 ms give false, true, false, because 1000 is not under
        // the limit.
        if (last != null && now - last < INTERNAL_TIME) {
            return true;
        }
        LAST_CLICK.put(target, now);
        return false;
    }
}

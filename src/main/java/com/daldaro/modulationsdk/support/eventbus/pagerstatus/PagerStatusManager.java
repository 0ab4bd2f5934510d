/*
 * Posts ViewPager scroll-state and page-selected events to the event bus under a page code. It
 * uses the same 100 ms throttle as ListStatusManager, with its own timestamp.
 */
package com.daldaro.modulationsdk.support.eventbus.pagerstatus;

import android.os.Bundle;
import android.os.SystemClock;

import com.daldaro.modulationsdk.support.eventbus.EventBusManager;

/**
 * <pre>
 *     用来传递ViewPager 滑动及选中状态给注册的使用方
 * </pre>
 */
public class PagerStatusManager {

    private static final long CLICK_INTERVAL = 100;

    private static long lastClickTs = 0;
    private static boolean isTooFast() {
        long tempTs = SystemClock.uptimeMillis();
        // Shared by both methods, so a page-selected call within 100 ms of an accepted
        // scroll-state call is dropped. uptimeMillis does not advance during deep sleep.
        if (Math.abs(tempTs - lastClickTs) < CLICK_INTERVAL) {
            return true;
        }
        lastClickTs = tempTs;
        return false;
    }

    /**
     * 通知{@link androidx.viewpager.widget.ViewPager.OnPageChangeListener#onPageScrollStateChanged(int)}
     * @param pageCode
     */
    public static void notifyOnPageScrollStateChanged(String pageCode) {
        if (isTooFast())
            return;
        EventBusManager.doNotify(pageCode, "method_call_on_page_scroll_state_changed", null, null, new Bundle());
    }

    /**
     * 通知{@link androidx.viewpager.widget.ViewPager.OnPageChangeListener#onPageSelected(int)}
     * @param pageCode
     */
    public static void notifyOnPageSelected(String pageCode) {
        if (isTooFast())
            return;
        // Subscribers must match this exact event name, including the upper-case suffix.
        EventBusManager.doNotify(pageCode, "method_call_on_page_SELECTED", null, null, new Bundle());
    }

}

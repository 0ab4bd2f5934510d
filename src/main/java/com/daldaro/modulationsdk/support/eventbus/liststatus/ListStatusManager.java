/*
 * Posts list scroll and scroll-state events to the event bus for a page code. Any call that
 * arrives within 100 ms of the last accepted call is dropped.
 */
package com.daldaro.modulationsdk.support.eventbus.liststatus;

import android.os.Bundle;
import android.os.SystemClock;

import com.daldaro.modulationsdk.support.eventbus.EventBusManager;

public class ListStatusManager {

    private static final long CLICK_INTERVAL = 100;

    private static long lastClickTs = 0;
    private static boolean isTooFast() {
        long tempTs = SystemClock.uptimeMillis();
        // Both notify methods share lastClickTs, and only accepted calls move it. With calls every
        // 60 ms, the calls at 0, 120 and 240 pass while those at 60 and 180 are dropped.
        if (Math.abs(tempTs - lastClickTs) < CLICK_INTERVAL) {
            return true;
        }
        lastClickTs = tempTs;
        return false;
    }

    public static void notifyOnScrollChanged(String pageCode) {
        if (isTooFast())
            return;
        EventBusManager.doNotify(pageCode, "method_call_on_scroll_changed", null, null, new Bundle());
    }

    public static void notifyOnScrollStateChanged(String pageCode) {
        if (isTooFast())
            return;
        EventBusManager.doNotify(pageCode, "method_call_on_scroll_state_changed", null, null, new Bundle());
    }
}

/*
 * Drops rapid repeat clicks: a click is forwarded to `onNoDoubleClick` only when more than 200 ms
 * have passed since the last forwarded click. Sensors click tracking still runs on every click.
 */
package com.daldaro.health.utils;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

/**
 * 防重复点击
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 200;

    private long lastClickTime = 0;

    /**
     * 两次点击间隔超过 MIN_CLICK_DELAY_TIME 时回调.
     */
    public abstract void onNoDoubleClick(View view);

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Example: clicks at 1000, 1150 and 1250 ms. The click at 1150 is only 150 ms after the
        // last one and is dropped, leaving `lastClickTime` at 1000, so the click at 1250 passes.
        // Each listener instance keeps its own time.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}

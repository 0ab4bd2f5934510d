/*
 * Throttles clicks. The listener stores the last accepted click time in the view's
 * qmui_click_timestamp tag and runs block only when more than interval ms have passed; for
 * example, with 200, clicks at 1000 and 1150 run block once.
 */
package com.qmuiteam.qmui.b

import android.view.View
import com.qmuiteam.qmui.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

fun View.onClick(interval: Long = 200, block: (view: View) -> Unit) {
    setOnClickListener(createOnClickListener(interval, block))
}

fun createOnClickListener(interval: Long, block: (view: View) -> Unit) = object : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val time = System.currentTimeMillis()
        // ignore clicks arriving within the interval since the last accepted click
        if (time - (v?.getTag(R.id.qmui_click_timestamp) as? Long ?: 0L) > interval) {
            v?.setTag(R.id.qmui_click_timestamp, time)
            block(v!!)
        }
        // Every click is tracked, including ignored ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

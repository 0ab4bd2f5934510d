/*
 * Error callback for a patient switch: clears the activity's pending oldPatientId and shows a
 * switch-failed toast.
 */
package com.daldaro.health.home

import com.daldaro.widget.ToastCustom

internal class HomeActivityOnNewIntentError(private val activity: HomeActivity) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        activity.oldPatientId = ""
        ToastCustom.showMsg("切换就诊人失败")
    }
}

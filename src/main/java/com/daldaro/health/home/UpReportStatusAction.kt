/*
 * The option argument is ignored. Every call sends the activity's current reportDialogEntity with
 * status "2".
 */
package com.daldaro.health.home

/** 将报告状态更新为 "2" 的回调 */
class UpReportStatusAction(private val activity: HomeActivity) : (Int) -> Unit {
    override fun invoke(option: Int) {
        activity.upReportStatus(activity.reportDialogEntity, "2")
    }
}

/*
 * Forwards a LiftTheRestDialog confirm click to the HomeActivity given at construction.
 */
package com.daldaro.health.home

import com.daldaro.health.mine.dialog.LiftTheRestDialog

/**
 * LiftTheRestDialog 的确定回调，type 为 1 时重置今日任务状态
 */
class LiftTheRestConfirmListener(private val activity: HomeActivity) :
    LiftTheRestDialog.ConfirmListener {
    override fun confirmCLick(type: Int) {
        // Any other type is ignored, so that confirm changes nothing.
        if (type == 1) {
            activity.resetTodayTaskStatus()
        }
    }
}

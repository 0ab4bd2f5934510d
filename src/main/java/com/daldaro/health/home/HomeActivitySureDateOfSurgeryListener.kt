/*
 * Maps the buttons of the surgery-date confirm dialog onto the home screen: type 0 opens the date
 * picker, 1 confirms the stored baseTime and 2 shows a toast and clears the date.
 */
package com.daldaro.health.home

import com.daldaro.commlibrary.preferences.SavePreferences
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.utils.TimeUtil
import com.daldaro.extlib.view.toast
import com.daldaro.health.mine.dialog.SureDateOfSurgeryDialog

class HomeActivitySureDateOfSurgeryListener(private val homeActivity: HomeActivity) : SureDateOfSurgeryDialog.ConfirmListener {

    override fun confirmCLick(type: Int) {
        when (type) {
            0 -> homeActivity.udapterDateStr()
            1 -> {
                // When TimeUtil.pkdategt(baseTime) is false, the guide flag for this customer is
                // turned off, which stops getHomePageDataInfo from showing the confirm dialog
                // again for a past date, and sureBaseTime 1 is sent. Otherwise 0 is sent.
                if (TimeUtil.pkdategt(homeActivity.baseTime)) {
                    homeActivity.resetBaseTime(homeActivity.baseTime, 0)
                } else {
                    SavePreferences.setData(UserMgr.getCustomerId() + "suredategguide", false)//更新为false
                    homeActivity.resetBaseTime(homeActivity.baseTime, 1)
                }
            }
            2 -> {
                toast("请确认手术日期后再进行完善")
                homeActivity.resetBaseTime("", 0)
            }
        }
    }
}

/*
 * Handles an item's action code: "1" opens the home screen, "2" opens an H5 recovery page, and any
 * other value, including null, does nothing. For "2", the page depends on whether the message date
 * falls on today in the default time zone.
 */
package com.daldaro.health.wenda

import androidx.core.os.bundleOf
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.http.client.baseUrlOf
import com.daldaro.ptbasicres.helper.UiHelper
import java.text.SimpleDateFormat

class GetItemClickAction(val messageDto: MessageDto) : (String?) -> Unit {
    override fun invoke(it: String?) {
        if (it == "1") {
            UiHelper.goHomeMainActivity()
        } else if (it == "2") {
            val format = SimpleDateFormat("yyyy-MM-dd")
            // Example: a message stamped 23:59 yesterday and viewed at 00:01 today formats to two
            // different yyyy-MM-dd strings, so the history list opens.
            val url =
                if (
                    format.format(messageDto.date) == format.format(System.currentTimeMillis())
                ) {
                    baseUrlOf("BASE_h5_green_URL_ALLIN") +
                            "recoveryAppV05/recoveryList?" +
                            "patientId=${UserMgr.getCurrentPatientId()}" +
                            "&planCode=${UserMgr.getPlanCode()}" +
                            "&groupCode=${UserMgr.getGroupCode()}" +
                            "&date=${System.currentTimeMillis()}"
                } else {
                    // Both URLs carry the current time as date, not the message date.
                    baseUrlOf("BASE_h5_green_URL_ALLIN") +
                            "recoveryAppV05/historyRecoveryList?" +
                            "patientId=${UserMgr.getCurrentPatientId()}" +
                            "&planCode=${UserMgr.getPlanCode()}" +
                            "&groupCode=${UserMgr.getGroupCode()}" +
                            "&date=${System.currentTimeMillis()}"
                }
            UiHelper.goH5Activity(
                bundleOf("H5_URL" to url)
            )
        }
    }
}

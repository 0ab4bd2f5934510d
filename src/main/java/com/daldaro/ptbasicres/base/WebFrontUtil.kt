/*
 * Builds the common parameter map for web-front requests from app config, the current customer and
 * global values held in Const. getBaseParam returns a new map on each call, so callers may add
 * keys without touching other requests. The session id and the app version string are created
 * lazily and then kept in Const, so they stay the same across calls.
 */
package com.daldaro.ptbasicres.base

import android.text.TextUtils
import com.daldaro.commlibrary.TimeUtils
import com.daldaro.commlibrary.app.AppUtils
import com.daldaro.config.AppBizClient
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.constans.Const

object WebFrontUtil {

    /**
     * Creates the id from the current time only while Const.SESSION_ID is 0, so later calls return
     * the same value.
     */
    private fun generateSessionId(): Long {
        return try {
            if (Const.SESSION_ID == 0L) Const.SESSION_ID = System.currentTimeMillis()
            Const.SESSION_ID
        } catch (e: Exception) {
            e.printStackTrace()
            Const.SESSION_ID
        }

    }

    private fun getPatientBaseParams(): HashMap<String, Any> {
        val paramsMap = HashMap<String, Any>()
        val currentDate: String
        if (!paramsMap.containsKey(VISIT_SITEID)) {
            paramsMap[VISIT_SITEID] = AppBizClient.getAPPConfig().visitSiteId
        }

        // A missing customer becomes an empty string, because the map holds only non-null values.
        var patientCustomerId: String? = UserMgr.getCustomerId()
        if (patientCustomerId == null) {
            patientCustomerId = ""
        }
        // opUsr and patientCustomerId both carry the customer id, and both are "" when there is
        // none.
        paramsMap["opUsr"] = patientCustomerId
        paramsMap["opIp"] = Const.NET_IP
        paramsMap["appVersion"] = AppUtils.getAppVersionCode().toString()
        // Example: an OS_VERSION of 13 gives the value "android13".
        paramsMap["osVersion"] = "android${Const.OS_VERSION}"
        paramsMap["sessionId"] = generateSessionId()
        currentDate = TimeUtils.getCurrentTime()
        paramsMap["currentDate"] = currentDate
        paramsMap["configVersion"] = Const.ConfigVersion
        patientCustomerId = UserMgr.getCustomerId()
        if (patientCustomerId == null) patientCustomerId = ""
        paramsMap["patientCustomerId"] = patientCustomerId
        return paramsMap
    }

    /**
     * Fills Const.APP_VERSION from the version code on the first call while it is empty, and
     * returns the cached string after that.
     */
    fun getAppVersionStr(): String {
        if (TextUtils.isEmpty(Const.APP_VERSION)) {
            Const.APP_VERSION = AppUtils.getAppVersionCode().toString()
        }
        return Const.APP_VERSION
    }

    fun getBaseParam(): HashMap<String, Any> {
        return getPatientBaseParams()
    }

    private const val VISIT_SITEID = "visitSiteId"

}

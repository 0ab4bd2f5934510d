/*
 * Keeps the app's current launch channel in preferences and reports channel data to the analytics
 * manager as super properties. saveCurrentCh stores a new channel, passes it to AppConfig's
 * channel list, sets fch to it when fch is empty, and then registers ch, fch and the joined list.
 * getCurrent reads the stored channel back and falls back to the desktop constant. One shared
 * instance is created lazily through the holder object.
 */
package com.daldaro.ptbasicres.utils

import com.daldaro.commlibrary.SensorsManager
import com.daldaro.commlibrary.preferences.SavePreferences
import com.daldaro.extlib.config.AppConfig

class LaunchChannelUtil {

    var chList = mutableListOf<String>()

    private object CHHolder {
        val mInstance = LaunchChannelUtil()
    }

    companion object {
        const val TAG = "LaunchChannelUtil"
        val instance: LaunchChannelUtil
            get() = CHHolder.mInstance

        const val LAUNCH_CHANNEL = "LAUNCH_CHANNEL"
        const val LAUNCH_DESKTOP = "1595406879189woS"
        const val LAUNCH_DEEP_LINK = "1595406852444vuB"
        const val LAUNCH_PUSH = "1595406716053dMi"
    }

    private fun initSensors(ch: String) {
        val map = hashMapOf<String, Any>()
        map["ch"] = ch
        map["fch"] = AppConfig.fch ?: ""
        map["ct"] = getTotalChs()
        SensorsManager.getInstance().registerSuperProperties(map)
    }

    /**当前渠道号*/
    fun getCurrent(): String {
        var launchChannel = SavePreferences.getString(LAUNCH_CHANNEL)
        if (launchChannel.isNullOrEmpty()) {
            launchChannel = LAUNCH_DESKTOP
        }
        return launchChannel
    }

    /**
     * Joins the list with "#" between items, so [a, b, c] gives "a#b#c" and an empty list gives
     * "". It also replaces chList with AppConfig's list.
     */
    fun getTotalChs(): String {
        var ct = ""
        chList = AppConfig.getLaunchChannelList()
        val total = chList.size
        chList.forEachIndexed { index, s ->
            ct = if (index == total - 1) {
                "$ct$s"
            } else {
                "$ct$s#"
            }
        }
        return ct
    }

    fun saveCurrentCh(ch: String) {
        // Saving the channel that is already stored returns early, which leaves the list and the
        // properties unchanged.
        if (ch == SavePreferences.getString(LAUNCH_CHANNEL)) {
            return
        }
        SavePreferences.setData(LAUNCH_CHANNEL, ch)
        AppConfig.setLaunchChannelList(ch)
        if (AppConfig.fch.isNullOrEmpty()) {
            AppConfig.fch = ch
        }
        initSensors(ch)
        val left = "渠道集合"
        val _ct = getTotalChs()
    }

    /**获取推送埋点所需数据*/
    fun saveTunnel(tunnel: String) {
        if (tunnel.isNotEmpty()) {
            val tun = hashMapOf<String, Any>()
            tun["tunnel"] = tunnel
            SensorsManager.getInstance().registerSuperProperties(tun)
        }
    }
}

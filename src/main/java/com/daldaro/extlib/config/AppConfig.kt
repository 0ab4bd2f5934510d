/*
 * Global mutable app settings kept in a companion object: the application context, channel,
 * environment, device id, version string, a bounded list of launch channels and fixed key
 * constants. Outside code sets the values, and nothing here checks or starts them beyond their
 * defaults.
 */
package com.daldaro.extlib.config

import android.app.Application
import android.os.Environment

import java.io.File

class AppConfig {

    companion object {

        var appContext: Application? = null

        var fch: String? = null

        /** Android 端访问站点id */
        val VISIT_SITE_ID_ALLIN_ANDROID: String = "110"

        var ALLIN_ENV: String = ""

        /** 设备id */
        var DEVICE_ID: String = ""

        // 拉起渠道
        var mLaunchChannelList = mutableListOf<String>()
        fun getLaunchChannelList() = mLaunchChannelList

        // app 版本号
        var AppVersionStr: String = ""

        /** 获取应用文件目录地址 */
        fun getWeiyiFolderPath(): String {
            // The path is the external storage root plus "AppFiles" and ends with a separator, so
            // callers can append file names to it directly.
            return Environment.getExternalStorageDirectory().toString() + File.separator + "AppFiles" + File.separator
        }

        // 设置拉起渠道，最多保留最近10条
        fun setLaunchChannelList(ch: String?) {
            // The oldest entry is removed before the add, which keeps the list at most 10 long. At
            // size 10, one removal and one add leave it at 10.
            if (mLaunchChannelList.size >= 10) mLaunchChannelList.removeAt(0)
            // 当拉起渠道是null时，用空字符串填充
            mLaunchChannelList.add(ch ?: "")
        }

        fun getBuglyAppkey(): String {
            return "YOUR_BUGLY_APP_KEY"
        }

        // 小程序原始ID
        const val ALLINMD_XIAOCHENGXU_ID = "YOUR_MINI_PROGRAM_ID"

        /***短视图直播小程序类目标识 */
        const val ALLINMD_LIVE_XIAOCHENGXU_CH = "YOUR_LIVE_MINI_PROGRAM_CATEGORY"

        /***短视图直播小程序ID */
        const val ALLINMD_LIVE_XIAOCHENGXU_ID = "YOUR_LIVE_MINI_PROGRAM_ID"

        // 服务器推送Code码
        const val ALLINMD_PUSH_APPCODE: String = "patient-recovery"

        // 医生端基础服务 authKey
        const val ALLINMD_LOGIN_AUTHKEY: String = "YOUR_LOGIN_AUTH_KEY"
    }
}

/*
 * Wraps the Sensors Analytics SDK behind one app-wide object. initSensors configures and starts
 * the SDK, and the other methods log a user in, set a profile, register super properties, send
 * events and drive event timers through SensorsDataAPI.sharedInstance(), acting on the instance
 * that initSensors started. Three methods turn a nullable Map into a JSONObject the same way, and
 * for a null or empty map no JSONObject is built. getInstance returns one instance held in a
 * nested object.
 */
package com.daldaro.commlibrary

import android.content.Context
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

class SensorsManager {

    /**
     * 获取上一个页面
     */
    val lastScreenUrl: String
        get() {
            return SensorsDataAPI.sharedInstance().lastScreenUrl
        }

    /**
     * 初始化神策
     */
    fun initSensors(
        context: Context,
        SA_SERVER_URL: String,
        superPropertiesParam: Map<String, Any>?,
        enableLog: Boolean = true,
        enableJavaScriptBridge: Boolean
    ) {

        val sensorsAnalyticsAutoTrackEventTypeAppClick=1
        val sensorsAnalyticsAutoTrackEventTypeAppStart=1 shl 1
        val sensorsAnalyticsAutoTrackEventTypeAppEnd=1 shl 2
        val sensorsAnalyticsAutoTrackEventTypeAppViewScreen=1 shl 3
        // The four flags are separate bits, so OR-ing them gives 1|2|4|8 = 15 and enables all four
        // auto-tracked event types at once.
        val autoTrackEventType= sensorsAnalyticsAutoTrackEventTypeAppClick or sensorsAnalyticsAutoTrackEventTypeAppStart or sensorsAnalyticsAutoTrackEventTypeAppEnd or sensorsAnalyticsAutoTrackEventTypeAppViewScreen

        // The server URL is passed to the SDK as given, with no checking here.
        val configOptions = SAConfigOptions(SA_SERVER_URL)

        configOptions.setAutoTrackEventType(autoTrackEventType)
            .enableLog(enableLog)
            .enableTrackAppCrash()

        //如果有 WebView 需要打通 H5 与 Native 的数据，则开启该选项，
        // 多进程情况下，需要主进程和 sub 进程都开启这个选项
        configOptions.enableJavaScriptBridge(enableJavaScriptBridge)
        // 启用可视化全埋点
        configOptions.enableVisualizedAutoTrack(true)
        // 调用 SDK 初始化方法并启动 SDK
        SensorsDataAPI.startWithConfigOptions(context, configOptions)

        //开启自动采集 Fragment 页面浏览
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();

        //注册全局属性
        registerSuperProperties(superPropertiesParam)

    }

    /**
     * 登录神策
     */
    fun loginSetSensors(userId: String) {
        //调用注册方法，LoginId 是您的业务系统唯一 id，用来关联信息
        SensorsDataAPI.sharedInstance().login(userId)
    }

    /**
     * 用户设置神策
     */
    fun profileSetSensors(userId: String) {
        try {
            val profile = JSONObject()
            // The profile carries one property, "account"; if building it throws JSONException,
            // the trace is printed and nothing is sent.
            profile.put("account", userId)
            //将用户注册成功这个动作进行记录
            SensorsDataAPI.sharedInstance().profileSet(profile)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * 注册公共属性
     */
    fun registerSuperProperties(superPropertiesParam: Map<String, Any>?) {
        var jsonObject: JSONObject? = null
        // A null or empty map leaves jsonObject null, so the check below skips registration
        // entirely.
        if (superPropertiesParam != null && !superPropertiesParam.isEmpty()) {
            jsonObject = JSONObject()
            // If a put fails partway, the loop stops and the entries already added are still
            // registered.
            try {
                for ((key, value) in superPropertiesParam) {
                    jsonObject.put(key, value)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        if (jsonObject != null) {
            //注册公共属性
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject)
        }
    }

    /**
     * 单次埋点，发送神策
     */
    fun trackSensors(key: String, param: Map<String, Any>?) {
        var jsonObject: JSONObject? = null
        if (param != null && !param.isEmpty()) {
            jsonObject = JSONObject()
            try {
                // This loop's key shadows the event name parameter; put uses the map entry's key,
                // while track below still receives the event name.
                for ((key, value) in param) {
                    jsonObject.put(key, value)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // A null or empty param sends the event with a null properties object.
        SensorsDataAPI.sharedInstance().track(key, jsonObject)
    }

    /**
     * 跟踪分段事件，结束计时
     */
    fun trackTimerEnd(key: String, param: Map<String, Any>?) {
        var jsonObject: JSONObject? = null
        if (param != null && !param.isEmpty()) {
            jsonObject = JSONObject()
            try {
                for ((key, value) in param) {
                    jsonObject.put(key, value)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // The event name passed here is the same string that the start, pause and resume calls
        // use, and properties are built as in trackSensors.
        SensorsDataAPI.sharedInstance().trackTimerEnd(key, jsonObject);
    }

    /**
     * 暂停计时
     */
    fun trackTimerPause(key: String) {
        SensorsDataAPI.sharedInstance().trackTimerPause(key)
    }
    /**
     * 恢复计时
     */
    fun trackTimerResume(key: String) {
        SensorsDataAPI.sharedInstance().trackTimerResume(key)
    }

    /**
     * 开始跟踪计时
     */
    fun trackTimerStart(key: String) {
        SensorsDataAPI.sharedInstance().trackTimerStart(key)
    }

    /**
     * 单例
     */
    private object SaManagerHolder {
        /**
         * The nested object is initialized on first access, so the single instance is created
         * lazily the first time getInstance is called.
         */
        val mInstance = SensorsManager()
    }

    companion object {
        fun getInstance(): SensorsManager {
            return SaManagerHolder.mInstance
        }

        private const val TAG = "SensorsManager"
    }
}

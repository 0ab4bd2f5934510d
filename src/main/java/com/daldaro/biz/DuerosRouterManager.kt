/*
 * Opens a screen for a deeplink key. It looks the key up in a caller-supplied map of class names,
 * loads that class by reflection and starts it with the given Bundle as extras. One variant
 * launches from the LibApp context, the other from an Activity for a result. An unknown key does
 * nothing, and any load or start failure shows a toast.
 */
package com.daldaro.biz

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.daldaro.commlibrary.LibApp
import com.daldaro.widget.ToastCustom

import java.util.HashMap

/**
 * @Description: router map 路由跳转
 */
class DuerosRouterManager {

    companion object {
        /**
         * 依据 router  跳转到 deeplink 对应页面
         */
        fun goDeeplinkActivity(routerMap: HashMap<String, String>, deeplink: String, bundle: Bundle = Bundle()) {
            // If the map has no entry for the deeplink, the let block is skipped and nothing is
            // shown.
            routerMap[deeplink]?.let {
                try {
                    // The map value must be a fully qualified class name, or forName throws.
                    val c = Class.forName(it)
                    val intent = Intent(LibApp.getContext(), c)
                    intent.putExtras(bundle)
                    // The context may not be an Activity, and Android needs NEW_TASK to start an
                    // activity from such a context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    LibApp.getContext().startActivity(intent)
                } catch (e: Throwable) {
                    // Catching Throwable also covers a loaded class that is not a registered
                    // activity.
                    ToastCustom.showMsg("暂不支持相关协议")
                }
            }
        }

        /**
         * 依据 router 跳转到 deeplink 对应页面并等待返回结果
         */
        fun goDeeplinkActivityForResult(activity: Activity, routerMap: HashMap<String, String>, deeplink: String, bundle: Bundle = Bundle(), requestCode: Int) {
            routerMap[deeplink]?.let {
                try {
                    val c = Class.forName(it)
                    val intent = Intent(activity, c)
                    intent.putExtras(bundle)
                    // The result returns to this activity with requestCode, so no NEW_TASK flag is
                    // added here.
                    activity.startActivityForResult(intent, requestCode)
                } catch (e: Throwable) {
                    ToastCustom.showMsg("暂不支持相关协议")
                }
            }
        }
    }

}

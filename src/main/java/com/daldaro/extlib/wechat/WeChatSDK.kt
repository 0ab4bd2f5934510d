/*
 * Registers the app with the WeChat open SDK and registers it again whenever WeChat sends its
 * refresh broadcast; init must run before destroy, which unregisters that receiver.
 */
package com.daldaro.extlib.wechat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatSDK {
   val APP_ID = "YOUR_WECHAT_APP_ID"

    var api: IWXAPI? = null

    private lateinit var wxBroadcastReceiver: BroadcastReceiver

    fun init(context: Context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, false)
        api?.registerApp(APP_ID)
        // Each refresh broadcast is first reported to the Sensors Analytics helper, then
        // registerApp runs again with the same id.
        wxBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                api?.registerApp(APP_ID)
            }
        }
        context.registerReceiver(
            wxBroadcastReceiver,
            IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    fun destroy(context: Context) {
        // Because the receiver is lateinit, calling this before init throws
        // UninitializedPropertyAccessException.
        context.unregisterReceiver(wxBroadcastReceiver)
    }
}

/*
 * Exposes methods that a page in a WebView calls from JavaScript to open native screens, finish
 * the host screen, read device, user and token data and use the dialer and clipboard. Each exposed
 * method takes a loosely typed argument, usually a JSON string that it parses itself, and acts
 * through the context passed in, which many methods cast to Activity or H5Activity. Web pages call
 * these methods on a bridge thread rather than the main thread, so view and listener work is
 * posted to the main thread. setWebView must be called first, or refreshSelfPage does nothing and
 * getApiToken returns an empty token.
 */
package com.daldaro.biz.jskit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.core.os.bundleOf

import com.alibaba.android.arouter.launcher.ARouter
import com.daldaro.biz.services.util.CommonJumpUtil
import com.daldaro.biz.ui.activity.H5Activity
import com.daldaro.commlibrary.network.NetworkUtil
import com.daldaro.commlibrary.preferences.SavePreferences
import com.daldaro.config.AppBizClient
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.constans.Const
import com.daldaro.extlib.http.client.BaseUrlTypes
import com.daldaro.extlib.http.client.baseUrlOf
import com.daldaro.extlib.threadpool.AndroidThreadExecutor
import com.daldaro.extlib.utils.ApplicationUtil
import com.daldaro.extlib.utils.GsonUtil
import com.daldaro.extlib.utils.StringUtil
import com.daldaro.ptbasicres.helper.UiHelper
import com.daldaro.ptbasicres.user.UserControl
import com.daldaro.ptbasicres.utils.FileUtil
import com.daldaro.threadfactory.ThreadFactory
import com.daldaro.widget.ToastCustom

import java.util.concurrent.FutureTask

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the host context for the lifetime of the bridge; the methods that cast it fail with
 * ClassCastException when it is not an Activity.
 */
class AppJsKit(val context: Context) {

    /**
     * Called only when not null, always on the main thread.
     */
    private var onTitleChangeListener: OnTitleChangeListener? = null
    abstract class PermissionCallback {
        abstract fun success()
    }
    private var clickLogOutListener: ClickLogOutListener? = null

    private var webView: WebView? = null
    /**
     * The quitCurrent value in jump's JSON that makes the host screen finish after navigating.
     */
    private val PAGE_QUIT = "0"
    /**
     * Returns the argument text with a marker appended, so the page can check that a synchronous
     * call returns a value.
     */
    @JavascriptInterface
    fun testSyn(data: Any?): String? {
        return "$data［syn call］"
    }
    @JavascriptInterface
    fun jumpWithDeepLink(deepLink: Any) {
        CommonJumpUtil(context).jump(deepLink.toString())
    }
    @JavascriptInterface
    fun jump(jsonStr: Any) {
        // Any argument whose text contains "http" anywhere is opened as a web page URL; only other
        // text is parsed as JSON.
        if (jsonStr.toString().contains("http")) {
            UiHelper.goH5Activity(bundleOf("H5_URL" to jsonStr.toString()))
        } else {
            try {
                val json = JSONObject(jsonStr.toString())
                // getString throws when quitCurrent or pagePath is missing; the catch below then
                // skips both the navigation and the finish.
                val quitCurrent = json.getString("quitCurrent")
                val pagePath = json.getString("pagePath")
                if (StringUtil.isNotEmpty(pagePath)) {
                    val postcard = ARouter.getInstance().build(pagePath)
                    // Every key, including pagePath and quitCurrent, becomes a string extra, so
                    // {"pagePath":"/a/b","quitCurrent":"0","id":5} passes id as "5" and then
                    // finishes the host screen.
                    for (key in json.keys()) {
                        postcard.withString(key, json.getString(key))
                    }
                    postcard.navigation(context)
                }
                // Finishing comes after navigation so the new screen is started from a live
                // Activity.
                if (PAGE_QUIT == quitCurrent && context is Activity) {
                    (context as Activity).finish()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 注销成功后态js 回调
     */
    @JavascriptInterface
    fun logOutSuccessToSiginOut(jsonStr: String?) {
        // The listener runs before the checks below, so it is notified even when those checks
        // throw.
        clickLogOutListener?.clickLogOut()
        if (context !is H5Activity) {
            throw NullPointerException("$context must is H5Activity")
        }
        var callback: String? = null
            // A parse failure leaves callback null, which makes the check below throw.
            try {
                callback = JSONObject(jsonStr).optString("callback")
            } catch (ignored: JSONException) {
            }
        if (TextUtils.isEmpty(callback)) {
            throw NullPointerException("js [callback] is not exist")
        }
        context.showWaitDialog("注销中...")

    }

    /**
     * 跳转到指定页面调用这个方法
     * json 为用户中心的首页
     * "{\"code\": 4}"
     * json 为主页
     * {\"code\": 1}
     * json 为任务中心主页
     *  {\"code\":2}
     * @param data
     */
    @JavascriptInterface
    fun navigaterTo(data: Any) {
        // Throws when the argument is not a String or the JSON has no integer code; nothing here
        // catches these exceptions.
        val contentJson = JSONObject(data as String)
        val code = contentJson.getInt("code")
        if (code == 1) {
            // 进入主页
            UiHelper.goHomeMainActivity()
        } else if (code == 2) {
            // optLong returns 0 for a missing key, so an absent taskPatientId takes the
            // taskCode-only path.
            val taskPatientId = contentJson.optLong("taskPatientId")
            val taskType = contentJson.optInt("taskType")
            val taskCode = contentJson.optString("taskCode")
            if (taskPatientId == 0L) {
                UiHelper.goTrainViewActivity(bundleOf("taskCode" to taskCode))
            } else {
                val groupCode = contentJson.optString("groupCode")
                val date = contentJson.optString("date")
                // Started for result with request code 10001, which needs an Activity context.
                UiHelper.goTrainViewActivity(context as Activity, bundleOf("taskPatientId" to taskPatientId, "groupCode" to groupCode, "date" to date, "taskType" to taskType), 10001)
            }

        } else if (code == 3) {
            val bundle = Bundle()
            // 这伴随着注销
            bundle.putString("action", "logout")
            // Codes 3 and 4 both send the same logout action to the home screen.
            UiHelper.goHomeMainActivity(bundle)
        } else if (code == 4) {
            val bundle = Bundle()
            bundle.putString("action", "logout")
            UiHelper.goHomeMainActivity(bundle)
        } else if (code == 5) {
            // 问卷的时候去填写答卷
            if (context is H5Activity) {
                // Posted to the UI thread because the bridge thread must not touch the Activity's
                // views.
                ThreadFactory.postUi { context.goQuestionAnswerActivity() }
            }
        }
    }
    @JavascriptInterface
    fun getAppNetworkType(data: Any?): Int {
        // -1 NoNet
        return if (NetworkUtil.isNetworkAvailable()) {
            // Returns -1 when the network is unavailable and otherwise whatever type code
            // NetworkUtil reports.
            NetworkUtil.getNetWorkType()
        } else {
            -1
        }
    }

    /**
     * 隐藏title
     */
    @JavascriptInterface
    fun hideTitleBar(arg: Any?) {
        if (onTitleChangeListener != null) {
            // The null check runs on the bridge thread, so the !! inside the posted block assumes
            // the listener is not cleared before the block runs.
            AndroidThreadExecutor.getInstance()
                .executeOnMainThread { onTitleChangeListener!!.hideTitleBar() }
        }
    }

    /**
     * 返回
     */
    @JavascriptInterface
    fun popToLastVC(data: Any?) {
        (context as Activity).finish()
    }

    @JavascriptInterface
    fun refreshSelfPage(data: Any?) {
        // Only clears the back history on the main thread; the page is not reloaded.
        AndroidThreadExecutor.getInstance().executeOnMainThread {
            if (webView != null) {
                webView!!.clearHistory()
            }
        }
    }

    @JavascriptInterface
    fun h5Finish(data: Any?) {
        if (context is H5Activity) {
            (context as H5Activity).h5Finish()
        }
    }

    /**
     * Must be called before getApiToken, because isOwnPage returns false while no view is set.
     */
    fun setWebView(mWebView: WebView?) {
        this.webView = mWebView
    }

    @JavascriptInterface
    fun updateTitle(title: Any) {
        if (onTitleChangeListener != null) {
            AndroidThreadExecutor.getInstance().executeOnMainThread {
                onTitleChangeListener!!.onChange(title.toString())
            }
        }
    }

    @JavascriptInterface
    fun getAppInfo(arg: Any?): String? {
        val siteId = AppBizClient.getAPPConfig().visitSiteId
        // A missing customer id is sent as an empty string.
        val customerId = UserMgr.customerId ?: ""
        val mobile = UserControl.getInstance().user.mobile
        val deviceId = SavePreferences.getString(Const.DEVICE_ID)
        // The map holds seven entries, so the HashMap grows past its initial capacity of 4.
        val map = HashMap<String, Any>(4)
        map["siteId"] = siteId
        map["customerId"] = customerId
        map["deviceToken"] = deviceId
        map["deviceVersion"] = Const.ADVICE
        map["osVersion"] = "android" + Const.OS_VERSION
        // Concatenation turns a null mobile into the text "null".
        map["userMobile"] = "" + mobile
        UserControl.getInstance().user
        // Reads the literal key "device_id", which is a separate lookup from Const.DEVICE_ID
        // above.
        val s: String = SavePreferences.getString("device_id")
        map["multiLoginDeviceId"] = s
        return GsonUtil.getGson().toJson(map)
    }


    @JavascriptInterface
    fun getApiToken(data: Any?): String {
        val apiToken = SavePreferences.getString(Const.SP_JWT_TOKEN)
        var jwtToken = ""
        // The JSON is always returned; for example, a stored token and an unknown page host give
        // {"apiToken":""}.
        if (!TextUtils.isEmpty(apiToken) && isOwnPage()) {
            jwtToken = apiToken!!
        }
        return GsonUtil.toJSONStr(mapOf("apiToken" to jwtToken))
    }

    /** The token goes only to a page on one of the app's own H5 hosts, not to any page a link opens. */
    private fun isOwnPage(): Boolean {
        // Without a web view the page cannot be checked, so the token is withheld.
        val view = webView ?: return false
        // The page calls in on the bridge's thread; the web view answers on the main thread only.
        val url = if (Looper.myLooper() == Looper.getMainLooper()) view.url
        else FutureTask { view.url }.also { view.post(it) }.get()
        // A missing URL or a URL without a host counts as a foreign page.
        val host = Uri.parse(url ?: return false).host ?: return false
        // Hosts must match exactly, so a subdomain of an allowed host does not qualify.
        return listOf(BaseUrlTypes.BASE_h5_green_URL_ALLIN, BaseUrlTypes.BASE_H5_HOS_PATIENT_URL_ALLIN, BaseUrlTypes.BASE_COMM_h5_ALLIN)
            .any { host == Uri.parse(baseUrlOf(it)).host }
    }

    @JavascriptInterface
    fun getDeviceId(data: Any?): String? {
        return ApplicationUtil.getDeviceId(context)
    }
    @JavascriptInterface
    fun closePage(data: Any?) {
        (context as Activity).finish()
    }



    @JavascriptInterface
    fun getPhone(data: Any?): String? {
        val phone = UserControl.getInstance().user
        // Returns null when no user is loaded.
        val s = phone?.mobile
        return s
    }

    @JavascriptInterface
    fun goToH5Activity(data: Any?) {

        val json = JSONObject(data as String)
        // A missing url becomes an empty string and a missing isTitleShow becomes false.
        val url = json.optString("url")
        val isTitleShow = json.optBoolean("isTitleShow")
        val intent = bundleOf("H5_URL" to url, "H5_HAS_TITLE_BAR" to isTitleShow)
        UiHelper.goH5Activity(intent)
    }

    @JavascriptInterface
    fun phoneCall(phone: Any?) {
        try {
            // An empty argument returns early; any other failure, including JSON that does not
            // parse, is only logged.
            if (phone.toString().length == 0) {
                return
            }
            val content = JSONObject(phone.toString())
            val phoneNum = content.optString("phoneNum")
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call;
            // a missing phoneNum gives "tel:".
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:$phoneNum")
            intent.data = data
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @JavascriptInterface
    fun copyToPasteboard(contentJson: Any?) {
        try {
            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val json1 = JSONObject(contentJson.toString())
            // getString requires the content key; without it the exception is logged and no toast
            // is shown.
            val content = json1.getString("content")
            cm.setPrimaryClip(ClipData.newPlainText("Label", content))
            ToastCustom.showMsg("复制成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @SuppressLint("InlinedApi")
    private fun toLogin(callback: PermissionCallback?) {
        // Navigates without a context argument.
        val build = ARouter.getInstance().build("/jumpLogin/allinmdclient://login")
        build.navigation()
    }

    @JavascriptInterface
    fun isShowReportList(data: Any?) {
        if (context is H5Activity) {
            // Runs only for an H5Activity host; a non-String argument throws ClassCastException,
            // and a missing isShow is read as false.
            val json = JSONObject(data as String)
            val isShow = json.optBoolean("isShow")
            context.isShowIvH5ReportList(isShow)
        }
    }
    @JavascriptInterface
    fun savePolymericScale(contentJson: Any?) {
        try {
            if (context is H5Activity) {
                // The raw argument is passed to tempSave on the UI thread without being parsed.
                ThreadFactory.postUi { context.tempSave(contentJson) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    private fun saveImageToGallery(base64Image: String) {
        try {
            // Expects text shaped like "prefix,base64data" and decodes the part after the first
            // comma; input without a comma throws an index error and shows the failure toast.
            val array = base64Image.split(",".toRegex()).toTypedArray()
            val bitmapArray = Base64.decode(array[1], Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
            FileUtil.saveImageToGallery(context, bitmap)
            ToastCustom.showMsg("保存成功")
        } catch (e: Exception) {
            ToastCustom.showMsg("保存失败")
        }
    }

    interface OnTitleChangeListener {
        fun onChange(title: String)
        fun hideTitleBar()
    }

    interface ClickLogOutListener {
        fun clickLogOut()
    }

    companion object {
        /**
         * Request codes and a log tag shared with code that uses this bridge.
         */
        const val REQUEST_CODE_SAVE_H5_IMAGE_EXTERNAL_STORAGE = 100
        const val CODE_SCALE = 101
        const val TAG = "AppJsKitNew"
    }
}

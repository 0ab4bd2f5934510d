/*
 * Routes an action URL to a screen, for example a consultation, report or questionnaire page, an
 * H5 page, a mini program or an ARouter destination. jump first checks login through the shared
 * authMap and the stored customer id. It then turns the URL's query into a Bundle, merges in any
 * caller extras and hands everything to deepLinkPathActivion. That method picks a branch by
 * substring, scheme or host. App-specific pages go through startChangeQuestionAnswerActivity,
 * which switches the patient when a patientId is present and otherwise falls back to
 * jumpDeepLinkUrl. Generic routes are resolved with the top-level helpers, which strip the query
 * and look up the ARouter group by reflection.
 */
package com.daldaro.biz.services.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.daldaro.biz.BadgeUtil
import com.daldaro.commlibrary.data.DataUtils
import com.daldaro.common.retrofithttputil.callback.AbstractObserver
import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.http.client.baseUrlOf
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.ptbasicres.base.ApplicationContext
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.ptbasicres.helper.UiHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.daldaro.biz.ArouterConst

class CommonJumpUtil(val context: Context) {

    /**
     * Every new instance rewrites the shared "login" entry in authMap with the same five
     * addresses, so the list is ready before that instance's first jump.
     */
    init {
        // 设置 需要登录才能跳转的页面
        addLoginAuth()
    }

    private fun addLoginAuth() {
        authMap["login"] = mutableListOf<String>().also {
            it.add("allinmdclient://home/consultation")
            it.add("allinmdclient://home/trainingsummary")
            it.add("allinmdclient://home/recoveryreport")
            it.add("allinmdclient://home/AssessmentFrontActivity")
            it.add("allinmdclient://web/sacle/h5")
        }
    }

    /**
     * 页面跳转是否需要鉴权
     */
    private fun checkAuth(actionUrl: String?): Boolean {
        val pageAction = actionUrl?.substringBefore("?")
        authMap.forEach {
            if (it.key == "login") {
                // login 检测
                if (it.value.contains(pageAction)) {
                    // Sending the user to login only happens when the page is in the list and no
                    // customer id is stored; returning false stops jump.
                    if (UserMgr.getCustomerId().isNullOrEmpty()) {
                        UiHelper.goLoginActivity()
                        return false
                    }
                }
            }
        }
        return true
    }


    /**
     * 页面跳转方法
     */
    fun jump(actionUrl: String?, extraData: Bundle? = null, requestCode: Int = -1) {
        if (!checkAuth(actionUrl)) {
            return
        }

        // This check runs for every URL, not only the listed pages, so without a customer id
        // nothing is opened.
        if (UserMgr.getCustomerId().isNullOrEmpty()) {
            UiHelper.goLoginActivity()
            return
        }

        val url = actionUrl
        url?.also { target ->
            val parseUrl = Uri.parse(target)
            val scheme = parseUrl.scheme
            val host = parseUrl.host
            // The helper always returns a Bundle, so caller extras below are merged in and
            // override query values that use the same key.
            val bundleExtra: Bundle? = parseUrlQueryParameterToBundle(parseUrl)
            jumpOperateWithPermission(scheme, host, bundleExtra, target) {
                if (extraData != null) {
                    it?.putAll(extraData)
                }
                // The full target string, query included, is passed as both url and actionUrl.
                deepLinkPathActivion(target, target, scheme, it, host, parseUrl, context, requestCode)
            }
        }
    }

    private fun jumpOperateWithPermission(
        scheme: String?,
        host: String?,
        bundle: Bundle?,
        uriString: String,
        callback: (Bundle?) -> Unit
    ) {
        parseUrl(uriString)
        // The callback runs at once, on the caller's thread, with the bundle unchanged.
        callback.invoke(bundle)
    }

    @SuppressLint("AutoDispose")
    private fun resetReadStatus() {
        val  baseParam = WebFrontUtil.getBaseParam()
        baseParam["patientCustomerId"] = UserMgr.getCustomerId() ?: ""
        RetrofitClient.getApiService(MessageApiService::class.java)
            .resetReadStatus(RetrofitUtil.requestBody(baseParam), "BASE_URL_ALLIN")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : AbstractObserver<BaseResponse<Any>>() {
                override fun onNext(response: BaseResponse<Any>) {
                    BadgeUtil.removeBadgeCount(ApplicationContext.application)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    fun deepLinkPathActivion(actionUrl: String) {
        if (!actionUrl.contains("allinmdclient://home/consultation")) {
            startChangeQuestionAnswerActivity(actionUrl)
        }
    }

    internal fun deepLinkPathActivion(
        url: String, actionUrl: String, scheme: String?, bundle: Bundle?, host: String?, uri: Uri,
        context: Context, requestCode: Int
    ) {

        // The five app-page checks use contains and come first, so they win even when the address
        // is embedded in an http or https URL.
        if (actionUrl.contains("allinmdclient://home/consultation")) {
            // 进行拦截 获取patientid
            startChangeQuestionAnswerActivity(actionUrl)
        } else if (actionUrl.contains("allinmdclient://home/recoveryreport")) {
            // 进行拦截 获取patientid
            startChangeQuestionAnswerActivity(actionUrl)
        } else if (actionUrl.contains("allinmdclient://home/trainingsummary")) {
            // 进行拦截 获取patientid
            startChangeQuestionAnswerActivity(actionUrl)
        } else if (actionUrl.contains("allinmdclient://web/sacle/h5")) {
            // 进行拦截 获取patientid
            startChangeQuestionAnswerActivity(actionUrl)
        } else if (actionUrl.contains("allinmdclient://home/AssessmentFrontActivity")) {
            // 进行拦截 获取patientid
            startChangeQuestionAnswerActivity(actionUrl)
        } else if (scheme == URI_SCHEME_HTTP || scheme == URI_SCHEME_HTTPS) {
            // The H5 screen reads the full original URL, query included, from the H5_URL key.
            bundle?.putString("H5_URL", url)
            //跳转h5界面
            UiHelper.goActivity("", "/jumpBasicRes/allinmdclient://web/h5", bundle)
        } else if (host == URI_HOST_TABSELECT) {
            bundle?.getString(TAB_TYPE)
            bundle?.getString(TAB_INDEX)
        } else if (host == URI_HOST_LAUNCHMINIPROGRAM) {
            val username = bundle?.getString(MINIPROGRAM_USERNAME)
            val path = bundle?.getString(MINIPROGRAM_PATH)
            // The programType string is passed to DataUtils.convertToInt with 0 as the fallback;
            // the mini program opens only when a userName is present.
            val programType = DataUtils.convertToInt(bundle?.getString(MINIPROGRAM_TYPE), 0)
            if (!username.isNullOrEmpty()) {
                UiHelper.goAllinMiniProgram(context, username, path ?: "", programType)
            }
        } else {
            // Only an Activity context can take requestCode. Both paths route to the query-free
            // path, under the group that getAroutGroup finds for it.
            if (context is FragmentActivity) {
                uri.getQueryParameter("sceneType")
                UiHelper.goActivity(
                    context as Activity,
                    getAroutGroup(parseUrl(url)),
                    parseUrl(url),
                    bundle,
                    requestCode
                )
            } else {
                UiHelper.goActivity(getAroutGroup(parseUrl(url)), parseUrl(url), bundle)
            }
        }
    }

    fun startChangeQuestionAnswerActivity(actionUrl: String) {
        val urlParams = actionUrl.split("?")
        val patientId = with(urlParams) {
            if (this.size > 1) this[1] else ""
        }
        if (patientId.contains("patientId")) {
            lateinit var patientId2: String
            // Each "&" piece that contains "patientId" overwrites patientId2, so the last such
            // piece wins; "patientId=7" yields "7".
            patientId.split("&").forEach {
                if (it.contains("patientId")) {
                    patientId2 = it.split("=")[1]
                }
            }
            // An empty value, as in "patientId=", opens the page directly for the current patient.
            if (patientId2.isEmpty()) {

                jumpDeepLinkUrl(actionUrl)

            } else {
                // The home screen receives the new patientId, the changePatientId action and the
                // original actionUrl, so it can switch patient and then continue.
                val bundle = Bundle()
                bundle.putString("patientId", patientId2)
                bundle.putString("action", "changePatientId")
                bundle.putString("actionUrl", actionUrl)


                // 换人
                ARouter.getInstance().build("/jumpApp/allinmdclient://mine/HomeMainActivity")
                    .with(bundle)
                    .navigation()
            }
        } else {
            jumpDeepLinkUrl(actionUrl)
        }
    }

    fun jumpDeepLinkUrl(actionUrl: String) {
        // This handles the same five addresses without a patient switch. Any other URL does
        // nothing here.
        if (actionUrl.contains("allinmdclient://home/consultation")) {
            ARouter.getInstance().build("/jumpApp/allinmdclient://mine/HomeMainActivity").navigation()
        } else if (actionUrl.contains("allinmdclient://web/sacle/h5")) {
            // 问卷列表
            UiHelper.goQuestionAnswerActivity()
        } else if (actionUrl.contains("allinmdclient://home/AssessmentFrontActivity")) {
            // 评估
            UiHelper.goQuestionAnswerActivitys(bundleOf("comeType" to 1))
        } else if (actionUrl.contains("allinmdclient://home/trainingsummary")) {
            // 训练总结
            val h5Url =
                "${
                    baseUrlOf("BASE_h5_green_URL_ALLIN")
                }recoveryApp/trainingSummary?patientId=${UserMgr.getCurrentPatientId()}" +
                        "&planCode=${UserMgr.getUser()?.planCode}&date=" +
                        "${System.currentTimeMillis()}&groupCode=${UserMgr.getUser()?.groupCode}"
            // The training-summary address combines the current patient id, the user's planCode
            // and groupCode, and the current time in milliseconds as date.
            UiHelper.goH5Activity(bundleOf("H5_URL" to h5Url))
        } else if (actionUrl.contains("allinmdclient://home/recoveryreport")) {
            // 康复报告
            val recoverH5Url =
                "${baseUrlOf("BASE_h5_green_URL_ALLIN")}recoveryAppV05/reportPage?patientId=" +
                        "${UserMgr.getCurrentPatientId()}&planCode=${UserMgr.getUser()?.planCode}" +
                        "&groupCode=${UserMgr.getUser()?.groupCode}&isFirst=false"
            // The report address uses the same patient and plan values and adds isFirst=false.
            UiHelper.goH5Activity(bundleOf("H5_URL" to recoverH5Url))
        }
    }

    companion object {
        private const val TAG = "CommonJumpUtil::"
        private const val URI_SCHEME_HTTP = "http"
        private const val URI_SCHEME_HTTPS = "https"
        private const val URI_SCHEME_ALLINMDCLIENT = "allinmdclient"

        private const val URI_HOST_TABSELECT = "tabselect"
        /**
         * This is held in the companion, so all instances share it. Only the "login" key is
         * consulted by checkAuth.
         */
        val authMap: MutableMap<String, List<String>> = mutableMapOf()

        const val KEY_LIVE_ID = "liveId"

        //切换tab
        private const val TAB_TYPE = "tabType"
        private const val TAB_INDEX = "tabIndex"
        private const val TAB_TYPE_ALLIN = "0"
        private const val TAB_TYPE_PM = "1"

        //调起小程序
        private const val URI_HOST_LAUNCHMINIPROGRAM = "launchminiprogram"
        private const val MINIPROGRAM_USERNAME = "userName"
        private const val MINIPROGRAM_PATH = "path"
        private const val MINIPROGRAM_TYPE = "programType"
    }
}

// 在ArouterConst的路由常量中查找路径与urlString相同的一项，返回其分组前缀
fun getAroutGroup(urlString: String?): String {
    // The fields are read through reflection on a new ArouterConst instance. The first field whose
    // path after the group matches wins, in the order reflection returns them.
    val arouterConst = ArouterConst()
    var group = ""
    try {
        val fields =
            ArouterConst::class.java.declaredFields
        for (field in fields) {
            field.isAccessible = true
            val urlValue=field.get(arouterConst)
            if (urlValue != null) {
                val realUrl = urlValue.toString()
                val splitUrl =
                    realUrl.substring(realUrl.indexOf("/", 1) + 1, realUrl.length)

                if (splitUrl == urlString) {
                    // With no second "/", indexOf gives -1, so the group would be empty and the
                    // path the whole value.
                    group = realUrl.substring(0, realUrl.indexOf("/", 1) + 1)
                    break
                }
            }

        }
    }catch (e:Exception){
        // Any reflection failure is swallowed and the group stays empty.
        e.message
    }
    return group
}

//去除链接的？及其后的参数
fun parseUrl(urlString: String?): String {
    var url = urlString
    // A null or empty input gives ""; otherwise the input is cut at the first "?", so "a/b?x=1"
    // becomes "a/b".
    if (url.isNullOrEmpty()) {
        url = ""
    } else if (url.contains("?")) {
        url = url.substring(0, url.indexOf("?"))
    }
    return url
}

/**
 * 从Uri解析出参数
 */
fun parseUrlQueryParameterToBundle(uri: Uri): Bundle? {
    val bundle = Bundle()
    val keys: Set<String> = uri.queryParameterNames
    for (key in keys) {
        // getQueryParameter returns the first decoded value, so a repeated key keeps only its
        // first value.
        bundle.putString(key, uri.getQueryParameter(key))
    }
    return bundle
}

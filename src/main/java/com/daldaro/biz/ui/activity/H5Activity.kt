/*
 * Hosts a WebView page whose URL, title and title-bar flag come from the launching Intent's
 * extras, and links it to native code through an AppJsKit object. onBeforeSetContentLayout reads
 * and normalizes the URL before onInitView wires the controls, registers the JS object, loads the
 * page and installs the WebViewClient and scroll listener. updateTitle restyles the status bar and
 * title bar by matching path fragments of the launch URL; it runs after every page finish and
 * while scrolling near the top. Back navigation steps through WebView history first, and one gauge
 * page calls a page script instead of leaving. tempSave and goQuestionAnswerActivity send requests
 * through UpdateStatusViewModel and deliver their outcomes through observeAsync.
 */
package com.daldaro.biz.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.daldaro.biz.animation.AnimationUtils
import com.daldaro.biz.entity.FormQuestionDetailDto
import com.daldaro.biz.jskit.AppJsKit
import com.daldaro.biz.services.R
import com.daldaro.commlibrary.StringUtils
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.constans.Const
import com.daldaro.extlib.eventbus.EventBusCenter
import com.daldaro.extlib.ext.setVisibleOrGone
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.lifecycles.viewModels
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.utils.JaegerStatusBarUtil
import com.daldaro.extlib.view.gone
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.daldaro.extlib.view.toast
import com.daldaro.extlib.view.toastNoneWifi
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.ptbasicres.helper.UiHelper
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.comm_h5_activity.webView

/**
 * 加载H5的页面
 */
@Route(path = "/jumpBasicRes/allinmdclient://web/h5")
class H5Activity : BaseActivity() {

    companion object {

        /** 跳转答题页面的请求码 */
        const val TrainView = 10001

        const val TAG = "H5Activity"
    }
    /**
     * Set only in onBeforeSetContentLayout and never changed when the WebView navigates, so every
     * url!! branch below matches the page first opened, not the page on screen.
     */
    var url: String? = null
    var title: String? = null
    /**
     * Stays false unless a bundle is present; onInitView reads it to show or hide tlTitle.
     */
    var isShowTitleBar: Boolean? = false
    /**
     * Supplies the LiveData requests for tempSave and goQuestionAnswerActivity, which observeAsync
     * then consumes.
     */
    private val updateViewModel: UpdateStatusViewModel by viewModels()


    //js接口对象
    var kit: AppJsKit? = null

    /**
     * Runs before the layout is set, so url and the title fields are ready when onInitView reads
     * them. The configVersion parameter is added once: "a/b" becomes "a/b?configVersion=…",
     * "a/b?x=1" becomes "a/b?x=1&configVersion=…", and a URL already holding "configVersion" is
     * left alone. A null url makes contains yield null, which is not false, so nothing is
     * appended.
     */
    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            url = bundle.getString("H5_URL")
            if (url?.contains("configVersion") == false) {
                if (url?.contains("?") == true) {
                    url += "&configVersion=" + Const.ConfigVersion
                } else {
                    url += "?configVersion=" + Const.ConfigVersion
                }
            }

            title = bundle.getString("H5_TITLE")
            // getBoolean returns false for a missing key, so the title bar is hidden unless the
            // caller asks for it.
            isShowTitleBar = bundle.getBoolean("H5_HAS_TITLE_BAR")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so the activity receives bus events only while
        // it exists.
        EventBusCenter.getInstance().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusCenter.getInstance().unRegister(this)
    }

    /**
     * The two bare back controls step back through WebView history and finish only when none is
     * left, while ivH5Back reuses onBackPressed and so also gets its gauge-page handling.
     */
    override fun onInitView() {
        super.onInitView()
        findViewById<RelativeLayout>(R.id.tlTitle).setVisibleOrGone(isShowTitleBar == true)
        findViewById<RelativeLayout>(R.id.rlBack).setOnClickListener {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<ImageView>(R.id.h5_lefft_back).setOnClickListener {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<ImageView>(R.id.ivH5Back).setOnClickListener {
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<ImageView>(R.id.ivH5Share).gone()
        findViewById<ImageView>(R.id.ivH5Share).setOnPreventQuickClickListener { }

        //1、初始化 AppJsKit
        kit = AppJsKit(this)

        //传入webview
        if (kit != null) {
            kit!!.setWebView(webView)
        }
        //2、注册处理类
        webView.addJavascriptObject(kit, "")

        //3、加载html页面
        url?.let {
            webView.loadUrl(it)
            SensorsDataAutoTrackHelper.loadUrl2(webView, it)
        }

        // Fixes text zoom at 100 percent so page text is not scaled up or down.
        webView.settings.textZoom = 100
        webView.webViewClient = object : WebViewClient() {

            override fun onReceivedError(
                p0: WebView?,
                p1: WebResourceRequest?,
                p2: WebResourceError?
            ) {
                super.onReceivedError(p0, p1, p2)
            }

            override fun shouldOverrideUrlLoading(p0: WebView?, p1: String?): Boolean {
                return super.shouldOverrideUrlLoading(p0, p1)
            }

            override fun onReceivedSslError(
                p0: WebView?,
                p1: SslErrorHandler?,
                p2: SslError?
            ) {
                // Cancelling the handler stops loading any resource whose SSL certificate fails
                // validation instead of proceeding.
                p1?.cancel()

            }

            override fun onPageStarted(p0: WebView?, p1: String?, p2: Bitmap?) {
                super.onPageStarted(p0, p1, p2)
            }

            // Inside this callback webView and url are the parameters, not the activity's view and
            // field, which is why the extra title needs this@H5Activity. The searchDetail page
            // gets its getFocus() script called, and it and patientDetail clear title so no page
            // title is written. updateTitle(0) then styles the bars as if scrolled to the top.
            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                var title: String? = webView?.title
                if (url!!.contains("recoveryAppV05/searchDetail")) {
                    if (webView != null) {
                        webView.loadUrl("javascript:getFocus()")
                        SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:getFocus()")
                    }
                    title = ""
                } else if (url.contains("patientEducation/patientDetail")) {
                    title = ""
                }
                updateTitle(0)
                val pageUrl = webView?.url
                if (!TextUtils.isEmpty(title) && title!!.length != 0 && pageUrl != null && !pageUrl.contains(
                        title
                    )
                    && !title.startsWith("http")
                ) {
                    if (TextUtils.isEmpty(this@H5Activity.title)) {
                        findViewById<TextView>(R.id.tvH5Title).text = title
                    } else {
                        findViewById<TextView>(R.id.tvH5Title).text = this@H5Activity.title
                    }
                }
            }
        }
        // Only values up to 100 reach updateTitle, so the bar styling stops changing once the
        // second argument passes 100.
        webView.setOnScrollChangeListener { _, y, _, _ ->
            if (y > 100) {
                return@setOnScrollChangeListener
            }
            updateTitle(y)
        }

        // Calls the page's showMenu() script; isShowIvH5ReportList controls whether this icon is
        // reachable.
        findViewById<ImageView>(R.id.ivH5ReportList).setOnClickListener {
            webView.loadUrl("javascript:showMenu()")
            SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:showMenu()")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden icon takes no layout space in the title bar.
     */
    fun isShowIvH5ReportList(isShow: Boolean) {
        if (isShow) {
            findViewById<ImageView>(R.id.ivH5ReportList).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.ivH5ReportList).visibility = View.GONE
        }
    }

    /**
     * The "gaugeAnswer" test must come first because every such URL also contains
     * "recoveryAppV05/gauge". On other gauge pages back runs savePolymericScale() in the page, and
     * the activity stays open after that call.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            if (url!!.contains("recoveryAppV05/gaugeAnswer")){
                super.onBackPressed()
            }else if (url!!.contains("recoveryAppV05/gauge")){
                webView.loadUrl("javascript:savePolymericScale()")
                SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:savePolymericScale()")
            } else {
                super.onBackPressed()
            }
        }
    }


    /**
     * The argument's toString must give JSON shaped like FormQuestionDetailDto, which Gson parses
     * and whose fields are copied onto the base parameters. Both outcomes hide the wait dialog and
     * call h5Finish, so the screen closes with result 101 whether the save succeeds or fails;
     * success also shows the saved-as-draft toast.
     */
    fun tempSave(contentJson: Any?) {
        val baseParam: HashMap<String, Any> = WebFrontUtil.getBaseParam()
        val bean = Gson().fromJson(
            contentJson.toString(), FormQuestionDetailDto::class.java
        )
        baseParam["taskPatientId"] = bean.taskPatientId
        baseParam["taskPatientSourceType"] = bean.taskPatientSourceType
        baseParam["contentType"] = bean.contentType
        baseParam["patientCustomerId"] = bean.patientCustomerId
        baseParam["patientId"] = bean.patientId
        baseParam["conversationId"] = bean.conversationId
        baseParam["code"] = bean.code
        baseParam["name"] = bean.name
        baseParam["type"] = bean.type
        baseParam["dataList"] = bean.dataList

        //构建异步请求
        val data = updateViewModel.tempSave(baseParam)
        val context = AsyncLifecycleContext<BaseResponse<Any>?>()

        //请求异常回调
        context.onError {
            hideWaitDialog()
            toastNoneWifi()
            h5Finish()
        }

        //请求获取后台数据回调
        context.onResponse {
            toast("已为您自动保存为草稿")
            hideWaitDialog()
            h5Finish()
        }

        //订阅请求
        observeAsync(data, context)
    }


    /**
     * With a stored task patient id it first submits with haveSubmit 0 and opens the answer screen
     * only when the response code is 0; without one it opens the screen at once. Both paths use
     * TrainView, so onActivityResult refreshes the page's task list afterwards.
     */
    fun goQuestionAnswerActivity() {
        if (StringUtils.isNotEmpty(UserMgr.getTaskPatientIdId())) {
            val baseParam: HashMap<String, Any> = WebFrontUtil.getBaseParam()
            baseParam["conversationId"] = UserMgr.getConversationId()!!
            baseParam["haveSubmit"] = 0
            baseParam["resultDto"] = JsMsgContent(UserMgr.getTaskPatientIdId(), "1", "0")
            //构建异步请求
            val data = updateViewModel.submitAndNextTask(baseParam)
            val context = AsyncLifecycleContext<BaseResponse<Any>?>()

            //请求异常回调
            context.onError {
                hideWaitDialog()
                toastNoneWifi()
            }

            //请求获取后台数据回调
            context.onResponse {
                hideWaitDialog()
                val message = it?.message
                val code = it?.code
                // A null response gives a null code, which is not 0, so it is treated as a failure
                // and, with a null message, shows the no-network toast.
                if (code != 0) {
                    if (message.isNullOrEmpty()) {
                        toastNoneWifi()
                    } else {
                        toast(it!!.message)
                    }
                } else {
                    UiHelper.goQuestionAnswerActivity(this, bundleOf("comeType" to 1), TrainView)
                }
            }

            //订阅请求
            observeAsync(data, context)
        }else{
            UiHelper.goQuestionAnswerActivity(this, bundleOf("comeType" to 1), TrainView)
        }

    }

    // 按请求状态分发到 AsyncLifecycleContext 的各个回调，结束状态后移除观察
    private fun <T> observeAsync(liveData: LiveData<AsyncData>, context: AsyncLifecycleContext<T>) {
        // Detaching this activity's earlier observers first keeps a reused LiveData from firing
        // each state into two callback sets.
        if (liveData.hasObservers()) {
            liveData.removeObservers(this)
        }
        liveData.observe(this, Observer { asyncData ->
            when (val state = asyncData.state) {
                -1 -> Unit
                // The start state keeps the observer attached so later states still arrive; state
                // -1 is ignored the same way.
                1 -> context.onStartAction?.invoke()
                2 -> {
                    // Every end state detaches before invoking its callback, so each request's
                    // outcome is delivered once.
                    liveData.removeObservers(this)
                    context.onErrorAction?.invoke(asyncData.data as? Throwable)
                }
                3 -> {
                    liveData.removeObservers(this)
                    context.onCancelledAction?.invoke()
                }
                4 -> {
                    liveData.removeObservers(this)
                    try {
                        @Suppress("UNCHECKED_CAST")
                        context.onResponseAction?.invoke(asyncData.data as T)
                    } catch (e: Exception) {
                        // 回调处理出错时忽略
                    }
                }
                else -> {
                    // An unrecognized state detaches first and then throws, so the observer never
                    // sees it again.
                    liveData.removeObservers(this)
                    throw IllegalArgumentException("unKnow state: $state")
                }
            }
        })
    }

    /**
     * Branches test the launch URL in order and the first match wins, so gaugeAnswer pages fall
     * into the later gauge branch. Unmatched URLs get the default setStatusBarColor styling.
     */
    private fun updateTitle(y: Int){
        if (url!!.contains("recoveryAppV05/reportPage")) {
            setStatusBarColor()
            findViewById<RelativeLayout>(R.id.tlTitle).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.h5_lefft_back).visibility = View.GONE
        } else if (url!!.contains("recoveryAppV05/dataIndex")) {
            JaegerStatusBarUtil.setTranslucent(this, 0)
            JaegerStatusBarUtil.setLightMode(this)
            findViewById<RelativeLayout>(R.id.tlTitle).setBackgroundResource(R.drawable.h5_title_bg_grey)
        } else if (url!!.contains("recoveryAppV05/commonProblem")){
            setStatusBarColor()
            // For y above 0 the bar slides in with duration 300 only when hidden; when already
            // visible the method returns early and skips the back-icon update. Scrolling from 0 to
            // 30 shows the bar and hides h5_lefft_back, and a later 60 returns early.
            if (y > 0){
                if (!findViewById<RelativeLayout>(R.id.tlTitle).isVisible) {
                    AnimationUtils.showAndHiddenAnimation(
                        findViewById(R.id.tlTitle),
                        AnimationUtils.AnimationState.STATE_SHOW_UP,
                        300
                    )
                } else {
                    return
                }
            } else {
                // At y 0 or below the hide animation runs on every call, and the floating back
                // icon becomes visible again.
                AnimationUtils.showAndHiddenAnimation(
                    findViewById(R.id.tlTitle),
                    AnimationUtils.AnimationState.STATE_HIDDEN_UP,
                    300
                )
            }
            findViewById<ImageView>(R.id.h5_lefft_back).setImageResource(R.drawable.h5_left_back_black)
            findViewById<ImageView>(R.id.h5_lefft_back).isVisible = y <= 0
        } else if (url!!.contains("recoveryAppV05/recoveryList")){
            // Above the top the default status bar color applies; at the top a fixed color with
            // dark mode matches the white back icon set below.
            if (y > 0){
                setStatusBarColor()
            } else {
                JaegerStatusBarUtil.setColorNoTranslucent(this, resources.getColor(R.color.color_534D5C))
                JaegerStatusBarUtil.setDarkMode(this)
            }
            if (y > 0){
                if (!findViewById<RelativeLayout>(R.id.tlTitle).isVisible) {

                    AnimationUtils.showAndHiddenAnimation(
                        findViewById(R.id.tlTitle),
                        AnimationUtils.AnimationState.STATE_SHOW_UP,
                        300
                    )
                } else {
                    return
                }
            } else {
                AnimationUtils.showAndHiddenAnimation(
                    findViewById(R.id.tlTitle),
                    AnimationUtils.AnimationState.STATE_HIDDEN_UP,
                    300
                )
            }
            findViewById<ImageView>(R.id.h5_lefft_back).setImageResource(R.drawable.h5_left_back_white)
            findViewById<ImageView>(R.id.h5_lefft_back).isVisible = y <= 0
        }else if (url!!.contains("recoveryAppV05/historyRecoveryList")){
            // Same scroll behaviour as recoveryList, repeated for the history list page.
            if (y > 0){
                setStatusBarColor()
            } else {
                JaegerStatusBarUtil.setColorNoTranslucent(this, resources.getColor(R.color.color_534D5C))
                JaegerStatusBarUtil.setDarkMode(this)
            }
            if (y > 0){
                if (!findViewById<RelativeLayout>(R.id.tlTitle).isVisible) {

                    AnimationUtils.showAndHiddenAnimation(
                        findViewById(R.id.tlTitle),
                        AnimationUtils.AnimationState.STATE_SHOW_UP,
                        300
                    )
                } else {
                    return
                }
            } else {
                AnimationUtils.showAndHiddenAnimation(
                    findViewById(R.id.tlTitle),
                    AnimationUtils.AnimationState.STATE_HIDDEN_UP,
                    300
                )
            }
            findViewById<ImageView>(R.id.h5_lefft_back).setImageResource(R.drawable.h5_left_back_white)
            findViewById<ImageView>(R.id.h5_lefft_back).isVisible = y <= 0
        } else if (url!!.contains("recoveryAppV05/educationArticle")){
            JaegerStatusBarUtil.setTranslucent(this, 0)
            JaegerStatusBarUtil.setLightMode(this)
            findViewById<RelativeLayout>(R.id.tlTitle).setBackgroundResource(R.drawable.h5_title_bg_white)

        } else if (url!!.contains("recoveryAppV05/rehabilitationPlan")){
            JaegerStatusBarUtil.setTranslucent(this, 0)
            JaegerStatusBarUtil.setLightMode(this)
            findViewById<RelativeLayout>(R.id.tlTitle).setBackgroundResource(R.drawable.h5_title_bg_grey)
        } else if (url!!.contains("recoveryAppV05/gauge")) {
            // One color drives both the status bar and tlTitle so they read as a single band, with
            // white title text and back icon on top.
            val color = resources.getColor(R.color.color_534D5C)
            JaegerStatusBarUtil.setColorNoTranslucent(this, color)
            JaegerStatusBarUtil.setDarkMode(this)
            findViewById<RelativeLayout>(R.id.tlTitle).setBackgroundColor(color)
            findViewById<TextView>(R.id.tvH5Title).setTextColor(resources.getColor(R.color.color_FFFFFF))
            findViewById<ImageView>(R.id.ivH5Back).setImageResource(R.drawable.h5_left_back_white)
        } else {
            setStatusBarColor()
        }
    }


    override fun getLayoutResID(): Int {
        return R.layout.comm_h5_activity
    }

    /**
     * Returns result code 101 to the caller before closing; tempSave calls this on both success
     * and error.
     */
    fun h5Finish() {
        setResult(101)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1 with RESULT_OK reloads the launch URL, configVersion included.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                url?.let {
                    webView.loadUrl(it)
                    SensorsDataAutoTrackHelper.loadUrl2(webView, it)
                }
            }
        }
        // Checked without the result code, so the page's task list refreshes even when the answer
        // screen is cancelled.
        if (requestCode == TrainView){
            webView.loadUrl("javascript:getpatientTaskList()")
            SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:getpatientTaskList()")
        }
    }
}

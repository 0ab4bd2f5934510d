/*
 * A full-screen WebView page that loads an H5 URL from the launching intent, exposes an AppJsKit
 * object to page scripts, and restyles its status bar and title bar to match the loaded recovery
 * page. URL, title and title-bar flag are read in onBeforeSetContentLayout, before onInitView
 * wires the WebView, its client, the scroll listener and the back buttons. Page scripts are driven
 * from native code by loading javascript: URLs. Network calls go through UpdateStatusViewModel and
 * are observed with asyncRequest, so their callbacks follow this activity's lifecycle. Results
 * come back either through setResult(101) or through onActivityResult for the TrainView request
 * code.
 */
package com.daldaro.biz.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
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
import androidx.lifecycle.LiveData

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
import com.daldaro.extlib.lifecycles.logd
import com.daldaro.extlib.lifecycles.observe
import com.daldaro.extlib.lifecycles.viewModels
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.utils.JaegerStatusBarUtil
import com.daldaro.extlib.view.gone
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.daldaro.extlib.view.toast
import com.daldaro.extlib.view.toastNoneWifi
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.ptbasicres.dwebview.ProgressWebView
import com.daldaro.ptbasicres.helper.UiHelper
import com.google.gson.Gson

/**
 * Activity hosting one H5 page; the route annotation lets it be opened by path through ARouter
 * instead of by class.
 */
@Route(path = "/jumpBasicRes/allinmdclient://web/google")
class WebActivity : BaseActivity() {

    /**
     * Starting URL from the H5_URL extra, possibly extended with configVersion; updateTitle and
     * onBackPressed dereference it with !!, so they expect that extra to be present.
     */
    var url: String? = null
    var title: String? = null
    /**
     * Stays false when the H5_HAS_TITLE_BAR key is absent, because Bundle.getBoolean defaults to
     * false; onInitView uses it to show or hide tlTitle.
     */
    var isShowTitleBar: Boolean? = false

    /**
     * Created in onInitView and registered on the WebView so page scripts can call into native
     * code.
     */
    var kit: AppJsKit? = null
    /**
     * Supplies the tempSave and submitAndNextTask requests whose LiveData results are observed
     * through asyncRequest.
     */
    private val updateViewModel by viewModels<UpdateStatusViewModel>()

    override fun setFitsSystemWindowsUI() {

    }

    override fun getLayoutResID(): Int {
        return R.layout.comm_web_activity
    }

    /**
     * Runs before the layout is set, so url, title and isShowTitleBar are ready when onInitView
     * reads them.
     */
    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
        intent.extras?.let {
            url = it.getString("H5_URL")
            // Appends configVersion only once: "page" becomes "page?configVersion=V" and
            // "page?a=1" becomes "page?a=1&configVersion=V", while a URL already containing
            // configVersion is left as is.
            if (url != null && !url!!.contains("configVersion")) {
                url = if (url?.contains("?") == true) {
                    url + "&configVersion=${Const.ConfigVersion}"
                } else {
                    url + "?configVersion=${Const.ConfigVersion}"
                }
            }
            title = it.getString("H5_TITLE")
            isShowTitleBar = it.getBoolean("H5_HAS_TITLE_BAR")
        }
    }

    /**
     * Chooses status bar and title bar styling from which recovery page the starting url names; dy
     * is the scroll offset, 0 right after a page finishes and at most 100 from the scroll
     * listener.
     */
    private fun updateTitle(dy: Int) {
        when {
            // Branches are tested in order and only the first matching substring applies, so a URL
            // matching several checks gets the earliest branch.
            url!!.contains("recoveryAppV05/reportPage") -> {
                setStatusBarColor()
                findViewById<RelativeLayout>(R.id.tlTitle).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.h5_lefft_back).visibility = View.GONE
            }
            url!!.contains("recoveryAppV05/dataIndex") -> {
                JaegerStatusBarUtil.setTranslucent(this, 0)
                JaegerStatusBarUtil.setLightMode(this)
                findViewById<RelativeLayout>(R.id.tlTitle).setBackgroundResource(R.drawable.h5_title_bg_grey)
            }
            url!!.contains("recoveryAppV05/commonProblem") -> {
                setStatusBarColor()
                // Scrolled down: fade the title bar in, but return early if it is already visible
                // so the animation and the back-button update below are not repeated on every
                // scroll event.
                if (dy > 0) {
                    if (findViewById<RelativeLayout>(R.id.tlTitle).visibility == View.VISIBLE) {
                        return
                    }
                    AnimationUtils.showAndHiddenAnimation(
                        findViewById<RelativeLayout>(R.id.tlTitle),
                        AnimationUtils.AnimationState.STATE_SHOW_UP,
                        300
                    )
                } else {
                    AnimationUtils.showAndHiddenAnimation(
                        findViewById<RelativeLayout>(R.id.tlTitle),
                        AnimationUtils.AnimationState.STATE_HIDDEN_UP,
                        300
                    )
                }
                // The floating back icon is shown only while the page sits at the top (dy 0) and
                // is hidden once the title bar takes over.
                findViewById<ImageView>(R.id.h5_lefft_back).setImageResource(R.drawable.h5_left_back_black)
                findViewById<ImageView>(R.id.h5_lefft_back).visibility =
                    if (dy > 0) View.GONE else View.VISIBLE
            }
            url!!.contains("recoveryAppV05/recoveryList") -> {
                // At the top the status bar uses the dark color_534D5C with dark mode; after
                // scrolling it switches to the standard status bar color, matching the title bar
                // that slides in.
                if (dy > 0) {
                    setStatusBarColor()
                } else {
                    JaegerStatusBarUtil.setColorNoTranslucent(this, resources.getColor(R.color.color_534D5C))
                    JaegerStatusBarUtil.setDarkMode(this)
                }

                if (dy > 0) {
                    if (findViewById<RelativeLayout>(R.id.tlTitle).visibility == View.VISIBLE) {
                        return
                    }
                    AnimationUtils.showAndHiddenAnimation(
                        findViewById<RelativeLayout>(R.id.tlTitle),
                        AnimationUtils.AnimationState.STATE_SHOW_UP,
                        300
                    )
                } else {
                    AnimationUtils.showAndHiddenAnimation(
                        findViewById<RelativeLayout>(R.id.tlTitle),
                        AnimationUtils.AnimationState.STATE_HIDDEN_UP,
                        300
                    )
                }
                findViewById<ImageView>(R.id.h5_lefft_back).setImageResource(R.drawable.h5_left_back_white)
                findViewById<ImageView>(R.id.h5_lefft_back).visibility =
                    if (dy > 0) View.GONE else View.VISIBLE
            }
            url!!.contains("recoveryAppV05/historyRecoveryList") -> {
                if (dy > 0) {
                    setStatusBarColor()
                } else {
                    JaegerStatusBarUtil.setColorNoTranslucent(this, resources.getColor(R.color.color_534D5C))
                    JaegerStatusBarUtil.setDarkMode(this)
                }

                if (dy > 0) {
                    if (findViewById<RelativeLayout>(R.id.tlTitle).visibility == View.VISIBLE) {
                        return
                    }
                    AnimationUtils.showAndHiddenAnimation(
                        findViewById<RelativeLayout>(R.id.tlTitle),
                        AnimationUtils.AnimationState.STATE_SHOW_UP,
                        300
                    )
                } else {
                    AnimationUtils.showAndHiddenAnimation(
                        findViewById<RelativeLayout>(R.id.tlTitle),
                        AnimationUtils.AnimationState.STATE_HIDDEN_UP,
                        300
                    )
                }
                findViewById<ImageView>(R.id.h5_lefft_back).setImageResource(R.drawable.h5_left_back_white)
                findViewById<ImageView>(R.id.h5_lefft_back).visibility =
                    if (dy > 0) View.GONE else View.VISIBLE
            }
            url!!.contains("recoveryAppV05/educationArticle") -> {
                JaegerStatusBarUtil.setTranslucent(this, 0)
                JaegerStatusBarUtil.setLightMode(this)
                findViewById<RelativeLayout>(R.id.tlTitle).setBackgroundResource(R.drawable.h5_title_bg_white)
            }
            url!!.contains("recoveryAppV05/rehabilitationPlan") -> {
                JaegerStatusBarUtil.setTranslucent(this, 0)
                JaegerStatusBarUtil.setLightMode(this)
                findViewById<RelativeLayout>(R.id.tlTitle).setBackgroundResource(R.drawable.h5_title_bg_grey)
            }
            // Any URL containing recoveryAppV05/gaugeAnswer also contains this substring, so such
            // pages get this dark gauge styling too.
            url!!.contains("recoveryAppV05/gauge") -> {
                JaegerStatusBarUtil.setColorNoTranslucent(this, resources.getColor(R.color.color_534D5C))
                JaegerStatusBarUtil.setDarkMode(this)
                findViewById<RelativeLayout>(R.id.tlTitle).setBackgroundColor(resources.getColor(R.color.color_534D5C))
                findViewById<TextView>(R.id.tvH5Title).setTextColor(resources.getColor(R.color.color_FFFFFF))
                findViewById<ImageView>(R.id.ivH5Back).setImageResource(R.drawable.h5_left_back_white)
            }
            else -> {
                // Pages matching none of the patterns only get the default status bar color, with
                // no title bar changes.
                setStatusBarColor()
            }
        }
    }


    /**
     * Wires the title bar, back buttons, JS bridge, page load, WebView client and scroll handling;
     * it depends on the fields filled in onBeforeSetContentLayout.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onInitView() {
        super.onInitView()
        // A null flag is treated as false, so the title bar stays hidden unless the intent asked
        // for it.
        findViewById<RelativeLayout>(R.id.tlTitle).setVisibleOrGone(isShowTitleBar ?: false)
        /**
         * 返回键
         */
        findViewById<RelativeLayout>(R.id.rlBack).setOnClickListener {
            // Both rlBack and h5_lefft_back step back through WebView history first and close the
            // activity only when there is no history left.
            if (findViewById<ProgressWebView>(R.id.webView).canGoBack()) {
                findViewById<ProgressWebView>(R.id.webView).goBack()
            } else {
                finish()
            }
        }

        findViewById<ImageView>(R.id.h5_lefft_back).setOnClickListener {
            if (findViewById<ProgressWebView>(R.id.webView).canGoBack()) {
                findViewById<ProgressWebView>(R.id.webView).goBack()
            } else {
                finish()
            }
        }

        // Unlike the two handlers above, this goes through onBackPressed, so on gauge pages it can
        // ask the page to save instead of closing.
        findViewById<ImageView>(R.id.ivH5Back).setOnClickListener {
            onBackPressed()
        }

        findViewById<ImageView>(R.id.ivH5Share).gone()
        findViewById<ImageView>(R.id.ivH5Share).setOnPreventQuickClickListener {

        }
        // The kit gets the WebView reference so it can talk back to the page.
        kit = AppJsKit(this)
        kit?.setWebView(findViewById<ProgressWebView>(R.id.webView))

        // 参数1：接口对象，参数2：接口名称
        findViewById<ProgressWebView>(R.id.webView).addJavascriptObject(kit, "")

        // Nothing is loaded when the intent supplied no URL.
        url?.let {
            findViewById<ProgressWebView>(R.id.webView).loadUrl(it)
        }
        // Fixes text zoom at 100 percent for every page.
        findViewById<ProgressWebView>(R.id.webView).settings.textZoom = 100
        // Client that updates the title bar when a page finishes and cancels any load that hits an
        // SSL error.
        findViewById<ProgressWebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                logd("onPageStarted - > ${url ?: ""}")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // updateTitle(0) runs for every finished page, even those without a title, so
                // styling is reset to the unscrolled state.
                val title = view?.title
                updateTitle(0)
                // Empty page titles leave the title text unchanged, and the log line below is
                // skipped as well.
                if (title.isNullOrEmpty()) return

                view?.url?.let {
                    // A page title that appears inside the current URL or starts with "http" is
                    // not shown, so a raw address never becomes the heading.
                    if (it.contains(title) || title.startsWith("http")) {
                        return
                    }

                    // An H5_TITLE from the intent takes priority over the page's own title; the
                    // page title is used only when the intent gave none.
                    if (TextUtils.isEmpty(this@WebActivity.title)) {
                        findViewById<TextView>(R.id.tvH5Title).text = title
                    } else {
                        findViewById<TextView>(R.id.tvH5Title).text = this@WebActivity.title
                    }
                }

                logd("onPageFinished - > ${url ?: ""}")
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)

                logd("onPageFinished - > ${error?.description}")
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }

            // Cancelling the handler stops the load instead of proceeding past the SSL error.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
            }
        }

        // Offsets above 100 are ignored, so updateTitle only sees values from 0 to 100; for
        // example scrollY 40 shows the title bar and scrollY 0 hides it.
        findViewById<ProgressWebView>(R.id.webView).setOnScrollChangeListener { _, scrollY, _, _ ->
            if (scrollY > 100) {
                return@setOnScrollChangeListener
            }
            updateTitle(scrollY)
        }

        // Opens the page's menu by calling its showMenu function.
        findViewById<ImageView>(R.id.ivH5ReportList).setOnClickListener {
            findViewById<ProgressWebView>(R.id.webView).loadUrl("javascript:showMenu()")
        }

    }

    /**
     * Registers for bus events when the activity is created; onDestroy unregisters it, so the two
     * calls must stay paired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBusCenter.getInstance().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusCenter.getInstance().unRegister(this)
    }

    /**
     * Parses contentJson's string form with Gson into FormQuestionDetailDto, copies its fields
     * onto the base request parameters and sends a draft save.
     */
    fun tempSave(contentJson: Any?){
        var baseParam = WebFrontUtil.getBaseParam()
        // Relies on contentJson.toString() producing JSON in the FormQuestionDetailDto shape.
        val formQuestionDetailDto = Gson().fromJson(contentJson.toString(), FormQuestionDetailDto::class.java)

        baseParam["taskPatientId"] = formQuestionDetailDto.taskPatientId
        baseParam["taskPatientSourceType"] =
            formQuestionDetailDto.taskPatientSourceType
        baseParam["contentType"] = formQuestionDetailDto.contentType
        baseParam["patientCustomerId"] = formQuestionDetailDto.patientCustomerId
        baseParam["patientId"] = formQuestionDetailDto.patientId
        baseParam["conversationId"] = formQuestionDetailDto.conversationId
        baseParam["code"] = formQuestionDetailDto.code
        baseParam["name"] = formQuestionDetailDto.name
        baseParam["type"] = formQuestionDetailDto.type
        baseParam["dataList"] = formQuestionDetailDto.dataList

        // Success and failure both hide the wait dialog and then close through h5Finish, so the
        // page closes whatever the save outcome; only the toast differs.
        updateViewModel.tempSave(baseParam).asyncRequest<BaseResponse<Any?>> {
            onResponse {
                toast("已为您自动保存为草稿")
                hideWaitDialog()
                h5Finish()
            }
            onError {
                hideWaitDialog()
                toastNoneWifi()
                h5Finish()
            }
        }
    }

    /**
     * Opens the question-answer screen with request code TrainView, first submitting the current
     * task when UserMgr holds a task patient id.
     */
    fun goQuestionAnswerActivity(){
        // Without a task patient id the submit is skipped and the screen opens directly, as in the
        // else branch.
        if (StringUtils.isNotEmpty(UserMgr.getTaskPatientIdId())) {

            val param = WebFrontUtil.getBaseParam().apply {
                // The conversation id is dereferenced with !!, so it must be set whenever a task
                // patient id is.
                put("conversationId", UserMgr.getConversationId()!!)
                put("haveSubmit", 0)
                put("resultDto", JsMsgContent(UserMgr.getTaskPatientIdId(), "1", "0"))

            }
            // haveSubmit is sent as 0 together with a JsMsgContent built from the task patient id.
            updateViewModel.submitAndNextTask(param).asyncRequest<BaseResponse<Any?>> {
                onResponse {
                    hideWaitDialog()
                    // Response code 0 counts as success; any other code shows the server message,
                    // or the no-network toast when that message is empty.
                    if (it?.code == 0) {
                        UiHelper.goQuestionAnswerActivity(
                            this@WebActivity,
                            bundleOf("comeType" to 1),
                            TrainView
                        )
                    } else {
                        if (it?.message.isNullOrEmpty()) {
                            toastNoneWifi()
                        } else {
                            toast(it!!.message)
                        }
                    }
                }
                onError {
                    hideWaitDialog()
                    toastNoneWifi()
                }
            }
        } else {
            // Launched with the same TrainView request code, so onActivityResult refreshes the
            // task list either way.
            UiHelper.goQuestionAnswerActivity(
                this@WebActivity,
                bundleOf("comeType" to 1),
                TrainView
            )
        }
    }

    /**
     * Web history comes first; only with no history left does the starting URL decide between
     * closing and asking the page to save.
     */
    override fun onBackPressed() {
        if (findViewById<ProgressWebView>(R.id.webView).canGoBack()) {
            findViewById<ProgressWebView>(R.id.webView).goBack()
        } else {
            // Checked before the shorter gauge pattern because a gaugeAnswer URL also contains
            // recoveryAppV05/gauge.
            if (url!!.contains("recoveryAppV05/gaugeAnswer")) {
                super.onBackPressed()
            } else if (url!!.contains("recoveryAppV05/gauge")) {
                // On gauge pages back does not close the activity; it calls the page's
                // savePolymericScale function instead.
                findViewById<ProgressWebView>(R.id.webView).loadUrl("javascript:savePolymericScale()")
            } else {
                super.onBackPressed()
            }
        }
    }


    /**
     * Sets result code 101 before finishing so the caller can tell this path from an ordinary back
     * press.
     */
    fun h5Finish() {
        setResult(101)
        finish()
    }

    /**
     * Shows or hides the report-list button whose click opens the page menu.
     */
    fun isShowIvH5ReportList(isShow: Boolean) {
        if (isShow) {
            findViewById<ImageView>(R.id.ivH5ReportList).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.ivH5ReportList).visibility = View.GONE
        }
    }

    /**
     * Reacts to two returning screens: a RESULT_OK for request code 1 reloads the starting URL,
     * and the TrainView request refreshes the page's task list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with request code 1 reloads; other results for request 1 leave the page
        // as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            url?.let {
                findViewById<ProgressWebView>(R.id.webView).loadUrl(it)
            }
        }

        // Checked apart from the result code, so the task list is refreshed even when the question
        // screen was cancelled.
        if (requestCode == TrainView) {
            findViewById<ProgressWebView>(R.id.webView).loadUrl("javascript:getpatientTaskList()")
        }
    }

    // 订阅请求，回调随本页面的生命周期
    private inline fun <reified T> LiveData<AsyncData>.asyncRequest(crossinline context: AsyncLifecycleContext<T>.() -> Unit) =
        observe<T>(this@WebActivity, context)

    /**
     * Routes messages through the logd extension imported from extlib.
     */
    private fun logd(message: String) = message.logd()

    companion object {
        const val TAG = "H5Activity"
        // Request code shared by both launches in goQuestionAnswerActivity and the check in
        // onActivityResult; changing it in one place only breaks the refresh.
        const val TrainView = 10001
    }


}

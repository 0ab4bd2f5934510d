/*
 * Base for the LinearLayout views that each render one TemplateBase card, tying the card to the
 * scene event bus, page-view reporting and the template disk cache. Construction runs init, which
 * builds the handler and report helper and adjusts text scaling. It then calls the subclass's
 * inflateViewInner and, when a template was given, initViewInner. Rebinding goes through
 * updateView, which runs the subclass update hooks, refills the report data, stores it on the
 * template and requests a page-view report. Events arrive in onNotify as method strings and are
 * routed to onResume, onPause, onDestory, page-view checks or onContainerMsg, while attach and
 * detach keep the bus registration in step with the window.
 */
package com.daldaro.modulationsdk.view.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.fragment.app.FragmentActivity

import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.daldaro.modulationsdk.define.BaseConfig
import com.daldaro.modulationsdk.expand.TemplateJumpUtil
import com.daldaro.modulationsdk.export.adapter.RecyclerAdapter
import com.daldaro.modulationsdk.model.base.TemplateBase
import com.daldaro.modulationsdk.model.base.TemplateReportData
import com.daldaro.modulationsdk.support.SceneKeyUtil
import com.daldaro.modulationsdk.support.cache.libriray.TemplateDiskCacheUtil
import com.daldaro.modulationsdk.support.eventbus.EventBusInterface
import com.daldaro.modulationsdk.support.eventbus.EventBusManager
import com.daldaro.modulationsdk.support.eventbus.lifecycle.ScenePageLifecycleManager
import com.daldaro.modulationsdk.view.report.ContainerPvReport

import java.lang.ref.WeakReference

import me.jessyan.autosize.AutoSizeConfig

/**
 * 描述：View容器基类
 **/

abstract class ContainerBase : LinearLayout, EventBusInterface {

    /**
     * Taken from the weak reference in init, so construction requires a FragmentActivity context,
     * because each constructor casts getContext() to that type.
     */
    protected lateinit var mContext: FragmentActivity

    /**
     * Bound to the main looper in init, so anything posted to it runs on the UI thread.
     */
    protected lateinit var mHandler: Handler

    /**
     * Created in init with mTemplate, which is still null when one of the first three constructors
     * is used.
     */
    protected lateinit var mPvReport: ContainerPvReport

    // 容器是否被销毁，避免做一些无用操作
    protected var mDestoryed: Boolean = false

    /**
     * Adapter position of the bound card, written by updateView; it stays -1 until the first
     * updateView, so a click before that passes -1 to clickContainer.
     */
    open var mPosition: Int = -1

    // 设置是否会保存模板的点击状态
    var saveReadState: Boolean = true


    /**
     * Holds the activity only so that init can read it, and init dereferences it with !!.
     */
    private lateinit var contextWeakReference: WeakReference<FragmentActivity>


    // 跳转时置为true，updateViewInfo时复位
    var needAutoUpdate = false

    /**
     * Supplied by the adapter and used for clicks, for removal and for reading the remaining list;
     * when it is null, those steps are skipped.
     */
    var recyclerAdapterListener: RecyclerAdapter.RecyclerAdapterListener? = null

    /**
     * A single instance reused on every bind: initTemplateReportData overwrites its fields, and by
     * default this same object is handed to each template bound here.
     */
    private var mTemplateReportData: TemplateReportData? = TemplateReportData()
    /**
     * Set only by the constructor that takes a template; the other constructors leave it null, so
     * their initView call does nothing.
     */
    private var mTemplate: TemplateBase? = null

    constructor(context: Context) : super(context) {
        contextWeakReference = WeakReference(getContext() as FragmentActivity)
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        contextWeakReference = WeakReference(getContext() as FragmentActivity)
        init()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        contextWeakReference = WeakReference(getContext() as FragmentActivity)
        init()
    }

    /**
     * This (Context, TemplateBase) shape matches what ContainerFactory looks up reflectively on
     * subclasses; mTemplate is assigned before init so that initView receives it.
     */
    constructor(
        context: Context,
        template: TemplateBase,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        contextWeakReference = WeakReference(getContext() as FragmentActivity)
        mTemplate = template
        init()
    }

    /**
     * Order matters here: the report helper must exist before initView requests a report, and
     * inflateViewInner runs before initViewInner so the subclass can find its views.
     */
    fun init() {
        mContext = contextWeakReference.get()!!
        mHandler = Handler(Looper.getMainLooper())
        mPvReport = ContainerPvReport(this, mTemplate)
        orientation = VERTICAL

        resources.displayMetrics.apply {
            // Changes the DisplayMetrics object returned by resources, scaling from the AutoSize
            // screen width; for example, a screenWidth of 750 gives a scaledDensity of 2.0.
            scaledDensity = (1.0f * AutoSizeConfig.getInstance().screenWidth / 375.0f) * 1.0f
        }

        inflateView()
        initView(mTemplate)
    }

    /**
     * Subclasses return the currently bound template; attach, detach, click, removal, cache
     * updates and scroll-driven reports all use it rather than mTemplate.
     */
    abstract fun getTemplate(): TemplateBase?
    protected abstract fun inflateViewInner()

    protected abstract fun initViewInner(template: TemplateBase)

    /**
     * Both overloads run on every updateView, with the positional one first; Kotlin resolves the
     * one-argument call to this overload because it needs no default, so a subclass may override
     * either one.
     */
    open fun updateViewInner(template: TemplateBase) {

    }

    open fun updateViewInner(template: TemplateBase, position: Int = 0) {

    }

    // 开放给子类提供自定义的布局参数
    open fun updateViewLayoutParams(): ViewGroup.MarginLayoutParams? = null

    protected open fun onPause() {

    }

    /**
     * fragment显示恢复
     * */
    open fun onResume() {

    }

    /**
     * fragment销毁
     * */
    @CallSuper
    protected open fun onDestory() {
        // Once this flag is set, onAttachedToWindow no longer re-registers the container on the
        // event bus.
        mDestoryed = true
    }

    protected fun isLogin(): Boolean = UserMgr.isOnline

    /**
     * Lets a subclass adjust or replace the report data before updateView and initView store it on
     * the template; the base version returns its argument unchanged.
     */
    open fun getTemplateReportData(templateReportData: TemplateReportData?): TemplateReportData? = templateReportData

    protected fun getDimensionPixelSize(@DimenRes id: Int): Int = mContext.resources.getDimensionPixelSize(id)

    @ColorInt
    protected fun getColor(@ColorRes id: Int): Int = mContext.resources.getColor(id)

    /**
     * Writes only when the visibility differs, and ignores ids that have no matching view.
     */
    protected fun setViewVisibility(resId: Int, visibility: Int) {
        val view = findViewById<View>(resId)
        if (view != null && view.visibility != visibility) {
            view.visibility = visibility
        }
    }

    /**
     * Exceptions from inflateViewInner are caught here and do not reach init, so initView still
     * runs afterwards.
     */
    fun inflateView() {
        kotlin.runCatching {
            inflateViewInner()
        }.onFailure {
            "ContainerBase inflateView t:$it"
        }
    }

    /**
     * Uses the template's own index as the position.
     */
    fun updateView(template: TemplateBase) {
        updateView(template, template.index)
    }

    /**
     * An exception in any step stops the remaining steps without reaching the caller; for example,
     * if updateViewInner throws, no report data is stored and no page-view report is requested.
     */
    fun updateView(template: TemplateBase, position: Int) {
        mPosition = position
        kotlin.runCatching {
            // 场景页面已处于进入状态时，补发一次进入通知
            val currentStatus = ScenePageLifecycleManager.getCurrentStatus(SceneKeyUtil.getSceneChannelId(template.scene, template.channel))
            // When the lifecycle manager reports 1 for this scene and channel, the enter path
            // runs; the bEntered flag in onNotify makes repeated rebinds call onResume at most
            // once per enter.
            if (currentStatus == 1) {
                onNotify("method_call_on_fragment_enter", null, null, null)
            }
            updateViewInner(template, position)

            updateViewInner(template)

            initTemplateReportData(template, position)

            // Stored on the template before checkPvReport, so the report request receives the
            // template with this data attached.
            template.templateReportData = getTemplateReportData(mTemplateReportData)

            checkPvReport(template)
        }.onFailure {
            "ContainerBase updateView t:$it"
        }

    }

    /**
     * Clears the flag set by jumpTo; an override that skips super leaves needAutoUpdate true.
     */
    open fun updateViewInfo(template: TemplateBase?, position: Int = 0) {
        needAutoUpdate = false
    }


    /**
     * 刷新模板上报
     */
    private fun initTemplateReportData(template: TemplateBase, position: Int = -1) {

        // Copies the template's session, paging, channel and content fields into the shared report
        // object; pageId is looked up by scene in BaseConfig.pageSceneMapping, and scene, action,
        // cardStyle and resource_relativity are stored as text.
        mTemplateReportData?.pageId = BaseConfig.pageSceneMapping[template.scene]
        mTemplateReportData?.sceneSessionId = template.local_runtime_page_session

        mTemplateReportData?.requestSessionId = template.local_runtime_request_session
        mTemplateReportData?.scene = template.scene.toString()
        mTemplateReportData?.action = template.user_action.toString()
        mTemplateReportData?.pageNumber = template.page_num
        mTemplateReportData?.channel = template.channel
        mTemplateReportData?.contentType = template.content_type
        mTemplateReportData?.contentId = template.content_id
        mTemplateReportData?.sampleIds = template.sampleIds
        mTemplateReportData?.cardStyle = "${template.templateid}"
        mTemplateReportData?.resource_relativity = "${template.resource_relativity}"

    }

    /**
     * Each call hands the template to mPvReport.requestPvReport; this runs on bind, on initView
     * and on every scroll or page-change notification.
     */
    private fun checkPvReport(template: TemplateBase?) {
        "上报埋点：：index = ${template?.templateReportData?.yPosition}, style = ${template?.templateid}"
        mPvReport.requestPvReport(template)
    }

    /**
     * 底层首次初始化view执行的函数
     */
    fun initView(template: TemplateBase?) {
        // Bus registration happens before initViewInner and before the click listener is set; a
        // null template skips all of this, including the first page-view report.
        kotlin.runCatching {
            if (template != null) {
                val sceneChannelId = SceneKeyUtil.getSceneChannelId(template.scene, template.channel)
                "register  template = ${template.templateid}"
                EventBusManager.register(sceneChannelId, template.uniqueid, this)
                initViewInner(template)

                // 点击统一处理
                setOnPreventQuickClickListener {
                    // The adapter learns of the click first, with the current mPosition, and then
                    // onCardClick runs.
                    recyclerAdapterListener?.clickContainer(mPosition)
                    onCardClick()
                }

                initTemplateReportData(template)
                template.templateReportData = getTemplateReportData(mTemplateReportData)
                checkPvReport(template)
            }
        }.onFailure {
            "ContainerBase initView t:$it"
        }


    }

    /**
     * Re-registers whatever getTemplate returns, because detaching unregisters it; a destroyed
     * container stays off the bus.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mDestoryed) return
        getTemplate()?.let {
            EventBusManager.register(SceneKeyUtil.getSceneChannelId(it.scene, it.channel), it.uniqueid, this)
        }
    }

    /**
     * Unregisters by the same scene-channel key and uniqueid; when there is no template, nothing
     * is removed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        getTemplate()?.let {
            EventBusManager.unregister(SceneKeyUtil.getSceneChannelId(it.scene, it.channel), it.uniqueid)
        }
    }

    /**
     * 移除自身模板
     */
    fun removeSelf() {
        removeTemplateIdsFromSceneListCache(getTemplate())
    }

    // 移除掉这个模板，并下次不再显示
    fun removeTemplateIdsFromSceneListCache(template: TemplateBase?) {
        // The adapter drops the template before getDatas is read, so the saved id list leaves it
        // out; with no listener, updateTemplateIds receives null, and the stored template is
        // cleared by uniqueid in either case.
        val listener = recyclerAdapterListener
        listener?.apply {
            removeData(template)
        }
        TemplateDiskCacheUtil.updateTemplateIds(template, listener?.getDatas())
        TemplateDiskCacheUtil.clearTemplate(template?.uniqueid)
    }

    open fun onContainerMsg(targetId: String?, sourceId: String?, param: Bundle?) {

    }

    /**
     * When saveReadState is true, marks the bound template with read=1 and writes it to the disk
     * cache; an override that skips super drops this marking.
     */
    open fun onCardClick() {
        val item = getTemplate()
        // 点击容器，增加保存读取状态功能
        if (saveReadState) {
            item?.read = 1
            // 保存数据
            TemplateDiskCacheUtil.saveTemplate(item)
        }
    }
    /**
     * 跳转，并标记需要自动刷新
     */
    fun jumpTo(actionUrl:String?, template: TemplateBase? = null, cardBusiType: Int? = -1, extraData: Bundle? = null){
        // Set before the jump; updateViewInfo is the only place in this class that clears it.
        needAutoUpdate = true
        TemplateJumpUtil(mContext).jump(actionUrl, template, extraData)
    }

    /**
     * Tracks whether the enter path has run, so onResume and onPause alternate: a second enter
     * without a leave, or a leave without an enter, is ignored.
     */
    private var bEntered = false
    /**
     * Each method string is checked on its own; the four scroll and page-change methods all lead
     * to the same page-view check for the current template.
     */
    override fun onNotify(method: String, targetId: String?, sourceId: String?, args: Bundle?) {
        if (TextUtils.equals(method, "method_call_on_fragment_enter") && !bEntered) {
            onResume()
            bEntered = true
        }
        if (TextUtils.equals(method, "method_call_on_fragment_leave") && bEntered) {
            onPause()

            bEntered = false
        }
        // Destroy is not gated by bEntered, so onDestory runs even if onPause never did.
        if (TextUtils.equals(method, "method_call_on_fragment_destory")) {
            onDestory()
        }

        if (TextUtils.equals(method, "method_call_on_scroll_changed")) {
            checkPvReport(getTemplate())
        }
        if (TextUtils.equals(method, "method_call_on_scroll_state_changed")) {
            checkPvReport(getTemplate())
        }
        if (TextUtils.equals(method, "method_call_on_page_SELECTED")) {
            checkPvReport(getTemplate())
        }
        if (TextUtils.equals(method, "method_call_on_page_scroll_state_changed")) {
            checkPvReport(getTemplate())
        }

        if (TextUtils.equals(method, "method_call_on_msg_to_container")) {
            // 与外部业务通信
            onContainerMsg(targetId, sourceId, args)
        }

    }

    override fun onNotifySync(method: String, targetId: String, sourceId: String, args: Bundle): Boolean {
        return false
    }

    /**
     * Writes the template returned by getTemplate back into the disk cache through
     * TemplateDiskCacheUtil.
     */
    fun updateTemplateCache() {
        TemplateDiskCacheUtil.updateTemplate(getTemplate())
    }

    interface ContainerRequestCallback {
        fun onSuccess()

        fun onError()
    }
}

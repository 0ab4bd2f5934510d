/*
 * Hosts a pull-to-refresh RecyclerView that shows the template lists of one scene, fetched through
 * the view model. Every load goes through requestData. The first load comes from manualStart, a
 * refresh from the pull gesture, the parent or a scroll-to-top event, and the next page from the
 * load-more listener. The result and error actions are handed mWeakHandler, whose messages call
 * onTemplates or onRequestFinished on the main thread. The view model must be set before any load,
 * or requestData does nothing. callOnDestroy drops pending messages and the scroll-top
 * registration made in manualStart.
 */
package com.daldaro.modulationsdk.export.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.daldaro.extlib.eventbus.entity.EventBusBaseEntity
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.recycler.FastScrollManger
import com.daldaro.extlib.view.NoSaveStateRelativeLayout
import com.daldaro.modulationsdk.R
import com.daldaro.modulationsdk.TemplateSDK
import com.daldaro.modulationsdk.export.EmbedListViewViewModel
import com.daldaro.modulationsdk.export.ExportArgsUtil
import com.daldaro.modulationsdk.export.TemplateListData
import com.daldaro.modulationsdk.export.adapter.RecyclerAdapter
import com.daldaro.modulationsdk.export.listener.ModulationCallback
import com.daldaro.modulationsdk.export.view.listexpand.EmbedListViewBgUtil
import com.daldaro.modulationsdk.model.base.TemplateBase
import com.daldaro.modulationsdk.protocol.request.SceneCommData
import com.daldaro.modulationsdk.protocol.support.PullActionCalculator
import com.daldaro.modulationsdk.protocol.support.SessionData
import com.daldaro.modulationsdk.support.SceneKeyUtil
import com.daldaro.modulationsdk.support.eventbus.lifecycle.LifecycleInterface
import com.daldaro.modulationsdk.support.eventbus.lifecycle.ScenePageLifecycleManager
import com.daldaro.modulationsdk.support.eventbus.listscrolltop.SceneListScrollTopInterface
import com.daldaro.modulationsdk.support.eventbus.listscrolltop.SceneListScrollTopManager
import com.daldaro.refreshandload.loadmore.RecyclerViewFinal
import com.daldaro.refreshandload.refresh.OnDefaultRefreshListener
import com.daldaro.refreshandload.refresh.PtrFrameLayout

import java.lang.ref.WeakReference

/**
 * 自动请求数据的模板列表容器：按场景请求模板（首次加载、下拉刷新、上拉加载下一页），
 * 结果经WeakHandler回到主线程再交给适配器
 */
class EmbedListView(context: Context, params: Bundle?) : LinearLayout(context), LifecycleInterface, SceneListScrollTopInterface {

    /**
     * Parsed from the constructor's Bundle; manualStart replaces it only when its own Bundle
     * converts to non-null data.
     */
    private var mSceneCommData: SceneCommData? = ExportArgsUtil.convertBundleToSceneCommData(params)
    private var mSession: SessionData? = null
    private var mEmbedListViewViewModel: EmbedListViewViewModel? = null
    private val mAdapter = RecyclerAdapter(context)
    /**
     * Holds this view weakly, so a message handled after the view has been collected does nothing.
     */
    private val mWeakHandler = WeakHandler(this)
    private var mCurrentIndex = false
    /**
     * True from the start of requestData until onRequestFinished; while set, pull, parent and
     * scroll-to-top refreshes are all refused.
     */
    private var isRequesting = false

    private val mRecyclerView: RecyclerViewFinal
    private val pullToRefresh: PtrFrameLayout

    /**
     * Set by requestPullDownFormParent; told true after every template delivery, including page
     * loads, and false when a parent refresh is refused.
     */
    var mCallback: ModulationCallback? = null
    /**
     * Put before the fetched templates on a first load or refresh; page loads append without them.
     */
    var mTemplatesSceneTopData: MutableList<TemplateBase>? = null
    var mUpdateNum: Int = -1

    init {
        // Inflated without a parent, so its layout params are set here before it is added.
        val root = LayoutInflater.from(context).inflate(R.layout.modulation_list_view, null) as FrameLayout
        root.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(NoSaveStateRelativeLayout.wrap(root), LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mRecyclerView = root.findViewById(R.id.mRecyclerView)
        pullToRefresh = root.findViewById(R.id.pullToRefresh)
        mRecyclerView.layoutManager = FastScrollManger(context, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.adapter = mAdapter
        // Reaching the end of the list loads the next page with action 2.
        mRecyclerView.setOnLoadMoreListener { requestData(SceneCommData.PAGE_ACTION_2) }
        pullToRefresh.setOnRefreshListener(object : OnDefaultRefreshListener() {
            // A pull starts only when the scene allows pull-down, no request is running and the
            // base listener agrees.
            override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View, header: View?) =
                mSceneCommData?.pulldownEnable == true && !isRequesting && super.checkCanDoRefresh(frame, content, header)

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // Both a user pull and autoRefresh end here and reload with action 1.
                requestData(SceneCommData.PAGE_ACTION_1)
            }
        })
    }

    fun setMSession(session: SessionData?) {
        mSession = session
    }

    fun setMEmbedListViewViewModel(viewModel: EmbedListViewViewModel) {
        mEmbedListViewViewModel = viewModel
    }

    fun setMCurrentIndex(currentIndex: Boolean) {
        mCurrentIndex = currentIndex
    }

    fun updateStatusBar(sceneKey: String) {
        EmbedListViewBgUtil.updateStatusBar(sceneKey, mCurrentIndex)
    }

    fun updateEventBus(eventBusBaseEntity: EventBusBaseEntity<Any>) {
        EmbedListViewBgUtil.updateEventBus(eventBusBaseEntity)
    }

    /**
     * 按参数里的场景开始首次加载
     */
    fun manualStart(params: Bundle) {
        // A Bundle that does not convert keeps the scene data from the constructor.
        mSceneCommData = ExportArgsUtil.convertBundleToSceneCommData(params) ?: mSceneCommData
        mSceneCommData?.let {
            // Registered under the scene-channel key with this view's hash code as id;
            // callOnDestroy unregisters the same pair.
            SceneListScrollTopManager.getInstance().register(SceneKeyUtil.getSceneChannelId(it.scene, it.channel), "" + hashCode(), this)
        }
        requestData(SceneCommData.PAGE_ACTION_0)
    }

    /**
     * 外部要求下拉刷新；正在请求时直接回调不可下拉
     */
    fun requestPullDownFormParent(refreshNoFeeling: Boolean, callback: ModulationCallback?) {
        mCallback = callback
        // A running request refuses at once, and the callback hears false.
        if (isRequesting) {
            callback?.onCall(false)
            return
        }
        // Without feedback, the data reloads in place; otherwise the list jumps to the top and the
        // header animation starts the refresh through onRefreshBegin.
        if (refreshNoFeeling) {
            requestData(SceneCommData.PAGE_ACTION_1)
        } else {
            mRecyclerView.scrollToPosition(0)
            pullToRefresh.autoRefresh()
        }
    }

    /**
     * actionType: 0 首次加载, 1 下拉刷新, 2 上拉加载下一页
     */
    private fun requestData(actionType: Int) {
        // If the scene data or the view model is missing, or the context is not a LifecycleOwner,
        // the call ends silently and isRequesting stays as it was.
        val sceneCommData = mSceneCommData ?: return
        val viewModel = mEmbedListViewViewModel ?: return
        val owner = context as? LifecycleOwner ?: return
        // Created once and kept, so later pages reuse the same session.
        val session = mSession ?: SessionData(sceneCommData).also { mSession = it }
        isRequesting = true
        // The action sent with the request is derived from the action type and the scene's
        // pull-down type.
        sceneCommData.action = PullActionCalculator.getCurrentApullAction(sceneCommData, actionType, sceneCommData.pulldownType)
        val requestTs = System.currentTimeMillis()
        val liveData = viewModel.getTemplatesData(context, session, sceneCommData, actionType, TemplateSDK.getProduct())
        val lifecycleContext = AsyncLifecycleContext<TemplateListData?>()
        // Both actions get the request time, the action type and the weak handler, so results
        // reach this view only through handler messages.
        lifecycleContext.onResponse(RequestDataResultAction(requestTs, this, session, mWeakHandler, actionType, sceneCommData))
        lifecycleContext.onError(RequestDataErrorAction(requestTs, mWeakHandler, actionType, this))
        liveData.observe(owner, RequestDataObserver<TemplateListData>(lifecycleContext, liveData, owner))
    }

    private fun onTemplates(templates: MutableList<TemplateBase>, actionType: Int, endState: Int) {
        // Page loads append; actions 0 and 1 replace the whole list.
        if (actionType == SceneCommData.PAGE_ACTION_2) {
            mAdapter.addMoreDatas(templates)
        } else {
            // 首次加载和刷新：置顶场景的模板在前
            val all = ArrayList<TemplateBase>()
            mTemplatesSceneTopData?.let { all.addAll(it) }
            all.addAll(templates)
            mAdapter.setDatas(all)
        }
        mAdapter.notifyDataSetChanged()
        onRequestFinished(endState)
        mCallback?.onCall(true)
    }

    /**
     * endState 1 表示没有下一页
     */
    private fun onRequestFinished(endState: Int) {
        // Runs for every outcome. It clears the request flag, closes the header if it is showing
        // and ends the footer. More pages stay on only when endState is not 1 and the scene allows
        // pull-up; for example, endState 0 with pullupEnable true keeps load-more on.
        isRequesting = false
        if (pullToRefresh.isRefreshing) {
            pullToRefresh.refreshComplete()
        }
        mRecyclerView.onLoadMoreComplete()
        mRecyclerView.setHasLoadMore(endState != 1 && mSceneCommData?.pullupEnable == true)
    }

    override fun callOnDestroy() {
        // Drops pending results so no message reaches a destroyed view.
        mWeakHandler.removeCallbacksAndMessages(null)
        mSceneCommData?.let {
            val sceneKey = SceneKeyUtil.getSceneChannelId(it.scene, it.channel)
            ScenePageLifecycleManager.notifyOnDestroy(sceneKey)
            SceneListScrollTopManager.getInstance().unregister(sceneKey, "" + hashCode())
        }
    }

    override fun callOnEnter(fromUserVisibleHint: Int) {
        mSceneCommData?.let { ScenePageLifecycleManager.notifyOnEnter(SceneKeyUtil.getSceneChannelId(it.scene, it.channel)) }
    }

    override fun callOnLeave() {
        mSceneCommData?.let { ScenePageLifecycleManager.notifyOnLeave(SceneKeyUtil.getSceneChannelId(it.scene, it.channel)) }
    }

    override fun callOnFocus(isFocused: Boolean) {
    }

    /**
     * True while the list can still scroll toward its top.
     */
    fun canScrollVertically(): Boolean = mRecyclerView.canScrollVertically(-1)

    fun smoothScrollToPosition(position: Int) {
        mRecyclerView.smoothScrollToPosition(position)
    }

    fun scrollToPosition(position: Int) {
        mRecyclerView.scrollToPosition(position)
    }

    override fun onScrollToTop(position: Int) {
        // Ignored while loading or refreshing, so repeated requests don't overlap.
        if (isRequesting || pullToRefresh.isRefreshing) return
        mRecyclerView.scrollToPosition(0)
        pullToRefresh.autoRefresh()
    }

    /**
     * 请求结果的消息：2 有模板，3 请求失败，4 没有新模板；arg1 为actionType，arg2 为endState
     */
    class WeakHandler(view: EmbedListView) : Handler(Looper.getMainLooper()) {
        private val mView = WeakReference(view)

        @Suppress("UNCHECKED_CAST")
        override fun handleMessage(msg: Message) {
            val view = mView.get() ?: return
            when (msg.what) {
                // Only code 2 carries templates in obj; codes 3 and 4 just end the request, so the
                // list stays as it is.
                2 -> view.onTemplates(msg.obj as MutableList<TemplateBase>, msg.arg1, msg.arg2)
                3, 4 -> view.onRequestFinished(msg.arg2)
            }
        }
    }
}

/*
 * Wraps an EmbedListView in a fragment and passes it lifecycle, visibility, scroll and event-bus
 * calls. Scene parameters arrive as a Bundle from arguments, saved state or autoStart. They become
 * SceneCommData and a SessionData, which onCreateView hands to the view it builds. The first
 * onFragmentEnter starts the list with the stored bundle, and that flag also gates pull-down
 * refreshes asked for by a parent. PullActionCalculator state is set up in autoStart, saved on
 * leave and cleared on destroy, and event-bus registration runs from onCreate to onDestroy.
 */
package com.daldaro.modulationsdk.export.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.daldaro.extlib.eventbus.EventBusCenter
import com.daldaro.extlib.eventbus.entity.EventBusBaseEntity
import com.daldaro.extlib.eventbus.interf.UpdateBaseInfoInterface
import com.daldaro.extlib.utils.ScreenUtils
import com.daldaro.modulationsdk.base.BaseModulationFragment
import com.daldaro.modulationsdk.define.TemplateLogUtil
import com.daldaro.modulationsdk.export.EmbedListViewViewModel
import com.daldaro.modulationsdk.export.ExportArgsUtil
import com.daldaro.modulationsdk.export.fragment.factory.EmbedFragmentFactory
import com.daldaro.modulationsdk.export.fragment.factory.IEmbedFragmentFactory
import com.daldaro.modulationsdk.export.listener.ModulationCallback
import com.daldaro.modulationsdk.export.listener.ModulationFragmentInterface
import com.daldaro.modulationsdk.export.view.EmbedListView
import com.daldaro.modulationsdk.export.view.listexpand.EmbedListViewBgUtil
import com.daldaro.modulationsdk.protocol.request.SceneCommData
import com.daldaro.modulationsdk.protocol.support.PullActionCalculator
import com.daldaro.modulationsdk.protocol.support.SessionData
import com.daldaro.modulationsdk.support.SceneKeyUtil
import com.daldaro.modulationsdk.support.cache.libriray.TemplateDiskCacheUtil
import kotlin.properties.Delegates

class EmbedListFragment : BaseModulationFragment(), IEmbedFragmentFactory, UpdateBaseInfoInterface<Any>, ModulationFragmentInterface {

    private var bInViewPager: Boolean = false
    /**
     * Kept so the value can be passed to the view again on each enter, since onCurrentIndex may
     * run before the view exists.
     */
    private var mCurrentIndex: Boolean = false
    /**
     * Set only after the first manualStart in onFragmentEnter. It stops later enters from starting
     * the list again and gates updateListByPullDown.
     */
    private var bManualStared = false

    private var sceneCommData: SceneCommData? = null

    private var mEmbedListView: EmbedListView? = null

    private var mSceneBundle: Bundle? = null
    private var mSession: SessionData? = null

    /**
     * The notNull delegate throws if this is read before onCreate assigns it.
     */
    private var statusBarHeight by Delegates.notNull<Int>()
    private var needRefresh = true

    private val mEmbedListViewViewModel: EmbedListViewViewModel by viewModels()

    override fun canScrollVertically(): Boolean = mEmbedListView?.canScrollVertically() ?: false

    override fun inViewPager(): Boolean = bInViewPager

    override fun isNeedPageTime(): Boolean = false

    /**
     * Stores the bundle, derives the scene data and session, and attaches the disk-cached scene
     * time keyed by scene and channel. A missing scene falls back to 0 for the lookup.
     */
    private fun autoStart(params: Bundle?) {
        mSceneBundle = params
        sceneCommData = ExportArgsUtil.convertBundleToSceneCommData(params)
        mSession = SessionData(sceneCommData)
        sceneCommData?.sceneCacheTime = TemplateDiskCacheUtil.readSceneCacheTime(sceneCommData?.scene ?: 0, sceneCommData?.channel)

        PullActionCalculator.initAction(sceneCommData)
    }

    private fun getRcmActionSessionId() = mSession?.rcmActionSessionId

    private fun getRcmSceneSessionId() = mSession?.rcmSceneSessionId

    /**
     * With a view, the start is forwarded at once. Without one, only the bundle is kept, so
     * onCreateView builds the view from it.
     */
    fun manualStart(params: Bundle) {
        mEmbedListView?.manualStart(params) ?: apply {
            mSceneBundle = params
        }
    }

    /**
     * A null or empty viewType gives null. Otherwise the factory's scene data is turned into a
     * bundle twice: once for arguments, which survive re-creation, and once for autoStart.
     */
    override fun newInstance(isInViewpager: Boolean, viewType: String?): Fragment? {
        return if (!TextUtils.isEmpty(viewType)) {
            val sceneCommData = EmbedFragmentFactory.getListSceneCommData(viewType)
            val fragment =
                EmbedListFragment().apply {
                    arguments = ExportArgsUtil.convertSceneCommDataToBundle(sceneCommData)
                    setInViewPager(isInViewpager)
                    autoStart(ExportArgsUtil.convertSceneCommDataToBundle(sceneCommData))
                }
            return fragment
        } else {
            null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments. On restore, sceneCommData is rebuilt from the saved
        // bundle and template logging starts again.
        mSceneBundle = if (savedInstanceState != null) {
            val sceneData = savedInstanceState.getParcelable<Bundle>("mSceneBundle")
            sceneData?.let {
                sceneCommData = ExportArgsUtil.convertBundleToSceneCommData(it)
                TemplateLogUtil.startRecordTemplateLog("模块化--::")
            }
            sceneData
        } else {
            arguments
        }
        EventBusCenter.getInstance().register(this)

        statusBarHeight = ScreenUtils.getStatusBarHeight(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Session and view model are injected after construction, so both must already be set up
        // by this point.
        mEmbedListView = EmbedListView(requireActivity(), mSceneBundle)
        mEmbedListView?.setMSession(mSession)
        mEmbedListView?.setMEmbedListViewViewModel(mEmbedListViewViewModel)
        return mEmbedListView
    }

    override fun onCurrentIndex(currentIndex: Boolean) {
        mCurrentIndex = currentIndex
        mEmbedListView?.setMCurrentIndex(currentIndex)
        mEmbedListView?.let { embedListView ->
            val sceneId = SceneKeyUtil.getSceneId(sceneCommData!!.scene)
            embedListView.updateStatusBar(sceneId)
        }
    }

    override fun onDestroy() {
        // Order matters here: pull-action state is cleared, then the view is torn down and its
        // reference dropped. After that, later forwarding calls do nothing.
        sceneCommData?.let {
            PullActionCalculator.clearAction(it)
        }
        mEmbedListView?.let {
            it.callOnDestroy()
            mEmbedListView = null
        }

        EventBusCenter.getInstance().unRegister(this)
        TemplateLogUtil.stopRecordTemplateLog("模块化--::")
        EmbedListViewBgUtil.clear(sceneCommData)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDoubleToTab() {
        mEmbedListView?.smoothScrollToPosition(0)
    }

    override fun onFragmentEnter(fromUserVisibleHint: Int) {
        super.onFragmentEnter(fromUserVisibleHint)
        mEmbedListView?.let { embedListView ->
            val mLastManualStarted = bManualStared
            needRefresh = true
            // 一些 手动刷新配置要单独去管，这里进入的时候去管一下吧
            if (null != mSceneBundle && !mLastManualStarted) {
                mEmbedListView?.manualStart(mSceneBundle!!)
                bManualStared = true
            }
            // Reapplies the index that onCurrentIndex may have stored while no view existed.
            mEmbedListView?.setMCurrentIndex(mCurrentIndex)
            mEmbedListView?.callOnEnter(fromUserVisibleHint)
        }
    }

    override fun onFragmentLeave() {
        super.onFragmentLeave()

        sceneCommData?.let {
            // Keeps the pull-action state so it carries over to the next enter.
            PullActionCalculator.saveAction(it)
        }
        mEmbedListView?.callOnLeave()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back under the same key in onCreate.
        outState.putParcelable("mSceneBundle", mSceneBundle)
        super.onSaveInstanceState(outState)
    }

    fun setInViewPager(bIn: Boolean) {
        bInViewPager = bIn
    }

    override fun smoothScrollToPosition(position: Int) {
        // Jumps to the position without animation, since it uses scrollToPosition.
        mEmbedListView?.scrollToPosition(position)
    }

    override fun updateBaseInfo(eventBusBaseEntity: EventBusBaseEntity<Any>) {

        // Events arriving while no view exists are dropped.
        mEmbedListView?.let { embedListView ->
            embedListView.updateEventBus(eventBusBaseEntity)
        }
    }

    override fun updateListByPullDown(refreshNoFeeling: Boolean, callback: ModulationCallback) {
        // Pull-down requests are ignored until the list has been started by onFragmentEnter.
        if (bManualStared) {
            mEmbedListView?.let { recommendFragment ->
                recommendFragment.requestPullDownFormParent(refreshNoFeeling, callback)
            }
        }
    }
}

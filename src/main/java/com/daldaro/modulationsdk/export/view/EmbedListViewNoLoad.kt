/*
 * Hosts a pull-to-refresh RecyclerView whose rows come only from setData, and reports scroll and
 * page lifecycle events to managers keyed by scene and channel. The attribute constructors first
 * read optional XML settings into mSceneCommData in initData, then initView builds the view tree,
 * the refresh and scroll listeners and the adapter. The scene key is built from scene and channel
 * by SceneKeyUtil in each callback that needs it. Scroll events are forwarded only when the scene
 * is above zero, while the lifecycle callbacks always send their key.
 */
package com.daldaro.modulationsdk.export.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.daldaro.extlib.loadandretry.LoadingAndRetryManager
import com.daldaro.extlib.recycler.FastScrollManger
import com.daldaro.extlib.view.NoSaveStateRelativeLayout
import com.daldaro.modulationsdk.R
import com.daldaro.modulationsdk.export.adapter.RecyclerAdapter
import com.daldaro.modulationsdk.model.base.TemplateBase
import com.daldaro.modulationsdk.protocol.request.SceneCommData
import com.daldaro.modulationsdk.protocol.support.SessionData
import com.daldaro.modulationsdk.support.SceneKeyUtil
import com.daldaro.modulationsdk.support.eventbus.lifecycle.LifecycleInterface
import com.daldaro.modulationsdk.support.eventbus.lifecycle.ScenePageLifecycleManager
import com.daldaro.modulationsdk.support.eventbus.listscroll.ListViewScrollManager
import com.daldaro.modulationsdk.support.eventbus.listscrolltop.SceneListScrollTopInterface
import com.daldaro.modulationsdk.support.eventbus.listscrolltop.SceneListScrollTopManager
import com.daldaro.modulationsdk.support.eventbus.liststatus.ListStatusManager
import com.daldaro.refreshandload.loadmore.RecyclerViewFinal
import com.daldaro.refreshandload.refresh.OnDefaultRefreshListener
import com.daldaro.refreshandload.refresh.PtrFrameLayout

import kotlinx.android.synthetic.main.modulation_list_view.view.*

/**
 * 通过setData设置数据的模板列表容器
 */
class EmbedListViewNoLoad : LinearLayout , LifecycleInterface  , SceneListScrollTopInterface{

    private var mContext: Context?=null
    //请求公共数据
    private var mSceneCommData  = SceneCommData()
    //自动请求数据
    private var bAutoStart = false
    //根布局
    private var mRootLayout : RelativeLayout? = null
    private var mAdapter : RecyclerAdapter? = null
    private var mLoadingAndRetryManager: LoadingAndRetryManager? = null
    private val mSession = SessionData(null)

    //是否允许下拉刷新
    private var mCanDoRefresh: Boolean = false

    // When true, onScrollToTop returns at once.
    private var isRequesting = false

    var mCurrentIndex = false

    // No attributes are read here, so mSceneCommData keeps its defaults and scene stays at its
    // default value.
    constructor(context: Context) : super(context) {
        this.mContext = context
        initView(context)
    }

    // Attributes are read before the views are built, so the scene settings are in place before
    // any listener can fire.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.mContext = context
        initData(context,attrs)
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.mContext = context
        initData(context,attrs)
        initView(context)
    }

    @SuppressLint("CustomViewStyleable")
    private fun initData(context: Context, attrs: AttributeSet){
        //get all attribute
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TemplateSDKAttr)
        // A missing or zero scene leaves every other field at its default; only a positive scene
        // copies action, channel and query and sets bAutoStart.
        val scene = ta.getInteger(R.styleable.TemplateSDKAttr_template_scene,0)
        if(scene>0){
            mSceneCommData.scene = scene
            mSceneCommData.action = ta.getInteger(R.styleable.TemplateSDKAttr_template_action,0)
            mSceneCommData.channel = ta.getString(R.styleable.TemplateSDKAttr_template_channel)
            mSceneCommData.query = ta.getString(R.styleable.TemplateSDKAttr_template_query)
            bAutoStart = true
        }

        // The TypedArray must be recycled once reading is done, as Android requires, and no value
        // can be read from it afterwards.
        ta.recycle()
    }

    private fun initView(context:Context){
        (LayoutInflater.from(context).inflate(R.layout.modulation_list_view, null) as? FrameLayout)!!.apply {
            findViewById<RecyclerViewFinal>(R.id.mRecyclerView).apply {
                layoutManager = FastScrollManger(context, LinearLayoutManager.VERTICAL, false)
            }
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            // Whatever wrap returns becomes mRootLayout and is the only child this LinearLayout
            // adds.
            mRootLayout = NoSaveStateRelativeLayout.wrap(this)
            // The synthetic pullToRefresh and mRecyclerView lookups used below search this view's
            // children, so they only find anything after this addView.
            this@EmbedListViewNoLoad.addView(mRootLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
            this@EmbedListViewNoLoad.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        }
        //设置刷新事件
        pullToRefresh.setOnRefreshListener(object : OnDefaultRefreshListener(){
            // A pull starts a refresh only when mCanDoRefresh is true and the default listener's
            // own check also passes.
            override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View, header: View?) =
                mCanDoRefresh && super.checkCanDoRefresh(frame, content, header)

            @SuppressLint("LogNotTimber")
            override fun onRefreshBegin(frame: PtrFrameLayout) {
            }
        })
        //添加滚动监听
        (mRecyclerView as RecyclerViewFinal).addOnScrollListener(object: RecyclerView.OnScrollListener(){
            // These fields persist across callbacks, so each onScrolled updates the values left by
            // the previous one.
            private var lastVisibleItemPosition: Int = 0
            private var firstVisibleItemPosition: Int = 0
            private var totalItemCount:Int = 0
            private var lastPositions: IntArray? = null
            // Filled on the first event that sees a positive scene and reused after that, so later
            // changes to scene or channel do not reach this listener.
            private var sceneKey : String?=null

            // Expects a non-empty array and returns its largest entry, e.g. [7, 9, 8] gives 9.
            private fun findMax(lastPositions: IntArray): Int {
                var max = lastPositions[0]
                for (value in lastPositions){
                    if (value > max){
                        max = value
                    }
                }
                return max
            }

            // Sends only the scene key, whatever newState is; nothing is sent while scene is zero
            // or below.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                mSceneCommData?.let { mSceneCommData->
                    if(mSceneCommData.scene > 0) {
                        if(TextUtils.isEmpty(sceneKey)){
                            sceneKey = SceneKeyUtil.getSceneChannelId(mSceneCommData?.scene?:0,mSceneCommData?.channel)
                        }
                        ListStatusManager.notifyOnScrollStateChanged(sceneKey)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager
                // GridLayoutManager extends LinearLayoutManager, and both branches read the same
                // two positions; any manager other than these three types throws on the first
                // scroll callback.
                when (layoutManager) {
                    is GridLayoutManager -> {
                        //通过LayoutManager找到当前显示的最后的item的position
                        lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        //获取第一个可见的
                        firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    }
                    is LinearLayoutManager -> {
                        //通过LayoutManager找到当前显示的最后的item的position
                        lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        //获取第一个可见的
                        firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    }
                    is StaggeredGridLayoutManager -> {
                        //通过LayoutManager找到当前显示的最后的item的position
                        //因为StaggeredGridLayoutManager的特殊性可能导致最后显示的item存在多个，所以这里取到的是一个数组
                        //得到这个数组后再取到数组中position值最大的那个就是最后显示的position值了

                        if (lastPositions == null) {
                            // The array is sized from spanCount only once and is reused on later
                            // scrolls.
                            lastPositions = IntArray(layoutManager.spanCount)
                        }
                        layoutManager.findLastVisibleItemPositions(lastPositions)
                        lastVisibleItemPosition = findMax(lastPositions!!)
                    }
                    else -> throw RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager")
                }
                //获取item总数
                totalItemCount = layoutManager.itemCount
                mSceneCommData?.let { mSceneCommData->
                    if(mSceneCommData.scene > 0) {
                        if(TextUtils.isEmpty(sceneKey)){
                            sceneKey = SceneKeyUtil.getSceneChannelId(mSceneCommData?.scene?:0,mSceneCommData?.channel)
                        }
                        // The fourth argument is last minus first, e.g. first 3 and last 8 give 5.
                        ListViewScrollManager.getInstance().notifyDataChanged(sceneKey, recyclerView,firstVisibleItemPosition,lastVisibleItemPosition-firstVisibleItemPosition,totalItemCount)
                    }
                }
            }

        })
        //设置适配器
        if (mAdapter == null) {
            // initView runs once per constructor, so this adapter is created once and is the one
            // setData writes to.
            mAdapter = RecyclerAdapter(context)
            mRecyclerView.adapter = mAdapter
        }

    }



    override fun callOnDestroy() {
        mSceneCommData?.let {
            // The same scene and channel key the scroll listener uses; the scroll-top registration
            // is removed under this view's hash code as its id.
            val sceneKey = SceneKeyUtil.getSceneChannelId(mSceneCommData?.scene ?: 0,mSceneCommData?.channel)
            ScenePageLifecycleManager.notifyOnDestroy(sceneKey)
            SceneListScrollTopManager.getInstance().unregister(sceneKey,""+hashCode())
        }

    }

    override fun callOnEnter(fromUserVisibleHint: Int) {
        // mSceneCommData is never null, so the enter event is always sent, even with scene 0.
        mSceneCommData?.let { ScenePageLifecycleManager.notifyOnEnter(SceneKeyUtil.getSceneChannelId(mSceneCommData?.scene ?: 0,mSceneCommData?.channel))}
    }

    override fun callOnLeave() {
        mSceneCommData?.let { ScenePageLifecycleManager.notifyOnLeave(SceneKeyUtil.getSceneChannelId(mSceneCommData?.scene ?: 0,mSceneCommData?.channel))}
    }

    override fun callOnFocus(isFocused: Boolean) {
    }


    // Direction -1 checks upward scrolling, so this returns false once the list is at its top.
    fun canScrollVertically(): Boolean {
        return mRecyclerView?.canScrollVertically(-1) ?: false
    }

    fun getRootLayout(): ViewGroup {
        return findViewById<FrameLayout>(R.id.lreContainer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Expects the Bundle built by onSaveInstanceState; any other Parcelable fails the cast.
        super.onRestoreInstanceState((state as Bundle).getParcelable("super_data"))
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        // The parent's state is nested under "super_data" so that onRestoreInstanceState can
        // unwrap it.
        bundle.putParcelable("super_data", super.onSaveInstanceState())
        return bundle
    }

    override fun onScrollToTop(position: Int) {
        // The position argument is ignored; the list always jumps to item 0.
        if (mRecyclerView == null || pullToRefresh == null || isRequesting) return
        if (pullToRefresh.isRefreshing) return
        mRecyclerView.scrollToPosition(0)
        // The jump happens first, so the refresh header starts from the top of the list.
        pullToRefresh.autoRefresh()
    }


    fun scrollToPosition(position: Int){
        this.mRecyclerView?.scrollToPosition(position)
    }


    //设置数据
    fun setData(data : MutableList<TemplateBase>) {
        // The adapter is always created in initView, so the non-null assertion holds after
        // construction.
        mAdapter!!.setDatas(data)

    }
}

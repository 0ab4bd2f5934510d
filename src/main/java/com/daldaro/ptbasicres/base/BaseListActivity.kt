/*
 * A generic base activity that shows a paged list of T inside a pull-to-refresh frame, with
 * load-more at the bottom and a loading, empty and retry overlay around it. onInitView wires views
 * and listeners and shows the loading state; onInitData needs it to have run first, because it
 * uses mRecyclerView, and then builds the adapter and asks for the first page. Every request
 * passes through requestData, which sets pageIndex from isRefresh and calls the subclass's
 * loadData. The subclass hands results back to setData, which merges them, switches the overlay,
 * toggles load-more and ends the running refresh or load-more animation.
 */
package com.daldaro.ptbasicres.base

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daldaro.commlibrary.glide.ImageLoader
import com.daldaro.commonadapter.recyclerview.RecyclerViewBaseAdapter
import com.daldaro.extlib.loadandretry.AbstractOnLoadingAndRetryListener
import com.daldaro.extlib.loadandretry.LoadingAndRetryManager
import com.daldaro.ptbasicres.R
import com.daldaro.refreshandload.loadmore.HeaderAndFooterRecyclerViewAdapter
import com.daldaro.refreshandload.loadmore.OnLoadMoreListener
import com.daldaro.refreshandload.loadmore.RecyclerViewFinal
import com.daldaro.refreshandload.refresh.FixPrtFrameLayout
import com.daldaro.refreshandload.refresh.OnDefaultRefreshListener
import com.daldaro.refreshandload.refresh.PtrFrameLayout
import com.daldaro.widget.RecycylerViewLinearlayoutManager

abstract class BaseListActivity<T> : BaseActivity(), OnLoadMoreListener,
    HeaderAndFooterRecyclerViewAdapter.OnItemClickListener,
    HeaderAndFooterRecyclerViewAdapter.OnItemLongClickListener {

    companion object {
        private const val TAG = "BaseListActivity"
    }

    var mRecyclerView: RecyclerViewFinal? = null
    var mAdapter: RecyclerViewBaseAdapter<T>? = null
    lateinit var mPullToRef: FixPrtFrameLayout

    /**
     * The one list that holds every loaded item; the adapter is given this same instance, so
     * appending here and calling notifyDataSetChanged updates the rows.
     */
    lateinit var mDataList: MutableList<T>

    /**
     * Set to true when retry is clicked, and to false after the first loading view is shown and
     * when a pull-refresh starts.
     */
    var isShowLoading: Boolean = true

    /**
     * Combined with the default pull check, so false blocks the pull gesture even when the list is
     * at the top.
     */
    private var canDoRefresh: Boolean = true

    /**
     * 0 means no custom empty layout, and common_base_empty is used instead.
     */
    protected var emptyLayoutId:Int=0

    /**
     * Shown by the load-more footer when a page leaves fewer than pageSize items; setNoMoreText
     * replaces it only with a non-null value.
     */
    private var noMoreText: String = "没有更多了"

    init {
        mDataList = ArrayList()
    }

    /**
     * Decides whether requestData resets pageIndex, whether setData clears the old items and which
     * completion call ends the request.
     */
    protected var isRefresh = false

    var mLoadingAndRetryManager: LoadingAndRetryManager? = null

    /**
     * 需要重新设置 mRecyclerView
     * pullToRef
     */
    override fun onInitView() {
        mPullToRef = findViewById<FixPrtFrameLayout>(R.id.pull_ref_lay)
        mRecyclerView = findViewById<RecyclerViewFinal>(R.id.rv_list)
        // The list view is treated as optional here, but onInitData dereferences it with !!, so
        // the layout must contain rv_list.
        if(mRecyclerView!=null){
            mRecyclerView!!.setOnLoadMoreListener(this)
            mRecyclerView!!.setLayoutManager(getLayoutManager())
            mRecyclerView!!.setOnItemClickListener(this)
            mRecyclerView!!.setOnItemLongClickListener(this)
        }
        initLoadingAndRetryManager()

        mPullToRef.setOnRefreshListener(object : OnDefaultRefreshListener() {
            override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                return canDoRefresh && super.checkCanDoRefresh(frame, content, header)
            }

            override fun onRefreshBegin(ptrFrameLayout: PtrFrameLayout) {
                // Must be set before requestData, so that the page resets to 1 and setData
                // replaces the list instead of appending.
                isRefresh = true
                isShowLoading = false
                requestData()
            }
        })
    }

    protected open fun initLoadingAndRetryManager(){
        // The overlay is built around mPullToRef, so loading, empty and retry views replace the
        // whole refresh area.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(mPullToRef, object : AbstractOnLoadingAndRetryListener() {
            override fun generateEmptyLayoutId(): Int {
                return  if(emptyLayoutId==0) R.layout.common_base_empty else emptyLayoutId
            }

            override fun setRetryEvent(retryView: View) {
                // Retry calls loadData directly and skips requestData, so pageIndex stays as it
                // was and the failed page is asked for again.
                retryView.setOnClickListener {
                    isShowLoading = true
                    loadData()
                }
            }
        })
        mLoadingAndRetryManager?.showLoading()

        isShowLoading = false
    }


    override fun loadMore() {
        // Clearing isRefresh makes requestData move to the next page and makes setData append.
        isRefresh = false
        requestData()
    }

    protected fun setNoMoreText(noMoreText: String?){
        if(noMoreText!=null){
            this.noMoreText = noMoreText
        }
    }

    protected abstract fun loadData()

    /**
     * Example: onBeforeSetContentLayout sets pageIndex to 0, the first getData turns it into 1,
     * each load-more adds 1 (2, 3, …), and a pull-refresh sets it back to 1.
     */
    protected fun requestData() {
        if (isRefresh) {
            pageIndex = 1
        } else {
            pageIndex = pageIndex+1
        }
        loadData()
    }

    /*
        获取 RecyclerView Adapter
     */
    protected abstract fun getAdapter(): RecyclerViewBaseAdapter<T>

    /**
     * Requires initLoadingAndRetryManager to have run. A null or empty result shows the empty view
     * only if the adapter holds no items; otherwise it just turns load-more off.
     */
    fun setData(dataList: List<T>?) {
        if (isRefresh) {
            mDataList.clear()
        }
        // The content is shown first, so the empty branch below can still switch to the empty
        // view.
        mLoadingAndRetryManager!!.showContent()

        if (dataList == null || dataList.isEmpty()) {
            if (mAdapter?.getmDatas().isNullOrEmpty()) {
                showEmptyList()
            } else {
                mRecyclerView?.setHasLoadMore(false)
            }
        } else {
            mDataList.addAll(dataList)
            mAdapter?.setDatas(mDataList)
            // Example: with a pageSize of 10, holding 10 items keeps load-more on, while holding 7
            // turns it off and shows noMoreText.
            if (mDataList.size >= pageSize) {
                mRecyclerView?.setHasLoadMore(true)
            } else {
                mRecyclerView?.setHasLoadMore(false,noMoreText)
            }

        }
        if (isRefresh) {
            mPullToRef.onRefreshComplete()
        } else {
            mRecyclerView?.onLoadMoreComplete()
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Each step is guarded and any exception, including one thrown by context!!, is swallowed, so
     * the background stays unchanged when the empty view lacks rl_search_no_result.
     */
    fun setBaseEmptyBgColor(context: Context?,@ColorRes colorId: Int){
        if(mLoadingAndRetryManager!=null){
            if(mLoadingAndRetryManager!!.getmLoadingAndRetryLayout()!=null){
                if(mLoadingAndRetryManager!!.getmLoadingAndRetryLayout().getEmptyView()!=null){
                    try {
                        val layout = mLoadingAndRetryManager!!.getmLoadingAndRetryLayout().getEmptyView().findViewById<LinearLayout>(R.id.rl_search_no_result)
                        layout?.setBackgroundColor(ContextCompat.getColor(context!!,colorId))
                    }catch (e:Exception){
                    }
                }
            }
        }
    }

    /**
     * Same guards as setBaseEmptyBgColor; the drawable is loaded through ImageLoader only when the
     * empty view has iv_search_no_result.
     */
    fun setBaseEmptyDrawable(context: Context?,@DrawableRes drawableId: Int){
        if(mLoadingAndRetryManager!=null){
            if(mLoadingAndRetryManager!!.getmLoadingAndRetryLayout()!=null){
                if(mLoadingAndRetryManager!!.getmLoadingAndRetryLayout().getEmptyView()!=null){
                    try {
                        val view = mLoadingAndRetryManager!!.getmLoadingAndRetryLayout().getEmptyView().findViewById<ImageView>(R.id.iv_search_no_result)
                        view?.let {
                            ImageLoader.getInstance().loadImage(context,drawableId,view)
                        }

                    }catch (e:Exception){
                    }
                }
            }
        }
    }

    fun showEmptyList() {
        mLoadingAndRetryManager?.showEmpty()
    }


    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
        // Starts at 0, so the first non-refresh requestData moves it to page 1.
        pageIndex = 0
    }

    override fun onInitData() {
        // The adapter is given mDataList before it is attached, so the items that setData adds
        // later appear through that shared list.
        mAdapter = getAdapter()
        mAdapter!!.setDatas(mDataList)
        val headView: View? = setHeadView()
        if (headView != null) {
            mRecyclerView!!.addHeaderView(headView)
        }
        mRecyclerView!!.setAdapter(mAdapter)
        getData()
    }

    /**
     * Open so that a subclass can change how the first request starts; by default it asks for the
     * next page.
     */
    protected open fun getData(){
        requestData()
    }

    protected fun getLayoutManager(): RecyclerView.LayoutManager {
        return RecycylerViewLinearlayoutManager(applicationContext)
    }

    /**
     * Returns null, so onInitData adds no header view.
     */
    protected fun setHeadView(): View? {
        return null
    }

    override fun getLayoutResource(): Int {
        return  R.layout.common_base_activity_list
    }

    fun setCanDoRefresh(canDoRefresh: Boolean) {
        this.canDoRefresh = canDoRefresh
    }

    protected abstract fun onItemClick(t: T, holder: RecyclerView.ViewHolder?, position: Int)

    protected fun onItemLongClick(t: T, holder: RecyclerView.ViewHolder?, position: Int){}

    override fun onItemClick(holder: RecyclerView.ViewHolder?, position: Int) {
        // position indexes straight into the adapter's items, which are the same list as
        // mDataList.
        onItemClick(mAdapter!!.getmDatas()[position], holder, position)
    }

    override fun onItemLongCLick(viewHolder: RecyclerView.ViewHolder, position: Int): Boolean {
        onItemLongClick(mAdapter!!.getmDatas()[position],viewHolder,position)
        // Returning true consumes the long click once the typed callback has run.
        return true
    }

    fun setTitleBarLineVisible(isVisible:Int){
        // isVisible is passed straight through as a View visibility value such as View.VISIBLE or
        // View.GONE.
        findViewById<View>(R.id.view_title_bar_line).visibility = isVisible
    }

}

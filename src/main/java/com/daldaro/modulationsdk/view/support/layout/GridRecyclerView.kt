/*
 * A vertical grid list that remembers where it was scrolled, keyed by an integer. Column count and
 * spacing come from the constructor or XML attributes, and init builds a GridLayoutManager and a
 * spacing decoration from them. When scrolling stops, the first visible position and its view's
 * left edge are saved under mKey in maps shared by every instance. setAdapter and setList set mKey
 * and scroll back to the saved place. The maps are cleared only when the hosting activity is
 * finishing.
 */
package com.daldaro.modulationsdk.view.support.layout

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldaro.modulationsdk.R
import com.daldaro.modulationsdk.export.adapter.RecyclerAdapter
import com.daldaro.modulationsdk.model.base.TemplateBase
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 组合模板List
 */
class GridRecyclerView : RecyclerView {

    private var spanCount: Int = 1
    private var mRowSpacing: Int = 0
    private var mColumnSpacing: Int = 0
    /**
     * Receives each scroll change this view reports, after the superclass has handled it.
     */
    private var mListener: OnScrollListener? = null
    private var lastX: Float = 0.toFloat()
    private var lastY: Float = 0.toFloat()
    private var isInnerRecyclerView: Boolean = false

    interface OnScrollListener {
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    /**
     * The spacing values are in dp; init converts them to pixels through AutoSizeUtils.
     */
    constructor(context: Context, spanCount: Int, rowSpacing: Int = 0, columnSpacing: Int = 0) : super(context) {
        mRowSpacing = rowSpacing
        mColumnSpacing = columnSpacing
        init(context, spanCount, rowSpacing, columnSpacing)
    }

    @SuppressLint("Recycle")
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        if(attrs != null){
            // Attributes that are absent fall back to 1 column and 0 spacing.
            val mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.GridRecyclerView)
            spanCount = mTypedArray.getInteger(R.styleable.GridRecyclerView_spanCount,1)
            mRowSpacing = mTypedArray.getInteger(R.styleable.GridRecyclerView_rowSpacing,0)
            mColumnSpacing = mTypedArray.getInteger(R.styleable.GridRecyclerView_columnSpacing,0)
        }
        init(context, spanCount,mRowSpacing,mColumnSpacing)
    }

    /**
     * mKey stays 0 until an adapter or list is set, so any scroll saved before then is stored
     * under key 0.
     */
    protected var mKey=0
    private fun init(context: Context, spanCount: Int
                     , rowSpacing: Int  =0, columnSpacing:Int =0) {
        val layoutManager = GridLayoutManager(context, spanCount)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        this.layoutManager = layoutManager
        isFocusable = false
        // The decoration receives the spacing in pixels, so a rowSpacing of 8 becomes dp2px(8).
        addItemDecoration(GridSpaceItemDecoration(spanCount, AutoSizeUtils.dp2px(context, rowSpacing.toFloat()),
                AutoSizeUtils.dp2px(context, columnSpacing.toFloat())))
    }

    private fun resetRecyclerPosition(recycler: GridRecyclerView, tag: Int) {
        if (layoutManager is LinearLayoutManager) {
            // A tag of -1 gives this view its own key from its hashCode. Any other tag lets views
            // that use the same tag restore each other's position.
            mKey = if (tag==-1) recycler.hashCode() else tag
            val scroll = mRecylerScrolls[mKey]
            val poistion = mRecylerPositions[mKey]
            // A key with nothing stored yet gives 0 and 0, so a new list opens at its first item
            // with no offset.
            val scl = scroll?:0
            val psy = poistion?: 0
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(psy, scl)
        }
    }

    /**
     * The shared positions outlive a grid that is detached and rebound; they are cleared only when
     * the hosting activity is finishing.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unwraps ContextWrapper base contexts until none is left, so an activity wrapped in other
        // contexts is still found.
        if (generateSequence(context) { (it as? ContextWrapper)?.baseContext }.any { it is Activity && it.isFinishing }) {
            mRecylerPositions.clear()
            mRecylerScrolls.clear()
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        mListener?.onScrollChanged(l, t, oldl, oldt)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE && layoutManager is LinearLayoutManager) {
            // If no child is visible, the lookup finds no view, and the stored offset falls back
            // to 0.
            val position = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val view = (layoutManager as LinearLayoutManager).findViewByPosition(position)
            val left = view?.left?:0
            mRecylerPositions[mKey] = position
            mRecylerScrolls[mKey] = left
        }

    }

    /**
     * A null adapter is ignored. Errors while setting it or restoring the position are printed,
     * not thrown.
     */
    fun setAdapter(mAdapter: RecyclerAdapter?, tag: Int) {
        mAdapter?.let {
            try {
                adapter = mAdapter
                resetRecyclerPosition(this, tag)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun setInnerRecyclerView(innerRecyclerView: Boolean) {
        isInnerRecyclerView = innerRecyclerView
    }

    /**
     * Does nothing until an adapter is set. The position is restored after the refresh so that it
     * applies to the new data.
     */
    fun setList(data: MutableList<TemplateBase>?, tag:Int) {
        if (adapter != null) {
            adapter?.setDatas(data)
            adapter?.notifyDataSetChanged()
            resetRecyclerPosition(this, tag)
        }
    }

    fun setOnScrollListener(listener: OnScrollListener?) {
        this.mListener = listener
    }

    fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
        // The earlier spacing decoration is removed first, as init adds a new one with the same spacing.
        for (i in itemDecorationCount - 1 downTo 0) if (getItemDecorationAt(i) is GridSpaceItemDecoration) removeItemDecorationAt(i)
        // A new GridLayoutManager replaces the current one, so the column change takes effect on
        // the next layout.
        this.init(context, spanCount, mRowSpacing, mColumnSpacing)
    }

    override fun getAdapter(): RecyclerAdapter? {
        return super.getAdapter() as RecyclerAdapter?
    }

    /**
     * These maps are shared by every GridRecyclerView in the process, keyed by mKey.
     */
    companion object {
        // 列表滚动的位置
        protected var mRecylerScrolls = HashMap<Int,Int>()
        protected var mRecylerPositions = HashMap<Int,Int>()
    }
}

/*
 * A horizontally scrolling grid list that remembers where each list was scrolled to. Each
 * constructor collects a span count, spacings and paddings, from arguments or XML attributes, and
 * hands them to init. init installs a horizontal GridLayoutManager and, when there is more than
 * one span, a spacing decoration. When the scroll state becomes idle, the first visible position
 * and its pixel offset are saved in two companion maps under mKey, and every instance shares these
 * maps. setList and setAdapter restore the saved position through resetRecyclerPosition, and the
 * maps are emptied on detach once the activity is finishing.
 */
package com.daldaro.modulationsdk.view.support.layout

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldaro.modulationsdk.R
import com.daldaro.modulationsdk.export.adapter.HorizontalRecyclerAdapter
import com.daldaro.modulationsdk.model.base.TemplateBase
import me.jessyan.autosize.utils.AutoSizeUtils

class HorizontalRecyclerView : RecyclerView {
    /**
     * Touch point of the last ACTION_DOWN; it is read only in inner mode to tell a horizontal drag
     * from a vertical one.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var mSpanCount = 1
    private var mRowSpacing = 0
    private var mColumnSpacing = 0
    private var mLeftPadding = 0
    private var mRightPadding = 0
    /**
     * Key for this view's entries in the shared maps. It stays 0 until resetRecyclerPosition runs,
     * so every view that has not been restored saves under the same key 0.
     */
    protected var mKey = 0
    private var isInnerRecyclerView: Boolean = false
    private var mListener: OnScrollListener? = null

    constructor(context: Context,
                spanCount: Int?,
                rowSpacing: Int? = 0,
                columnSpacing: Int? = 0,
                leftPadding: Int? = 0,
                rightPadding: Int? = 0) : super(context) {
        init(context, spanCount, rowSpacing, columnSpacing, leftPadding, rightPadding)
    }

    @SuppressLint("Recycle")
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        if (null != attrs) {
            // The attributes are read as plain integers in dp and converted to pixels only inside
            // init. This constructor matches the two-argument one.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalRecyclerView)
            val spanCount = typedArray.getInteger(R.styleable.HorizontalRecyclerView_hSpanCount, 1)
            val rowSpacing = typedArray.getInteger(R.styleable.HorizontalRecyclerView_hRowSpacing, 0)
            val columnSpacing = typedArray.getInteger(R.styleable.HorizontalRecyclerView_hColumnSpacing, 0)
            val leftPadding = typedArray.getInteger(R.styleable.HorizontalRecyclerView_hLeftPadding, 0)
            val rightPadding = typedArray.getInteger(R.styleable.HorizontalRecyclerView_hRightPadding, 0)
            init(context, spanCount, rowSpacing, columnSpacing, leftPadding, rightPadding)
        } else {
            init(context, 1)
        }
    }

    @SuppressLint("Recycle")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (null != attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalRecyclerView)
            val spanCount = typedArray.getInteger(R.styleable.HorizontalRecyclerView_hSpanCount, 1)
            val rowSpacing = typedArray.getInteger(R.styleable.HorizontalRecyclerView_hRowSpacing, 0)
            val columnSpacing = typedArray.getInteger(R.styleable.HorizontalRecyclerView_hColumnSpacing, 0)
            val leftPadding = typedArray.getInteger(R.styleable.HorizontalRecyclerView_hLeftPadding, 0)
            val rightPadding = typedArray.getInteger(R.styleable.HorizontalRecyclerView_hRightPadding, 0)
            init(context, spanCount, rowSpacing, columnSpacing, leftPadding, rightPadding)
        } else {
            init(context, 1)
        }
    }

    private fun init(context: Context,
                     spanCount: Int?,
                     rowSpacing: Int? = 0,
                     columnSpacing: Int? = 0,
                     leftPadding: Int? = 0,
                     rightPadding: Int? = 0) {
        // A null argument falls back to one span with zero spacing and padding.
        mSpanCount = spanCount ?: 1
        mRowSpacing = rowSpacing ?: 0
        mColumnSpacing = columnSpacing ?: 0
        mLeftPadding = leftPadding ?: 0
        mRightPadding = rightPadding ?: 0
        val gridLayoutManager = GridLayoutManager(context, mSpanCount)
        gridLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        layoutManager = gridLayoutManager
        isFocusable = false
        // A single-span list gets no decoration, so its spacings and paddings are not applied
        // here. The paddings still reach the adapter in setAdapter.
        if (mSpanCount > 1) { //补充两个偏移量
            addItemDecoration(GridSpaceItemDecorationHorizontal(mSpanCount, AutoSizeUtils.dp2px(context, mRowSpacing.toFloat()), AutoSizeUtils.dp2px(context, mColumnSpacing.toFloat()), AutoSizeUtils.dp2px(context, mLeftPadding.toFloat()), AutoSizeUtils.dp2px(context, mRightPadding.toFloat())))
        }
    }

    fun setSpanCount(spanCount: Int?, rowSpacing: Int? = 0, columnSpacing: Int? = 0) {
        // The earlier spacing decoration is removed first, as init adds a new one; the paddings stay.
        for (i in itemDecorationCount - 1 downTo 0) if (getItemDecorationAt(i) is GridSpaceItemDecorationHorizontal) removeItemDecorationAt(i)
        init(context, spanCount, rowSpacing, columnSpacing, mLeftPadding, mRightPadding)
    }

    /**
     * The cast throws if any adapter other than a HorizontalRecyclerAdapter has been set.
     */
    override fun getAdapter(): HorizontalRecyclerAdapter? {
        return super.getAdapter() as HorizontalRecyclerAdapter?
    }

    fun setInnerRecyclerView(innerRecyclerView: Boolean) {
        isInnerRecyclerView = innerRecyclerView
    }

    /**
     * Inner mode lets this list keep horizontal drags away from a vertical parent. For example,
     * after a down at (100,50), a move to (115,55) gives difX 15 and difY 5. That passes the
     * 10-pixel threshold and is mostly horizontal, so parents are told not to intercept and the
     * gesture is claimed. A move to (103,70) is mostly vertical, so the result from super is
     * returned instead.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (isInnerRecyclerView) {
            val flag = super.onInterceptTouchEvent(e)
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = e.x
                    lastY = e.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val difX = Math.abs(e.x - lastX)
                    val difY = Math.abs(e.y - lastY)
                    if (difX > 10 || difY > 10) {
                        return if (difX >= difY) {
                            requestDisallowInterceptTouchEvent(true)
                            true
                        } else {
                            flag
                        }
                    }
                }
                // Releasing the finger never intercepts, so taps on children still reach them.
                MotionEvent.ACTION_UP -> return false
            }
            return flag
        }
        return super.onInterceptTouchEvent(e)
    }

    /**
     * 恢复recycler之前保存的滚动位置
     *
     * @param recycler
     * @param key      这个recycler的key
     */
    private fun resetRecyclerPosition(recycler: HorizontalRecyclerView, key: Int) {
        // A tag of -1 selects the recycler's hash code as the key, so each instance gets its own
        // entry instead of one shared by tag.
        val key = if (key == -1) recycler.hashCode() else key
        if (layoutManager is LinearLayoutManager) {
            // The key is stored before restoring, so that later idle saves in onScrollStateChanged
            // go under the same entry.
            mKey = key
            // A key with nothing saved restores to position 0 with offset 0, which is the start of
            // the list.
            val offset = mRecylerScrolls[mKey] ?: 0
            val tmpKey = mRecylerPositions[mKey] ?: 0
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(tmpKey, offset)
        }
    }

    fun clearData() {
        adapter?.clean()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The shared positions outlive a list that scrolls off and is rebound; they are cleared
        // only when the hosting activity is finishing.
        if (generateSequence(context) { (it as? ContextWrapper)?.baseContext }.any { it is Activity && it.isFinishing }) {
            mRecylerPositions.clear()
            mRecylerScrolls.clear()
        }
    }

    protected override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Every scroll change the view reports is passed on to the listener set by
        // setOnScrollListener, if there is one.
        mListener?.onScrollChanged(l, t, oldl, oldt)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // The position is saved only once scrolling settles, not on every frame. For example, if
        // item 3 is first visible with its left edge at -40, then 3 and -40 are stored, and a
        // later restore calls scrollToPositionWithOffset(3, -40).
        if (state == SCROLL_STATE_IDLE) {
            if (null != layoutManager && layoutManager is LinearLayoutManager) {
                val firstPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val firstVisibleView = (layoutManager as LinearLayoutManager).findViewByPosition(firstPosition)
                val offset = firstVisibleView?.left ?: 0
                mRecylerPositions[mKey] = firstPosition
                mRecylerScrolls[mKey] = offset
            }
        }
    }

    fun setList(data: MutableList<TemplateBase>?, tag: Int, needFilter: Boolean = true) {
        // Without an adapter the call does nothing. Otherwise the data is replaced, the list is
        // redrawn, and the saved position for the tag is restored.
        if (adapter != null) {
            adapter!!.setDatas(data, true)
            adapter!!.notifyDataSetChanged()
            resetRecyclerPosition(this, tag)
        }
    }

    /**
     * The span count and the paddings, in their dp values, are passed to the adapter before the
     * saved position is restored. Any exception along the way is printed and not rethrown.
     */
    fun setAdapter(mAdapter: HorizontalRecyclerAdapter?, tag: Int) {
        try {
            if (null != mAdapter) {
                setAdapter(mAdapter)
                if (null != getAdapter()) {
                    getAdapter()!!.setSpanCount(mSpanCount)
                }
                if (null != getAdapter()) {
                    getAdapter()!!.setPaddingStartAndEnd(mLeftPadding, mRightPadding)
                }
                resetRecyclerPosition(this, tag)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun setOnScrollListener(listener: OnScrollListener?) {
        mListener = listener
    }

    interface OnScrollListener {
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    companion object {
        /**
         * Maps from key to first visible adapter position and to that item's left offset in
         * pixels. They are shared by all instances.
         */
        protected var mRecylerPositions = HashMap<Int, Int>()
        protected var mRecylerScrolls = HashMap<Int, Int>()
    }
}

/*
 * Pull-to-refresh frame layout that swaps in a PullToRefHeaderRevision header and sets fixed pull
 * distances, durations and resistance. Both constructors run the init block after their super
 * call, so each inflation path gets the same settings.
 */
package com.daldaro.modulationsdk.export.view.refresh

import android.content.Context
import android.util.AttributeSet
import com.daldaro.refreshandload.refresh.FixPrtFrameLayout
import com.daldaro.refreshandload.refresh.widget.PullToRefHeaderRevision

/**
 * 无背景的下拉刷新布局
 */

class PullToRefNoBgLayout : FixPrtFrameLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    init {
        initView()
    }
    private fun initView() {
        //定制刷新头部
        val headerView = PullToRefHeaderRevision(context)
        setHeaderView(headerView)
        // The header is also added as a UI handler, not just set as the view.
        addPtrUIHandler(headerView)
        setKeepHeaderWhenRefresh(true) //刷新时保持头部
        setPullToRefresh(false) //松手后才触发刷新
        setDurationToClose(200) //返回头部的反弹时长
        setDurationToCloseHeader(300) //返回底部的反弹时长
        setResistance(1.7f) //阻力
        // With 1.01, the header must be pulled just past its full height before release triggers a
        // refresh.
        setRatioOfHeaderHeightToRefresh(1.01f) //刷新高度占比
        setOffsetToKeepHeaderWhileLoading(200) //刷新时候保持在的位置偏移量
        setMaxPullOffset(360) //最大下拉的偏移量
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends any refresh still running so the layout is not left refreshing after removal.
        onRefreshComplete()
    }

    /**
     * Writes the parent's maxPullOffset field; initView sets 360, and callers may change it later.
     */
    fun setMaxPullOffset(maxPullOffset: Int) {
        this.maxPullOffset = maxPullOffset
    }
}

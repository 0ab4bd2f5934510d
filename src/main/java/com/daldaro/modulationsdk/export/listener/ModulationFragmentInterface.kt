/*
 * Commands a host sends to an embedded list fragment: pull-down refresh with a completion
 * callback, scrolling to a position, tab double-tap and current-index changes.
 */
package com.daldaro.modulationsdk.export.listener

interface ModulationFragmentInterface {
    /**
     * 下拉刷新
     */
    fun updateListByPullDown(refreshNoFeeling: Boolean, callback: ModulationCallback)
    fun smoothScrollToPosition(position: Int)

    fun onDoubleToTab()

    fun canScrollVertically(): Boolean

    fun onCurrentIndex(currentIndex: Boolean)
}

/*
 * Callback that receives the adapter position of a clicked horizontal card.
 */
package com.daldaro.modulationsdk.export.adapter

/**
 * 类描述：横向RecyclerView点击事件监听对象
 */
interface OnHorizontalRVItemClickListener {
    fun onItemClick(position: Int)
}

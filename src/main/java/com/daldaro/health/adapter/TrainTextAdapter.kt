/*
 * Lists plain strings, one per row in adapter_train_text; the list itself may be null.
 */
package com.daldaro.health.adapter

import android.content.Context
import android.widget.TextView
import com.daldaro.commonadapter.ViewHolder
import com.daldaro.commonadapter.recyclerview.RecyclerViewBaseAdapter
import com.taldanor.health.R

class TrainTextAdapter(
    mContext: Context,
    datas: List<String>?
) : RecyclerViewBaseAdapter<String>(mContext, R.layout.adapter_train_text, datas) {

    var mContext: Context = mContext

    var clickListener: OnClickListener? = null
    override fun convert(vh: ViewHolder?, c: String?, inPos: Int) {
        // A null item is passed straight to setText, which leaves the row's text empty.
        vh?.getView<TextView>(R.id.tv_content)?.text = c
    }

    interface OnClickListener {
        fun onItemClick(clickType: Int, item: String, cPos: Int)
    }
}

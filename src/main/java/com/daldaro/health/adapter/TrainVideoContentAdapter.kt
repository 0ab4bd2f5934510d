/*
 * Shows each TrainContent as a titled section whose nodeValues are listed by a nested
 * RecyclerView. Every bind builds a new TrainTextAdapter and a vertical LinearLayoutManager for
 * the inner list, so a recycled section never keeps the previous item's values.
 */
package com.daldaro.health.adapter

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldaro.commonadapter.ViewHolder
import com.daldaro.commonadapter.recyclerview.RecyclerViewBaseAdapter
import com.daldaro.health.entity.TrainContent
import com.taldanor.health.R

class TrainVideoContentAdapter(context: Context, datas: List<TrainContent>) :
    RecyclerViewBaseAdapter<TrainContent>(
        context,
        R.layout.adapter_train_video_content,
        datas
    ) {
    var context: Context = context
    var clickListener: OnClickListener? = null
    override fun convert(vh: ViewHolder?, c: TrainContent, inPos: Int) {
        vh?.getView<TextView>(R.id.tv_title)?.text = c.nodeName
        val rv = vh?.getView<RecyclerView>(R.id.rv)
        val list = c.nodeValues
        // A new inner adapter on each bind holds only the current item's nodeValues.
        val adapter = TrainTextAdapter(mContext, list)
        val layoutManager:LinearLayoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv?.layoutManager = layoutManager
        rv?.adapter = adapter
    }

    interface OnClickListener {
        fun onItemClick(clickType: Int, item: TrainContent, cPos: Int)
    }
}

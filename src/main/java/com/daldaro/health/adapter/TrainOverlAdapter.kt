/*
 * Shows one row per TrainResultItem with its action group name, its action count and its count of
 * actions done correctly.
 */
package com.daldaro.health.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.daldaro.commonadapter.ViewHolder
import com.daldaro.commonadapter.recyclerview.RecyclerViewBaseAdapter
import com.daldaro.health.entity.TrainResultItem
import com.taldanor.health.R

class TrainOverlAdapter(context: Context, datas: List<TrainResultItem>) :
    RecyclerViewBaseAdapter<TrainResultItem>(
        context,
        R.layout.adapter_train_over, datas
    ) {
    var context: Context = context
    override fun convert(vh: ViewHolder?, c: TrainResultItem, inPos: Int) {
        // Both content rows are set visible on every bind, so a reused view always shows both; the
        // casts yield null when the holder is null.
        val llContent1 = vh?.getView(R.id.llContent1) as LinearLayout?
        val llContent2 = vh?.getView(R.id.llContent2) as LinearLayout?
        llContent1?.visibility = View.VISIBLE
        llContent2?.visibility = View.VISIBLE
        vh?.getView<TextView>(R.id.tvType)?.text = c.actionGroup
        vh?.getView<TextView>(R.id.tvCount)?.text = c.actionCount.toString()
        vh?.getView<TextView>(R.id.tvStandardCount)?.text = c.actionOkCount.toString()
    }
}

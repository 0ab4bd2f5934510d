/*
 * Shows one training set per row: a group label taken from the set index, the update time
 * formatted as a date and time, and the exercise and standard counts.
 */
package com.daldaro.health.adapter

import android.content.Context
import android.widget.TextView
import com.daldaro.commonadapter.ViewHolder
import com.daldaro.commonadapter.recyclerview.RecyclerViewBaseAdapter
import com.daldaro.extlib.utils.TimeUtil
import com.daldaro.health.entity.TrainResult
import com.taldanor.health.R

class TrainDetailAdapter(
    mContext: Context,
    datas: List<TrainResult>
) :
    RecyclerViewBaseAdapter<TrainResult>(
        mContext,
        R.layout.adapter_train_detail,
        datas
    ) {

    var mContext: Context = mContext

    var clickListener: OnClickListener? = null

    override fun convert(vh: ViewHolder?, c: TrainResult, inPos: Int) {
        // Indexes 1 to 10 map to fixed group labels; any other value, such as 0 or 11, leaves the
        // label empty.
        val type = when (c.setIndex) {
            1 -> {
                "第一组"
            }
            2 -> {
                "第二组"
            }
            3 -> {
                "第三组"
            }
            4 -> {
                "第四组"
            }
            5 -> {
                "第五组"
            }
            6 -> {
                "第六组"
            }
            7 -> {
                "第七组"
            }
            8 -> {
                "第八组"
            }
            9 -> {
                "第九组"
            }
            10 -> {
                "第十组"
            }
            else -> {
                ""
            }
        }
        vh?.getView<TextView>(R.id.tvType)?.text = type
        // updateTime is turned into a Long timestamp and formatted as yyyy.MM.dd HH:mm:ss; when it
        // is null the let block is skipped, and toString on the null result yields the text
        // "null".
        val str = c.updateTime?.toLong()?.let {
            TimeUtil.getDateTimeString(
                it,
                "yyyy.MM.dd HH:mm:ss"
            )
        }.toString()
        vh?.getView<TextView>(R.id.tvTime)?.text = str
        // Both counts are shown as their plain decimal text.
        vh?.getView<TextView>(R.id.tvCount)?.text = c.exerciseCount.toString()
        vh?.getView<TextView>(R.id.tvStandardCount)?.text = c.standardCount.toString()
    }

    interface OnClickListener {
        fun onItemClick(clickType: Int, item: TrainResult, cPos: Int)
    }
}

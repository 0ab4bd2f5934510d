/*
 * Shows a list of training-plan day cells in a RecyclerView and picks one of several custom views
 * for each cell from its StreamIconInfo type and status. getItemViewType maps each entry to a view
 * type, onCreateViewHolder builds the matching view in code, and onBindViewHolder works that type
 * out again to choose a bind method. Each bind method gives the view the shared layout params and
 * the entry data, then sets a click handler that reports the position, the entry and the view type
 * to the registered listener. The field dataIndex marks today's entry; phase cells only open when
 * they come before it, and updateTomorrowDataItem uses it to find the next entry to move to the
 * normal state.
 */
package com.daldaro.health.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.daldaro.commlibrary.preferences.SavePreferences
import com.daldaro.extlib.view.toast
import com.daldaro.health.entity.StreamIconInfo
import com.daldaro.health.home.listener.OnMultiViewClickListener
import com.daldaro.health.home.view.HomeItemEmptyView
import com.daldaro.health.home.view.HomeItemMoreView
import com.daldaro.health.home.view.HomeItemNoStartView
import com.daldaro.health.home.view.HomeItemNormalView
import com.daldaro.health.home.view.HomeItemPauseView
import com.daldaro.health.home.view.HomeItemPhaseReportView
import com.daldaro.health.home.view.HomeItemPhaseTrainingView
import com.daldaro.health.home.view.HomeItemRestView
import com.taldanor.health.R
import java.util.ArrayList

class HomeTrainingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One WRAP_CONTENT by WRAP_CONTENT instance is given to every bound item view, so every cell
     * is sized by its own content.
     */
    private val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    //当天数据的下标
    var dataIndex = Int.MAX_VALUE

    /**
     * Holds the adapter's own list, which setData refills. The StreamIconInfo objects in it are
     * the same ones the caller passed in.
     */
    private var datas = arrayListOf<StreamIconInfo>()

    /**
     * Stays null until setOnMultiViewClickListener is called, and clicks before then do nothing.
     */
    private var onMultiViewClickListener: OnMultiViewClickListener<StreamIconInfo>? = null

    /**
     * Example: type 2 with status 3 gives ITEM_REST (3), type 1 with status 10 gives ITEM_MORE,
     * and type 1 with any other status gives ITEM_PHASE_TRAINING.
     */
    override fun getItemViewType(position: Int): Int {
        val data = datas[position]
        //1:阶段训练,2:按状态区分,3:阶段报告,7:空
        when (data.type) {
            1 -> {
                return when (data.status) {
                    10 -> ITEM_MORE
                    else -> ITEM_PHASE_TRAINING
                }

            }
            // For type 2, each status from 0 to 4 maps to the view type with the same number, and
            // any other status is treated as not started.
            2 -> return when (data.status) {
                0 -> {//未开始
                    ITEM_NO_START
                }
                1 -> {//正常状态
                    ITEM_NORMAL
                }
                2 -> {//暂停状态
                    ITEM_PAUSE
                }
                3 -> {//休息状态
                    ITEM_REST
                }
                4 -> {//补练
                    ITEM_OVERDUE
                }
                else -> {
                    ITEM_NO_START
                }
            }
            3 -> return ITEM_PHASE_REPORT
            7 -> return ITEM_EMPTY
        }
        // Any type other than 1, 2, 3 or 7, for example 5, falls back to the not-started cell.
        return ITEM_NO_START
    }

    /**
     * Views are built in code rather than inflated, so their layout params are only set later in
     * the bind methods.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            ITEM_EMPTY -> return ItemHolder(HomeItemEmptyView(parent.context))
            ITEM_NO_START -> return ItemHolder(HomeItemNoStartView(parent.context))
            ITEM_NORMAL -> return ItemHolder(HomeItemNormalView(parent.context))
            ITEM_PAUSE -> return ItemHolder(HomeItemPauseView(parent.context))
            ITEM_REST -> return ItemHolder(HomeItemRestView(parent.context))
            // Overdue cells use the pause view class. The bind step tells the two apart only by
            // the itemState it passes to the listener.
            ITEM_OVERDUE -> return ItemHolder(HomeItemPauseView(parent.context))
            ITEM_PHASE_REPORT -> return ItemHolder(HomeItemPhaseReportView(parent.context))
            ITEM_PHASE_TRAINING -> return ItemHolder(HomeItemPhaseTrainingView(parent.context))
            ITEM_MORE -> return ItemHolder(HomeItemMoreView(parent.context))
            else -> return ItemHolder(HomeItemNoStartView(parent.context))
        }
    }

    /**
     * The view type is worked out again from the data at this position, so it matches the one used
     * at creation only while the list has not been changed since.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = datas[position]
        when (holder) {
            is ItemHolder -> {
                when (getItemViewType(position)) {
                    ITEM_EMPTY -> {
                        bindItemEmptyView(position, holder.itemView, data)
                    }
                    ITEM_NO_START -> {
                        bindItemNoStartView(position, holder.itemView, data)
                    }
                    ITEM_NORMAL -> {
                        bindItemNormaltView(position, holder.itemView, data)
                    }
                    ITEM_PAUSE -> {
                        bindItemPausetView(position, holder.itemView, data, ITEM_PAUSE)
                    }
                    ITEM_REST -> {
                        bindItemRestView(position, holder.itemView, data)
                    }
                    ITEM_OVERDUE -> {
                        bindItemPausetView(position, holder.itemView, data, ITEM_OVERDUE)
                    }
                    ITEM_PHASE_REPORT -> {
                        bindItemPhaseReportView(position, holder.itemView, data)
                    }
                    ITEM_PHASE_TRAINING -> {
                        bindItemPhaseTrainingView(position, holder.itemView, data)
                    }
                    ITEM_MORE -> {
                        bindItemMoreView(position, holder.itemView, data)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * 绑定 阶段训练
     */
    private fun bindItemPhaseTrainingView(position: Int, itemView: View, info: StreamIconInfo) {
        // This check skips binding when the holder's view is not the expected class.
        if (itemView is HomeItemPhaseTrainingView) {
            itemView.apply {
                this.layoutParams = this@HomeTrainingAdapter.layoutParams
                setData(info, dataIndex)
            }
            itemView.findViewById<LinearLayout>(R.id.linear_report).setOnClickListener {
                // A null iconIndex counts as 0. Example: with dataIndex 5, an entry with iconIndex
                // 3 opens, and one with iconIndex 5 or more shows a toast instead.
                if ((info.iconIndex ?: 0) < dataIndex) {
                    // The guide flag is stored and the entry's remind flag is cleared before
                    // notifyItemChanged, so the rebind draws the cell without its reminder, and
                    // only then is the listener told.
                    SavePreferences.setData("phaseTrainingGuide", false)
                    info.isShowRemind = false
                    notifyItemChanged(position)
                    onMultiViewClickListener?.onViewClick(
                        position,
                        info,
                        ITEM_PHASE_TRAINING
                    )
                } else {
                    toast("到达当天即可查看")
                }
            }
        }
    }

    /**
     * 绑定 阶段报告
     */
    private fun bindItemPhaseReportView(position: Int, itemView: View, info: StreamIconInfo) {
        if (itemView is HomeItemPhaseReportView) {
            itemView.apply {
                this.layoutParams = this@HomeTrainingAdapter.layoutParams
                setData(info, dataIndex)
            }
            itemView.findViewById<LinearLayout>(R.id.linear_phase_training).setOnClickListener {
                // This uses the same day rule as the phase training cell, but clears the
                // phaseReportGuide flag instead.
                if ((info.iconIndex ?: 0) < dataIndex) {
                    SavePreferences.setData("phaseReportGuide", false)
                    info.isShowRemind = false
                    notifyItemChanged(position)
                    onMultiViewClickListener?.onViewClick(position, info, ITEM_PHASE_REPORT)
                } else {
                    toast("到达当天即可查看")
                }
            }
        }
    }

    /**
     * 绑定 休息日
     */
    private fun bindItemRestView(position: Int, itemView: View, info: StreamIconInfo) {
        if (itemView is HomeItemRestView) {
            itemView.apply {
                this.layoutParams = this@HomeTrainingAdapter.layoutParams
                setData(info)
            }
            // Rest cells have no day check, so every rest cell reports a click.
            itemView.findViewById<LinearLayout>(R.id.linear_rest).setOnClickListener {
                onMultiViewClickListener?.onViewClick(position, info, ITEM_REST)
            }
        }
    }

    /**
     * 绑定 暂停
     */
    private fun bindItemPausetView(
        position: Int,
        itemView: View,
        info: StreamIconInfo,
        itemState: Int
    ) {
        if (itemView is HomeItemPauseView) {
            itemView.apply {
                this.layoutParams = this@HomeTrainingAdapter.layoutParams
                setData(info)
            }
            // itemState is either ITEM_PAUSE or ITEM_OVERDUE, which lets the listener tell the two
            // states apart even though they share one view.
            itemView.findViewById<LinearLayout>(R.id.linear_pause).setOnClickListener {
                onMultiViewClickListener?.onViewClick(position, info, itemState)
            }
        }
    }

    /**
     * 绑定 正常
     */
    private fun bindItemNormaltView(position: Int, itemView: View, info: StreamIconInfo) {
        if (itemView is HomeItemNormalView) {
            itemView.apply {
                this.layoutParams = this@HomeTrainingAdapter.layoutParams
                setData(info)
            }
            itemView.findViewById<LinearLayout>(R.id.linear_normal).setOnClickListener {
                onMultiViewClickListener?.onViewClick(position, info, ITEM_NORMAL)
            }
        }
    }

    /**
     * 绑定未开始
     */
    private fun bindItemNoStartView(position: Int, itemView: View, info: StreamIconInfo) {
        if (itemView is HomeItemNoStartView) {
            itemView.apply {
                this.layoutParams = this@HomeTrainingAdapter.layoutParams
                setData(info)
            }
            itemView.findViewById<LinearLayout>(R.id.linear_nostart).setOnClickListener {
                onMultiViewClickListener?.onViewClick(position, info, ITEM_NO_START)
            }
        }
    }

    /**
     * 绑定空控件
     */
    private fun bindItemEmptyView(position: Int, itemView: View, info: StreamIconInfo) {
        if (itemView is HomeItemEmptyView) {

        }
    }


    /**
     * 绑定更多
     */
    private fun bindItemMoreView(position: Int, itemView: View, streamIconInfo: StreamIconInfo) {
        if (itemView is HomeItemMoreView) {
            itemView.apply {
                this.layoutParams = this@HomeTrainingAdapter.layoutParams
                setData(streamIconInfo)
            }
            itemView.findViewById<LinearLayout>(R.id.linear_more).setOnClickListener {
                onMultiViewClickListener?.onViewClick(position, streamIconInfo, ITEM_MORE)
            }
        }
    }

    /**
     * The caller's list is copied element by element, and the whole list is redrawn.
     */
    fun setData(list: ArrayList<StreamIconInfo>) {
        datas.clear()
        datas.addAll(list)
        notifyDataSetChanged()
    }


    fun setOnMultiViewClickListener(onMultiViewClickListener: OnMultiViewClickListener<StreamIconInfo>) {
        this.onMultiViewClickListener = onMultiViewClickListener
    }

    /**
     * 将当天之后的第一个 type 为 2 的数据置为正常状态
     */
    fun updateTomorrowDataItem() {
        // Example: with 8 entries and dataIndex 7, no entry comes after today, so nothing happens.
        // This check also stops the dataIndex + 1 below from overflowing at Int.MAX_VALUE.
        if (dataIndex >= datas.size - 1) return
        // Example: with dataIndex 3 and 8 entries, the loop scans indices 4 to 7 and changes only
        // the first entry of type 2.
        for (i in dataIndex + 1 until datas.size) {
            val data = datas[i]
            if (data.type == 2) {
                datas[i].apply {
                    // Status 1 makes getItemViewType return ITEM_NORMAL for this entry on its next
                    // bind. Because the object is shared, the caller's copy changes too.
                    status = 1
                }
                notifyItemChanged(i)
                break
            }
        }
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * ITEM_NO_START to ITEM_OVERDUE equal the type 2 status codes, ITEM_EMPTY equals type 7, and
     * ITEM_MORE equals status 10. The values must stay distinct, because RecyclerView uses them to
     * reuse views.
     */
    companion object {
        const val ITEM_EMPTY = 7
        const val ITEM_NO_START = 0
        const val ITEM_NORMAL = 1
        const val ITEM_PAUSE = 2
        const val ITEM_REST = 3
        const val ITEM_OVERDUE = 4
        const val ITEM_PHASE_TRAINING = 5
        const val ITEM_PHASE_REPORT = 6
        const val ITEM_MORE = 10
    }
}

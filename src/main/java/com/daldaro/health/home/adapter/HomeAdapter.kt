/*
 * Shows a list of home entries in a RecyclerView, each row with a name, a logo and an optional
 * state badge. onCreateViewHolder inflates every row as a NormalHolder, and onBindViewHolder fills
 * it from the list entry at that position. The badge is set in two passes, a state-based one and a
 * position-based one, and the second pass decides the final result. Row taps go to the listener
 * registered through setOnClickItemListeren, if any.
 */
package com.daldaro.health.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.daldaro.health.entity.HomeListInfo
import com.taldanor.health.R
import java.util.ArrayList

class HomeAdapter(context: Context, datas: ArrayList<HomeListInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mContext: Context = context
    /**
     * Holds the same list object passed in, so changes made to that list outside are what
     * getItemCount and onBindViewHolder see.
     */
    private val mDatas = datas
    private var onClickItemListeren: OnClickItemListeren? = null

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns NormalHolder.
        val normalHolder: NormalHolder = holder as NormalHolder
        normalHolder.tvName.setText(mDatas.get(position).name)
        normalHolder.ivLogo.setImageResource(mDatas.get(position).getrId())
        // This pass gives a badge for state 2 or 3 and hides it for any other state.
        when (mDatas.get(position).state) {
            2 -> {
                normalHolder.tvState.setVisibility(View.VISIBLE)
                normalHolder.tvState.setText("敬请期待")
                normalHolder.tvState.setBackgroundResource(R.drawable.bg_f2f2f5_4)
                normalHolder.tvState.setTextColor(ContextCompat.getColor(mContext, com.daldaro.extlib.R.color.color_666666))
            }

            3 -> {
                normalHolder.tvState.setVisibility(View.VISIBLE)
                normalHolder.tvState.setText("有新报告")
                normalHolder.tvState.setBackgroundResource(R.drawable.bg_fff6f0_4)
                normalHolder.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_F06035))
            }
            else -> normalHolder.tvState.setVisibility(View.GONE)
        }
        // The first two items override the state badge: contracture risk for item 0, new report for item 1
        when(position){
            // If contractureRiskSummary is empty, row 0 keeps the badge from the first pass. For
            // example, state 3 with an empty summary still shows the state 3 badge.
            0 -> {
                if (!TextUtils.isEmpty(mDatas.get(position).contractureRiskSummary)){
                    normalHolder.tvState.setVisibility(View.VISIBLE)
                    normalHolder.tvState.setText("挛缩风险")
                    normalHolder.tvState.setBackgroundResource(R.drawable.bg_fff6f0_4)
                    normalHolder.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_F06035))
                }
            }
            // Row 1 shows a badge only for state 3, so its state 2 badge is hidden again.
            1 -> {
                if(mDatas.get(position).state == 3){
                    normalHolder.tvState.setVisibility(View.VISIBLE)
                    normalHolder.tvState.setText("有新报告")
                    normalHolder.tvState.setBackgroundResource(R.drawable.bg_fff6f0_4)
                    normalHolder.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_F06035))
                }else{
                    normalHolder.tvState.setVisibility(View.GONE)
                }
            }
            else ->  normalHolder.tvState.setVisibility(View.GONE)
        }

        // The lambda uses the position from this bind call. With the listener still null, a tap
        // does nothing.
        normalHolder.itemView.setOnPreventQuickClickListener {
            onClickItemListeren?.OnClickItem(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_home, parent, false)
        return NormalHolder(view)
    }

    /**
     * Passing null clears the listener.
     */
    fun setOnClickItemListeren(onClickItemListeren: OnClickItemListeren?) {
        this.onClickItemListeren = onClickItemListeren
    }

    inner class NormalHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvState: TextView = itemView.findViewById(R.id.tvState)
        var tvName: TextView = itemView.findViewById(R.id.tvName)
        var ivLogo: ImageView = itemView.findViewById(R.id.ivLogo)
    }

    /**
     * Implemented by the screen that needs to know which row was tapped.
     */
    interface OnClickItemListeren {
        fun OnClickItem(position: Int)
    }
}

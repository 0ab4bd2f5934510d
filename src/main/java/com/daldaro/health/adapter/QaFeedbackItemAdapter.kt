/*
 * Builds a feedback list whose first row is a fixed title header and whose remaining rows each
 * show one FeedbackListData entry. Position 0 maps to the header view type, and every later
 * position p reads entry p - 1, which is why the count is one more than the data size. setData and
 * setItemClickListener fill lateinit fields and must both run before the list is shown. Clicking
 * an entry either opens an H5 page or goes to the registered IFeedbackItemClickCall.
 */
package com.daldaro.health.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.daldaro.health.wenda.FeedbackListData
import com.daldaro.ptbasicres.helper.UiHelper
import com.taldanor.health.R

/**
 * View type returned for position 0 and checked in onCreateViewHolder; NORMAL covers every other
 * position.
 */
const val TITLE = 1
const val NORMAL = 2

/**
 * 问答-帮助反馈
 */
class QaFeedbackItemAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var mListData: ArrayList<FeedbackListData>
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val mContext: Context = context
    private lateinit var mFeedbackItemClickCall: IFeedbackItemClickCall

    override fun getItemCount(): Int {
        // The extra slot is the header, so three entries give a count of four.
        return mListData.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header holder binds nothing; data rows read entry position - 1, so position 1 shows
        // entry 0.
        if (holder is QaFeedbackItemViewHolder) {
            holder.tvTile.text = mListData[position - 1].title
            if (mListData[position - 1].contentType == "3") {
                holder.tvLabel.visibility = View.GONE
                if (!TextUtils.isEmpty(mListData[position - 1].content)) {
                    holder.constraintLayout.setOnClickListener {
                        UiHelper.goH5Activity(
                            bundleOf(
                                "H5_URL" to mListData[position - 1].url,
                                "H5_HAS_TITLE_BAR" to true
                            )
                        )
                    }
                } else {
                    // Clearing the listener stops a recycled row from keeping an earlier entry's
                    // click.
                    holder.constraintLayout.setOnClickListener(null)
                }
            } else {
                holder.tvLabel.visibility = View.GONE
                holder.constraintLayout.setOnClickListener {
                    // The list is read when the click happens, so the values come from the data
                    // held at that moment.
                    mFeedbackItemClickCall.onItemClick(mListData[position - 1].content, mListData[position - 1].title)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == TITLE) {
            val rootView =
                layoutInflater.inflate(R.layout.adapter_qa_feedback_title, parent, false)
            holder = QaFeedbackTitleViewHolder(rootView)
        } else {
            val rootView =
                layoutInflater.inflate(R.layout.adapter_qa_feedback_item, parent, false)
            holder = QaFeedbackItemViewHolder(rootView)
        }
        return holder
    }

    fun setData(data: ArrayList<FeedbackListData>) {
        mListData = data
    }

    fun setItemClickListener(feedbackItemClickCall: IFeedbackItemClickCall) {

        mFeedbackItemClickCall = feedbackItemClickCall

    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0)
            return TITLE
        return NORMAL
    }
}

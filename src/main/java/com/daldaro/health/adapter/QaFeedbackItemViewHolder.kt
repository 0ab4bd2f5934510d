/*
 * Holds the title text, label text and clickable container of one feedback data row, looked up
 * once when the row view is created.
 */
package com.daldaro.health.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.taldanor.health.R

class QaFeedbackItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val tvTile: TextView = itemView.findViewById(R.id.qa_feedback_tv_item)
    val tvLabel: TextView = itemView.findViewById(R.id.qa_feedback_tv_label)
    val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.qa_feedback_item_parent)

}

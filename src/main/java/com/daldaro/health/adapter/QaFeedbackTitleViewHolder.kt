/*
 * Holder for the header row, which onBindViewHolder never fills with data.
 */
package com.daldaro.health.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class QaFeedbackTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

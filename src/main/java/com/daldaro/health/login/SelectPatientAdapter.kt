/*
 * Keeps its own copy of the patient list, replaced by setData, and always adds a footer row after
 * it. Selection is stored in each entity's selected flag, which the bind step turns into the row
 * background.
 */
package com.daldaro.health.login

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldaro.extlib.utils.StringUtil
import com.daldaro.health.entity.OfPatientEntity
import com.taldanor.health.R

/**
 * The account's patients, one row each, and a footer row that adds a patient. A tap on a row
 * marks it as the only selected one and hands its ids to the click call.
 */
class SelectPatientAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<OfPatientEntity>()
    private var itemClickListener: ISelectPatientItemClickCall? = null

    fun setItemClickListener(listener: ISelectPatientItemClickCall) {
        itemClickListener = listener
    }

    fun setData(list: List<OfPatientEntity>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * One more than the list to make room for the footer, so an empty list still shows the
     * add-patient row.
     */
    override fun getItemCount(): Int = dataList.size + 1

    override fun getItemViewType(position: Int): Int = if (position == dataList.size) TYPE_FOOTER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == TYPE_FOOTER) R.layout.login_select_patient_footer else R.layout.login_select_patient_item
        return object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        if (getItemViewType(position) == TYPE_FOOTER) {
            itemView.setOnClickListener { itemClickListener?.onFooterClick() }
            return
        }
        val item = dataList[position]
        itemView.findViewById<TextView>(R.id.mPatientName).text = item.patientName
        // formatSex compares text, so the gender is turned into a string first; any value other
        // than "1" or "2" leaves the gender empty.
        val gender = StringUtil.formatSex(item.patientGender.toString())
        itemView.findViewById<TextView>(R.id.mPatientGenderAndAge).text =
            if (item.patientAge.isNullOrEmpty()) gender else gender + " " + item.patientAge + "\u5c81"
        val doctor = itemView.findViewById<TextView>(R.id.mPatientDoctor)
        doctor.text = item.doctorName ?: ""
        // A null or empty doctor name hides the view instead of showing a blank line.
        doctor.visibility = if (item.doctorName.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The background is set on every bind, because a recycled holder would otherwise keep the
        // previous row's background.
        itemView.setBackgroundColor(if (item.selected) Color.parseColor("#FDEFEB") else Color.WHITE)
        itemView.setOnClickListener {
            // Clearing every flag first keeps at most one row selected, and notifyDataSetChanged
            // then requests a full redraw with the new backgrounds.
            dataList.forEach { it.selected = false }
            item.selected = true
            notifyDataSetChanged()
            itemClickListener?.onItemClick(item.patientId, item.bindDoctorId, item.doctorName)
        }
    }

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_FOOTER = 1
    }
}

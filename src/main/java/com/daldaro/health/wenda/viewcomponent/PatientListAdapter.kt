/*
 * Binds each PatientInfo to a list row showing its name and a line with gender and age, and styles
 * the row from the item's isSelected flag. The base adapter supplies the row layout and calls
 * convert for each position with a reused holder.
 */
package com.daldaro.health.wenda.viewcomponent

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.daldaro.commonadapter.ViewHolder
import com.daldaro.commonadapter.recyclerview.RecyclerViewBaseAdapter
import com.daldaro.health.entity.PatientInfo
import com.taldanor.health.R

class PatientListAdapter(val context: Context, val dataList: List<PatientInfo>) : RecyclerViewBaseAdapter<PatientInfo>(context, R.layout.view_select_patient_item, dataList) {

    /**
     * Both branches set both text colors and the background, so a reused holder never keeps the
     * previous item's selected or unselected look.
     */
    override fun convert(holder: ViewHolder?, item: PatientInfo?, position: Int) {
        holder?.setText(R.id.tvPatientName, item?.patientName ?: "")

        // Gender 2 gives "女" and 1 gives "男". Any other code, or a null item, gives an empty
        // label, so the line starts with a space; for example, gender 1 and age 30 give "男 30".
        var  sexStr =""
        sexStr =
            when (item?.patientGender) {
                2 -> {
                    "女"
                }
                1 -> {
                    "男"
                }
                else -> {
                    ""
                }
            }
        holder?.setText(R.id.tvSexAndAge, "$sexStr ${item?.patientAge ?: ""}")

        val llBg = holder?.getView<LinearLayout>(R.id.llBg)
        if (item?.isSelected == true) {
            holder?.itemView?.findViewById<TextView>(R.id.tvPatientName)?.setTextColor(ContextCompat.getColor(context, com.daldaro.extlib.R.color.color_FFFFFF))
            holder?.itemView?.findViewById<TextView>(R.id.tvSexAndAge)?.setTextColor(ContextCompat.getColor(context, com.daldaro.extlib.R.color.color_FFFFFF))
            llBg?.setBackgroundResource(R.drawable.comm_bg_f06035_radius_12dp)
        } else {
            holder?.itemView?.findViewById<TextView>(R.id.tvPatientName)?.setTextColor(ContextCompat.getColor(context, com.daldaro.extlib.R.color.color_222222))
            holder?.itemView?.findViewById<TextView>(R.id.tvSexAndAge)?.setTextColor(ContextCompat.getColor(context, com.daldaro.extlib.R.color.color_666666))
            llBg?.setBackgroundResource(R.drawable.comm_bg_ffffff_radius_16dp)
        }
    }
}

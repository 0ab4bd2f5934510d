/*
 * Binds MinePatientEntity rows into a patient card showing name, formatted sex, an age that
 * appears only when positive, and the certificate code behind a passport or ID-card label.
 * Selection is kept in each entity's isSelect flag. setSelected sets that flag for one index,
 * clears it for the rest, and refreshes, and convert reflects it as the root's selected state. Row
 * clicks are reported to the analytics helper. setOnChoosePatientListener stores a lambda-backed
 * listener in onChoosePatientListener.
 */
package com.daldaro.ptbasicres.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.daldaro.commlibrary.data.DataUtils
import com.daldaro.commonadapter.ViewHolder
import com.daldaro.commonadapter.recyclerview.RecyclerViewBaseAdapter
import com.daldaro.extlib.utils.StringUtil
import com.daldaro.ptbasicres.R
import com.daldaro.ptbasicres.entity.MinePatientEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 证件类型 	{3:护照}
 */
class MinePatientCardAdapter(val context: Context) :
    RecyclerViewBaseAdapter<MinePatientEntity>(
        context,
        R.layout.consultation_patient_card_item
    ) {
    private val TAG = "PreChatChoosePatientAdapter"
    var onChoosePatientListener: OnChoosePatientListener? = null

    /**
     *  Indicate which item is selected
     */
    fun setSelected(position: Int) {
        // Only the matching index is flagged; an out-of-range position leaves none selected.
        mDatas.forEachIndexed { index, item ->
            item.isSelect = index == position
        }
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: ViewHolder?, item: MinePatientEntity?, position: Int) {
        helper?.itemView?.let { itemView ->
            itemView.findViewById<FrameLayout>(R.id.mPatientItemRoot)?.isSelected =
                item?.isSelect == true
            itemView.findViewById<AppCompatTextView>(R.id.mPatientName).text = item?.patientName
            itemView.findViewById<AppCompatTextView>(R.id.mPatientGender).text =
                StringUtil.formatSex(item?.patientSex ?: "")
            // The -1 fallback sends a null or unparsable age into the clearing branch, and "0"
            // goes there too; "35" shows as 35岁.
            val patientAge = DataUtils.convertToInt(item?.patientAge, -1)
            // Only a positive age is written; otherwise the age text is cleared.
            if (patientAge > 0) {
                itemView.findViewById<AppCompatTextView>(R.id.mPatientAge).text = "${patientAge}岁"
            } else {
                // Clearing matters because recycled rows would otherwise keep a previous patient's
                // age.
                itemView.findViewById<AppCompatTextView>(R.id.mPatientAge).text = ""
            }
            // Certificate type "3" picks the passport label; any other value, null included, uses
            // the ID-card label, and a null code prints as empty.
            if (item?.patientCertificateType == "3") {
                itemView.findViewById<AppCompatTextView>(R.id.mPatientCardIdInfo).text =
                    "护照号：${item?.patientCertificateCode ?: ""}"
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.mPatientCardIdInfo).text =
                    "身份证号：${item?.patientCertificateCode ?: ""}"
            }

            // This click handler only reports to analytics.
            itemView.findViewById<FrameLayout>(R.id.mPatientItemRoot).setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    fun setOnChoosePatientListener(action: (position: Int) -> Unit) {
        onChoosePatientListener = object : OnChoosePatientListener {
            override fun onItemClick(position: Int) {
                action(position)
            }
        }
    }

    interface OnChoosePatientListener {
        fun onItemClick(position: Int)
    }
}

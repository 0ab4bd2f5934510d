/*
 * Binds MinePatientEntity rows into a person item showing name, a sex-and-age line, a labelled
 * certificate code and complete-info prompts. The root's selected state follows needSupplement ==
 * "1", as do the complete-info text and button. setSelected still rewrites every entity's isSelect
 * flag and refreshes the list. The certificate row is shown only when a code exists, and its label
 * switches between passport and ID card on patientCertificateType. Row clicks are reported to the
 * analytics helper, and setOnChoosePatientListener stores a lambda-backed listener.
 */
package com.daldaro.ptbasicres.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.daldaro.commlibrary.data.DataUtils
import com.daldaro.commonadapter.ViewHolder
import com.daldaro.commonadapter.recyclerview.RecyclerViewBaseAdapter
import com.daldaro.extlib.ext.setVisibleOrGone
import com.daldaro.extlib.ext.setVisibleOrInVisible
import com.daldaro.extlib.utils.StringUtil
import com.daldaro.ptbasicres.R
import com.daldaro.ptbasicres.entity.MinePatientEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 证件类型 	{3:护照}
 */
class MinePatientPersonAdapter(val context: Context) :
    RecyclerViewBaseAdapter<MinePatientEntity>(
        context,
        R.layout.common_mine_patient_person_item
    ) {
    private val TAG = "PreChatChoosePatientAdapter"
    var onChoosePatientListener: OnChoosePatientListener? = null

    /**
     *  Indicate which item is selected
     */
    fun setSelected(position: Int) {
        // One index is flagged and all others cleared; -1 clears them all.
        mDatas.forEachIndexed { index, item ->
            item.isSelect = index == position
        }
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: ViewHolder?, item: MinePatientEntity?, position: Int) {
        helper?.itemView?.let { itemView ->
            itemView.findViewById<FrameLayout>(R.id.mPatientItemRoot)?.isSelected =
                item?.needSupplement == "1"
            itemView.findViewById<AppCompatTextView>(R.id.mPatientName).text = item?.patientName
            // Falls back to -1, so a missing or unparsable age is treated as not positive.
            val patientAge = DataUtils.convertToInt(item?.patientAge, -1)
            // Sex "0" blanks the whole line, even when an age is known.
            if (item?.patientSex == "0") {
                itemView.findViewById<AppCompatTextView>(R.id.mPatientGenderAndAge).text = ""
            } else {
                var tempStr = StringUtil.formatSex(item?.patientSex ?: "")
                // For example, age "35" gives the formatted sex followed by " 35岁", while a
                // missing age leaves the sex alone.
                if (patientAge > 0) {
                    tempStr = "${tempStr} ${patientAge}岁"
                }
                itemView.findViewById<AppCompatTextView>(R.id.mPatientGenderAndAge).text =
                    tempStr
            }

            // Type "3" gets the passport label; every other value, including null, gets the
            // ID-card label.
            if (item?.patientCertificateType == "3") {
                itemView.findViewById<AppCompatTextView>(R.id.mPatientCardType).text =
                    "护照号："
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.mPatientCardType).text =
                    "身份证号："
            }
            itemView.findViewById<AppCompatTextView>(R.id.mPatientCardIdInfo).text =
                item?.patientCertificateCode
            // The card row is visible only when the code is non-null and non-empty.
            itemView.findViewById<LinearLayout>(R.id.mPatientCardLayout)
                .setVisibleOrInVisible(!item?.patientCertificateCode.isNullOrEmpty())
            // The text and the button below are both shown only when needSupplement is "1".
            itemView.findViewById<AppCompatTextView>(R.id.mPatientCompleteInfo)
                .setVisibleOrGone(item?.needSupplement == "1")
            itemView.findViewById<LinearLayout>(R.id.mPatientCompleteInfoBtn)
                .setVisibleOrGone(item?.needSupplement == "1")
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

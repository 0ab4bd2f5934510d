/*
 * Binds MinePatientEntity rows into a patient-choice list item showing name, formatted sex with
 * age, and a complete-info button whose visibility depends on certificate status. Selection lives
 * in each entity's isSelect flag. setSelected rewrites every flag and refreshes the list, and
 * convert shows the flag as the root's selected state. A row click passes its position to
 * onChoosePatientListener, which callers set directly or through a lambda, and is then reported to
 * the analytics helper.
 */
package com.daldaro.ptbasicres.adapter

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.daldaro.commonadapter.ViewHolder
import com.daldaro.commonadapter.recyclerview.RecyclerViewBaseAdapter
import com.daldaro.extlib.ext.setVisibleOrGone
import com.daldaro.extlib.utils.StringUtil
import com.daldaro.ptbasicres.R
import com.daldaro.ptbasicres.entity.MinePatientEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class MinePatientBindAdapter(val context: Context) :
    RecyclerViewBaseAdapter<MinePatientEntity>(
        context,
        R.layout.consultation_pre_chat_choose_patient_item
    ) {
    private val TAG = "PreChatChoosePatientAdapter"
    var onChoosePatientListener: OnChoosePatientListener? = null

    /**
     *  Indicate which item is selected
     */
    fun setSelected(position: Int) {
        // Only the item at position gets true; an out-of-range position such as -1 clears every
        // flag.
        mDatas.forEachIndexed { index, item ->
            item.isSelect = index == position
        }
        // Every row is refreshed because any row's flag may have changed.
        notifyDataSetChanged()
    }

    override fun convert(helper: ViewHolder?, item: MinePatientEntity?, position: Int) {
        helper?.itemView?.let {
            it.findViewById<FrameLayout>(R.id.mPatientItemRoot)?.isSelected = item?.isSelect == true
            it.findViewById<AppCompatTextView>(R.id.mPatientName).text = item?.patientName
            // A null sex is formatted as an empty string; the age is appended unchanged before 岁.
            it.findViewById<AppCompatTextView>(R.id.mPatientGenderAndAge).text =
                "${StringUtil.formatSex(item?.patientSex ?: "")} ${item?.patientAge}岁"
            // The button shows for any status other than "1", including a null status or item.
            it.findViewById<LinearLayout>(R.id.mPatientCompleteInfoBtn)
                .setVisibleOrGone(item?.patientCertificateStatus != "1")

            // The position is the one captured when the row was bound.
            it.findViewById<FrameLayout>(R.id.mPatientItemRoot).setOnClickListener { itemRoot ->
                onChoosePatientListener?.onItemClick(position)
                SensorsDataAutoTrackHelper.trackViewOnClick(itemRoot)
            }
        }
    }

    /**
     * Wraps the lambda in a listener and replaces any listener set earlier.
     */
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

/*
 * Binds a list of patient beans into recycler rows that show selection, name, gender with age, and
 * a status badge. The badge is chosen by priority: in consultation first, then remaining count,
 * then incomplete certificate. Selection lives in each bean's isSelect flag, which setSelected
 * rewrites and convert reads back. Clicking a row either opens the patient edit screen, for a zero
 * count with certificate status other than 1, or reports the position to onChoosePatientListener.
 * That listener can be set directly or through the lambda helper. The edit path casts context to
 * Activity, so the adapter must be built with one.
 */
package com.daldaro.ptbasicres.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.daldaro.commlibrary.data.DataUtils
import com.daldaro.commonadapter.ViewHolder
import com.daldaro.commonadapter.recyclerview.RecyclerViewBaseAdapter
import com.daldaro.extlib.utils.StringUtil
import com.daldaro.extlib.view.gone
import com.daldaro.extlib.view.visible
import com.daldaro.ptbasicres.R
import com.daldaro.ptbasicres.entity.ToDoctorPatientEntityBean
import com.daldaro.ptbasicres.helper.UiHelper
import kotlinx.android.synthetic.main.consultation_pre_chat_choose_patient_item.view.*

class PreChatChoosePatientAdapter(val context: Context, var editFromOutside: Boolean = false) :
    RecyclerViewBaseAdapter<ToDoctorPatientEntityBean>(
        context,
        R.layout.consultation_pre_chat_choose_patient_item
    ) {

    private val TAG = "PreChatChoosePatientAdapter"
    var onChoosePatientListener: OnChoosePatientListener? = null
    // Exactly the bean at position gets isSelect true; a position outside the list clears every
    // row.
    fun setSelected(position: Int) {
        mDatas.forEachIndexed { index, bean ->
            bean.isSelect = index == position
        }
        // The full refresh is needed because the previously selected row, wherever it is, must
        // also redraw.
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder?, item: ToDoctorPatientEntityBean?, position: Int) {
        holder?.itemView?.let {
            it.mPatientItemRoot?.isSelected = item?.isSelect == true
            it.mPatientName.text = item?.patientName
            // Gender "0" shows empty text, so the label begins with a space, e.g. age info "5"
            // gives " 5"; other values go through StringUtil.formatSex.
            val mPatientGender =
                if (item?.patientGender == "0") "" else StringUtil.formatSex(item?.patientGender.orEmpty())
            it.mPatientGenderAndAge.text = "$mPatientGender ${item?.patientAgeInfo}"
            // Rows are recycled, so the badge is hidden and the gender/age colour reset here; the
            // branches below only turn them on again.
            it.mPatientCompleteInfoBtn.gone()
            it.mPatientGenderAndAge.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_hard
                )
            )
            val isConsulting = item?.consultStatus == 1
            // A null or unparseable count becomes 0, so such a patient counts as not a member.
            val isMember = DataUtils.convertToInt(item?.checkinConsultNum, 0) > 0
            val isCertificateStatus = item?.patientCertificateStatus == 1
            // Branch order sets priority: consultStatus 1 with count 3 shows the consulting badge,
            // not the count. With no consultation, no count and certificate status 1, the badge
            // stays hidden.
            when {
                isConsulting -> {
                    it.mPatientCompleteInfoBtn.visible()
                    it.mPatientCompleteInfo.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_secondary_green
                        )
                    )
                    it.mPatientCompleteInfo.text = "咨询中"
                }
                isMember -> {
                    it.mPatientCompleteInfoBtn.visible()
                    it.mPatientCompleteInfo.text = "剩余${item?.checkinConsultNum}次"
                    it.mPatientCompleteInfo.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_normal
                        )
                    )
                }
                else -> {
                    if (!isCertificateStatus) {
                        it.mPatientCompleteInfo.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_normal
                            )
                        )
                        it.mPatientCompleteInfo.text = "请完善个人信息"
                        it.mPatientCompleteInfoBtn.visible()

                        it.mPatientGenderAndAge.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_normal
                            )
                        )
                    }
                }
            }
            // The click test reads only count and certificate status, not consultStatus. A
            // consulting row with count 0 and an uncertified patient therefore still opens the
            // edit screen.
            it.mPatientItemRoot.setOnClickListener { _ ->
                if (DataUtils.convertToInt(item?.checkinConsultNum, 0) == 0 && item?.patientCertificateStatus != 1) {
                    val bundle = Bundle()
                    bundle.putParcelable("patientInfo", item)
                    // request code depends on whether editing was started from outside
                    UiHelper.goPatientEditActivity(
                        context as Activity, bundle,
                        if (editFromOutside) 102
                        else 101
                    )
                    // When editing was started from outside, only the editor opens and no
                    // selection is reported.
                    if (!editFromOutside) {
                        onChoosePatientListener?.onItemClick(position)
                    }
                } else {
                    onChoosePatientListener?.onItemClick(position)
                }
            }
        }
    }

    // Wraps the lambda in the listener interface, replacing any listener set before.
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

/*
 * Binds each patient entity to a list row showing the name, the gender with an optional age, and
 * the phone, and forwards row taps to one listener. The listener is stored from a lambda by
 * setOnChoosePatientListener. convert reads that field only when a tap happens, so a listener set
 * after rows are bound still receives their taps.
 */
package com.daldaro.health.mine.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.daldaro.commonadapter.ViewHolder
import com.daldaro.commonadapter.recyclerview.RecyclerViewBaseAdapter
import com.daldaro.extlib.ext.setVisibleOrGoneForText
import com.daldaro.extlib.utils.StringUtil
import com.daldaro.health.entity.OfPatientEntity
import com.taldanor.health.R

class ChangeUserAdapter(val context: Context) :
    RecyclerViewBaseAdapter<OfPatientEntity>(context, R.layout.mine_change_user_item) {


    interface OnChoosePatientListener {
        fun onItemClick(view: View, ofPatientEntity: OfPatientEntity)
    }

    override fun convert(holder: ViewHolder?, item: OfPatientEntity?, position: Int) {
        val itemView = holder?.itemView ?: return
        itemView.findViewById<AppCompatTextView>(R.id.mPatientName).text = item?.patientName
        // A null item or gender becomes the string "null" through Kotlin's nullable toString
        // before formatSex sees it.
        val gender = StringUtil.formatSex(item?.patientGender.toString())
        // TextUtils.isEmpty is true for both null and "", so either case shows the gender alone
        // without the age suffix.
        if (TextUtils.isEmpty(item?.patientAge)) {
            itemView.findViewById<AppCompatTextView>(R.id.mPatientGenderAndAge).text = gender
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.mPatientGenderAndAge).text =
                gender + " " + item?.patientAge + "\u5c81"
        }
        val patientPhone = itemView.findViewById<AppCompatTextView>(R.id.mPatientPhone)
        patientPhone.setVisibleOrGoneForText(item?.patientPhoneNo)

        // Setting the listener on every bind replaces the one from an earlier bind, so a recycled
        // row reports its current item.
        holder.itemView.setOnClickListener {
            // Here it is the tapped view; nothing happens when the item or the listener is null.
            item?.let { it1 -> onChoosePatientListener?.onItemClick(it, it1) }
        }
    }


    //切换患者
    private var onChoosePatientListener: OnChoosePatientListener? = null

    /**
     * The wrapper calls the lambda with the entity first and the view second, the reverse of the
     * interface's parameter order.
     */
    fun setOnChoosePatientListener(action: ((OfPatientEntity, View) -> Unit)) {
        this.onChoosePatientListener = object : OnChoosePatientListener {
            override fun onItemClick(view: View, ofPatientEntity: OfPatientEntity) {
                action(ofPatientEntity, view)
            }

        }
    }


}

/*
 * Bottom sheet confirming a surgery date, with listener codes per button: modify sends 0 and
 * leaves the sheet open, sure sends 1 and dismisses, cancel dismisses and sends 2 only when
 * showInt is set. Callers fill the text through setTvContent and set the flag through setSureDate.
 */
package com.daldaro.health.mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.taldanor.health.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class SureDateOfSurgeryDialog (mContext: Context,
                              private val confirmListener: SureDateOfSurgeryDialog.ConfirmListener?) :
    BottomSheetDialog(mContext, R.style.Dialog){
    /**
     * Defaults to false, so cancel reports nothing unless setSureDate(true) was called.
     */
    var showInt: Boolean = false
    init {
        setContentView(R.layout.dialog_dateof_surgery)
        initView()
    }

    private fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        findViewById<TextView>(R.id.tvModify)!!.setOnClickListener {
            confirmListener?.confirmCLick(0)
        }

        findViewById<TextView>(R.id.tvSure)!!.setOnClickListener {
            confirmListener?.confirmCLick(1)
            dismiss()
        }

        findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener {
            dismiss()
            if (showInt){
                confirmListener?.confirmCLick(2)
            }
        }

    }
    fun setSureDate(showInts : Boolean){
        this.showInt = showInts
    }

    fun setTvContent(tvContentStr : String){
        // The view exists from init onward, so this can run before show(); the text is a fixed
        // prefix followed by the argument.
        findViewById<TextView>(R.id.tvContent)!!.text =  "请确认您的手术日期：$tvContentStr"
    }
    override fun show() {
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        super.show()
    }

    interface ConfirmListener {
        fun confirmCLick(type:Int)
    }
}

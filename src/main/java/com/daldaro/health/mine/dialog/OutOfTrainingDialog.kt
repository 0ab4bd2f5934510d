/*
 * Bottom sheet that asks whether to leave training and reports the choice to the optional listener
 * as an int: 0 for exitTraining, 1 for training. Either button dismisses after the callback;
 * nothing else closes it.
 */
package com.daldaro.health.mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.taldanor.health.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class OutOfTrainingDialog (mContext: Context,
    private val confirmListener: OutOfTrainingDialog.ConfirmListener?) :
    BottomSheetDialog(mContext, R.style.Dialog){
    init {
        setContentView(R.layout.dialog_outof_training)
        initView()
    }

    private fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        findViewById<TextView>(R.id.exitTraining)!!.setOnClickListener {
            // The callback fires before dismiss(), so the listener runs while the sheet is still
            // showing.
            confirmListener?.confirmCLick(0)
            dismiss()
        }

        findViewById<TextView>(R.id.training)!!.setOnClickListener {
            confirmListener?.confirmCLick(1)
            dismiss()
        }

    }
    override fun show() {
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Attributes are written back before super.show() so the bottom, full-width layout applies
        // on first display.
        window.attributes = lp
        super.show()
    }

    interface ConfirmListener {
        fun confirmCLick(type:Int)
    }
}

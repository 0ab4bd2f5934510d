/*
 * Bottom sheet with three training choices reported to the optional listener as ints: training
 * sends 1 and exitTraining sends 0, both dismissing after the callback, while lookThat sends 2 and
 * leaves the sheet open. Outside taps and back presses are disabled, so only these buttons act.
 */
package com.daldaro.health.mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.taldanor.health.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class TrainingNotWearDialog (mContext: Context,
                                  private val confirmListener: TrainingNotWearDialog.ConfirmListener?) :
    BottomSheetDialog(mContext, R.style.Dialog){
    init {
        setContentView(R.layout.dialog_notto_wear)
        initView()
    }

    private fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        findViewById<TextView>(R.id.training)!!.setOnClickListener {
            confirmListener?.confirmCLick(1)
            dismiss()
        }
        findViewById<TextView>(R.id.lookThat)!!.setOnClickListener {
            // The sheet stays visible after code 2, so the listener decides when it closes.
            confirmListener?.confirmCLick(2)
        }
        findViewById<TextView>(R.id.exitTraining)!!.setOnClickListener {
            confirmListener?.confirmCLick(0)
            dismiss()
        }

    }
    override fun show() {
        // Gravity and size are applied to the window before super.show() displays it.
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

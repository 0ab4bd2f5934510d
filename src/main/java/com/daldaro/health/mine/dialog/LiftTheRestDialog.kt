/*
 * Shows a non-cancelable bottom sheet with two choices. "thinkAgain" only dismisses. "training"
 * sends type 1 to the optional listener and then dismisses. setText replaces the training button's
 * label.
 */
package com.daldaro.health.mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.taldanor.health.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class LiftTheRestDialog(mContext: Context, private val confirmListener: ConfirmListener?) :
    BottomSheetDialog(mContext, R.style.Dialog) {
    override fun show() {
        window!!.setGravity(Gravity.BOTTOM)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp: WindowManager.LayoutParams = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        super.show()
    }

    init {
        // The content view is set during construction, so setText can be called any time after the
        // constructor returns.
        setContentView(R.layout.dialog_lift_the_rest)
        initView()
    }

    private fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        findViewById<TextView>(R.id.thinkAgain)!!.setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.training)!!.setOnClickListener {
            // Type 1 is the only value this dialog sends.
            confirmListener?.confirmCLick(1)
            dismiss()
        }
    }
    /**
     * Changes only the label; the button's click behaviour stays the same.
     */
    fun setText(txt:String){
        findViewById<TextView>(R.id.training)!!.text = txt
    }

    interface ConfirmListener {
        fun confirmCLick(type: Int)
    }

}

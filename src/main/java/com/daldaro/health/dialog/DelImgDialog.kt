/*
 * Shows a bottom sheet that only its two buttons can close: delete notifies the optional
 * ConfirmListener and then dismisses, while cancel only dismisses.
 */
package com.daldaro.health.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.taldanor.health.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class DelImgDialog(mContext: Context, private val confirmListener: ConfirmListener?) : BottomSheetDialog(
    mContext, R.style.Dialog
) {
    init {
        setContentView(R.layout.dialog_del_img)
        initView()
    }

    /**
     * Sets full width, bottom gravity and zero decor padding on every call, before super.show()
     * displays the sheet.
     */
    override fun show() {
        window!!.let {
            it.setGravity(Gravity.BOTTOM)
            it.decorView.setPadding(0, 0, 0, 0)
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }
        super.show()
    }

    private fun initView() {
        // The back button and outside taps cannot close the sheet.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        findViewById<TextView>(R.id.tvDel)!!.setOnClickListener {
            // With a null listener, delete acts the same as cancel.
            confirmListener?.confirmCLick()
            dismiss()
        }
        findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener {
            dismiss()
        }
    }

    interface ConfirmListener {
        fun confirmCLick()
    }
}

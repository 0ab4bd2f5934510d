/*
 * Bottom-sheet prompt to confirm logout: init inflates the layout and wires the buttons, then
 * show() widens the window along the screen bottom. Logout notifies the optional listener before
 * dismissing; cancel just dismisses.
 */
package com.daldaro.health.mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.taldanor.health.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class LogoutAccountDialog(mContext: Context,
    private val confirmListener: LogoutAccountDialog.ConfirmListener?) :
    BottomSheetDialog(mContext, R.style.Dialog){
    init {
        setContentView(R.layout.mine_dialog_logout_account)
        initView()
    }

    private fun initView() {
        setCanceledOnTouchOutside(false)
        // With both flags off, back presses and outside taps cannot close the sheet; only the
        // buttons can.
        setCancelable(false)

        findViewById<TextView>(R.id.tvLogout)!!.setOnClickListener {
            confirmListener?.confirmCLick()
            dismiss()
        }

        findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener {
            dismiss()
        }
    }
    override fun show() {
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        // Zero decor padding lets the full-width layout reach the screen edges.
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        super.show()
    }

    interface ConfirmListener {
        fun confirmCLick()
    }
}

/*
 * Shows a non-cancelable bottom sheet that asks the user to confirm logging out of, or switching,
 * the account. The logout button calls the optional listener and then dismisses. The cancel button
 * only dismisses. show() stretches the window to full width at the bottom first.
 */
package com.daldaro.health.mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.taldanor.health.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class ChangeAccountDialog(mContext: Context, private val confirmListener: ConfirmListener?) :
    BottomSheetDialog(mContext, R.style.Dialog) {

    init {
        setContentView(R.layout.mine_dialog_logout_account)
        initView()
    }

    private fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)



        // The listener is called before dismiss(), so its work starts while the sheet is still
        // showing.
        findViewById<TextView>(R.id.tvLogout)!!.setOnClickListener {
            confirmListener?.confirmCLick()
            this@ChangeAccountDialog.dismiss()
        }

        findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener {
            this@ChangeAccountDialog.dismiss()
        }
    }

    /**
     * 底部弹窗样式
     */
    override fun show() {
        // The window attributes are written before super.show() so the first layout already uses
        // full width.
        window!!.setGravity(Gravity.BOTTOM)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp: WindowManager.LayoutParams = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        super.show()
    }


    interface ConfirmListener {
        fun confirmCLick()
    }
}

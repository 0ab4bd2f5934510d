/*
 * Shows a bottom-sheet confirmation dialog whose title and button texts come from the constructor.
 * Construction inflates the layout and connects both buttons to one click listener. Confirm
 * notifies the listener with flag 1 and then closes, while cancel only closes. show places the
 * window at the bottom at full width before displaying it.
 */
package com.daldaro.ptbasicres.ui.view.img.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.daldaro.ptbasicres.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class DeleteDialog(
    var mContext: Context,
    var title: String?,
    var confirmText: String?,
    var cancelText: String?,
    private val confirmListener: ConfirmListener?
) : BottomSheetDialog(mContext, R.style.Dialog) {

    init {
        setContentView(R.layout.dialog_delete)
        initView()
    }

    private fun initView() {
        // The dialog can be closed only through its buttons, not by touching outside or pressing
        // back.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val listener = View.OnClickListener {
            when (it.id) {
                R.id.tvConfirm -> {
                    // When confirmListener is null, confirm still closes the dialog but notifies
                    // no one.
                    confirmListener?.confirmCLick(1)
                    dismiss()
                }
                R.id.tvCancel -> {
                    dismiss()
                }
            }
        }
        findViewById<TextView>(R.id.tv_title)?.text = title
        findViewById<TextView>(R.id.tvCancel)?.text = cancelText
        findViewById<TextView>(R.id.tvConfirm)?.text = confirmText
        findViewById<TextView>(R.id.tvCancel)?.setOnClickListener(listener)
        findViewById<TextView>(R.id.tvConfirm)?.setOnClickListener(listener)

    }

    override fun show() {
        // The window settings must be applied before super.show so that the sheet opens full
        // width, at the bottom, with no decor padding.
        window!!.setGravity(Gravity.BOTTOM)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        super.show()
    }

    interface ConfirmListener {
        fun confirmCLick(flag: Int)
    }
}

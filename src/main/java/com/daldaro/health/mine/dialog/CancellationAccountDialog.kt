/*
 * Shows an account-cancellation confirmation bottom sheet whose confirm button stays disabled
 * during a countdown. Half a second after the sheet appears, a CountDownTimer starts. Each second
 * it relabels the button with the seconds left and keeps it unclickable, and when it finishes it
 * enables the button and makes the text red. Dismissing the sheet cancels the timer. Confirm calls
 * the optional listener and then dismisses.
 */
package com.daldaro.health.mine.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.taldanor.health.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class CancellationAccountDialog(
    var mContext: Context,
    private val confirmListener: ConfirmListener?
) :
    BottomSheetDialog(mContext, R.style.Dialog) {

    /**
     * Built once in initView() and reused, so each show starts the same instance again.
     */
    private var mTime: CountDownTimer? = null

    init {
        setContentView(R.layout.mine_dialog_cancellation_account)
        initView()
    }

    private fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val btn_cancel: TextView = findViewById<TextView>(R.id.btn_cancel)!!
        val btn_confirm: TextView = findViewById<TextView>(R.id.btn_confirm)!!

        btn_cancel.setOnClickListener {
            this@CancellationAccountDialog.dismiss()
        }

        btn_confirm.setOnClickListener {
            confirmListener?.confirmCLick()
            this@CancellationAccountDialog.dismiss()
        }
        //设置弹窗显示在屏幕后九秒后可点击确认按钮
        mTime = CountDownTime(9 * 1000 + 30, 1_000)


        // The start is delayed 500 ms through the button's handler, so the countdown begins just
        // after the sheet has appeared, not when the dialog is built.
        setOnShowListener {
            mTime?.let {
                btn_confirm.postDelayed({
                    it.start()
                }, 500)
            }

        }

        // Cancelling stops any further onTick/onFinish calls from touching the button after the
        // sheet is gone.
        setOnDismissListener {
            this.mTime?.cancel()
        }

        // This must come after setOnClickListener, because setting a click listener makes a View
        // clickable again.
        btn_confirm.isClickable = false
    }

    override fun show() {
        window!!.setGravity(Gravity.BOTTOM)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp: WindowManager.LayoutParams = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        super.show()
    }



    inner class CountDownTime(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * The remaining milliseconds are divided by 1000 with integer division. The timer runs for
         * 9030 ms, so the first tick gets about 9030 and shows "9s", which the extra 30 ms keeps
         * from reading 8999 and showing "8s".
         */
        override fun onTick(p0: Long) {
            this@CancellationAccountDialog.findViewById<TextView>(R.id.btn_confirm)!!.text = "确认(${p0 / 1000}s)"
            this@CancellationAccountDialog.findViewById<TextView>(R.id.btn_confirm)!!.isClickable = false
            this@CancellationAccountDialog.findViewById<TextView>(R.id.btn_confirm)!!.setTextColor(
                ContextCompat.getColor(context, R.color.color_CBCACC))
        }

        /**
         * This is the only place the confirm button becomes clickable.
         */
        override fun onFinish() {
            this@CancellationAccountDialog.findViewById<TextView>(R.id.btn_confirm)!!.isClickable = true
            this@CancellationAccountDialog.findViewById<TextView>(R.id.btn_confirm)!!.text = "确认"
            this@CancellationAccountDialog.findViewById<TextView>(R.id.btn_confirm)!!.setTextColor(
                ContextCompat.getColor(context, R.color.color_EC3B2A))
        }
    }

    interface ConfirmListener {
        fun confirmCLick()
    }
}

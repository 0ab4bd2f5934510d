/*
 * The caller shows the dialog, starts it with setPauseTime and wires it to a listener. Both
 * buttons and the end of the timer close the dialog and then call the listener, and one dismiss
 * listener cancels the timer on every close.
 */
package com.daldaro.health.mine.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.taldanor.health.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Rest between training actions: counts down the pause time, then goes on to the next action;
 * the user can also go on at once or leave for the home page.
 */
class TrainPagePauseTrainDialog(mContext: Context) : BottomSheetDialog(mContext, R.style.Dialog) {
    private var listener: IOnClickListenerPauseTrain? = null
    private var timer: CountDownTimer? = null

    init {
        setContentView(R.layout.dialog_train_page_pause_train)
        // Neither outside touches nor the back key close it, so the buttons and the countdown are
        // the ways the user leaves.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        findViewById<TextView>(R.id.tvNextAction)!!.setOnClickListener {
            // dismiss comes first, so the timer is cancelled before the listener runs and cannot
            // call nextAction a second time.
            dismiss()
            listener?.nextAction()
        }
        findViewById<TextView>(R.id.tvGoHome)!!.setOnClickListener {
            dismiss()
            listener?.goHomePage()
        }
        setOnDismissListener { timer?.cancel() }
    }

    /** Starts the countdown of [seconds]; when it ends the dialog closes and the next action starts. */
    fun setPauseTime(seconds: Int) {
        timer?.cancel()
        showTime(seconds.toLong())
        timer = object : CountDownTimer(seconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up: with 4300 ms left it shows 5 s, so the display reaches 00:00 only at
                // the end.
                showTime((millisUntilFinished + 999) / 1000)
            }

            override fun onFinish() {
                showTime(0)
                dismiss()
                listener?.nextAction()
            }
        }.start()
    }

    fun setOnClickBottomListener(listener: IOnClickListenerPauseTrain?) {
        this.listener = listener
    }

    private fun showTime(seconds: Long) {
        // Minutes and seconds with two digits each: 75 s becomes 01:15.
        findViewById<TextView>(R.id.tvPauseTime)!!.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun show() {
        // The window is set to full width at the bottom before super.show, so the dialog opens in
        // that layout.
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        super.show()
    }

    interface IOnClickListenerPauseTrain {
        /** The pause is over (or skipped): go on to the next action. */
        fun nextAction()

        /** Leave the training for the home page. */
        fun goHomePage()
    }
}

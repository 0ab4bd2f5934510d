/*
 * Shows a non-cancelable app upgrade prompt as a DialogFragment, which moves from a wait view to a
 * loading view with a progress bar once the user taps upgrade. The host sets a callback with
 * setCallBack and shows the dialog. It then drives the dialog through showUpGradeView,
 * upGradeProgress and downloadFinish. Views are bound only in onCreateDialog, so those calls must
 * come after the dialog is created. The loading text animation reads and writes the top-level
 * stringListUpdate and indexUpdate.
 */
package com.daldaro.health.home

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.daldaro.health.activity.SharedPreferenceUtil
import com.daldaro.health.entity.AppUpGradeEntity
import com.taldanor.health.R

class UpgradeAppDialog : DialogFragment() {
    /**
     * Must be set through setCallBack before the upgrade button is tapped, or the click throws
     * because the property is lateinit.
     */
    private lateinit var mIAppUpgradeDialogCallBackHome: IAppUpgradeDialogCallBackHome

    lateinit var titleTv: TextView
    lateinit var contentTv: TextView
    lateinit var upgradeWaitViewShow: RelativeLayout
    lateinit var loadingViewShow: RelativeLayout
    lateinit var progressBar: ProgressBar
    lateinit var upgradeBackgroundTv: TextView
    lateinit var upgradeClose: ImageView
    lateinit var loadEndTv: TextView
    /**
     * Set in onAttach and read by onCreateDialog and requiredActivity; onCreateDialog throws a
     * null pointer exception if it is still null.
     */
    var mContext: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    fun setCallBack(iAppUpgradeDialogCallBackHome: IAppUpgradeDialogCallBackHome) {
        mIAppUpgradeDialogCallBackHome = iAppUpgradeDialogCallBackHome
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(mContext!!, R.style.upgrade_dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_upgrade_app)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The fragment applies its own cancelable flag to its dialog, so this call, together with
        // the two dialog calls above, keeps back presses and outside touches from closing the
        // prompt.
        setCancelable(false)
        val upgradeNowBtn = dialog.findViewById<Button>(R.id.upgrade_now_btn)
        upgradeWaitViewShow =
            dialog.findViewById<RelativeLayout>(R.id.upgrade_show_parent_rl)
        loadingViewShow =
            dialog.findViewById<RelativeLayout>(R.id.upgrade_loading_parent_rl)
        progressBar = dialog.findViewById<ProgressBar>(R.id.upgrade_pb)
        upgradeBackgroundTv = dialog.findViewById(R.id.upgrade_background_tv)
        upgradeClose = dialog.findViewById(R.id.upgrade_close)
        titleTv = dialog.findViewById(R.id.upgrade_title)
        contentTv = dialog.findViewById(R.id.upgrade_content)
        loadEndTv = dialog.findViewById(R.id.is_load_end_tv)

        // Switches from the wait view to the loading view, asks the host to start the upgrade,
        // then starts the dot animation that downloadFinish cancels.
        upgradeNowBtn.setOnPreventQuickClickListener {
            upgradeWaitViewShow.visibility = View.GONE
            loadingViewShow.visibility = View.VISIBLE
            mIAppUpgradeDialogCallBackHome.startUpGrade()
            countDownTimer.start()
        }
        // Lets the user postpone: closes the dialog and stores "is_update" under
        // "app_update_state_key" through SharedPreferenceUtil.
        upgradeBackgroundTv.setOnPreventQuickClickListener {
            dialog.dismiss()
            SharedPreferenceUtil.putString("app_update_state_key", "is_update", mContext)
        }
        upgradeClose.setOnPreventQuickClickListener {
            dialog.dismiss()
        }
        return dialog
    }

    // Cycles the trailing dots of the loading text while the download runs
    private val countDownTimer = object : CountDownTimer(Int.MAX_VALUE.toLong(), 300) {
        // Ticks every 300 ms; with a duration of Int.MAX_VALUE ms, about 24.8 days, it stops only
        // when downloadFinish cancels it.
        override fun onTick(millisUntilFinished: Long) {
            indexUpdate += 1
            loadEndTv.text = stringListUpdate[indexUpdate]
            // The index runs 0, 1, 2 to show ".", "..", "..."; after the third it resets to -1, so
            // the next tick's increment lands on 0 again. Because the index is top-level, it
            // carries over between dialogs.
            if (indexUpdate == 2) {
                indexUpdate = -1
            }
        }

        override fun onFinish() {

        }
    }

    /**
     * Hides both ways of closing, so upgrading is the only choice left; call it only after the
     * dialog is created, because the views are lateinit.
     */
    fun showForceUpGrade() {
        upgradeClose.visibility = View.GONE
        upgradeBackgroundTv.visibility = View.GONE
    }

    fun downloadFinish() {
        progressBar.progress = 100
        countDownTimer.cancel()
        // The safe call is needed because dialog is null when no dialog has been created.
        dialog?.dismiss()
    }

    /**
     * Returns the attached context as an Activity, throwing IllegalStateException when it is null
     * or not an Activity.
     */
    fun requiredActivity(): Activity {
        if (mContext is Activity) {
            return mContext as Activity
        } else {
            throw IllegalStateException("not found Activity")
        }
    }

    fun showUpGradeView(upGradeEntity: AppUpGradeEntity) {
        titleTv.text = upGradeEntity.tipTitle
        contentTv.text = upGradeEntity.tipContent
    }

    fun showUpdateLoadingView() {
        loadingViewShow.visibility = View.VISIBLE
        upgradeWaitViewShow.visibility = View.GONE
    }

    fun showWaitUpdateView() {
        upgradeWaitViewShow.visibility = View.VISIBLE
        loadingViewShow.visibility = View.GONE
    }

    fun upGradeProgress(progress: Int) {
        progressBar.progress = progress
    }

    interface IAppUpgradeDialogCallBackHome {
        fun startUpGrade()
    }

    /**
     * A second show while the fragment is already added closes it instead; otherwise showNow
     * commits the transaction immediately rather than queueing it.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdded) {
            dismiss()
        } else {
            showNow(manager, tag)
        }
    }
}

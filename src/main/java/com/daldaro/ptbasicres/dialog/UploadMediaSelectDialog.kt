/*
 * Offers picture, video and cancel choices. The picture and video buttons first call the
 * SelectMediaCallback set through setWays, then close the dialog, while cancel only closes it.
 */
package com.daldaro.ptbasicres.dialog

import android.app.Dialog
import android.widget.TextView
import com.daldaro.ptbasicres.R

class UploadMediaSelectDialog : BaseDialog() {

    /**
     * If setWays is never called, both choices simply close the dialog.
     */
    private var uploadWays: SelectMediaCallback? = null

    override fun getContentView(): Int = R.layout.comm_dialog_select_media

    override fun getDialogStyle(): Int = R.style.Dialog

    override fun getWindowAnimations(): Int =R.style.dialogWindowAnim

    override fun onInitContentView(dialog: Dialog) {

        // 图库选择
        dialog.findViewById<TextView>(R.id.selectPicture).setOnClickListener {
            uploadWays?.selectPicture()
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state, so the dismiss does not throw.
            dismissAllowingStateLoss()
        }

        // 视频选择
        dialog.findViewById<TextView>(R.id.selectVideo).setOnClickListener {
            uploadWays?.selectVideo()
            dismissAllowingStateLoss()
        }

        // 取消
        dialog.findViewById<TextView>(R.id.cancelTv).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    fun setWays(uploadWays: SelectMediaCallback) {
        this.uploadWays = uploadWays
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

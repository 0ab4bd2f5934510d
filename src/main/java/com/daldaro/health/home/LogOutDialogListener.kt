/*
 * Bottom-button listener for a TipDialog: the negative button only closes it, and the positive
 * button logs out through the activity, then closes.
 */
package com.daldaro.health.home

import com.daldaro.biz.ui.dialog.TipDialog

class LogOutDialogListener(
    private val activity: HomeActivity,
    private val dialog: TipDialog
) : TipDialog.OnClickBottomListener {
    override fun onNegtiveClick() {
        dialog.dismiss()
    }

    override fun onPositiveClick() {
        activity.logOut()
        dialog.dismiss()
    }
}

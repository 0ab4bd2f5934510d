/*
 * Bottom-button handler for a TipDialog: negative just dismisses; positive calls the activity's
 * logOut, then dismisses the dialog.
 */
package com.daldaro.health.home

import com.daldaro.biz.ui.dialog.TipDialog

class TokenRefreshDialogListener(val activity:HomeMainActivity,
                                 val dialog:TipDialog):TipDialog.OnClickBottomListener{
    override fun onNegtiveClick() {
      dialog.dismiss()
    }

    override fun onPositiveClick() {
       //注销
      activity.logOut()
      dialog.dismiss()
    }

}

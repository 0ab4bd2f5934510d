/*
 * Shows a confirm dialog with a re-login button, using the message from the launching intent's msg
 * extra. Pressing the button finishes this activity and opens the login screen with directTo set
 * to HOME.
 */
package com.daldaro.health

import android.os.Bundle
import androidx.core.os.bundleOf
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.helper.UiHelper
import com.daldaro.widget.dialog.DialogManager

class ShowSignInDialog : BaseActivity() {
    private var msg: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        if (bundle != null) {
            // msg stays null when the intent carries no extras.
            msg = bundle.getString("msg")
        }
        val dialogManager = DialogManager(this)
        dialogManager.showConfirmDialog(msg, "重新登录", false, object : DialogManager.DialogCallback() {
            override fun onPositiveButton() {
                finish()
                val extras = bundleOf(Pair("directTo", "HOME"))
                UiHelper.goLoginActivity(extras)
            }
        })
    }

    companion object {
        private const val TAG = "ShowSignInDialog"
    }
}

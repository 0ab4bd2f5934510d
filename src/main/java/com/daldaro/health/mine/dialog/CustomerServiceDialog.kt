/*
 * Shows a dismissible contact-support bottom sheet. One icon copies a fixed account name to the
 * clipboard and shows a toast. Another opens the phone dialer with a fixed number already entered.
 * The close icon dismisses.
 */
package com.daldaro.health.mine.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import com.daldaro.widget.ToastCustom
import com.taldanor.health.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 底部弹窗 联系客服
 */
class CustomerServiceDialog( mContext: Context) :
    BottomSheetDialog(mContext, R.style.Dialog) {

    init {
        setContentView(R.layout.mine_dialog_customer_service)
        // Unlike the other dialogs in this package, this one can be closed by tapping outside or
        // pressing back.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        initView()
    }


    private fun initView() {
        findViewById<ImageView>(R.id.ivWxChatCall)!!.setOnClickListener {
            //配置需要复制的文字
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                ClipData.newPlainText("Label", "service_account_01")
            )
            ToastCustom.showMsg("复制成功")
        }
        findViewById<ImageView>(R.id.ivCustomerServiceCall)!!.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:" + "400-0000000")
            intent.data = data
            context.startActivity(intent)
        }
        findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener {
            // The isShowing check makes a repeated tap while the sheet is closing a no-op.
            if (isShowing) dismiss()
        }


    }

    /**
     * 底部弹窗样式
     */
    override fun show() {
        window!!.setGravity(Gravity.BOTTOM)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp: WindowManager.LayoutParams = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        super.show()
    }


}

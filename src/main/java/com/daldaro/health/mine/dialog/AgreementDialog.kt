/*
 * Shows a bottom sheet with agreement text in which two fixed character ranges become tappable
 * links, each opening an in-app web page for a document. The sheet can't be closed by back or by
 * tapping outside, so it closes only through its two buttons. Confirm reports flag 1 to the
 * optional listener and then dismisses. Cancel just dismisses. The text is styled once, during
 * construction, and the window is resized to a full-width bottom sheet on every show().
 */
package com.daldaro.health.mine.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.daldaro.extlib.http.client.baseUrlOf
import com.daldaro.ptbasicres.helper.UiHelper
import com.taldanor.health.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The listener may be null, in which case confirm only dismisses the sheet.
 */
class AgreementDialog(
    var mContext: Context,
    private val confirmListener: ConfirmListener?
) :
    BottomSheetDialog(mContext, R.style.Dialog) {


    init {
        // The layout has to be set before initView(), because every findViewById below reads from
        // it and is force-unwrapped.
        setContentView(R.layout.mine_dialog_agreement)
        initView()
    }

    /**
     * Copies the layout's current text into a SpannableStringBuilder, puts a ClickableSpan on
     * characters 13–19 and another on 20–26, and writes the result back. These offsets are fixed,
     * so the layout text must be at least 26 characters long or setSpan throws, and editing the
     * text shifts which words become links.
     */
    private fun buildPrivacyText() {
        val srcContent = findViewById<TextView>(R.id.tv_content)!!.text
        val spannableString = SpannableStringBuilder(srcContent)

        //隐私政策
        spannableString.setSpan(object : ClickableSpan() {
            // Opens the web page built from the base URL that baseUrlOf returns for this key, plus
            // a path whose agreementCode picks the privacy document, with a title bar.
            override fun onClick(widget: View) {
                UiHelper.goH5Activity(bundleOf(
                    "H5_URL" to baseUrlOf("BASE_COMM_h5_ALLIN") + "app/privacyProtocol?agreementCode=Androidrehabilitation",
                    "H5_HAS_TITLE_BAR" to true,
                    "H5_TITLE" to "隐私政策"
                ))
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link color and underline first; both are then
                // overwritten here so the link shows in the accent color with no underline.
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context,R.color.color_F06035)
                //去掉下划线
                ds.isUnderlineText = false
            }
        }, 13, 19, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        //用户协议
        spannableString.setSpan(object : ClickableSpan() {
            // Same base URL and path as the other link, but a different agreementCode picks the
            // user agreement.
            override fun onClick(widget: View) {
                UiHelper.goH5Activity(
                    bundleOf("H5_URL" to baseUrlOf("BASE_COMM_h5_ALLIN") + "app/privacyProtocol?agreementCode=Rehabilitationuser",
                        "H5_HAS_TITLE_BAR" to true,
                        "H5_TITLE" to "用户协议"))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context,R.color.color_F06035)
                //去掉下划线
                ds.isUnderlineText = false
            }
        }, 20, 26, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_content)!!.text = spannableString
        // ClickableSpan receives taps only when the TextView has LinkMovementMethod.
        findViewById<TextView>(R.id.tv_content)!!.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the colored box that would otherwise flash over a link
        // when it is tapped.
        findViewById<TextView>(R.id.tv_content)!!.highlightColor = Color.TRANSPARENT
    }

    private fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val btn_cancel: TextView = findViewById<TextView>(R.id.btn_cancel)!!
        val btn_confirm: TextView = findViewById<TextView>(R.id.btn_confirm)!!

        btn_cancel.setOnClickListener {
            this@AgreementDialog.dismiss()
        }

        btn_confirm.setOnClickListener {
            // Flag 1 is the only value this dialog ever sends.
            confirmListener?.confirmCLick(1)
            this@AgreementDialog.dismiss()
        }
        //内容设置
        buildPrivacyText()
    }

    override fun show() {
        // Gravity, zero decor padding and MATCH_PARENT width are set before super.show() so the
        // window is laid out edge to edge at the bottom on its first appearance.
        window!!.setGravity(Gravity.BOTTOM)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp: WindowManager.LayoutParams = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        super.show()
    }



    interface ConfirmListener {
        fun confirmCLick(flag: Int)
    }
}

/*
 * Shows a wearing guide: it loads a picture whose URL arrives as the "picUrl" intent extra, tints
 * parts of three fixed messages, and closes when the back icon is tapped. onInitView drives the
 * setup and calls setTextStyle once, after the image load has been started.
 */
package com.daldaro.health.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.daldaro.commlibrary.glide.ImageLoader
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.daldaro.ptbasicres.base.BaseActivity
import com.taldanor.health.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class DeviceWearExplainOnlyShowActivity : BaseActivity() {

    override fun getLayoutResID(): Int {
        return R.layout.activity_wear_device_explain_only_show
    }

    override fun onInitView() {
        super.onInitView()
        // getStringExtra returns null when the extra is absent, and that value goes to the loader
        // unchanged.
        val picUrl = intent.getStringExtra("picUrl")
        ImageLoader.getInstance().loadImage(
            this@DeviceWearExplainOnlyShowActivity,
            picUrl,
            R.drawable.wear_device_default,
            findViewById<QMUIRadiusImageView2>(R.id.qa_example_pic_iv))
        setTextStyle()
        val ivBack = findViewById<ImageView>(R.id.ivBack)
        ivBack.setOnPreventQuickClickListener {
            finish()
        }
    }

    /**
     * Each span covers a hard-coded character range of its resource string, so the ranges must be
     * changed together with the text of every translation.
     */
    private fun setTextStyle() {
        val messageOneSpan = SpannableString(getString(R.string.device_wear_message_one))
        // The range 3 to 8 is end-exclusive, so it tints the five characters at indices 3 to 7.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either
        // edge. A string shorter than 8 characters makes setSpan throw IndexOutOfBoundsException.
        messageOneSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_F06035)),
            3, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.device_wear_message_one).text = messageOneSpan


        val messageTwoSpan = SpannableString(getString(R.string.device_wear_message_two))
        // One string gets two separate spans, indices 12 to 22 and 26 to 34, which leaves 23 to 25
        // in the default colour.
        messageTwoSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_F06035)),
            12, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        messageTwoSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_F06035)),
            26, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.device_wear_message_two).text = messageTwoSpan

        val messageThreeSpan = SpannableString(getString(R.string.device_wear_message_three))
        messageThreeSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_F06035)),
            10, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.device_wear_message_three).text = messageThreeSpan
    }
}

/*
 * Shows a non-cancelable bottom sheet with two ruler pickers, one for weight and one for height.
 * Each ruler's onChanged callback writes the newly selected value into its own label. That label
 * is the only place the value goes. Scroll start and finish events are ignored. The next button
 * only dismisses the sheet.
 */
package com.daldaro.health.mine.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import com.daldaro.health.mine.view.RulerView1
import com.taldanor.health.R
import com.google.android.material.bottomsheet.BottomSheetDialog

//填写患者身高，体重  底部弹出框
class HeightAndWeightDialog(mContext: Context) : BottomSheetDialog(mContext, R.style.Dialog) {


    init {
        setContentView(R.layout.mine_dialog_height_weight)
        initView()
    }

    private fun initView() {
        // With both flags false, back and outside taps do nothing, so the next button is the only
        // way to close the sheet.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        findViewById<AppCompatTextView>(R.id.mNext)!!.setOnClickListener {
            this@HeightAndWeightDialog.dismiss()
        }

        // Only onChanged has a body. The newValue string from the ruler is shown as it comes, with
        // no parsing or range check.
        findViewById<RulerView1>(R.id.ruler_weight)!!.setScrollingListener(object : RulerView1.OnRulerViewScrollListener {
            override fun onScrollingStarted(rulerView: RulerView1?) {

            }

            @SuppressLint("SetTextI18n")
            override fun onChanged(rulerView: RulerView1?, oldValue: String, newValue: String) {
                findViewById<AppCompatTextView>(R.id.tvWeightValue)!!.text = newValue
            }

            override fun onScrollingFinished(rulerView: RulerView1?) {

            }
        })


        // Same wiring as the weight ruler, but it writes to the height label.
        findViewById<RulerView1>(R.id.ruler_Height)!!.setScrollingListener(object : RulerView1.OnRulerViewScrollListener {
            override fun onScrollingStarted(rulerView: RulerView1?) {

            }

            @SuppressLint("SetTextI18n")
            override fun onChanged(rulerView: RulerView1?, oldValue: String, newValue: String) {
                findViewById<AppCompatTextView>(R.id.tvHeightValue)!!.text = newValue
            }

            override fun onScrollingFinished(rulerView: RulerView1?) {
            }
        })
    }

    /**
     * The window attributes are set before super.show() so the sheet opens full width at the
     * bottom.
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

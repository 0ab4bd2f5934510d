/*
 * Shows a bottom dialog that cannot be cancelled. In it, a weight ruler and a height ruler each
 * copy their new value into a text label as they scroll, and the mNext button is the only way to
 * close it.
 */
package com.daldaro.health.wenda.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.daldaro.health.mine.view.RulerView1
import com.taldanor.health.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.mine_dialog_height_weight.*

/**
 * 设置身高、体重弹框
 *
 */
class DatePickerDialog(mContext: Context) :
    BottomSheetDialog(mContext, R.style.Dialog) {

    init {
        // The content must be set before initView, because the synthetic references such as mNext
        // and ruler_weight resolve against the dialog's content view.
        setContentView(R.layout.mine_dialog_height_weight)
        initView()
    }

    private fun initView() {
        // Outside touches and the back key are both turned off, so only mNext closes the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        mNext.setOnClickListener {
            dismiss()
        }

        //体重
        ruler_weight.setScrollingListener(object : RulerView1.OnRulerViewScrollListener {
            override fun onScrollingStarted(rulerView: RulerView1?) {
            }

            override fun onScrollingFinished(rulerView: RulerView1?) {

            }

            override fun onChanged(rulerView: RulerView1?, oldValue: String, newValue: String) {
                // Only onChanged acts. The scroll start and finish callbacks do nothing.
                tvWeightValue.setText(newValue)
            }
        })

        //身高
        ruler_Height.setScrollingListener(object : RulerView1.OnRulerViewScrollListener {
            override fun onScrollingStarted(rulerView: RulerView1?) {

            }

            override fun onScrollingFinished(rulerView: RulerView1?) {

            }

            override fun onChanged(rulerView: RulerView1?, oldValue: String, newValue: String) {
                tvHeightValue.setText(newValue)

            }
        })

    }


    // The window layout is applied before super.show, so the dialog opens at full screen width and
    // anchored to the bottom. Zero decor padding removes the default inset around the content.
    // window!! throws if the dialog has no window.
    override fun show() {
        // 设置宽度为屏宽、靠近屏幕底部。
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        super.show()
    }


}

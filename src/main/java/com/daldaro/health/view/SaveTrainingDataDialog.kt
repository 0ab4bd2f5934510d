/*
 * Shows a bottom sheet when training ends, asking whether to save the data, with a confirm and a
 * negative button. Touching outside and the back key cannot close it. Each button calls the
 * matching ConfirmListener method and then dismisses the sheet. setText fills in the counts and
 * the name shown in the sheet. show first stretches the window across the full width at the bottom
 * of the screen.
 */
package com.daldaro.health.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.taldanor.health.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 结束训练保存数据对话框
 */
class SaveTrainingDataDialog(var mContext: Context, private val confirmListener: ConfirmListener?) : BottomSheetDialog(mContext, R.style.Dialog) {


    init {
        // The content view must be set before initView, because initView looks up the buttons in
        // it.
        setContentView(R.layout.layout_save_traingdate)
        initView()
    }

    private fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btn_confirm -> {
                    // If no listener was given, either button just closes the sheet.
                    confirmListener?.confirmCLick()
                    dismiss()
                }
                R.id.btn_negtive -> {
                    confirmListener?.negative()
                    dismiss()
                }
                else -> {
                }
            }
            // Runs for every click, after the listener has been called and the sheet dismissed.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // The !! throws if the layout lacks this button id.
        findViewById<Button>(R.id.btn_negtive)!!.setOnClickListener(listener)

        findViewById<Button>(R.id.btn_confirm)!!.setOnClickListener(listener)

    }

    /**
     * actionComplete needs at least two elements. For example, [12, 10] shows 12 in tvCount and 10
     * in tvOkCount.
     */
    fun setText(actionComplete: IntArray, txtName: String) {
        (findViewById<TextView>(R.id.tvCount))!!.text = "${actionComplete[0]}"
        (findViewById<TextView>(R.id.tvOkCount))!!.text = "${actionComplete[1]}"
        (findViewById<TextView>(R.id.tvName))!!.text = txtName
    }


    override fun show() {
        // The window gravity and size are set before super.show so the sheet appears already full
        // width at the bottom.
        window!!.setGravity(Gravity.BOTTOM)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes

        super.show()
    }

    /**
     * Callbacks for the two buttons, called just before the sheet dismisses itself.
     */
    interface ConfirmListener {
        fun confirmCLick()
        fun negative()
    }

}

/*
 * Shows three wheels for hours, minutes and seconds, each starting at zero. The confirm button
 * only shows a toast with the three values, one per line.
 */
package com.daldaro.health.wenda.viewcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.daldaro.health.wenda.MsgContent
import com.daldaro.widget.ToastCustom
import com.taldanor.health.R
import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import kotlinx.android.synthetic.main.view_select_hms_time.view.*

class ViewHMSSelect @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        val msgContent: MsgContent
) : BaseFrameLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.view_select_hms_time, this)
        initView()
    }

    private fun initView() {

        wheelView1.setLabel("小时")
        wheelView2.setLabel("分钟")
        wheelView3.setLabel("秒")
        // The adapter ranges start at 0, so each wheel's currentItem index equals the value shown:
        // 0–23 hours and 0–59 minutes and seconds.
        wheelView1.setAdapter(NumericWheelAdapter(0, 23))
        wheelView2.setAdapter(NumericWheelAdapter(0, 59))
        wheelView3.setAdapter(NumericWheelAdapter(0, 59))

        wheelView1.setCurrentItem(0)
        wheelView2.setCurrentItem(0)
        wheelView3.setCurrentItem(0)
        // This click only shows a toast; it does not call any input listener or store the selected
        // time.
        tvSure.setOnClickListener {
            ToastCustom.showMsg("${wheelView1.currentItem}小时\n${wheelView2.currentItem}分钟\n${wheelView3.currentItem}秒")
        }
    }

}

/*
 * Shows a ruler picker for one numeric answer with a unit. initView chooses the range, unit and
 * start value, seeds the ruler, and keeps tvRulerValue in step with it through a scroll listener.
 * getViewResult reads that label back, so the displayed text is what gets submitted.
 */
package com.daldaro.health.wenda.viewcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.daldaro.extlib.view.gone
import com.daldaro.extlib.view.visible
import com.daldaro.health.mine.view.RulerView1
import com.daldaro.health.wenda.MsgContent
import com.taldanor.health.R
import kotlinx.android.synthetic.main.view_ruler_select.view.*

/**
 * 尺子选择器
 **/
class ViewRulerSelect @JvmOverloads constructor(
    context          : Context,
    attrs            : AttributeSet? = null,
    val msgContent   : MsgContent,
    val fromGroup    : Boolean = false
) : BaseFrameLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.view_ruler_select, this)
        initView()
    }

    // result holds the bare number. message appends msgContent.rulerUnit, or "kg" for code T0004
    // and "cm" for anything else when it is null; for example, 70 with no unit and code T0004
    // gives "70kg".
    override fun getViewResult(): MsgContent {
        val content = msgContent.copy()
        content.result = tvRulerValue.text.toString()
        content.message = tvRulerValue.text.toString() +
                (msgContent.rulerUnit ?: if (msgContent.code == "T0004")
                        "kg"
                    else
                        "cm")
        return content
    }

    // The message's own settings are used only when unit, default, min and max are all non-null,
    // which the !! operators below depend on. Otherwise a preset is picked by code, and unknown
    // codes get cm, range 1 to 250, starting at 175.
    private fun initView() {
        var viewRulerData =
            //自定义尺子
            if ((msgContent.rulerUnit == null || msgContent.rulerDefaultValue == null).not() &&
                    (msgContent.rulerMinValue == null || msgContent.rulerMaxValue == null).not()
            ) ViewRulerData(
                msgContent.name ?: "",
                msgContent.rulerUnit!!,
                msgContent.rulerMinValue!!,
                msgContent.rulerMaxValue!!,
                msgContent.rulerDefaultValue!!
            )
            else {
                when (msgContent.code) {
                    "Z00036" ->
                        ViewRulerData(msgContent.name ?: "", "cm", 1, 150, 45)
                    "Z00037" ->
                        ViewRulerData(msgContent.name ?: "", "cm", 1, 150, 45)
                    "T0003" ->
                        ViewRulerData(msgContent.name ?: "", "cm", 1, 250, 175)
                    "T0004" ->
                        ViewRulerData(msgContent.name ?: "", "kg", 1, 250, 70)
                    else ->
                        ViewRulerData(msgContent.name ?: "", "cm", 1, 250, 175)
                }
            }



        if (fromGroup) {
            tvRulerTitle.text = viewRulerData.rulerTitle
            tvRulerTitle.visible()
        } else {
            tvRulerTitle.gone()
        }

        tvRulerUnit.text = viewRulerData.rulerUnit
        rulerView.apply {
            mMinValue = viewRulerData.rulerMinValue
            mMaxValue = viewRulerData.rulerMaxValue
            currentValue = viewRulerData.rulerDefaultValue
        }
        // The label is read back from the ruler after seeding rather than from viewRulerData.
        tvRulerValue.text = "${rulerView.currentValue}"
        val scrollListener = object : RulerView1.OnRulerViewScrollListener {
            // Only onChanged has work to do: it copies the new value string into the label that
            // getViewResult reads. The start and finish callbacks are left empty.
            override fun onChanged(rulerView: RulerView1?, oldValue: String, newValue: String) {
                tvRulerValue.text = newValue
            }

            override fun onScrollingStarted(rulerView: RulerView1?) {

            }

            override fun onScrollingFinished(rulerView: RulerView1?) {

            }

        }
        rulerView.setScrollingListener(scrollListener)

    }
}

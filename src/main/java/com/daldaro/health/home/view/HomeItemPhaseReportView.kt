/*
 * Renders the phase-report item and decides whether to show a one-time guide on it. setData sets
 * the title, then compares iconIndex with the dataIndex it receives. Items before dataIndex get a
 * white background, black title and grey icons, and may show the guide; all others get a grey
 * background, white title and white icons with the guide hidden. The guide depends on two stored
 * flags, so it appears only after the phase-training guide flag is off and while the report guide
 * flag is still on.
 */
package com.daldaro.health.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.daldaro.commlibrary.preferences.SavePreferences
import com.daldaro.health.entity.StreamIconInfo
import com.taldanor.health.R

class HomeItemPhaseReportView : FrameLayout {
    private lateinit var mContext: Context
    constructor(context: Context) : this(context, null)
    private fun init(context: Context) {
        mContext = context
        LayoutInflater.from(context).inflate(R.layout.adapter_home_training_item_phase_report, this, true)

    }
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        init(context)
    }

    fun setData(streamIconInfo:StreamIconInfo,dataIndex:Int){
        // A null title leaves whatever text the view already shows.
        streamIconInfo.title?.let {
            findViewById<TextView>(R.id.tv_the_report).setText(it)
        }

        // Elvis binds tighter than <, so this reads (iconIndex ?: 0) < dataIndex. With iconIndex 2
        // and dataIndex 4 the first branch runs; with 4 and 4, or null and 0, the else branch
        // runs.
        if (streamIconInfo.iconIndex?:0 < dataIndex) {
            // Both flags default to true when never stored.
            val phaseReportGuide = SavePreferences.getBoolean("phaseReportGuide", true)
            val phaseTrainingGuide = SavePreferences.getBoolean("phaseTrainingGuide", true)
            // Any isShowRemind other than true hides the guide, as does a training guide flag that
            // is still set.
            if (streamIconInfo.isShowRemind == true && !phaseTrainingGuide) {//需要引导
                if (phaseReportGuide) {
                    findViewById<View>(R.id.iv_phase_training).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.tv_guide).setText("查看报告")
                } else {//引导显示过了
                    // INVISIBLE rather than GONE keeps the guide icon's space, so the row layout
                    // does not shift.
                    findViewById<View>(R.id.iv_phase_training).setVisibility(View.INVISIBLE)
                    findViewById<TextView>(R.id.tv_guide).setText("")
                }

            } else {//不需要引导
                findViewById<View>(R.id.iv_phase_training).setVisibility(View.INVISIBLE)
                findViewById<TextView>(R.id.tv_guide).setText("")
            }

            findViewById<LinearLayout>(R.id.linear_phase_training).setBackgroundResource(R.drawable.bg_ffffff_16)
            findViewById<TextView>(R.id.tv_the_report).setTextColor(
                mContext.resources.getColor(
                    com.daldaro.extlib.R.color.color_000000
                )
            )
            findViewById<ImageView>(R.id.iv_report).setImageResource(R.drawable.home_training_report_right_grey)
            findViewById<ImageView>(R.id.train_thearrow).setImageResource(R.drawable.home_training_the_arrow_grey)

        } else {
            findViewById<View>(R.id.iv_phase_training).setVisibility(View.INVISIBLE)
            findViewById<TextView>(R.id.tv_guide).setText("")

            findViewById<LinearLayout>(R.id.linear_phase_training).setBackgroundResource(R.drawable.bg_cacacc_16)
            findViewById<TextView>(R.id.tv_the_report).setTextColor(
                mContext.resources.getColor(
                    com.daldaro.extlib.R.color.color_FFFFFF
                )
            )
            findViewById<ImageView>(R.id.iv_report).setImageResource(R.drawable.home_training_report_right_white)
            findViewById<ImageView>(R.id.train_thearrow).setImageResource(R.drawable.home_training_the_arrow_white)

        }
    }
}

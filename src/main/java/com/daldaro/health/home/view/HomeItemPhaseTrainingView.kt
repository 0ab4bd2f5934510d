/*
 * Renders the phase-training item with an optional guide, in the same pattern as the phase-report
 * view. setData sets the title when present, then treats items whose iconIndex, with null counted
 * as 0, is below dataIndex as reached. Reached items get a white background, black title,
 * left-pointing grey report icon and grey arrow, with the guide shown only when isShowRemind is
 * true and the stored phaseTrainingGuide flag is still on. Other items get a grey background,
 * white title and white icons with the guide hidden.
 */
package com.daldaro.health.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.daldaro.commlibrary.preferences.SavePreferences
import com.daldaro.health.entity.StreamIconInfo
import com.taldanor.health.R

class HomeItemPhaseTrainingView : FrameLayout {
    private lateinit var mContext: Context
    constructor(context: Context) : this(context, null)
    private fun init(context: Context) {
        mContext = context
        LayoutInflater.from(context).inflate(R.layout.adapter_home_training_item_phase_training, this, true)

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
        // Skipped when title is null, so the previous title stays.
        streamIconInfo.title?.let {
            findViewById<TextView>(R.id.tv_the_report).setText(it)
        }

        // For example, iconIndex 1 with dataIndex 3 takes this branch; iconIndex 3 with dataIndex
        // 3 does not.
        if (streamIconInfo.iconIndex?:0 < dataIndex) {

            // Centering is applied only in this branch and is not undone in the else branch, so
            // once set it stays for later calls on the same view.
            findViewById<TextView>(R.id.tv_guide).setGravity(Gravity.CENTER)
            // Defaults to true if never saved; unlike the report view, this guide ignores the
            // phaseReportGuide flag.
            val phaseTrainingGuide = SavePreferences.getBoolean("phaseTrainingGuide", true)

            if (streamIconInfo.isShowRemind == true) {//需要引导
                if (phaseTrainingGuide) {
                    findViewById<View>(R.id.iv_phase_training).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.tv_guide).setText("查看目标")
                } else {//引导显示过了
                    // Hidden with INVISIBLE, so the icon still takes its space in the layout.
                    findViewById<View>(R.id.iv_phase_training).setVisibility(View.INVISIBLE)
                    findViewById<TextView>(R.id.tv_guide).setText("")
                }

            } else {//不需要引导
                findViewById<View>(R.id.iv_phase_training).setVisibility(View.INVISIBLE)
                findViewById<TextView>(R.id.tv_guide).setText("")
            }


            findViewById<LinearLayout>(R.id.linear_report).setBackgroundResource(R.drawable.bg_ffffff_16)
            findViewById<TextView>(R.id.tv_the_report).setTextColor(
                mContext.resources.getColor(
                    com.daldaro.extlib.R.color.color_000000
                )
            )
            findViewById<ImageView>(R.id.iv_report).setImageResource(R.drawable.home_training_report_left_grey)
            findViewById<ImageView>(R.id.train_thearrow).setImageResource(R.drawable.home_training_the_arrow_grey)

        } else {
            findViewById<View>(R.id.iv_phase_training).setVisibility(View.INVISIBLE)
            findViewById<TextView>(R.id.tv_guide).setText("")

            findViewById<LinearLayout>(R.id.linear_report).setBackgroundResource(R.drawable.bg_cacacc_16)
            findViewById<TextView>(R.id.tv_the_report).setTextColor(
                mContext.resources.getColor(
                    com.daldaro.extlib.R.color.color_FFFFFF
                )
            )
            findViewById<ImageView>(R.id.iv_report).setImageResource(R.drawable.home_training_report_left_white)
            findViewById<ImageView>(R.id.train_thearrow).setImageResource(R.drawable.home_training_the_arrow_white)

        }
    }

}

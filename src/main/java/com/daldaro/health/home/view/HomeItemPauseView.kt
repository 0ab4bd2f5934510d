/*
 * Renders a paused training day from a StreamIconInfo and draws no stars. setData sets the pause
 * label text from status first, then styles the item by isAnchorPoint, so the two choices combine
 * freely. An expired anchor item gets the red background with "已过期" in white, while a plain paused
 * item gets the white background with "暂停训练" in grey.
 */
package com.daldaro.health.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.daldaro.health.entity.StreamIconInfo
import com.taldanor.health.R

class HomeItemPauseView : FrameLayout {
    private lateinit var mContext: Context
    constructor(context: Context) : this(context, null)
    private fun init(context: Context) {
        mContext = context
        LayoutInflater.from(context).inflate(R.layout.adapter_home_training_item_pause, this, true)

    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attributeSet,
            defStyleAttr
    ) {
        init(context)
    }
    @SuppressLint("ResourceAsColor")
    fun setData(streamIconInfo:StreamIconInfo){
        // Only status 4 switches the label to "已过期"; every other status value shows "暂停训练".
        if (streamIconInfo.status != 4) { //暂停就是暂停
            findViewById<TextView>(R.id.tv_pause).setText("暂停训练")
        } else { //暂停并且过期了就是已过期
            findViewById<TextView>(R.id.tv_pause).setText("已过期")
        }

        if (streamIconInfo.isAnchorPoint == 1) {//暂停是锚点
            findViewById<LinearLayout>(R.id.linear_pause).setBackgroundResource(R.drawable.bg_f55444_16)
            findViewById<TextView>(R.id.num_days_pause).setTextColor(
                    mContext.resources.getColor(
                            com.daldaro.extlib.R.color.color_FFFFFF
                    )
            )
            // As in the other item views, offsetIndex 12 gives "术后12天" here and plain "12" in the
            // plain branch.
            findViewById<TextView>(R.id.num_days_pause).setText("术后${streamIconInfo.offsetIndex}天")
            // The label color is set in both branches because its text was chosen above without
            // touching its color.
            findViewById<TextView>(R.id.tv_pause).setTextColor(mContext.resources.getColor(com.daldaro.extlib.R.color.color_FFFFFF))

            // Exactly one of the grey and orange marker views is left visible; the plain branch
            // swaps them in the opposite order with the same result.
            findViewById<View>(R.id.view_grey_normal).setVisibility(View.GONE)
            findViewById<ImageView>(R.id.view_orange_normal).setVisibility(View.VISIBLE)
            // The pause icon replaces the arrow used by the normal view and follows the
            // background: white on red, grey on white.
            findViewById<ImageView>(R.id.train_thearrow).setImageResource(R.drawable.home_training_pause_white)

        } else {   //暂停不是锚点
            findViewById<LinearLayout>(R.id.linear_pause).setBackgroundResource(R.drawable.bg_ffffff_16)
            findViewById<TextView>(R.id.num_days_pause).setTextColor(
                    mContext.resources.getColor(
                            com.daldaro.extlib.R.color.color_000000
                    )
            )
            findViewById<TextView>(R.id.num_days_pause).setText("${streamIconInfo.offsetIndex}")
            findViewById<TextView>(R.id.tv_pause).setTextColor(mContext.resources.getColor(com.daldaro.extlib.R.color.color_666666))

            findViewById<ImageView>(R.id.view_orange_normal).setVisibility(View.GONE)
            findViewById<View>(R.id.view_grey_normal).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.train_thearrow).setImageResource(R.drawable.home_training_pause_grey)

        }
    }

}

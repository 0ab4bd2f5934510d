/*
 * Renders a not-yet-started training day from a StreamIconInfo. The view inflates its layout once
 * in the constructor chain, and setData then picks one of two styles by isAnchorPoint. The anchor
 * style uses an orange gradient background, the prefixed day label and orange-background stars;
 * any other value gets a grey background, the bare offsetIndex and white-background stars. Both
 * branches set every view they touch, so calling setData again on the same view fully replaces the
 * earlier look.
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

import com.daldaro.health.entity.StreamIconInfo
import com.taldanor.health.R

class HomeItemNoStartView : FrameLayout {
    private lateinit var mContext: Context
    constructor(context: Context) : this(context, null)
    private fun init(context: Context) {
        mContext = context
        LayoutInflater.from(context).inflate(R.layout.adapter_home_training_item_nostart, this, true)

    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attributeSet,
            defStyleAttr
    ) {
        init(context)
    }


    /**
     * Sets all three stars to the dim image first, then brightens the first startNum of them. For
     * example, 2 gives one and two bright and three dim, while null, 0 or anything above 3 matches
     * no branch and leaves all three dim.
     */
    private fun setTheStarsImg(startNum: Int?, resIdBright: Int, resIdGrey: Int) {
        // The reset is needed because a later call with fewer stars would otherwise keep bright
        // images from an earlier call.
        findViewById<ImageView>(R.id.img_thestars_one).setImageResource(resIdGrey)
        findViewById<ImageView>(R.id.img_thestars_two).setImageResource(resIdGrey)
        findViewById<ImageView>(R.id.img_thestars_three).setImageResource(resIdGrey)

        when (startNum) {
            1 -> {
                findViewById<ImageView>(R.id.img_thestars_one).setImageResource(resIdBright);
            }
            2 -> {
                findViewById<ImageView>(R.id.img_thestars_one).setImageResource(resIdBright)
                findViewById<ImageView>(R.id.img_thestars_two).setImageResource(resIdBright)
            }
            3 -> {
                findViewById<ImageView>(R.id.img_thestars_one).setImageResource(resIdBright)
                findViewById<ImageView>(R.id.img_thestars_two).setImageResource(resIdBright)
                findViewById<ImageView>(R.id.img_thestars_three).setImageResource(resIdBright)
            }
        }
    }


    fun setData(streamIconInfo:StreamIconInfo){
        if (streamIconInfo.isAnchorPoint == 1) {//没开始是锚点
            findViewById<LinearLayout>(R.id.linear_nostart).setBackgroundResource(R.drawable.bg_fd8045_gradient_16)
            // With offsetIndex 5 the anchor label reads "术后5天", while the non-anchor branch shows
            // just "5".
            findViewById<TextView>(R.id.num_days_nostart).setText("术后${streamIconInfo.offsetIndex}天")

            // The grey and orange marker views are switched as a pair, so exactly one of them is
            // visible in either branch.
            findViewById<View>(R.id.view_grey_normal).setVisibility(View.GONE)
            findViewById<ImageView>(R.id.view_orange_normal).setVisibility(View.VISIBLE)


            setTheStarsImg(
                    streamIconInfo.starNum,
                    R.drawable.home_training_thestars_orangebg,
                    R.drawable.home_training_un_thestars_orangebg
            )

        } else {   //没开始不是锚点
            findViewById<LinearLayout>(R.id.linear_nostart).setBackgroundResource(R.drawable.bg_cacacc_16)
            findViewById<TextView>(R.id.num_days_nostart).setText("${streamIconInfo.offsetIndex}")

            findViewById<View>(R.id.view_grey_normal).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.view_orange_normal).setVisibility(View.GONE)

            setTheStarsImg(
                    streamIconInfo.starNum,
                    R.drawable.home_training_thestars_whitebg,
                    R.drawable.home_training_un_thestars_whitebg
            )

        }
    }
}

/*
 * Renders a normal training day from a StreamIconInfo. Construction inflates the layout once, and
 * setData then chooses between two styles. When isAnchorPoint is 1, the anchor style uses an
 * orange gradient background, white day text with the prefixed label, a white arrow and
 * orange-background stars. Any other value gets a white background, a black bare day number, a
 * grey arrow and white-background stars. Star images come from setTheStarsImg, which setData calls
 * last in each branch with the image pair for that background.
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

class HomeItemNormalView : FrameLayout {
    private lateinit var mContext: Context
    constructor(context: Context) : this(context, null)
    private fun init(context: Context) {
        mContext = context
        LayoutInflater.from(context).inflate(R.layout.adapter_home_training_item_normal, this, true)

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
     * Each setTextColor call receives the resolved color from resources.getColor, not the raw
     * resource id; the annotation silences the lint check for resource ids passed as colors.
     */
    @SuppressLint("ResourceAsColor")
    fun setData(streamIconInfo:StreamIconInfo){
        if (streamIconInfo.isAnchorPoint == 1) {//正常训练是锚点
            findViewById<LinearLayout>(R.id.linear_normal).setBackgroundResource(R.drawable.bg_fd8045_gradient_16)
            // Text color is set in both branches so a view switched from anchor to plain does not
            // keep white text on a white background.
            findViewById<TextView>(R.id.num_days_normal).setTextColor(
                    mContext.resources.getColor(
                            com.daldaro.extlib.R.color.color_FFFFFF
                    )
            )
            findViewById<TextView>(R.id.num_days_normal).setText("术后${streamIconInfo.offsetIndex}天")

            findViewById<View>(R.id.view_grey_normal).setVisibility(View.GONE)
            findViewById<ImageView>(R.id.view_orange_normal).setVisibility(View.VISIBLE)
            // The arrow image is swapped with the background so it stays visible: white on orange,
            // grey on white.
            findViewById<ImageView>(R.id.train_thearrow).setImageResource(R.drawable.home_training_the_arrow_white)

            setTheStarsImg(
                    streamIconInfo.starNum,
                    R.drawable.home_training_thestars_orangebg,
                    R.drawable.home_training_un_thestars_orangebg
            )

        } else {   //正常训练不是锚点
            findViewById<LinearLayout>(R.id.linear_normal).setBackgroundResource(R.drawable.bg_ffffff_16)
            findViewById<TextView>(R.id.num_days_normal).setTextColor(
                    mContext.resources.getColor(
                            com.daldaro.extlib.R.color.color_000000
                    )
            )

            findViewById<TextView>(R.id.num_days_normal).setText("${streamIconInfo.offsetIndex}")

            findViewById<ImageView>(R.id.view_orange_normal).setVisibility(View.GONE)
            findViewById<View>(R.id.view_grey_normal).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.train_thearrow).setImageResource(R.drawable.home_training_the_arrow_grey)

            setTheStarsImg(
                    streamIconInfo.starNum,
                    R.drawable.home_training_thestars_whitebg,
                    R.drawable.home_training_un_thestars_whitebg
            )

        }
    }


    /**
     * Public here, unlike the private copy in the not-started view, but with the same logic. All
     * three stars are reset to resIdGrey, then the first startNum are set to resIdBright, so 3
     * lights all, 1 lights only the first, and null or other values light none.
     */
    fun setTheStarsImg(startNum: Int?, resIdBright: Int, resIdGrey: Int) {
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
}

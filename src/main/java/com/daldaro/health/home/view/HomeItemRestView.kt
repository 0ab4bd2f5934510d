/*
 * Shows one rest-day card of a training stream and restyles it for either an anchor-point day or
 * an ordinary day. Construction inflates the card layout into this frame and keeps the context.
 * setData can only be called after that, because on every call it looks up the child views by id
 * and reads colours through the kept context.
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

import com.daldaro.extlib.R.color
import com.daldaro.health.entity.StreamIconInfo
import com.taldanor.health.R

class HomeItemRestView : FrameLayout {

    /**
     * Filled by init during construction, so it is set before setData can read colours from it.
     */
    private lateinit var mContext: Context

    /**
     * Each shorter constructor passes down to the three-argument one, so init runs exactly once
     * whichever constructor the framework calls.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int)
            : super(context, attributeSet, defStyleAttr) {

        init(context)
    }

    private fun init(context: Context) {
        mContext = context
        // Passing true attaches the inflated root to this FrameLayout, which lets findViewById on
        // this view reach the card's children.
        LayoutInflater.from(context).inflate(R.layout.adapter_home_training_item_rest, this@HomeItemRestView, true)
    }

    fun setData(streamIconInfo: StreamIconInfo) {

        // Only the exact value 1 selects the highlighted style; 0, 2 or any other value gets the
        // plain style. Both branches set the background, both text colours, the day text, both
        // indicator visibilities and the arrow image, so a reused view never keeps the other
        // style's state.
        if (streamIconInfo.isAnchorPoint == 1) {
            findViewById<LinearLayout>(R.id.linear_rest).setBackgroundResource(R.drawable.bg_fd8045_gradient_16)
            findViewById<TextView>(R.id.num_days_pause).setTextColor(mContext.resources.getColor(color.color_FFFFFF))
            // Here the day number is wrapped in fixed text, while the plain branch shows the bare
            // number; for example, offsetIndex 5 gives a label containing 5 here and just "5"
            // below.
            findViewById<TextView>(R.id.num_days_pause).text = "术后${streamIconInfo.offsetIndex}天"
            findViewById<TextView>(R.id.tv_rest).setTextColor(mContext.resources.getColor(color.color_FFFFFF))
            findViewById<View>(R.id.view_grey_normal).visibility = GONE
            findViewById<ImageView>(R.id.view_orange_normal).visibility = VISIBLE
            findViewById<ImageView>(R.id.train_thearrow).setImageResource(R.drawable.home_training_rest_white)
        } else {
            findViewById<LinearLayout>(R.id.linear_rest).setBackgroundResource(R.drawable.bg_ffffff_16)
            findViewById<TextView>(R.id.num_days_pause).text = streamIconInfo.offsetIndex.toString()
            findViewById<TextView>(R.id.num_days_pause).setTextColor(mContext.resources.getColor(color.color_000000))
            findViewById<TextView>(R.id.tv_rest).setTextColor(mContext.resources.getColor(color.color_666666))
            findViewById<ImageView>(R.id.view_orange_normal).visibility = GONE
            findViewById<View>(R.id.view_grey_normal).visibility = VISIBLE
            findViewById<ImageView>(R.id.train_thearrow).setImageResource(R.drawable.home_training_rest_grey)
        }
    }
}

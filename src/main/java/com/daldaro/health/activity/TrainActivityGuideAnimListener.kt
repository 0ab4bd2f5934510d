/*
 * Sets the given TextView to GONE once its animation ends, taking it out of layout; start and
 * repeat events are ignored.
 */
package com.daldaro.health.activity

import android.view.View
import android.view.animation.Animation
import android.widget.TextView

/**
 * Des: 引导动画结束回调
 **/
class TrainActivityGuideAnimListener(private val view: TextView) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
    }
    override fun onAnimationStart(animation: Animation?) {
    }
}

/*
 * When an animation starts and isTop is false, clears any animation on the recycler's child at
 * position 0, skipped if the layout manager or that view is null. End and repeat do nothing.
 */
package com.daldaro.health.wenda

import android.view.animation.Animation
import com.daldaro.refreshandload.loadmore.RecyclerViewFinal
import com.taldanor.health.R

class RunLayoutAnimationListener(
    private val isTop: Boolean,
    private val activity: SingleQuestionAnswerActivity
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        if (!isTop) {
            (activity.findViewById<RecyclerViewFinal>(R.id.recycler).layoutManager?.findViewByPosition(0))?.clearAnimation()
        }
    }

    override fun onAnimationEnd(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}

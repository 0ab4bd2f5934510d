/*
 * Slides a view vertically by its own height to show or hide it, with one TranslateAnimation per
 * call.
 */
package com.daldaro.biz.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * 标题栏等视图的显示/隐藏动画
 */
object AnimationUtils {

    enum class AnimationState {
        /** 从上方滑入显示 */
        STATE_SHOW_UP,

        /** 向上方滑出隐藏 */
        STATE_HIDDEN_UP
    }

    /**
     * Shows the view sliding in from above its top edge, or hides it sliding up out of sight. The
     * visibility changes at once (VISIBLE or GONE); a view already in the asked state is left as is.
     */
    fun showAndHiddenAnimation(view: View, state: AnimationState, duration: Long) {
        val show = state == AnimationState.STATE_SHOW_UP
        if ((view.visibility == View.VISIBLE) == show) {
            return
        }
        // The Y offsets are multiples of the view's own height. Showing a 48px bar starts it 48px
        // above its place and ends at 0; hiding runs the reverse.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, if (show) -1f else 0f,
            Animation.RELATIVE_TO_SELF, if (show) 0f else -1f
        )
        animation.duration = duration
        view.startAnimation(animation)
        view.visibility = if (show) View.VISIBLE else View.GONE
    }
}

/*
 * An animator listener whose four callbacks are all empty, so attaching it adds no behaviour at
 * start, end, cancel or repeat.
 */
package com.daldaro.health.activity

import android.animation.Animator

/**
 * Des:Stop animator listener
 **/
internal class ShootActivityStopAnimListener : Animator.AnimatorListener {
    
    override fun onAnimationRepeat(animation: Animator) {
    }
    
    override fun onAnimationEnd(animation: Animator) {
    }
    
    override fun onAnimationCancel(animation: Animator) {
    }
    
    override fun onAnimationStart(animation: Animator) {
    }
}

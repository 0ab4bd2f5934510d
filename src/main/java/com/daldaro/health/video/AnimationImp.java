/*
 * Lets an anonymous subclass passed to Animation.setAnimationListener handle only onAnimationEnd,
 * for example, while the other events are ignored.
 */
package com.daldaro.health.video;

import android.view.animation.Animation;

/**
 * An animation listener that does nothing; a screen overrides the callbacks it needs.
 */
public class AnimationImp implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

/*
 * Fling callback with both motion events and their velocities; returns a boolean result.
 */
package com.daldaro.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}

/*
 * Classifies the start of each touch gesture as up, down, left or right once the finger has moved
 * past the system touch slop from its down point. The callback fires at most once per gesture. A
 * gesture that ends without passing the slop reports null instead, so each down-to-up sequence
 * gives one callback.
 */
package com.daldaro.imagebigshow;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Tells once per gesture which way the finger went first, after it moved past the touch slop.
 */
public abstract class SwipeDirectionDetector {

    public enum Direction {
        UP, DOWN, LEFT, RIGHT
    }

    /**
     * In pixels, scaled for the screen density.
     */
    private final int touchSlop;
    private float startX, startY;
    private boolean detected;

    public SwipeDirectionDetector(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public abstract void onDirectionDetected(Direction direction);

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                detected = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - startX, dy = event.getY() - startY;
                // Distance is measured from the down point, not from the last move, so slow drift
                // still adds up.
                if (!detected && Math.hypot(dx, dy) > touchSlop) {
                    detected = true;
                    // Ties go vertical: dx 10 and dy -10 past the slop reports UP. Screen y grows
                    // downward, so a positive dy means DOWN.
                    if (Math.abs(dx) > Math.abs(dy)) {
                        onDirectionDetected(dx > 0 ? Direction.RIGHT : Direction.LEFT);
                    } else {
                        onDirectionDetected(dy > 0 ? Direction.DOWN : Direction.UP);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!detected) {
                    onDirectionDetected(null);
                }
                detected = false;
                break;
        }
    }
}

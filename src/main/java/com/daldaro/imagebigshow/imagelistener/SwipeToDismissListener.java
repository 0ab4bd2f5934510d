/*
 * Moves a view vertically with the finger. On release it either asks the dismiss listener to close
 * the view or puts the view back at zero. Every position change, including the return, also goes
 * to the optional move listener along with the view's height.
 */
package com.daldaro.imagebigshow.imagelistener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the view up or down with the finger; let go past a quarter of its height it is dismissed,
 * else it goes back. The move listener is told of each offset (the viewer fades its background).
 */
public class SwipeToDismissListener implements View.OnTouchListener {

    public interface OnViewMoveListener {
        void onViewMove(float translationY, int viewHeight);
    }

    private final View swipeView;
    private final OnDismissListener dismissListener;
    private final OnViewMoveListener moveListener;
    /**
     * Set on down and cleared on release, so moves and releases that have no preceding down are
     * ignored.
     */
    private boolean tracking;
    private float startY;

    public SwipeToDismissListener(View swipeView, OnDismissListener dismissListener, OnViewMoveListener moveListener) {
        this.swipeView = swipeView;
        this.dismissListener = dismissListener;
        this.moveListener = moveListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int height = swipeView.getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                startY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    // The offset is measured from the down point, so the view tracks the finger:
                    // down at 500 and now at 700 gives 200.
                    move(event.getY() - startY, height);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    tracking = false;
                    // The threshold is a quarter of the height: with a 1600px view, a drag beyond
                    // 400px in either direction dismisses.
                    if (Math.abs(swipeView.getTranslationY()) > height / 4f) {
                        dismissListener.onDismiss();
                    } else {
                        // Snapping back also informs the move listener, so anything faded by the
                        // offset is restored.
                        move(0, height);
                    }
                }
                return true;
        }
        // Other actions, such as a second finger going down, are not consumed.
        return false;
    }

    private void move(float translationY, int height) {
        swipeView.setTranslationY(translationY);
        // Skipped while the view has no height, so move listeners never receive a zero height.
        if (moveListener != null && height > 0) {
            moveListener.onViewMove(translationY, height);
        }
    }
}

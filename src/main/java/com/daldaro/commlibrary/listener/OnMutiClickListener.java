/*
 * Tells single taps from double taps by counting ACTION_UP events. The first up posts a delayed
 * single-click callback on the main looper. A second up within the double-tap timeout cancels that
 * callback and calls doubleClick instead. Subclasses override oneClick and doubleClick.
 */
package com.daldaro.commlibrary.listener;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 区分单击与双击的触摸监听：抬起后在双击间隔内再抬起一次为双击，否则间隔过后回调单击。
 * 不消费事件。
 */
public class OnMutiClickListener implements View.OnTouchListener {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Ups counted since the last decision. It is reset to 0 by the delayed runnable or by a double
     * click.
     */
    private int clickCount = 0;
    private final Runnable oneClickRunnable = new Runnable() {
        @Override
        public void run() {
            clickCount = 0;
            oneClick();
        }
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            clickCount++;
            if (clickCount == 1) {
                // For example, with a 300 ms timeout, a second up at 200 ms gives a double click.
                // A second up at 400 ms comes after the runnable has already reset the count, so
                // it starts a new single click.
                handler.postDelayed(oneClickRunnable, ViewConfiguration.getDoubleTapTimeout());
            } else {
                handler.removeCallbacks(oneClickRunnable);
                clickCount = 0;
                doubleClick();
            }
        }
        // Returns false so the view still runs its own touch and click handling.
        return false;
    }

    public void oneClick() {
    }

    public void doubleClick() {
    }
}

/*
 * Decides whether the parent may intercept a touch gesture, based on which axis the drag follows
 * compared with the chosen mode, and leaves its own interception to LinearLayout. Touch-down
 * records the start point. Each move compares x and y travel from that point. When the dominant
 * axis matches the mode, the parent is asked to keep out; otherwise it is let back in. In
 * TOUCH_SCROLLING mode the parent is kept out on every event. The mode set through setMode is read
 * afresh on each event.
 */
package com.daldaro.modulationsdk.view.support.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.LinearLayout;

public class DisableInteceptLinearLayout extends LinearLayout {

    private static final int TOUCH_SCROLLING = 0;
    private static final int TOUCH_HORIZONTAL_SCROLLING = 1;
    private static final int TOUCH_VERTICAL_SCROLLING = 2;

    private float mLastMotionY;
    private float mLastMotionX;
    /**
     * Distance in pixels, scaled for the display, that a finger must travel before a move counts
     * as a drag.
     */
    private int mTouchSlop;
    /**
     * Defaults to horizontal, so a new instance keeps the parent out of horizontal drags without
     * any setup.
     */
    private int mode = TOUCH_HORIZONTAL_SCROLLING;

    public DisableInteceptLinearLayout(Context context) {
        this(context, null);
    }

    public DisableInteceptLinearLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (parent != null) {
            if (mode == TOUCH_SCROLLING) {
                parent.requestDisallowInterceptTouchEvent(true);
                return super.onInterceptTouchEvent(ev);
            }

            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Remember where the motion event started
                    mLastMotionY = ev.getY();
                    mLastMotionX = ev.getX();

                    break;
                case MotionEvent.ACTION_MOVE:
                    final float x = ev.getX();
                    final int xDiff = (int) Math.abs(x - mLastMotionX);
                    // The axis named by mode reacts to any movement (threshold 0), the other axis
                    // only beyond the touch slop. Example in horizontal mode with slop 8: dx 5 and
                    // dy 3 mark x as moved, and because 5 > 3 the parent is kept out; dy 3 does
                    // not pass 8.
                    boolean xMoved = xDiff > (mode == TOUCH_HORIZONTAL_SCROLLING ? 0 : mTouchSlop);

                    final float y = ev.getY();
                    final int yDiff = (int) Math.abs(y - mLastMotionY);
                    boolean yMoved = yDiff > (mode == TOUCH_VERTICAL_SCROLLING ? 0 : mTouchSlop);

                    if (xMoved) {
                        // Scroll if the user moved far enough along the X axis
                        if (xDiff > yDiff) {
                            if (mode == TOUCH_HORIZONTAL_SCROLLING) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            } else {
                                parent.requestDisallowInterceptTouchEvent(false);
                            }
                        }

                        // The start point moves only after travel beyond the slop, so smaller
                        // moves keep being measured from the older point and add up until they
                        // pass it.
                        if (xDiff > mTouchSlop) {
                            mLastMotionX = x;
                        }
                    }
                    if (yMoved) {
                        // Scroll if the user moved far enough along the Y axis
                        if (yDiff > xDiff) {
                            if (mode == TOUCH_VERTICAL_SCROLLING) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            } else {
                                // Example in horizontal mode with slop 8: dx 2 and dy 12 let the
                                // parent intercept again and move the y start point to the current
                                // y.
                                parent.requestDisallowInterceptTouchEvent(false);
                            }
                        }

                        if (yDiff > mTouchSlop) {
                            mLastMotionY = y;
                        }
                    }

                    break;
            }
        }

        // The result is always LinearLayout's own, so this view only steers the parent and does
        // not claim the gesture itself.
        return super.onInterceptTouchEvent(ev);
    }


    /**
     * 设置滑动方向没有拦截处理父布局滑动
     *
     * @param mode 滑动方向
     */
    public void setMode(int mode) {
        // Expects one of the three mode constants. Any other value makes both axes wait for the
        // slop and lets the parent intercept whichever axis dominates.
        this.mode = mode;
    }
}

/*
 * Limits how far the content can be pulled down by adjusting each move before the parent class
 * applies it; upward moves pass unchanged.
 */
package com.daldaro.refreshandload.refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A PtrFrameLayout whose pull stops at maxPullOffset pixels (0: no limit).
 */
public class FixPrtFrameLayout extends PtrFrameLayout {
    /**
     * Has no setter here, so only a subclass or the package changes it.
     */
    protected int maxPullOffset;

    public FixPrtFrameLayout(Context context) {
        super(context);
    }

    public FixPrtFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixPrtFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void movePos(float deltaY) {
        // With a maximum of 300, a position of 280 and a move of 50, the move becomes 20 and ends
        // at 300. From 320 any downward move becomes -20, which brings the content back to 300.
        if (maxPullOffset > 0 && getCurrentPosY() + deltaY > maxPullOffset) {
            deltaY = maxPullOffset - getCurrentPosY();
        }
        super.movePos(deltaY);
    }

    public void onRefreshComplete() {
        // Only forwards to refreshComplete.
        refreshComplete();
    }
}

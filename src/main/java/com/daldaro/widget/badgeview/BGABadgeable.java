/*
 * Contract between a badge-drawing helper and the view that hosts it: show a dot, text or bitmap
 * badge, hide it, report visibility, hand back unused touches, and expose the view's size and
 * redraw so the helper can lay out and repaint.
 */
package com.daldaro.widget.badgeview;

import android.graphics.Bitmap;
import android.view.MotionEvent;

/**
 * A view that shows a badge drawn by its BGABadgeViewHelper. getWidth, getHeight and
 * postInvalidate are the View's own.
 */
public interface BGABadgeable {

    void showCirclePointBadge();

    void showTextBadge(String badgeText);

    void hiddenBadge();

    void showDrawableBadge(Bitmap bitmap);

    boolean isShowBadge();

    /** Lets the helper hand touches it does not use to the view's own onTouchEvent. */
    boolean callSuperOnTouchEvent(MotionEvent event);

    BGABadgeViewHelper getBadgeViewHelper();

    void setDragDismissDelegage(BGADragDismissDelegate delegate);

    int getWidth();

    int getHeight();

    void postInvalidate();
}

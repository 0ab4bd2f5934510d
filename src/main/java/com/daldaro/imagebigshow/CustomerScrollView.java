/*
 * Tracks whether a nested scroll view sits at its top, its bottom or in between, and reports that
 * position to one optional listener. The state is updated only in onOverScrolled, from the scroll
 * offset and the vertical clamp flag. The listener is then called on every such pass, not only
 * when the position changes.
 */
package com.daldaro.imagebigshow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class CustomerScrollView extends NestedScrollView {

    public enum ScrollState {
        SCROLL_TO_TOP,
        SCROLL_TO_MIDDLE,
        SCROLL_TO_BOTTOM
    }

    private ScrollViewListener mScrollViewListener;
    /**
     * Starts as top and not bottom, which the getters return until the first onOverScrolled.
     */
    private boolean isScrolledToTop = true;
    private boolean isScrolledToBottom = false;

    public CustomerScrollView(Context context) {
        super(context);
    }

    public CustomerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Top wins over bottom, so only one of the three listener methods runs per call.
     */
    private void notifyScrollChangedListeners() {
        if (isScrolledToTop) {
            if (mScrollViewListener != null) {
                mScrollViewListener.onScrolledToTop();
            }
        } else if (isScrolledToBottom) {
            if (mScrollViewListener != null) {
                mScrollViewListener.onScrolledToBottom();
            }
        } else {
            if (mScrollViewListener != null) {
                mScrollViewListener.onScrolledMiddle();
            }
        }
    }

    public boolean isScrolledToBottom() {
        return isScrolledToBottom;
    }

    public boolean isScrolledToTop() {
        return isScrolledToTop;
    }


    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        final String logInfo = "scrollX = " + scrollX + ", scrollY = " + scrollY + ", clampedX = " + clampedX
                + ", clampedY = " + clampedY;

        // For example, scrollY 0 gives top; scrollY 300 with clampedY true gives bottom; scrollY
        // 150 with clampedY false gives middle.
        if (scrollY == 0) {
            isScrolledToTop = true;
            isScrolledToBottom = false;
        } else {
            isScrolledToTop = false;
            isScrolledToBottom = clampedY;
        }

        notifyScrollChangedListeners();
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.mScrollViewListener = scrollViewListener;
    }

    public interface ScrollViewListener {

        void onScrolledToTop();

        void onScrolledToBottom();

        void onScrolledMiddle();
    }

}

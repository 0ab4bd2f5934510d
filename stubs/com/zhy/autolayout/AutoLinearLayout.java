// Stand-in for the AutoLayout library (com.zhy:autolayout, not served): only what widget
// ExpandTextView and IconWithTextLayout call.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zhy.autolayout.utils.AutoLayoutHelper;

/**
 * A LinearLayout whose children's sizes, written in layouts as pixels of the design, are scaled
 * to the screen before each measure.
 */
public class AutoLinearLayout extends LinearLayout {

    private final AutoLayoutHelper mHelper = new AutoLayoutHelper(this);

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isInEditMode()) {
            mHelper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /** Keeps the width and height the layout file gave in design pixels, for AutoLayoutHelper. */
    public static class LayoutParams extends LinearLayout.LayoutParams {

        /**
         * Only width and height are kept here, and any positive value counts. The library's
         * LayoutParams carry an AutoLayoutInfo covering margins, padding, text size and more, and
         * they take only values written in px units.
         */
        public final int designWidth;
        public final int designHeight;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            designWidth = width > 0 ? width : 0;
            designHeight = height > 0 ? height : 0;
        }

        public LayoutParams(int width, int height) {
            super(width, height);
            designWidth = 0;
            designHeight = 0;
        }
    }
}

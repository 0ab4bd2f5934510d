/*
 * Places children in rows from left to right, starting a new row when the next child would
 * overflow the width, and stops after maxLines rows. onMeasure and onLayout apply the same
 * wrapping rule: the first sizes the view, the second positions children and counts how many were
 * placed. The count goes to the listener only after setMaxLines or setRefresh(true) has armed the
 * refresh flag. The flag is cleared once reported, so each arming yields one report. Children must
 * carry MarginLayoutParams, because both passes cast to it.
 */
package com.daldaro.imagebigshow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to new lines, up to a maximum number of lines;
 * after each layout it tells how many children fit.
 */
public class MyFlowLayout extends ViewGroup {

    public interface OnLayoutDoneListener {
        void getChildCount(int line);
    }

    private int maxLines = Integer.MAX_VALUE;
    private boolean refresh;
    private int totalView;
    private OnLayoutDoneListener onLayoutDoneListener;

    public MyFlowLayout(Context context) {
        this(context, null);
    }

    public MyFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        refresh = true;
    }

    public int getMaxLine() {
        return maxLines;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setTotalView(int totalView) {
        this.totalView = totalView;
    }

    public void setOnLayoutDoneListener(OnLayoutDoneListener onLayoutDoneListener) {
        this.onLayoutDoneListener = onLayoutDoneListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, lineHeight = 0, height = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child wider than the row still goes on an empty row, since wrapping needs x > 0.
            // In a 300px row, children 120, 120 and 120 wide put two on row one (x reaches 240),
            // and the third starts row two.
            if (x > 0 && x + w > width) {
                // Breaking here leaves later children unmeasured and the height covering only
                // maxLines rows; with maxLines 1, the example above measures as one row.
                if (++lines > maxLines) break;
                height += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // Adds the height of the last row, which the loop itself never adds.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // The measured width is always the spec's size, whatever the content needs.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = getPaddingTop(), lineHeight = 0, lines = 1, shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            if (x > 0 && x + w > width) {
                lines++;
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            // Children past the last allowed row get empty bounds at the top-left and are not
            // counted.
            if (lines > maxLines) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = getPaddingLeft() + x + lp.leftMargin, top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            // Counts placed children; with the 120px example and maxLines 1 this ends at 2.
            shown++;
        }
        // Reported from layout, so the count reflects the actual width and the current maxLines.
        if (refresh && onLayoutDoneListener != null) {
            refresh = false;
            onLayoutDoneListener.getChildCount(shown);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Reads margins from XML, so inflated children satisfy the MarginLayoutParams casts in
        // both passes.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}

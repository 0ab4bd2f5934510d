/*
 * Draws a vertical picker of up to five adapter items around the current index and changes that
 * index as the finger drags. The adapter, current index, label and colors are plain fields that
 * onDraw reads. setCurrentItem clamps the index and redraws, and both setAdapter and the touch
 * handling go through it. A row is twice the paint's text size, so the measured height, row
 * spacing, divider placement and drag step all scale with setTextSize. When the finger lifts or
 * the gesture is cancelled, the selection listener hears the final index.
 */
package com.daldaro.health.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.AllinOnItemSelectedListener;

/**
 * A wheel of items: the selected item in the middle between two divider lines, two items above and
 * below it; dragging up or down moves the selection one item per item height.
 */
public class AllinWheelViews extends View {

    public enum DividerType {
        FULL, WRAP
    }

    /**
     * An odd count, so offsets -2 to 2 put two rows on each side of the center row.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private int currentItem;
    private String label;
    private boolean centerLabel = true;
    private DividerType dividerType = DividerType.FULL;
    /**
     * These colors and the divider type are read only in onDraw, and their setters do not
     * invalidate, so a change shows at the next redraw.
     */
    private int dividerColor = Color.parseColor("#DFDFDF");
    private int textColorCenter = Color.parseColor("#222222");
    private int textColorOut = Color.parseColor("#999999");
    private AllinOnItemSelectedListener onItemSelectedListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * downY holds the finger's last y; dragged holds the upward drag not yet turned into whole
     * item steps.
     */
    private float downY;
    private float dragged;

    public AllinWheelViews(Context context) {
        this(context, null);
    }

    public AllinWheelViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Re-clamps the kept index against the new item count.
        setCurrentItem(currentItem);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // Clamps into 0..count-1. With no adapter or no items, count-1 is -1 and the index becomes
        // 0. For example, with count 10 a request for 12 gives 9 and a request for -3 gives 0.
        this.currentItem = Math.max(0, Math.min(currentItem, count - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        // Converts sp to pixels with the display metrics, so the text follows the font scale; row
        // height and measured height derive from this size.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
    }

    public void setOnItemSelectedListener(AllinOnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private float itemHeight() {
        // For example, if 18sp is 36px, rows are 72px apart and onMeasure asks for 360px for five
        // rows.
        return paint.getTextSize() * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        // Width is whatever the parent offers. Height asks for five rows, but resolveSize lets an
        // exact spec, or a smaller at-most spec, override it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn, not even the dividers, until an adapter is set.
        if (adapter == null) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int index = currentItem + offset;
            // Near the ends fewer rows are drawn. At index 0, offsets -2 and -1 are skipped and
            // the top two rows stay empty.
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            String text = String.valueOf(adapter.getItem(index));
            if (offset == 0 && label != null && !centerLabel) {
                text = text + label;
            }
            paint.setColor(offset == 0 ? textColorCenter : textColorOut);
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down until the glyphs sit vertically centered on the row's center line.
            float baseline = centerY + offset * itemHeight - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, x, baseline, paint);
            // When centerLabel is false, the label was already appended above and the combined
            // string is centered; here it is drawn separately.
            if (offset == 0 && label != null && centerLabel) {
                // With center alignment, putting the label's center half of both widths right of x
                // puts its left edge exactly at the item's right edge, so the item stays centered
                // and the label trails it.
                canvas.drawText(label, x + (paint.measureText(text) + paint.measureText(label)) / 2f, baseline, paint);
            }
        }
        paint.setColor(dividerColor);
        // FULL spans the whole view; WRAP spans the middle half, from a quarter to three quarters
        // of the width.
        float left = dividerType == DividerType.FULL ? 0 : getWidth() / 4f;
        float right = dividerType == DividerType.FULL ? getWidth() : getWidth() * 3 / 4f;
        // The two lines sit half a row above and below the center, bracketing the selected row.
        canvas.drawLine(left, centerY - itemHeight / 2f, right, centerY - itemHeight / 2f, paint);
        canvas.drawLine(left, centerY + itemHeight / 2f, right, centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragged = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up adds a positive amount, which raises the index.
                dragged += downY - event.getY();
                downY = event.getY();
                // The cast truncates toward zero, so only whole rows move and the remainder
                // carries over. With 72px rows a drag of 150 gives 2 steps and keeps 6; a drag of
                // -100 gives -1 and keeps -28.
                int steps = (int) (dragged / itemHeight());
                if (steps != 0) {
                    dragged -= steps * itemHeight();
                    // setCurrentItem clamps, so dragging past either end stops at the first or
                    // last item and the extra steps are dropped.
                    setCurrentItem(currentItem + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports on every lift or cancel, even when the index did not change.
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

/*
 * Holds a badge's mode and contents for a view that implements BGABadgeable; the view forwards its
 * drawing to drawBadge and its touches to onTouchEvent. The show and hide methods change the mode
 * and call postInvalidate, so the next draw picks up the change. Sizes are fixed once in the
 * constructor from the display metrics: 4 dp padding and margin, and 10 sp text.
 */
package com.daldaro.widget.badgeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

/**
 * Draws a badge (a red dot, a red pill with white text, or a bitmap) at the top right corner of
 * a BGABadgeable view. Dragging the badge is not enabled, so every touch goes to the view itself.
 */
public class BGABadgeViewHelper {

    public enum BadgeGravity {
        RightTop
    }

    private final BGABadgeable mBadgeable;
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBadgeRectF = new RectF();
    private final int mBadgePadding;
    private final int mBadgeMargin;
    private final int mBadgeTextSize;
    private BGADragDismissDelegate mDelegate;

    private boolean mIsShowBadge;
    private boolean mIsShowDrawable;
    private String mBadgeText;
    private Bitmap mBitmap;

    public BGABadgeViewHelper(BGABadgeable badgeable, Context context, AttributeSet attrs, BadgeGravity defaultBadgeGravity) {
        mBadgeable = badgeable;
        mBadgePadding = dp2px(context, 4);
        mBadgeMargin = dp2px(context, 4);
        mBadgeTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, context.getResources().getDisplayMetrics());
        mBadgePaint.setTextSize(mBadgeTextSize);
    }

    private static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public boolean onTouchEvent(MotionEvent event) {
        return mBadgeable.callSuperOnTouchEvent(event);
    }

    /**
     * The most recent show call decides the mode, since each one sets mIsShowDrawable.
     */
    public void drawBadge(Canvas canvas) {
        if (!mIsShowBadge) {
            return;
        }
        if (mIsShowDrawable) {
            if (mBitmap != null) {
                // The bitmap's top right corner is inset by the margin from the view's top right.
                canvas.drawBitmap(mBitmap, mBadgeable.getWidth() - mBadgeMargin - mBitmap.getWidth(), mBadgeMargin, null);
            }
            return;
        }
        // Null text draws the same as empty text: a plain dot.
        String text = mBadgeText == null ? "" : mBadgeText;
        Rect textBounds = new Rect();
        // The bounds measure the glyphs' ink, so the height depends on the characters shown.
        mBadgePaint.getTextBounds(text, 0, text.length(), textBounds);
        // An empty text gives a dot two paddings wide; a text gives a pill at least as wide as tall.
        int height = TextUtils.isEmpty(text) ? mBadgePadding * 2 : textBounds.height() + mBadgePadding * 2;
        // With 8 px padding and text bounds 12 wide and 14 high, height is 30 and width max(30,
        // 28) = 30, a circle; wider text stretches it into a pill.
        int width = TextUtils.isEmpty(text) ? height : Math.max(height, textBounds.width() + mBadgePadding * 2);
        float right = mBadgeable.getWidth() - mBadgeMargin;
        mBadgeRectF.set(right - width, mBadgeMargin, right, mBadgeMargin + height);
        mBadgePaint.setColor(Color.RED);
        // A corner radius of half the height makes both ends full semicircles.
        canvas.drawRoundRect(mBadgeRectF, height / 2f, height / 2f, mBadgePaint);
        if (!TextUtils.isEmpty(text)) {
            mBadgePaint.setColor(Color.WHITE);
            mBadgePaint.setTextAlign(Paint.Align.CENTER);
            // exactCenterY is negative for text above the baseline, so subtracting it lowers the
            // baseline and puts the text's visual center on the rect's center.
            canvas.drawText(text, mBadgeRectF.centerX(), mBadgeRectF.centerY() - textBounds.exactCenterY(), mBadgePaint);
        }
    }

    public void showCirclePointBadge() {
        // A null text makes drawBadge draw the dot.
        showTextBadge(null);
    }

    public void showTextBadge(String badgeText) {
        mIsShowDrawable = false;
        mBadgeText = badgeText;
        mIsShowBadge = true;
        mBadgeable.postInvalidate();
    }

    public void showDrawable(Bitmap bitmap) {
        mBitmap = bitmap;
        mIsShowDrawable = true;
        mIsShowBadge = true;
        mBadgeable.postInvalidate();
    }

    public void hiddenBadge() {
        // Only the visibility flag changes; the text and bitmap are kept.
        mIsShowBadge = false;
        mBadgeable.postInvalidate();
    }

    public boolean isShowBadge() {
        return mIsShowBadge;
    }

    public void setDragDismissDelegage(BGADragDismissDelegate delegate) {
        mDelegate = delegate;
    }
}

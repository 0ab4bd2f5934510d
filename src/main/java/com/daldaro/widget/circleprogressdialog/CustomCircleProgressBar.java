/*
 * Draws a square progress indicator: a translucent outer ring, plus a filled white wedge that
 * grows clockwise from the top as progress rises and becomes a full white disc at the maximum.
 * Callers push state through setProgress and setCancel, and both invalidate the view. The actual
 * drawing happens later in onDraw, which reads the progress, maximum and cancel flag those setters
 * store. Reaching the maximum also notifies an optional end listener from inside onDraw.
 */
package com.daldaro.widget.circleprogressdialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.daldaro.widget.R;

public class CustomCircleProgressBar extends View {
    /**
     * Defaults to 100; setMaxProgress replaces it, and a 0 argument falls back to 100.
     */
    private int mMaxProgress = VIDEO_RECORD_TIME;
    private int progress;
    private static final String TAG = "CustomCircleProgressBar";
    private Paint mRecordPaint;
    /**
     * One-shot flag: onDraw clears it after a single pass that draws only the ring.
     */
    private boolean isCancel = false;
    private RectF mRectF;
    private OnProgressEndListener mOnProgressEndListener;
    private static final int VIDEO_RECORD_TIME = 100;

    /**
     * Invoked from onDraw whenever a redraw happens with progress equal to the maximum, so
     * repeated redraws at the maximum call it again.
     */
    public interface OnProgressEndListener {
        void onProgressEndListener();
    }

    public CustomCircleProgressBar(Context context) {
        super(context, null);
        init();
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mRecordPaint = new Paint();
        mRectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        //宽必须等于高,VIEW的长宽尽量设置一样大
        if (width != height) {
            int min = Math.min(width, height);
            width = min;
            height = min;
        }

        mRecordPaint.setAntiAlias(true);//设置抗锯齿,要不画出的圆形有锯齿
        mRecordPaint.setStrokeWidth(4);//设置空心圆的宽度,也即圆环的宽度
        mRecordPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_B3FFFFFF));
        mRecordPaint.setStyle(Paint.Style.STROKE);//设置绘制出来的图形为空心样式,不设置的话默认是实心样式
        // Insetting by half the 4-pixel stroke keeps the ring fully inside the view bounds.
        mRectF.left = 2;
        mRectF.top = 2;
        mRectF.right = width - 2;
        mRectF.bottom = height - 2;
        canvas.drawArc(mRectF, -90, 360, false, mRecordPaint);

        // Only the ring is drawn this pass, and the flag resets so the next invalidate shows
        // progress again.
        if (isCancel) {
            mRecordPaint.setColor(Color.TRANSPARENT);
            canvas.drawArc(mRectF, -90, 360, false, mRecordPaint);
            isCancel = false;
            return;
        }

        // Values below 0 or above the maximum match no branch, so only the ring appears.
        if (progress > 0 && progress < mMaxProgress) {
            mRecordPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
            mRecordPaint.setStyle(Paint.Style.FILL);//设置绘制出来的图形为实心样式
            mRecordPaint.setAntiAlias(true);//设置抗锯齿

            // The 8-pixel inset leaves a gap between the wedge and the ring.
            mRectF.left = 8;//设置圆的左边坐标
            mRectF.top = 8;//设置圆的顶边坐标
            mRectF.right = width - 8;//设置圆的右边坐标
            mRectF.bottom = height - 8;//设置圆的底边坐标

            // Sweep is progress times 3.6 degrees, so progress 25 gives a 90-degree quarter wedge
            // starting at the top (270).
            canvas.drawArc(mRectF, 270, progress * 3.6f, true, mRecordPaint);
        } else if (progress == 0) {
            mRecordPaint.setColor(Color.TRANSPARENT);
            mRectF.left = 2;
            mRectF.top = 2;
            mRectF.right = width - 2;
            mRectF.bottom = height - 2;

            canvas.drawArc(mRectF, -90, 360, false, mRecordPaint);
        } else if (progress == mMaxProgress) {
            if (null != mOnProgressEndListener) {
                mOnProgressEndListener.onProgressEndListener();
            }
            mRecordPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
            mRecordPaint.setStyle(Paint.Style.FILL);//设置绘制出来的图形为实心样式
            mRecordPaint.setAntiAlias(true);//设置抗锯齿
            // A radius of half the width minus 4 keeps the disc just inside the ring, for example
            // radius 56 on a 120-pixel side.
            canvas.drawCircle(width / 2, height / 2, width / 2 - 4, mRecordPaint);
        }
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
        invalidate();//必须调用该方法view的ondraw方法才会再次执行
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = VIDEO_RECORD_TIME;
        if (maxProgress != 0) {
            mMaxProgress = maxProgress;
        }
    }

    public void setOnProgressEndListener(OnProgressEndListener onProgressEndListener) {
        mOnProgressEndListener = onProgressEndListener;

    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();

    }
}

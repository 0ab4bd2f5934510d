/*
 * Draws a stroked arc in the colour #6483E9. The arc starts at the top of the view and sweeps
 * clockwise by the angle last passed to start, and the circle is sized from the view's width
 * alone.
 */
package com.daldaro.refreshandload.refresh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CustomerCircleView extends View {
    //画笔
    private Paint mPaint;
    private int mColor;//颜色
    /**
     * Sweep angle in degrees handed to drawArc, so 360 draws a full ring.
     */
    private int mProgress;//进度

    public CustomerCircleView(Context context) {
        this(context, null);
    }

    public CustomerCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mColor=Color.parseColor("#6483E9");
        mPaint = new Paint();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        int center = getWidth() / 2;
        // The radius is inset by half the 4-pixel stroke so the ring stays inside the view. For
        // example, a width of 100 gives center 50, radius 48 and an oval from 2 to 98.
        int radius = center - 2;

        // 设置圆环的宽度
        mPaint.setStrokeWidth(4);
        // 抗锯齿
        mPaint.setAntiAlias(true);
        // 设置空心
        mPaint.setStyle(Paint.Style.STROKE);
        // 用于定义的圆弧的形状和大小的界限
        RectF oval = new RectF(center - radius, center - radius, center
                + radius, center + radius);
        // 根据进度画圆弧
        mPaint.setColor(mColor);
        // A start angle of -90 puts the arc's origin at twelve o'clock, and a positive sweep runs
        // clockwise from there.
        canvas.drawArc(oval, -90, mProgress, false, mPaint);

    }

    /**
     * Only stores the sweep; the arc reflects it the next time the view is drawn.
     */
    public void start(int progress) {
        mProgress=progress;
    }

}

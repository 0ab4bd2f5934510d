/*
 * Draws a circular gauge: a white disc, the progress number in bold, a fixed label under it, and a
 * round-capped arc whose sweep is progress out of max. Colours, sizes and max come from
 * CustomProgressBar attributes at construction. After that, setMax and setProgress change the
 * state, and setProgress schedules a redraw. The disc and the arc are sized from the view's width
 * on each draw.
 */
package com.daldaro.health.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.daldaro.extlib.R;

/**
 * 自定义圆形进度条，从90度开始逆时针绘制进度，支持设置进度文字
 */
public class CircleProgress2Bar extends View {

    private Context mContext;
    private int max;
    private int progress;

    private int roundColor;
    private int roundProgressColor;
    private int textColor;
    private float textSize;
    private float roundWidth;
    private boolean textShow;

    private Paint paint;

    public CircleProgress2Bar(Context context) {
        this(context, null);
    }

    public CircleProgress2Bar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress2Bar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        paint = new Paint();

        // Each attribute falls back to a default when the layout leaves it out, for example max
        // 100 and a ring width of 20 pixels.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, com.taldanor.health.R.styleable.CustomProgressBar);

        max = mTypedArray.getInteger(com.taldanor.health.R.styleable.CustomProgressBar_max, 100);
        roundColor = mTypedArray.getColor(com.taldanor.health.R.styleable.CustomProgressBar_roundColor, Color.RED);
        roundProgressColor = mTypedArray.getColor(com.taldanor.health.R.styleable.CustomProgressBar_roundProgressColor, ContextCompat.getColor(mContext, com.taldanor.health.R.color.color_ff6738));
        textColor = mTypedArray.getColor(com.taldanor.health.R.styleable.CustomProgressBar_textColor, ContextCompat.getColor(mContext, R.color.color_222222));
        textSize = mTypedArray.getDimension(com.taldanor.health.R.styleable.CustomProgressBar_textSize, 150);
        roundWidth = mTypedArray.getDimension(com.taldanor.health.R.styleable.CustomProgressBar_roundWidth, 20);
        textShow = mTypedArray.getBoolean(com.taldanor.health.R.styleable.CustomProgressBar_textShow, true);

        mTypedArray.recycle();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // The disc radius is a quarter of the width, not half: a width of 400 gives centerX 200
        // and radius 100.
        int radius = (int) (centerX / 2); //半径
        // Backing off half the stroke keeps the ring inside the disc: radius 100 with roundWidth
        // 20 centres the stroke at 90.
        float mRoundWidth = radius - roundWidth / 2; //大圆减去圆环宽度除以二为实际绘制半径

        // 绘制圆环背景
        paint.setColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, radius, paint);

        // 绘制文字
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        String percent = "" + progress;
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // 文字基线相对中心的偏移
        int textOffset = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
        int baseline = centerY + textOffset;
        // 绘制进度数字
        if (progress != 0) {
            canvas.drawText(percent, centerX - paint.measureText(percent) / 2, baseline - 30, paint);
        }

        // 绘制描述
        paint.setTextSize(43);
        paint.setTypeface(Typeface.DEFAULT);
        canvas.drawText("休息一下", centerX - paint.measureText("休息一下") / 2,
                centerY + (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom + textOffset/2 + textSize/4 - 20,
                paint);

        // 绘制圆环
        RectF oval = new RectF(centerX - mRoundWidth, centerY - mRoundWidth, centerX + mRoundWidth, centerY + mRoundWidth);
        paint.setColor(roundProgressColor);
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);// 端点设置为圆角
        // 进度对应的角度
        int angleGroup = max > 0 ? progress * 360 / max : 0;
        // 从90度开始逆时针画弧
        canvas.drawArc(oval, 90, -angleGroup, false, paint);
    }


    public void setMax(int max) {
        // Zero is allowed; onDraw then draws no arc.
        if (max < 0) {
            throw new IllegalArgumentException("进度max不能小于0");
        }
        this.max = max;
    }

    /**
     * Out-of-range values are clamped to 0..max rather than rejected; postInvalidate allows calls
     * from a non-UI thread.
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }

        if (progress > max) {
            progress = max;
        }

        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }
}

/*
 * Draws bold text centred in the view: either a string the caller supplies or the current progress
 * followed by a seconds mark. Colours, text size and max come from CustomProgressBar attributes at
 * construction, and setProgress clamps into 0..max before redrawing.
 */
package com.daldaro.health.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.taldanor.health.R;

/**
 * 自定义圆形进度条，居中绘制进度秒数文字
 *
 */
public class CircleProgressBar extends View {

    private Context mContext;
    private int max;
    private int progress;

    private int roundColor;
    private int roundProgressColor;
    private int textColor;
    private float textSize;
    private float roundWidth;
    private boolean textShow;
    private String text;
    public static final int STROKE = 0;
    public static final int FILL = 1;


    private Paint paint;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        paint = new Paint();

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar);

        max = mTypedArray.getInteger(R.styleable.CustomProgressBar_max, 100);
        roundColor = mTypedArray.getColor(R.styleable.CustomProgressBar_roundColor, Color.RED);
        roundProgressColor = mTypedArray.getColor(R.styleable.CustomProgressBar_roundProgressColor, ContextCompat.getColor(mContext,R.color.color_F06035));
        textColor = mTypedArray.getColor(R.styleable.CustomProgressBar_textColor, ContextCompat.getColor(mContext, R.color.color_F06035));
        textSize = mTypedArray.getDimension(R.styleable.CustomProgressBar_textSize, 68);
        roundWidth = mTypedArray.getDimension(R.styleable.CustomProgressBar_roundWidth, 20);
        textShow = mTypedArray.getBoolean(R.styleable.CustomProgressBar_textShow, true);

        mTypedArray.recycle();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the centre is needed, since the text is the only thing positioned from it.
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        // 绘制文字
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // A non-null text takes priority; otherwise progress 5 renders as 5 followed by a space
        // and a double quote.
        String percent = text != null ? text : "" + progress+" \"" ; //加了秒标记
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // 计算文字基线
        int baseline = centerY + (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
        // 绘制进度数字
        if (progress != 0 || text != null) {
            canvas.drawText(percent, centerX - paint.measureText(percent) / 2, baseline, paint);
        }

        // 设置圆环画笔
        paint.setColor(roundProgressColor);
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);// 端点设置为圆角
    }


    /**
     * Zero is accepted; a negative max is rejected with IllegalArgumentException.
     */
    public void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("进度max不能小于0");
        }
        this.max = max;
    }

    /**
     * Clamps to 0..max, so after the checks the assignment always runs and the view redraws
     * through postInvalidate, which works off the UI thread.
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

    public String getText() {
        return text;
    }

    /** The text in the ring (TrainActivity's hold countdown) in place of the progress number. */
    public void setText(String text) {
        // Passing null returns the view to showing the progress number.
        this.text = text;
        // Unlike the postInvalidate that setProgress uses, invalidate must be called on the UI
        // thread.
        invalidate();
    }
}

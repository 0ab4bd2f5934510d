/*
 * Draws a circular recording-progress ring inside a square taken from the view's shorter side.
 * Callers set videoMaxLong, which fixes maxProgress, and then push progress; each setProgress call
 * triggers a redraw. onDraw paints a base ring and then picks one state. The states are a one-shot
 * cancel pass, an in-progress arc over a dim disc that turns to the warning colour near the end,
 * an idle ring, and a full ring that calls the end listener. Both listeners are called only from
 * onDraw, so they fire only when the view actually draws.
 */
package com.bilibili.boxing_impl.videorecorder.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bilibili.boxing_impl.R;

/**
 * 实现拍摄进度的进度条
 */

public class VideoProgressBar extends View {

    private Paint arcPaint;
    private Paint fillPaint;
    private int progress;  // 当前进度
    /**
     * Until setVideoMaxLong is called this stays 0. In that case any positive progress matches no
     * drawing branch, and only the base ring appears.
     */
    private int maxProgress;  // 最大进度
    private int videoMaxLong;  // 最大拍摄时长
    private boolean cancel = false;  // 取消拍摄
    /**
     * Set to true after the warning listener fires; call setHasWarn(false) so the listener can
     * fire again on a later recording.
     */
    private boolean hasWarn = false;  // 警告进度条避免重复调用
    /**
     * Chooses a 10 px base and idle ring instead of 2 px.
     */
    private boolean thickStroke = false;
    private RectF arcRect;  // 画弧形的画布

    private OnProgressEndListener progressEndListener;
    private OnProgressEndWarnListener progressEndWarnListener;

    public interface OnProgressEndListener {
        void onProgressEndListener();
    }

    public interface OnProgressEndWarnListener {
        void onProgressEndWarnListener();
    }

    // 删除当前进度
    public void setCancel(boolean cancel) {
        // The flag is consumed by one draw: onDraw clears it after the cancel pass, so later
        // frames follow progress again.
        this.cancel = cancel;
        invalidate();
    }

    // 删除当前警告进度
    public void setHasWarn(boolean hasWarn) {
        this.hasWarn = hasWarn;
    }

    public void setOnProgressEndListener(OnProgressEndListener progressEndListener) {
        this.progressEndListener = progressEndListener;
    }

    public void setOnProgressEndWarnListener(OnProgressEndWarnListener progressEndWarnListener) {
        this.progressEndWarnListener = progressEndWarnListener;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setVideoMaxLong(int videoMaxLong) {
        this.videoMaxLong = videoMaxLong;
        // Each unit of videoMaxLong gives 10 progress steps. For example, 15 gives 150, and 0
        // falls back to 30 units, which is 300.
        maxProgress = 30 * 10;
        if(videoMaxLong != 0){
            maxProgress = videoMaxLong * 10;
        }
    }

    public VideoProgressBar(Context context) {
        super(context,null);
        initPaints();
    }

    public VideoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        arcPaint = new Paint();
        fillPaint = new Paint();
        arcRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int outWidth = getWidth();
        int outHeight = getHeight();
        // 拍摄按钮的长和宽一般都设置一致，这里取短的一边计算比例
        if(outWidth != outHeight){
            // For example, a 200×180 view draws in a 180×180 square anchored at the top-left
            // corner.
            int  specSize = Math.min(outWidth,outHeight);
            outWidth = specSize;
            outHeight = specSize;
        }

        int arcStrokeWidth = 10;
        if(!thickStroke){
            arcStrokeWidth = 2;
        }

        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(arcStrokeWidth);
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.STROKE);
        // The rect is inset by half the stroke so the stroke stays inside the square. With a 2 px
        // stroke on 180, the rect runs from 1 to 179.
        arcRect.left = arcRect.top = (arcStrokeWidth/2);
        arcRect.right = outWidth - (arcStrokeWidth/2);
        arcRect.bottom = outHeight - (arcStrokeWidth/2);
        // This base ring is drawn on every frame before the state branch, so each state paints
        // over it.
        canvas.drawArc(arcRect, -90f,360, false, arcPaint);

        if (cancel) {
            arcPaint.setColor(Color.TRANSPARENT);
            // With the default paint mode, a transparent arc leaves the pixels beneath unchanged.
            canvas.drawArc(arcRect, -90f,360, false, arcPaint);
            cancel = false;
        } else if (progress > 0 && progress < maxProgress) {
            String logTxt="progress = " + progress;
            arcPaint.setStrokeWidth(10);
            arcPaint.setColor(Color.WHITE);
            arcRect.left = arcRect.top = 5;
            arcRect.right = outWidth - 5;
            arcRect.bottom = outHeight - 5;
            canvas.drawArc(arcRect, -90f,360, false, arcPaint);

            fillPaint.setAntiAlias(true);
            fillPaint.setStrokeWidth(10);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_4C000000));
            // The disc sits centred, 10 px inside the edge. In a 180 square that gives centre (90,
            // 90) and radius 80.
            canvas.drawCircle(outWidth/2, outHeight/2, (outWidth/2) - 10, fillPaint);

            // 剩余进度较少时 进度和警告颜色产生变化
            if (maxProgress - progress > 50){
                arcPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_2888FF));
            }else {
                arcPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_FF4848));
                // hasWarn limits the warning to one call per reset, even though every later frame
                // also takes this branch.
                if (progressEndWarnListener != null && !hasWarn){
                    progressEndWarnListener.onProgressEndWarnListener();
                    hasWarn = true;
                }
            }
            // The sweep is progress/maxProgress × 360, starting at the top (-90°) and running
            // clockwise. For example, 150 of 300 gives 180°.
            canvas.drawArc(arcRect, -90f,((float)progress/(float)maxProgress) * 360, false, arcPaint); //第二个角度是进度
        }else if (progress == 0){
            arcPaint.setColor(Color.TRANSPARENT);
            arcStrokeWidth = 2;
            if (thickStroke){
                arcStrokeWidth = 10;
            }
            arcRect.left = arcRect.top = (arcStrokeWidth/2);
            arcRect.right = outWidth - (arcStrokeWidth/2);
            arcRect.bottom = outHeight - (arcStrokeWidth/2);
            canvas.drawArc(arcRect, -90f,360, false, arcPaint);
        }else if (progress == maxProgress){
            // There is no one-shot guard here, so the end listener is called on every redraw while
            // progress equals maxProgress.
            if (progressEndListener != null){
                progressEndListener.onProgressEndListener();
            }
            arcPaint.setStrokeWidth(10);
            arcPaint.setColor(Color.WHITE);
            arcRect.left = arcRect.top = 5;
            arcRect.right = outWidth - 5;
            arcRect.bottom = outHeight - 5;
            canvas.drawArc(arcRect, -90f,360, false, arcPaint);
        }
    }
}

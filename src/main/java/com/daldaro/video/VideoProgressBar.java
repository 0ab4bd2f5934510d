/*
 * Draws a circular recording ring on a square fitted to the view's smaller side, sweeping
 * clockwise from twelve o'clock as setProgress values rise toward the maximum set by
 * setVideoMaxLong. Listeners fire from inside onDraw, so each invalidate from setProgress can
 * trigger them. The warn listener fires once when five or fewer units remain, until
 * setHasWarn(false) rearms it. The end listener fires on each draw at exactly the maximum. Until
 * setVideoMaxLong runs, the maximum is 0 and only the zero-progress branch can draw.
 */
package com.daldaro.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.daldaro.extlib.R;

/**
 * 视频录制效果
 */

public class VideoProgressBar extends View {
    private static final String TAG = "BothWayProgressBar";
    /**
     * Fallback maximum used when setVideoMaxLong receives 0.
     */
    private final static int VIDEO_RECORD_TIME = 30;//默认30秒
    /**
     * Number of remaining progress units at or below which the warn listener is fired.
     */
    private final static int VIDEO_RECORD_TIME_END_WARN_TIP_TIME = 5;//默认结束前5秒提醒
    /**
     * Multiplier of 1, so the maximum equals the length passed to setVideoMaxLong.
     */
    private final static int VIDEO_RECORD_PROGRESS_UPDATE_UINI = 1;
    private Paint mRecordPaint, mBgPaint;
    private OnProgressEndListener mOnProgressEndListener;
    private OnProgressEndWarnListener mOnProgressEndWarnListener;
    private RectF mRectF;
    private int mVideoMaxLong;
    private int progress; // 当前进度
    private int mMaxProgress; // 最大进度
    private boolean isCancel = false;
    /**
     * Latch that keeps the warn listener to a single call; only setHasWarn clears it.
     */
    private boolean hasWarn = false;
    /**
     * Only changes the inset of the ring drawn at zero progress: 5 px instead of 1 px.
     */
    private boolean isLineStroke = false;// 隐藏圆环背景线，粗线条显示

    public interface OnProgressEndListener {
        void onProgressEndListener();
    }

    public interface OnProgressEndWarnListener {
        void onProgressEndWarnListener();
    }
    public VideoProgressBar(Context context) {
        super(context, null);
        init();
    }
    private void init() {
        mRecordPaint = new Paint();
        mBgPaint = new Paint();
        mRectF = new RectF();
    }

    public void isLineStroke(boolean lineStroke) {
        isLineStroke = lineStroke;
        invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // A 10 px stroke is centred on the path, so the 5 px inset below keeps the whole ring
        // inside the view.
        int circleWidth = 10;
        // A 200x150 view becomes 150x150 with the oval from 5 to 145, so the ring sits at the
        // top-left rather than centred.
        if (width != height) {
            int min = Math.min(width, height);
            width = min;
            height = min;
        }
        // 抗锯齿
        mRecordPaint.setAntiAlias(true);
        mRecordPaint.setStrokeWidth(circleWidth);
        mRecordPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_AllinMain));

        // 空心
        mRecordPaint.setStyle(Paint.Style.STROKE);
        mRectF.left = 5;
        mRectF.top = 5;
        mRectF.right = width - 5;
        mRectF.bottom = height - 5;

        String line = "mMaxProgress = " + mMaxProgress + ", progress = " + progress;
        // Only values strictly between 0 and the maximum draw a partial arc; negative values or
        // values above the maximum draw nothing.
        if (progress > 0 && progress < mMaxProgress) {
            line = "progress = " + progress;
            // With a maximum of 30, progress 25 leaves 5 units and triggers the warning; progress
            // 24 does not.
            if (mMaxProgress - progress <= VIDEO_RECORD_TIME_END_WARN_TIP_TIME) {
                if (null != mOnProgressEndWarnListener && !hasWarn) {
                    mOnProgressEndWarnListener.onProgressEndWarnListener();
                    hasWarn = true;
                }
            }
            // Float division keeps fractions: 15 of 30 gives 180 degrees, a half ring starting
            // from the top at -90.
            float v = ((float) progress / mMaxProgress) * 360;
            line = "v = " + v;
            canvas.drawArc(mRectF, -90, v, false, mRecordPaint);
        } else if (progress == 0) {
            line = "progress = " + progress;
            // At zero the ring is painted transparent, so nothing shows; temp/2 gives the 1 px or
            // 5 px inset.
            mRecordPaint.setColor(Color.TRANSPARENT);
            int temp = 2;
            if(isLineStroke){ temp = 10;}
            mRectF.left = temp / 2; // 左上角x
            mRectF.top = temp / 2; // 左上角y
            mRectF.right = width - temp / 2; // 右下角x
            mRectF.bottom = height - temp / 2; // 右下角y
            canvas.drawArc(mRectF, -90, 360, false, mRecordPaint);
        } else if (progress == mMaxProgress) {
            line = "mMaxProgress = " + mMaxProgress;
            // Called on every redraw while progress equals the maximum, before the full white ring
            // is drawn, so the listener may run more than once.
            if (null != mOnProgressEndListener) {
                mOnProgressEndListener.onProgressEndListener();
            }
            mRecordPaint.setStrokeWidth(circleWidth);
            mRecordPaint.setColor(Color.WHITE);
            mRectF.left = 5;
            mRectF.top = 5;
            mRectF.right = width -5;
            mRectF.bottom = height - 5;
            canvas.drawArc(mRectF, -90, 360, false, mRecordPaint);
        }

    }
    public void setCancel(boolean cancel) {
        isCancel = cancel;
        invalidate();
    }
    /**
     * Passing false lets the warn listener fire again on the next draw inside the warning window.
     */
    public void setHasWarn(boolean hasWarn) {
        this.hasWarn = hasWarn;
    }
    public void setOnProgressEndListener(OnProgressEndListener onProgressEndListener) {
        mOnProgressEndListener = onProgressEndListener;
    }
    public void setOnProgressEndWarnListener(OnProgressEndWarnListener onProgressEndWarnListener) {
        mOnProgressEndWarnListener = onProgressEndWarnListener;
    }
    public int getProgress() {
        return progress;
    }

    /**
     * The value is stored unclamped; the redraw it schedules is where the listeners are called.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
    /**
     * 0 selects the 30-unit default; 60 gives a maximum of 60 times 1, i.e. 60.
     */
    public void setVideoMaxLong(int videoMaxLong) {
        mVideoMaxLong = videoMaxLong;
        mMaxProgress = VIDEO_RECORD_TIME;
        if (videoMaxLong != 0) {
            mMaxProgress = mVideoMaxLong * VIDEO_RECORD_PROGRESS_UPDATE_UINI;
        }
    }
    /**
     * Constructor used when the view is inflated from XML; attributes are passed to View but not
     * read here.
     */
    public VideoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
}

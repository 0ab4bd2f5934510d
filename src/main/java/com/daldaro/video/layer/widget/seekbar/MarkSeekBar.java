/*
 * Seek bar that draws small markers at time positions supplied by setTimeMarks and treats a tap on
 * a marker as a request for a tip instead of a seek. onDraw converts each mark's time into a pixel
 * x, stores x and y back on the mark, and clickMark later hit-tests the last touch-down point
 * against those stored values. onTouchEvent records the down point and handles taps, then passes
 * every event to the base class, so a tap also seeks. onProgressChanged therefore puts the old
 * progress back when a jump lands on a marker. Progress and tracking events are forwarded to the
 * OnSeekBarListener, and timeMarks and timemarksRect are parallel lists indexed together.
 */
package com.daldaro.video.layer.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.daldaro.video.layer.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 自定义进度条 可根据时间戳添加标志点，点击显示提示
 */
public class MarkSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {
    /**
     * Last accepted progress; a seek that lands on a marker is reverted to this value.
     */
    private int lastProgress;
    private boolean markClickable;
    OnSeekBarListener seekBarListener;//监听器
    private boolean markAble;//是否显示书签
    private ArrayList<TimeMark> timeMarks = new ArrayList<>();
    /**
     * One placeholder Rect per entry of timeMarks; onDraw reads it by the same index, so both
     * lists must stay the same length.
     */
    private ArrayList<Rect> timemarksRect = new ArrayList<>();
    private Paint bookmarkPaint;
    private int bookmarkColor;
    private int bookmarkWidth;
    private int bookmarkShape;
    /**
     * Touch-down coordinates used by clickMark; cleared when tracking stops.
     */
    float startX, startY;// 触点
    /**
     * Pixels per unit of progress, recomputed on each draw from the track width and getMax.
     */
    private float positionPerSecond = 0;// 单位px 每秒
    private TimeUnit timeUnit = TimeUnit.SECOND;

    public MarkSeekBar(Context context) {
        super(context);
        init();
    }
    public MarkSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults when an attribute is absent: colour 0, stroke width 2, shape 0; the
        // one-argument constructor leaves all three at 0.
        TypedArray t = context.getTheme().
                obtainStyledAttributes(attrs, R.styleable.BookmarkSeekbar, 0, 0);
        bookmarkColor = t.getColor(R.styleable.BookmarkSeekbar_bookmark_color, 0);
        bookmarkWidth = t.getInt(R.styleable.BookmarkSeekbar_bookmark_width, 2);
        bookmarkShape = t.getInt(R.styleable.BookmarkSeekbar_bookmark_shape, 0);
        init();
    }

    public interface OnSeekBarListener {

        void onMarkClick(TimeMark timeMark);

        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    public enum TimeUnit {
        HOUR,//小时
        MINUTE,//分钟
        SECOND,//秒
        MILSECOND//毫秒
    }

    //清除以及点击的值
    private void clear() {
        startX = 0;
        startY = 0;
    }

    /**
     * 点击还是拖动判断
     *
     * @return 被点击的标志点下标，没有则为 -1
     */
    private int clickMark() {
        if (markAble && timeMarks != null) {
            for (int i = 0; i < timeMarks.size(); i++) {
                TimeMark timeMark = timeMarks.get(i);
                // Marks with x of 0 or less have not been placed by onDraw yet and are skipped.
                // The hit box runs from 20 px before to 35 px after the mark: for a mark at x 100,
                // a touch at 90 hits and 140 misses.
                if (timeMark.getX() > 0 &&
                        startX > (timeMark.getX() - 20) && startX < (timeMark.getX() + 35)
                        && startY > (timeMark.getY() - 20) && startY < (timeMark.getY() + 35)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void init() {
        bookmarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bookmarkPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bookmarkPaint.setColor(bookmarkColor);
        bookmarkPaint.setStrokeWidth(bookmarkWidth);
        setOnSeekBarChangeListener(this);
    }

    public void addMark() {
        // Appends a rect for each mark; callers clear timemarksRect first, as setTimeMarks does,
        // so the indexes stay aligned.
        if (timeMarks != null) {
            for (int i = 0; i < timeMarks.size(); i++) {
                timemarksRect.add(new Rect(0, 0, 0, 0));
            }
            invalidate();//刷新UI 描画
        }
    }

    public int getBookmarkWidth() {
        return bookmarkWidth;
    }

    public void initTimeList() {
        timeMarks.clear();
        timemarksRect.clear();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (markAble) {
            int max = getMax();
            int paddingStart = getPaddingStart();//绘制点的x坐标
            int paddingEnd = getPaddingEnd();
            if (max != 0) {
                // Example: width 1040 with 20 px padding on each side and max 600 gives 1000/600,
                // about 1.67 px per unit; with max 0 the previous value is kept.
                positionPerSecond = (float) (getWidth() - paddingStart - paddingEnd) / (float) (max);
            }
            int len = 0;
            for (int i = 0; i < timeMarks.size(); i++) {
                // Marks of node type 3 are neither drawn nor given coordinates, so clickMark never
                // matches them.
                if (timeMarks.get(i).getNodeType() != 3) {//类型3的标记不展示
                    Rect rect = timemarksRect.get(i);
                    TimeMark timeMark = timeMarks.get(i);
                    // Only rects still at zero are drawn; the rects are never changed here, so
                    // every non-type-3 mark is positioned and drawn on each pass.
                    if (rect.left == 0 && rect.right == 0 && positionPerSecond != 0) {
                        int y = getHeight() / 2;
                        // The mark's time must use the same unit as getMax: a mark at 300 with the
                        // figures above lands at 20 + 500 = 520 px.
                        float x = paddingStart + positionPerSecond * (timeMarks.get(i).getTimeMilsec());
                        timeMarks.get(i).setX((int) (x));
                        timeMarks.get(i).setY(y);
                        if ("1".equals(timeMark.getTimeMarkType()) && timeMark.getNodeType() == 1 && len < 6) {
                            bookmarkPaint.setColor(bookmarkColor);
                            len++;
                        } else {
                            bookmarkPaint.setColor(bookmarkColor);
                        }
                        // Shape 1 draws a circle of radius 2; 0 and any other value draw the 12 px
                        // wide rounded rect.
                        switch (bookmarkShape) {
                            case 0:
                                RectF oval = new RectF(x, y, x + 12, y);
                                canvas.drawRoundRect(oval, 0, 10, bookmarkPaint);// 小矩形
                                break;
                            case 1:
                                canvas.drawCircle(x, y, 2, bookmarkPaint);//圆形
                                break;
                            default:
                                oval = new RectF(x, y, x + 12, y);
                                canvas.drawRoundRect(oval, 0, 10, bookmarkPaint);// 小矩形
                                break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBarListener != null) {
            // The listener hears the new value before any revert below, so it may see a progress
            // that is then put back.
            seekBarListener.onProgressChanged(seekBar, progress, fromUser);
        }
        // Allowed drift between callbacks: 1 unit, or 1000 when progress counts milliseconds.
        int time = 1;
        if (timeUnit == TimeUnit.MILSECOND) {
            time = 1000;
        }
        if (lastProgress > 0) {
            // Example in milliseconds: from 5000, a change to 5800 is accepted, while 9000 is a
            // jump and is checked against the touch-down point.
            if ((progress < lastProgress - time ||
                    progress > lastProgress + time) && markClickable) {
                int index = clickMark();
                if (index > -1) {
                    seekBar.setProgress(lastProgress);
                    return;
                }
            }
        }
        seekBar.setProgress(progress);
        lastProgress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBarListener != null) {
            seekBarListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBarListener != null) {
            seekBarListener.onStopTrackingTouch(seekBar);
        }
        // The base class reports the stop from the ACTION_UP that reaches super.onTouchEvent,
        // after the tap check in onTouchEvent has read the down point, so clearing here does not
        // disturb that check.
        clear();//清除 标记点
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下事件
                startX = touchX;
                startY = touchY;
                break;
            case MotionEvent.ACTION_UP:
                //单击事件
                if (markClickable && timeMarks != null && Math.abs(touchX - startX) < 10 && Math.abs(touchY - startY) < 10) {
                    //DOWN和UP的坐标上小于10像素认为是单击事件
                    int index = clickMark();
                    if (index > -1) {
                        // Restores the pre-tap value; the base class still handles the event
                        // below.
                        setProgress(lastProgress);
                        if (seekBarListener != null) {
                            TimeMark timeMark = timeMarks.get(index);
                            // Only marks whose type string is "1" open a tip.
                            if (null != timeMark && timeMark.getTimeMarkType().equals("1"))
                                seekBarListener.onMarkClick(timeMark);
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Always delegates so normal seeking and tracking callbacks still happen.
        return super.onTouchEvent(event);
    }

    /**
     * 设置是否显示标志点
     * @param markAble
     */
    public void setMarkAble(boolean markAble) {
        this.markAble = markAble;
    }

    /**
     * 标志点是否可以点击
     * @param markClickable
     */
    public void setMarkClickable(boolean markClickable) {
        this.markClickable = markClickable;
    }

    public void setSeekBarListener(OnSeekBarListener seekBarListener) {
        this.seekBarListener = seekBarListener;
    }

    public void setTimeMarks(ArrayList<TimeMark> timeMarks) {
        if (timeMarks != null && timeMarks.size() > 0) {
            // When the same list instance is passed again, clearing timeMarks would empty the
            // caller's list, so only the rects are rebuilt. A null or empty list is ignored and
            // the old marks stay.
            if (this.timeMarks != timeMarks) {
                initTimeList();
            } else {
                timemarksRect.clear();
            }
            this.timeMarks = timeMarks;
            addMark();
        }
    }

    public void setTimeUnit(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }

    /**
     * 展示当前选择弹框
     * @param position
     */
    public void showMarkPopup(int position) {
        if (seekBarListener != null) {
            // The position must be a valid index into the current marks.
            seekBarListener.onMarkClick(timeMarks.get(position));
        }
    }
}

/*
 * Wraps a MarkSeekBar: registers itself as the bar's listener and forwards progress and tracking
 * events to a SeekBarChangeCallback. A tap on a mark builds a tip bubble above the bar, with its
 * arrow pointing at the mark's stored x. Clicks inside the bubble go to the callback, and the same
 * callback's onMarkClick is called afterwards. Delayed messages on an internal Handler come back
 * as onRefreshUIBySeekManagerCallback, and secToTime formats seconds for time labels.
 */
package com.daldaro.video.layer.widget.seekbar;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.daldaro.commlibrary.StringUtils;
import com.daldaro.commlibrary.glide.ImageLoader;
import com.daldaro.video.layer.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

/**
 * 标志点管理类
 * 封装一层 seekbar 增加自定义控件的使用
 */

public class MarkSeekBarManager implements MarkSeekBar.OnSeekBarListener {

    private static final String TAG = "VideoPlayerTest";

    private Context mContext;
    private MarkSeekBar mSeekBar;
    private SeekBarChangeCallback mSeekBarChangeCallback;

    public static final int UI_EVENT_UPDATE_CURRENT_POSITION = 1;
    private Handler mHandler;

    //时间单位
    private MarkSeekBar.TimeUnit timeUnit = MarkSeekBar.TimeUnit.SECOND;

    public MarkSeekBarManager(Context context, MarkSeekBar seekBar, SeekBarChangeCallback seekBarChangeCallback) {
        this.mContext = context;
        this.mSeekBar = seekBar;
        this.mSeekBarChangeCallback = seekBarChangeCallback;
        // The bar keeps this manager as its listener, so forwarding starts as soon as construction
        // completes.
        mSeekBar.setSeekBarListener(this);
        initHandler();
    }

    /**
     * 初始化操作
     *
     * @param context
     * @param seekBar
     * @param max
     * @param progress
     * @param sercondProgress
     */
    public MarkSeekBarManager(Context context, MarkSeekBar seekBar, int max, int progress, int sercondProgress,
                              SeekBarChangeCallback seekBarChangeCallback) {
        this.mContext = context;
        this.mSeekBar = seekBar;
        this.mSeekBarChangeCallback = seekBarChangeCallback;
        mSeekBar.setSeekBarListener(this);
        // The maximum is set before the progress so the new progress is not held to the bar's
        // previous maximum.
        setMax(max);
        setProgress(progress);
        setSecondaryProgress(sercondProgress);
        initHandler();
    }

    private void initHandler() {
        // The handler's no-argument base constructor binds it to the Looper of the thread building
        // this manager, so it should be created on the UI thread.
        mHandler = new UIHandler(mContext, mSeekBarChangeCallback);
    }

    PopupWindow pop;
    /**
     * Once started, dismisses the tip after 5000 ms; the 10 ms ticks do nothing.
     */
    CountDownTimer timer = new CountDownTimer(5000, 10) {
        //参数依次为总时长,和计时的时间间隔
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (pop != null) {
                pop.dismiss();
            }
        }
    };

    /**
     * 收到更新消息时回调刷新UI
     */
    private static class UIHandler<T> extends Handler {

        private WeakReference<T> mWeakReference;
        private SeekBarChangeCallback mOperatorCallback;

        UIHandler(final T reference, SeekBarChangeCallback callback) {
            mWeakReference = new WeakReference<>(reference);
            this.mOperatorCallback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are dropped once the context held weakly here has been collected.
            final T reference = mWeakReference.get();
            if (reference != null) {
                // Only UI_EVENT_UPDATE_CURRENT_POSITION produces a refresh; other codes are
                // ignored.
                if (msg.what == UI_EVENT_UPDATE_CURRENT_POSITION) {
                    mOperatorCallback.onRefreshUIBySeekManagerCallback();
                }
            }
        }
    }

    //================对外暴露方法============================================
    public void dismissPop() {
        // pop is cleared only when it was showing, so a built but unshown bubble stays referenced.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    //获取当前播放时间
    public int getProgress() {
        return mSeekBar.getProgress();
    }

    //获取缓存时间
    public int getSecondaryProgress() {
        return mSeekBar.getSecondaryProgress();
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    //移除handler
    public void removerHandler(int time) {
        // The argument is used as the message code, not a duration.
        mHandler.removeMessages(time);
    }

    //发送handler
    public void sendHandler(int time) {
        // Posts the given message code after the default 200 ms delay.
        sendHandler(time, 200);
    }

    //接口回调
    @Override
    public void onMarkClick(TimeMark timeMark) {
        // Type 3 marks get no bubble and no callback.
        if (timeMark.getNodeType() == 3) {
            return;
        }
        View convertView = LayoutInflater.from(mContext)
                .inflate(R.layout.video_layer_view_mark_tip, null);
        LinearLayout llTipContent = (LinearLayout) convertView.findViewById(R.id.ll_tip_content);
        LinearLayout llContent = (LinearLayout) convertView.findViewById(R.id.ll_tip_logo);
        TextView tv_tip = (TextView) convertView.findViewById(R.id.tv_tip);
        RoundedImageView ivLogo = (RoundedImageView) convertView.findViewById(R.id.ivLogo);
        TriangleView triangle = (TriangleView) convertView.findViewById(R.id.triangle);
        String attr = timeMark.getAttUrl();
        if (StringUtils.isNotEmpty(attr)) {
            ImageLoader.getInstance().loadImage(mContext, attr, ivLogo);
        }
        tv_tip.setText(timeMark.getTimeTxt());
        // 计算pop的位置
        convertView.measure(0, 0);
        // Centres the bubble on the mark: with a 400 px wide bubble and a mark at 300, popupX is
        // 300 - 200 + 2 = 102.
        int popupX = (int) timeMark.getX() - convertView.getMeasuredWidth() / 2 + 2;
        // Height of the lift above the bar; passed negated to showAsDropDown so the bubble opens
        // above the bar.
        int popupY = convertView.getMeasuredHeight() + 2 * mSeekBar.getBookmarkWidth() + 15;
        //当前屏幕宽度
        int width = getScreenWidth(mContext);
        //底部seekBar的位置
        int locationX = (int) mSeekBar.getX();
        int sub = convertView.getMeasuredWidth() / 2;
        // Near the right edge the bubble is right-aligned and the arrow moves right: screen 1080,
        // offset 0, width 400 and mark at 1000 give popupX 680 and arrow offset 200 + 200 - 80 =
        // 320, which is 1000 on screen.
        if ((width <= timeMark.getX() + locationX + convertView.getMeasuredWidth() / 2 + 2)) {
            popupX = width - convertView.getMeasuredWidth() - locationX;
            sub += convertView.getMeasuredWidth() / 2 - (width - timeMark.getX() - locationX);
        }
        // Near the left edge the arrow offset becomes the mark's screen x: a mark at 100 with a
        // 400 px bubble gives 100 instead of 200.
        if (timeMark.getX() + locationX < sub) {
            //小箭头会超出当前屏幕宽度 ，等于当前视图的起始位置
            sub = (int) (timeMark.getX() + locationX);
        }
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) triangle.getLayoutParams();
        // The arrow's left margin sits 15 px before the computed offset.
        params1.setMargins(sub - 15, 0, 0, 0);
        triangle.setLayoutParams(params1);
        // A bubble as wide as the screen or wider is laid out at full parent width.
        if (width <= convertView.getMeasuredWidth()) {
            pop = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            pop = new PopupWindow(convertView, convertView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        pop.setOutsideTouchable(true);//默认为false，点击窗口外侧是否消失,设置为true
        // x stays 0 until onDraw has placed the mark, and then the bubble is not shown even though
        // pop is assigned.
        if (timeMark.getX() != 0) {
            pop.showAsDropDown(mSeekBar, popupX, -popupY);// 在进度条上方弹出气泡
        }
        convertView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissPop();
                // Any touch on the bubble dismisses it; returning false leaves the event
                // unconsumed by this listener.
                return false;
            }
        });
        llTipContent.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The content area reports onMarkTipContentClick and the logo area reports
                // onMarkTipClick; each then closes the bubble.
                if (mSeekBarChangeCallback != null) {
                    mSeekBarChangeCallback.onMarkTipContentClick(timeMark, mSeekBar);
                }
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                    pop = null;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mSeekBarChangeCallback != null) {
                    mSeekBarChangeCallback.onMarkTipClick(timeMark, mSeekBar);
                }
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                    pop = null;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (mSeekBarChangeCallback != null) {
            mSeekBarChangeCallback.onMarkClick(timeMark);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // These three forward with no null check, so a callback must be supplied to the
        // constructor before the bar is used.
        mSeekBarChangeCallback.onProgressChangedCallback(seekBar, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mSeekBarChangeCallback.onStartTrackingTouchCallback(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mSeekBarChangeCallback.onStopTrackingTouchCallback(seekBar);
    }

    public void sendHandler(int time, long delayMillis) {
        // The first argument is the message code; only UI_EVENT_UPDATE_CURRENT_POSITION leads to a
        // refresh callback.
        mHandler.sendEmptyMessageDelayed(time, delayMillis);
    }

    //设置视频总长
    public void setMax(int max) {
        mSeekBar.setMax(max);
    }

    //设置进度条进度
    public void setProgress(int progress) {
        mSeekBar.setProgress(progress);
    }

    //设置缓冲进度
    public void setSecondaryProgress(int sercondProgress) {
        mSeekBar.setSecondaryProgress(sercondProgress);
    }

    public void setTimeUnit(MarkSeekBar.TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
        // Pushed to the bar, where MILSECOND widens the jump tolerance from 1 to 1000.
        mSeekBar.setTimeUnit(timeUnit);
    }

    /**
     * 设置一个回调来监听用户的操作(进度改变、刷新UI)
     */
    public interface SeekBarChangeCallback {

        void onProgressChangedCallback(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouchCallback(SeekBar seekBar);

        void onStopTrackingTouchCallback(SeekBar seekBar);

        void onRefreshUIBySeekManagerCallback();

        /**
         * 点击 mark 弹框内容
         *
         * @param timeMark
         * @param seekBar
         */
        void onMarkTipContentClick(TimeMark timeMark, SeekBar seekBar);

        /**
         * 点击 mark 弹框
         *
         * @param timeMark
         * @param seekBar
         */
        void onMarkTipClick(TimeMark timeMark, SeekBar seekBar);

        /**
         * 点击 mark 的回调 默认是弹框
         *
         * @param timeMark
         */
        void onMarkClick(TimeMark timeMark);
    }

    /**
     * 根据秒数转换时间
     *
     * @param time 时间（已秒为间隔）
     * @return 00:00 或者 00:00:00
     */
    public static String secToTime(int time) {
        // Zero or negative input gives "00:00".
        if (time <= 0)
            return "00:00";
        int hour = 0;
        int minute = 0;
        int second = 0;
        second = time;
        if (second >= 60) {
            minute = second / 60;
            // Under an hour only minutes and seconds are shown: 125 gives "02:05".
            if (minute < 60) {
                second = second % 60;
                return unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // 360000 seconds or more would need three hour digits, so output is capped at
                // "99:59:59".
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                // 3725 seconds gives hour 1, minute 62 % 60 = 2 and second 3725 - 3600 - 120 = 5,
                // so "01:02:05".
                second = time - hour * 3600 - minute * 60;
                return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        // Under a minute: 45 gives "00:45".
        return "00:" + unitFormat(second);
    }

    /**
     * 时间格式化 i 的值如果小于10，则转型为时间字符串（如1 转变为  01）
     *
     * @param i 时间格式化 类型
     * @return 返回时间文本
     */
    public static String unitFormat(int i) {
        String retStr = null;
        // Pads 0 to 9 to two digits, so 7 becomes "07"; negative values and values from 10 up are
        // printed as they are, for example -3 and 123.
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }
}

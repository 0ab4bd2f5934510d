/*
 * Runs a one-second countdown that writes the remaining time as HH:mm:ss to the TextView passed to
 * startTimer and, if set, to the one from setTimerView, then calls the registered finish callback.
 * Both extras are read from fields at each tick, so they can be set before or during the
 * countdown. Only the latest timer is kept, so cancelTimer stops only the one most recently
 * started.
 */
package com.daldaro.health.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerUtil {
    private CountDownTimer timer;

    private IPauseTime mIPauseTime;
    private TextView mTextView;

    /**
     * 取消定时器
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void setTimerFinishCall(IPauseTime mIPauseTime) {
        this.mIPauseTime = mIPauseTime;
    }

    interface IPauseTime {
        void countDownTimerFinish();
    }

    public void setTimerView(TextView mTextView, String text) {
        this.mTextView = mTextView;
        mTextView.setText(text);
    }
    //开启定时器
    /* millisInFuture: 秒*1000*/
    public void startTimer(final TextView textView, int millisInFuture) {
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onFinish() {
                if(mIPauseTime != null) {
                    mIPauseTime.countDownTimerFinish();
                }
            }

            @Override
            public void onTick(long arg0) {
                String longStr1 ="";//时
                String longStr2 ="";//分
                String longStr3 ="";//秒
                // arg0 是剩余毫秒，换算成时、分、秒（小时按天取余）
                long second = arg0 / 1000;//转换成秒
                long secondsPerDay = 24*60*60;
                // For 90061000 ms remaining: 90061 s, of which 3661 s fall within the day, giving
                // 1 hour, 1 minute and 1 second, shown as 01:01:01.
                long hour = (second % secondsPerDay) / 3600;//时
                long minute = (second % 3600) / 60;//分
                second = second % 60;

                // Each part is zero-padded to two digits.
                if(hour<10){
                    longStr1 = "0"+hour;
                }else {
                    longStr1 = hour+"";
                }


                if(minute<10){
                    longStr2 = "0"+minute;
                }else {
                    longStr2 = minute+"";
                }

                if(second<10){
                    longStr3 = "0"+second;
                }else {
                    longStr3 = second+"";
                }

                textView.setText(  longStr1 + ":" +longStr2 + ":" +longStr3);//显示时间
                if(mTextView != null) {
                    mTextView.setText(  longStr1 + ":" +longStr2 + ":" +longStr3);//显示时间
                }

            }
        };
        timer.start();
    }
}

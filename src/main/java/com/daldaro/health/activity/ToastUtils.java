/*
 * Toast helpers: one cancels a given toast after a delay on a new Timer, and two show a centered
 * toast whose content is an inflated custom layout.
 */
package com.daldaro.health.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.taldanor.health.R;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtils {
    //控制Toast显示时间
    public static void controlToastTime(final Toast toast, int time) {
        // Each call starts a new Timer, whose background thread runs cancel once time milliseconds
        // have passed; a negative time makes schedule throw IllegalArgumentException.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                toast.cancel();
            }
        }, time);
    }


    public static void showConnectFail(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.toast_connect_fail, null);
        // The text is empty because setView below replaces the toast's content with the inflated
        // layout.
        Toast mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        // @title:setGravity用来设置Toast显示的位置，相当于xml中的android:gravity或android:layout_gravity
        // 第一个参数设置对齐方式,此处将Toast置于中央
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(view);
        mToast.show();
    }

    public static void showSuccess(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.toast_connect_success, null);
        Toast mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        // @title:setGravity用来设置Toast显示的位置，相当于xml中的android:gravity或android:layout_gravity
        // 第一个参数设置对齐方式,此处将Toast置于中央
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(view);
        mToast.show();
    }


}

/*
 * Tracks live Activities in a stack so the app can close all its pages at once or exit the
 * process. Callers must add each Activity when it is created and remove it when it is destroyed,
 * or the stack drifts from what is on screen. exitApp builds on finishAllActivity and can relaunch
 * the start screen before killing the process. The single instance is created lazily with
 * double-checked locking.
 */
package com.daldaro.commlibrary.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.daldaro.commlibrary.LibApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity 栈管理，用于关闭全部页面与退出应用
 */
public class AppManager {

    /**
     * volatile is needed so that the double-checked locking in getAppManager never hands out a
     * partly built instance.
     */
    private static volatile AppManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * 入栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 出栈（页面销毁时）
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭栈里的全部 Activity
     */
    public void finishAllActivity() {
        // The loop walks a copy, and the stack is cleared before any finish call. A removeActivity
        // that runs later therefore finds the stack already empty and changes nothing.
        List<Activity> activities = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : activities) {
            // Skips null entries and activities that are already finishing, so finish is not
            // requested twice.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用
     *
     * @param restart true 时先重新打开启动页再结束进程
     */
    public void exitApp(boolean restart) {
        finishAllActivity();
        if (restart) {
            Context context = LibApp.getContext();
            // The launch intent is null when the package has no launcher activity. In that case
            // nothing is relaunched, but the process is still killed below.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                // NEW_TASK is required because the application context is not an Activity.
                // CLEAR_TASK makes the relaunched screen start in a fresh task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        }
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}

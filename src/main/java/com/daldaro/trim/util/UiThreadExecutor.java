/*
 * Posts with the id as the token at the current uptime, so the task runs as soon as possible.
 * removeCallbacksAndMessages drops those still waiting whose token is the same object, compared by
 * reference.
 */
package com.daldaro.trim.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Runs tasks on the main thread under an id, so a screen can drop the ones still queued.
 */
public class UiThreadExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void runTask(String id, Runnable task) {
        HANDLER.postAtTime(task, id, SystemClock.uptimeMillis());
    }

    public static void cancelAll(String id) {
        HANDLER.removeCallbacksAndMessages(id);
    }
}

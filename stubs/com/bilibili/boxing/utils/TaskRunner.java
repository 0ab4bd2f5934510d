// Stand-in for the Boxing media picker's task runner (com.bilibili:boxing, the app's fork), which is not served.
package com.bilibili.boxing.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts a task to the main thread.
 */
public class TaskRunner {
    private static final TaskRunner INSTANCE = new TaskRunner();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        mHandler.post(task);
    }
}

/*
 * One shared instance runs tasks either on the main thread or on a cached thread pool. It is
 * created when the Holder class first loads, on the first getInstance call. Main-thread tasks go
 * through a Handler on the main Looper. The pool starts threads as needed and reuses idle ones.
 */
package com.daldaro.extlib.threadpool;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on the main thread or on a shared pool of worker threads.
 */
public class AndroidThreadExecutor {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mWorkExecutor = Executors.newCachedThreadPool();

    private static final class Holder {
        private static final AndroidThreadExecutor INSTANCE = new AndroidThreadExecutor();
    }

    public static AndroidThreadExecutor getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Runs the task at once when called on the main thread, otherwise posts it to the main thread.
     */
    public void executeOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Runs inline, so the task has finished when the call returns; a posted task runs
            // later.
            task.run();
        } else {
            mMainHandler.post(task);
        }
    }

    public void executeOnWorkThread(Runnable task) {
        mWorkExecutor.execute(task);
    }
}

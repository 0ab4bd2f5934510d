/*
 * Callbacks for background work: onStart is marked for the UI thread, and onError and onSuccess
 * for a worker thread.
 */
package com.daldaro.ptbasicres.utils.localimg;

import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

/**
 * @描述 线程池执行结果
 */
public interface ThreadPoolExcuteInterface {

    @WorkerThread
    void onError(String errerMs);

    @WorkerThread
    void onSuccess();

    @UiThread
    void onStart();
}

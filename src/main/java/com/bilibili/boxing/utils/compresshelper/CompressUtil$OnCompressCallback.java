/*
 * Compression callback: onStart is marked for the UI thread and the rest for worker threads. The
 * three-argument onSuccess drops extra and forwards to the two-argument one, which does nothing by
 * default.
 */
package com.bilibili.boxing.utils.compresshelper;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

public interface CompressUtil$OnCompressCallback {

    @UiThread
    void onStart();

    @WorkerThread
    default void onSuccess(@NonNull String srcPath, @NonNull String destPath) {

    };

    @WorkerThread
    default void onSuccess(@NonNull String srcPath, @NonNull String destPath, @NonNull String extra) {
        onSuccess(srcPath, destPath);
    };

    @WorkerThread
    void onError(String errorMsg);
}

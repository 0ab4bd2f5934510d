/*
 * Gives empty bodies for the start, pending, connected, both progress, pause and retry callbacks,
 * so a subclass only overrides what it needs. DownloadCallback methods that are not implemented
 * here, such as the completion and failure ones the converters call, remain for the subclass.
 */
package com.daldaro.downloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 简单的下载回调
 */
public abstract class SimpleDownloadCallback<T> implements DownloadCallback<T> {

    @Override
    public void onStart(@NonNull T t) {

    }

    @Override
    public void onPending(@NonNull T t) {

    }

    @Override
    public void onConnected(@NonNull T t, long downloadedBytes, long totalBytes) {

    }

    @Override
    @Deprecated
    public void onProgress(@NonNull T t, long currentProgress, long total) {

    }

    @Override
    public void onProgress(@NonNull T t, long currentProgress, long total, int speed) {

    }

    @Override
    public void onPause(@NonNull T t, long currentBytes, long totalBytes) {

    }

    @Override
    public void onRetry(@NonNull T t, @Nullable Throwable throwable, int retryingTimes, long soFarBytes) {

    }

}

/*
 * Downloads an APK from a configured URL to a local path and reports completion, failure and
 * percentage to an optional IDownloadCallback. setDownloadConfig must run before downloadApk: it
 * stores the URL and path and builds the shared DownloadCallback, which downloadApk hands to each
 * new Downloader. The listener set by setDownloadCallback is read at event time, so it can be set
 * before or after configuring.
 */
package com.daldaro.health.home;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaro.downloader.DownloadCallback;
import com.daldaro.downloader.DownloadModel;
import com.daldaro.downloader.Downloader;
import com.daldaro.downloader.DownloaderUtil;
import com.daldaro.widget.ToastCustom;

import java.io.File;

public class AppDownloadUtil {
    private DownloadCallback<DownloadModel> mDownloadCallback;
    private String appUrl;
    private String downLoadPath;
    private IDownloadCallback mIDownloadCallback;
    private String TAG = "HomeActivity";

    public void downloadApk() {
        // Null or empty URL shows a toast and returns without starting a download or notifying the
        // listener.
        if (TextUtils.isEmpty(appUrl)) {
            ToastCustom.showMsg("地址无效!");
            return;
        }
        // Each call builds a new Downloader with up to 5 automatic retries, all sharing one
        // callback.
        new Downloader.Builder()
                .url(appUrl)
                .path(downLoadPath)
                .autoRetryTimes(5)
                .build().start(mDownloadCallback);


    }

    public void setDownloadCallback(IDownloadCallback downloadCallback) {
        mIDownloadCallback = downloadCallback;
    }

    public void setDownloadConfig(String url, String path) {
        appUrl = url;
        downLoadPath = path;
        //目前下载状态
        DownloaderUtil.getStatus(DownloaderUtil.id(url), path);
        // The callback is built only once. Later configs reuse it, and onFailure keeps deleting
        // the path captured from the call that created it.
        if (mDownloadCallback == null) {
            mDownloadCallback = new DownloadCallback<DownloadModel>() {
                @Override
                public void onComplete(@NonNull DownloadModel data) {
                    Log.e(TAG, "Downloader - onComplete = " + data.getUrl());
                    if (mIDownloadCallback != null) {
                        mIDownloadCallback.downloadComplete();
                    }
                }

                @Override
                public void onConnected(@NonNull DownloadModel data, long total, long connected) {
                    Log.e(TAG, "Downloader - onConnected = " + data.getUrl());
                }

                @Override
                public void onFailure(@NonNull DownloadModel data, @Nullable Throwable ex) {
                    if (mIDownloadCallback != null) {
                        mIDownloadCallback.downloadFail();
                    }
                    Log.e(TAG, "Downloader - onFailure = " + data.getUrl() + "||  e = " + (ex == null ? "null" : ex.getMessage()));
                    File file = new File(path);
                    // Removes the file only if it exists as a regular file; a directory or a
                    // missing path is left alone.
                    if (file.isFile()) {
                        file.delete();
                    }
                }

                @Override
                public void onPause(@NonNull DownloadModel data, long connected, long total) {
                    Log.e(TAG, "Downloader - onPause = " + data.getUrl());
                }

                @Override
                public void onPending(@NonNull DownloadModel data) {
                    Log.e(TAG, "Downloader - onPending = " + data.getUrl());
                }

                // This overload is empty; the three-argument onProgress below is the one that
                // reports progress.
                @Override
                public void onProgress(@NonNull DownloadModel data, long current, long total, int progress) {
                }

                @Override
                public void onRetry(@NonNull DownloadModel data, @Nullable Throwable ex, int currentState, long retryMillisecond) {
                    Log.e(TAG, "Downloader - onRetry = " + data.getUrl() + "ex = " + (ex == null ? "null" : ex.getMessage()));
                }

                @Override
                public void onStart(@NonNull DownloadModel data) {
                    Log.e(TAG, "Downloader - onStart = " + data.getUrl());
                }

                @Override
                public void onProgress(@NonNull DownloadModel data, long current, long total) {
                    // 100*current/total is long integer division, truncated before rounding; the
                    // long widens to float, so Math.round returns int. Example: 511 of 1024 gives
                    // 49.
                    int i = Math.round(100 * current / total);
                    Log.e(TAG, "下载中" + i);
                    if (mIDownloadCallback != null) {
                        mIDownloadCallback.downloading(i);
                    }
                }
            };

        }

    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface IDownloadCallback {
        /**
         * 下载完成
         */
        void downloadComplete();

        /**
         * 下载失败
         */
        void downloadFail();

        /**
         * 下载中
         *
         * @param percentage 下载百分比，全部为100
         */
        void downloading(int percentage);
    }
}

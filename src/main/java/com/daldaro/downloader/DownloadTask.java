/*
 * Handle for one download id that restarts the download with the options stored for that id, or
 * with DefaultOptions when none are stored.
 */
package com.daldaro.downloader;

import androidx.annotation.NonNull;

import okhttp3.HttpUrl;

/**
 * Download Task
 */
public class DownloadTask {

  @NonNull private Options options() {
    Options options = OptionsManager.instance().get(downloadId);
    return options == null ? DefaultOptions.obtain() : options;
  }


  private final int downloadId;

  DownloadTask(int downloadId) {
    this.downloadId = downloadId;
  }

  public int getId() {
    return downloadId;
  }

  public void start(String url, String path) {
    // The URL must parse as an HTTP or HTTPS URL, and the path must be non-empty, before anything
    // is queued.
    Utils.checkNotNull(HttpUrl.parse(url), "download url is illegal");
    Utils.requiredNonEmpty(path, "download path is illegal");

    // options() is looked up again for each argument. The pooled callback is null when no listener
    // was ever added for this id.
    DownloaderUtil.getComponent()
        .download(url, path, options().autoRetryTimes(),
            options().isForceReDownloadIfExist(), options().isWifiRequired(),
            options().notificationCreator(),
            CallbackPool.pool().getDefaultCallback(downloadId));
  }
}

/*
 * Declares the contract of the download engine component: it starts, pauses, clears and queries
 * downloads by integer id or path, and sets the engine up through init. The @Component annotation
 * names the concrete subclass. DownloadConfiguration.registerComponent creates that subclass, and
 * Downloader.init then calls init on it.
 */
package com.daldaro.downloader;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;

/**
 * Download Module Abstract Component.
 */
@Component(name = FileDownloaderImpl.class)
abstract class AbstractDownloader {

  abstract Context getAppContext();

  abstract void init(@NonNull DownloadInitialParams params);

  /**
   * Builds a new DownloadTask on every call. Handles are not cached, and the id is not checked
   * against known downloads.
   */
  @NonNull DownloadTask getDownloadTask(int downloadId) {
    return new DownloadTask(downloadId);
  }

  /**
   * @param requiredWifiButCurNot  用户要求当前必须是wifi网络才能进行下载
   */
  abstract void download(String url, String path, int retryTimes, boolean isForceDownload,
      boolean requiredWifiButCurNot, DownloadNotificationCreator notificationCreator,
      DownloadCallback<DownloadModel> modelCallback);

  abstract void clear(int downloadId, @NonNull String path);

  abstract void pause(int downloadId);

  abstract void pauseAll();

  abstract int getStatus(int downloadId, String path);

  abstract long getCurrentSize(int downloadId);

  abstract long getTotalSize(int downloadId);

  <T> T parseCallback(Class<T> service, DownloadCallback callback) {
    return parseCallback(DownloadConfiguration.config().getCallbackConverterFactory(), service,
        callback);
  }

  /**
   * Returns null when the factory's converter throws IOException. The cast to T is unchecked, so a
   * mismatched converter fails only where the result is used.
   */
  @Nullable
  <T> T parseCallback(CallbackConverter.Factory converterFactory, Class<T> service,
      DownloadCallback callback) {
    try {
      return (T) converterFactory.downloadCallbackConverter(service).convert(callback);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }

  abstract @NonNull List<DownloadTask> getUnCompletedTasks();

  /**
   * Reset this downloader Max Thread Count
   */
  abstract void setMaxThreadCount(@IntRange(from = 1) int maxThreadCount);

  abstract @Nullable String getPath(int downloadId);

  abstract int id(@NonNull final String path);
}

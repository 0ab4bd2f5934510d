package com.daldaro.downloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Download Callback.
 */
public interface DownloadCallback<T> {

  /**
   * On current download queue, finding a same id download progress is running, now wait it.
   */
  void onPending(@NonNull T model);

  /**
   * On current download queue, took this model to download action.
   */
  void onStart(@NonNull T model);

  /**
   * Connection Completed, will do the following Downloading.
   *
   * @param totalBytes Current Downloading File Bytes Size, If this Model is First Time Download,
   * this params value will -1, means no sure Bytes Size.
   * @param previousBytes HAS downloaded file bytes size In last Download.
   */
  void onConnected(@NonNull T model, long totalBytes, long previousBytes);

  /**
   * Download progress.
   */
  @Deprecated
  void onProgress(@NonNull T model, long totalBytes, long previousBytes);

  /**
   * Download progress, with the current speed.
   */
  void onProgress(@NonNull T model, long totalBytes, long previousBytes, int speed);

  /**
   * The task is retrying.
   */
  void onRetry(@NonNull T model, @Nullable Throwable throwable, int retryingTimes,
      long retryingInterval);

  /**
   * The downloading is totally completed, if you don't assure the sure size for current target
   * file, you should confirm the target file size in here.
   */
  void onComplete(@NonNull T model);

  /**
   * The task occurred error while it is running.
   */
  void onFailure(@NonNull T model, @Nullable Throwable throwable);

  /**
   * The target download task is paused.
   */
  void onPause(@NonNull T model, long totalBytes, long previousBytes);
}

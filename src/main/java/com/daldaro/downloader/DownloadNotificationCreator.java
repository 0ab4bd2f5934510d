/*
 * Builds the Notification shown for a download from its connection state, progress figures and
 * model.
 */
package com.daldaro.downloader;

import android.app.Notification;

import androidx.annotation.NonNull;

public interface DownloadNotificationCreator {
  Notification create(boolean isConnected, int totalSize, boolean isAuto, long percent,
      long total, @NonNull DownloadModel model);
}

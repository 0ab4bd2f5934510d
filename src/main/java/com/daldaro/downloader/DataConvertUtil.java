/*
 * Converts engine-side task objects, model objects and status bytes into this module's
 * DownloadModel and DownloadStatus values.
 */
package com.daldaro.downloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.IOException;

final class DataConvertUtil {
  @NonNull
  static DownloadModel parseDownloadModel(@Nullable BaseDownloadTask task) {
    DownloadModel model = new DownloadModel();
    // A null task yields an empty DownloadModel instead of null, so callers never receive null.
    if (task != null) {
      model.setId(task.getId());
      model.setFileName(task.getFilename());
      model.setPath(task.getPath());
      model.setUrl(task.getUrl());
    }
    return model;
  }

  static int parseDownloadStatus(byte status) {
    // IOException from the converter is rethrown unchecked. The IllegalArgumentException for an
    // unknown byte passes through unwrapped.
    try {
      return new DownloadStatusConverter().convert(status);
    } catch (IOException e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    }
  }

  @NonNull
  static DownloadModel parseDownloadModel(@Nullable FileDownloadModel model) {
    DownloadModel downloadModel = new DownloadModel();
    // A null engine model also yields an empty DownloadModel.
    if (model != null) {
      downloadModel.setId(model.getId());
      downloadModel.setFileName(model.getFilename());
      downloadModel.setPath(model.getPath());
      downloadModel.setUrl(model.getUrl());
    }
    return downloadModel;
  }
}

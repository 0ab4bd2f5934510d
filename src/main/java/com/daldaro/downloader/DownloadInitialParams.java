/*
 * Immutable bundle of engine setup values passed to AbstractDownloader.init, assembled by its
 * Builder.
 */
package com.daldaro.downloader;

import android.app.Application;

import androidx.annotation.IntRange;

class DownloadInitialParams {

  final Application application;
  final int maxThreadCount;
  final OnOutputStreamWriteListener listener;
  final ConnectionParams connectionParams;

  DownloadInitialParams(Application application, int maxThreadCount,
      OnOutputStreamWriteListener listener, ConnectionParams connectionParams) {
    this.application = application;
    this.maxThreadCount = maxThreadCount;
    this.listener = listener;
    this.connectionParams = connectionParams;
  }

  static final class Builder {
    private Application application;
    private ConnectionParams params;
    private int maxThreadCount;
    private OnOutputStreamWriteListener writer;
    Builder(Application application) {
      this.application = Utils.checkNotNull(application, "application == null");
      // Defaults to one network thread when setMaxNetworkThreadCount is not called.
      this.maxThreadCount = 1;
    }

    DownloadInitialParams builder() {
      // Connection params and listener may still be null here, because the builder does not
      // require either one.
      return new DownloadInitialParams(application, maxThreadCount, writer, params);
    }

    Builder connectionParams(ConnectionParams params) {
      this.params = params;
      return this;
    }

    Builder setMaxNetworkThreadCount(@IntRange(from = 1) int maxThreadCount) {
      // Values of zero or below fall back to 1. For example, 0 or -3 give 1, while 5 stays 5.
      this.maxThreadCount = maxThreadCount > 0 ? maxThreadCount : 1;
      return this;
    }

    Builder setOnOutputStreamWriteListener(OnOutputStreamWriteListener listener) {
      // A null listener is refused through Utils.checkNotNull.
      this.writer = Utils.checkNotNull(listener, "OnOutputStreamWriteListener == null");
      return this;
    }
  }
}

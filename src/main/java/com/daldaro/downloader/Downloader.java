/*
 * Public entry point for the module. init registers the engine component and converter factory,
 * then configures the engine with a write hook that can encrypt bytes per download. A Builder
 * collects url, path and options into a Downloader. start records the listener in CallbackPool and
 * the options in OptionsManager under the id taken from the path, then asks the component to
 * download with the pooled fan-out callback. init has to run before start, because only
 * registerComponent creates the component.
 */
package com.daldaro.downloader;

import android.app.Application;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.OutputStream;

import okhttp3.HttpUrl;

/**
 * Downloader
 */

public class Downloader {

  public static void init(@NonNull Application application) {
    // Uses three network threads and the default connection params.
    Downloader.init(application, Downloader.DEFAULT_MAX_THREAD_COUNT, DownloaderUtil.defaultConnectionParams(null));
  }

  private static final int DEFAULT_MAX_THREAD_COUNT = 3;

  /**
   * A maxThreadCount below 1 becomes 1 in DownloadInitialParams.Builder.
   */
  public static void init(@NonNull Application application, @IntRange(from = 1, to = 12) int maxThreadCount, @Nullable ConnectionParams params) {
    try {
      DownloadConfiguration.config().registerComponent();
    } catch (Exception e) {
      e.printStackTrace();
      // The RuntimeException carries only the original message, so the printed stack trace is the
      // only record of the cause.
      throw new RuntimeException(e.getMessage());
    }
    DownloadConfiguration.config()
        .registerCallbackConverterFactory(DefaultCallbackConverterFactory.INSTANCE);
    DownloaderUtil.getComponent()
        .init(new DownloadInitialParams.Builder(application)
                .connectionParams(params)
                .setOnOutputStreamWriteListener(new OnOutputStreamWriteListener() {
                  // Called for each chunk the engine writes. Downloads whose stored options hold
                  // an EOREncryption go through its encrypt, and all others are written unchanged.
                  @Override public void write(@NonNull OutputStream stream, int downloadId, byte[] data, int offset, int length) throws IOException {
                    OptionsManager manager = OptionsManager.instance();
                    if (manager.exist(downloadId)) {
                      Options options = manager.get(downloadId);
                      Encryption encryption = options.encrypt();
                      if (encryption instanceof EOREncryption) {
                        ((EOREncryption) encryption).encrypt(stream, data, offset, length);
                      } else {
                        stream.write(data, offset, length);
                      }
                    } else {
                      stream.write(data, offset, length);
                    }
                  }
                })
                .setMaxNetworkThreadCount(maxThreadCount)
                .builder());
  }

  private final HttpUrl url;
  private final String path;
  private final Options options;

  Downloader(HttpUrl httpUrl, String path, Options options) {
    this.url = httpUrl;
    this.path = path;
    this.options = options;
  }

  public void start(DownloadCallback<DownloadModel> callback) {
    int downloadId = DownloaderUtil.id(path);
    // Listener and options are stored before download is called, so the engine's first events and
    // writes already find them.
    CallbackPool.pool().add(downloadId, callback);
    OptionsManager.instance().add(downloadId, options);
    // Uses the component held by DownloadConfiguration, which stays null until init has registered
    // it.
    DownloadConfiguration.config()
        .getComponent()
        .download(url.toString(), path, options.autoRetryTimes(), options.isForceReDownloadIfExist(), options.isWifiRequired(),
            options.notificationCreator(), CallbackPool.pool().getDefaultCallback(downloadId));
  }

  public static final class Builder {
    private HttpUrl url;
    private String path;
    private Encryption encrypt;
    private int threadCount;
    private boolean isWifiRequired;
    private int autoRetryTimes;
    private DownloadNotificationCreator creator;
    private boolean isForceReDownloadIfExist;
    /**
     * Seeds every setting except the notification creator from DefaultOptions. The creator stays
     * null unless notification is called.
     */
    public Builder() {
      encrypt = DefaultOptions.obtain().encrypt();
      threadCount = DefaultOptions.obtain().threadCount();
      isWifiRequired = DefaultOptions.obtain().isWifiRequired();
      autoRetryTimes = DefaultOptions.obtain().autoRetryTimes();
      isForceReDownloadIfExist = DefaultOptions.obtain().isForceReDownloadIfExist();
    }

    /**
     * 设置下载地址,不设置将抛出异常
     */
    public Builder url(String URL) {
      Utils.requiredNonEmpty(URL, "httpUrl == null");
      // Blank input is refused first. A string that HttpUrl.parse cannot read, such as one with a
      // non-HTTP scheme, is then refused with the URL in the message.
      this.url = Utils.checkNotNull(HttpUrl.parse(URL), "Illegal URL: " + URL);
      return this;
    }

    /**
     * 设置本地保存路径,不设置将抛出异常
     */
    public Builder path(String path) {
      Utils.requiredNonEmpty(path, "path == null");
      this.path = path;
      return this;
    }

    /**
     * 加密下载文件, 不设置将不采取加密方式
     */
    public Builder encryptByEOR(byte encryptChar) {
      Utils.checkNotNull(encryptChar, "encryptChar == null");
      // Replaces any earlier encryption setting. The write hook in init applies it only because
      // its type is EOREncryption.
      this.encrypt = new EOREncryption(encryptChar);
      return this;
    }

    /**
     * 根据线程数量分片下载单个文件
     */
    public Builder threadCount(@IntRange(from = 0) int threadCount) {
      // 默认不分片下载单个文件
      this.threadCount = threadCount <= 0 ? DefaultOptions.obtain().threadCount() : threadCount;
      return this;
    }

    public Builder autoRetryTimes(@IntRange(from = 0) int autoRetryTimes) {
      // Negative counts clamp to 0. For example, -2 gives 0, while 3 stays 3.
      this.autoRetryTimes = autoRetryTimes < 0 ? 0 : autoRetryTimes;
      return this;
    }

    public Builder wifiRequired(boolean isWifiRequired) {
      this.isWifiRequired = isWifiRequired;
      return this;
    }

    /**
     * 当且仅当通知的构建者存在时才构建通知
     */
    public Builder notification(DownloadNotificationCreator creator) {
      // A null creator is refused through Utils.checkNotNull. To have no notification, leave this
      // call out.
      this.creator = Utils.checkNotNull(creator, "DownloadNotificationCreator == null");
      return this;
    }

    /**
     * 若存在当前同Id的下载文件时, 是否重新启动强制下载
     */
    public Builder forceReDownloadIfExist(boolean isForceReDownloadIfExist) {
      this.isForceReDownloadIfExist = isForceReDownloadIfExist;
      return this;
    }

    public Downloader build() {
      // Only url and path are required. A threadCount of 0 or below has already become
      // Integer.MIN_VALUE by this point.
      Utils.checkNotNull(url, "url required.");
      Utils.requiredNonEmpty(path, "path required.");
      // The anonymous Options reads the Builder's fields on each call, so setters used on the same
      // Builder after build change what this Downloader reports.
      return new Downloader(url, path, new Options() {
        @Override public int threadCount() {
          return Builder.this.threadCount;
        }

        @Override public boolean isWifiRequired() {
          return Builder.this.isWifiRequired;
        }

        @Override public int autoRetryTimes() {
          return Builder.this.autoRetryTimes;
        }

        @Override public DownloadNotificationCreator notificationCreator() {
          return Builder.this.creator;
        }

        @Override public boolean isForceReDownloadIfExist() {
          return Builder.this.isForceReDownloadIfExist;
        }

        @Override public Encryption encrypt() {
          return Builder.this.encrypt;
        }
      });
    }
  }
}

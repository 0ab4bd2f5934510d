/*
 * Shared fallback options for downloads without stored Options: no wifi requirement, no
 * encryption, and threadCount Integer.MIN_VALUE.
 */
package com.daldaro.downloader;

class DefaultOptions extends Options {
  private static final class HOLDER {
    private static final DefaultOptions INSTANCE = new DefaultOptions();
  }

  static DefaultOptions obtain() {
    return HOLDER.INSTANCE;
  }

  private DefaultOptions() {
  }

  @Override public int threadCount() {
    // 默认不分片下载单个文件
    return Integer.MIN_VALUE;
  }

  @Override public boolean isWifiRequired() {
    return false;
  }

  @Override public Encryption encrypt() {
    return null;
  }
}

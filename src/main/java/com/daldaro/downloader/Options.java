package com.daldaro.downloader;

/**
 * 下载选项
 */
abstract class Options {

    /**
     * @return 是否需要wifi才能下载
     */
    abstract boolean isWifiRequired();

    /**
     * @return 重试次数
     */
    int autoRetryTimes() {
        // Default is no automatic retries.
        return 0;
    }

    /**
     * @return 下载使用的线程数
     */
    abstract int threadCount();

    /**
     * @return 附加加密模块
     */
    abstract Encryption encrypt();

    /**
     * @return 如果该文件存在，是否强制重新下载
     */
    boolean isForceReDownloadIfExist() {
        // Default keeps an existing file instead of downloading again.
        return false;
    }

    /**
     * @return 下载时的通知栏信息
     */
    DownloadNotificationCreator notificationCreator() {
        // Null means no notification is shown.
        return null;
    }
}

package com.daldaro.downloader;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.t.a_2;

/**
 * 通知栏对象创建者
 */
interface NotificationItemCreator {

    /**
     * Builds the notification item for one task.
     */
    a_2 create(BaseDownloadTask task);
}

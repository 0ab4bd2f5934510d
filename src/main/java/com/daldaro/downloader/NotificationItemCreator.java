/*
 * Supplies the notification item that notification listeners show for one download task.
 */
package com.daldaro.downloader;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;

/**
 * 通知栏对象创建者
 */
interface NotificationItemCreator {

    BaseNotificationItem create(BaseDownloadTask task);
}

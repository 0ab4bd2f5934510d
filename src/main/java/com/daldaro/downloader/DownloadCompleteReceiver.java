/*
 * Receives the engine's completion broadcast, converts its model to a DownloadModel, and re-sends
 * it as this module's completion broadcast.
 */
package com.daldaro.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.liulishuo.filedownloader.services.FileDownloadBroadcastHandler;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 下载完成通知
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
    // If the engine's parseIntent gives null, parseDownloadModel returns an empty model, so the
    // re-broadcast's null check does not throw.
    DownloadBroadcastHandler.sendCompletedBroadcast(
        DataConvertUtil.parseDownloadModel(FileDownloadBroadcastHandler.parseIntent(intent)));
  }
}

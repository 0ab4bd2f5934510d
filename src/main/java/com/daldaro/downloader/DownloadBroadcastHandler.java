/*
 * Sends and decodes the app-wide broadcasts for finished or failed downloads. Each broadcast
 * carries the DownloadModel as a parcelable extra under the key "model".
 */
package com.daldaro.downloader;

import android.content.Intent;

import java.util.Locale;

public class DownloadBroadcastHandler {
  /** Download Complete */
  public static final String ACTION_TASK_COMPLETED =
      "allin.intent.action.download.task.completed";
  /** Download Error */
  public static final String ACTION_TASK_FAILURE =
      "allin.intent.action.download.task.failure";
  private static final String KEY_MODEL = "model";

  /**
   * @throws IllegalArgumentException For Unknow Intent Action.
   */
  public static DownloadModel parseIntent(Intent intent) {
    String action = intent.getAction();
    if (ACTION_TASK_COMPLETED.equals(action) || ACTION_TASK_FAILURE.equals(action)) {
      // Returns null when a matching intent carries no model extra.
      return intent.getParcelableExtra(KEY_MODEL);
    }
    // Any other action, including a null one, is rejected, and the message names the two supported
    // actions.
    throw new IllegalArgumentException(
        String.format(Locale.CHINA,
            "can't recognize the intent with action %s, on the current version we only support action [%s] and [%s]",
            action, ACTION_TASK_COMPLETED, ACTION_TASK_FAILURE));
  }

  static void sendCompletedBroadcast(DownloadModel model) {
    // A null model is rejected before an intent is built, so no broadcast is sent without a
    // payload.
    if (model == null) {
      throw new IllegalArgumentException();
    }
    Intent intent = new Intent(ACTION_TASK_COMPLETED);
    intent.putExtra(KEY_MODEL, model);
    DownloaderUtil.getContext().sendBroadcast(intent);
  }

  static void sendFailureBroadcast(DownloadModel model) {
    // Failure broadcasts follow the same null rule as completion broadcasts.
    if (model == null) {
      throw new IllegalArgumentException();
    }
    Intent intent = new Intent(DownloadBroadcastHandler.ACTION_TASK_FAILURE);
    intent.putExtra(KEY_MODEL, model);
    DownloaderUtil.getContext().sendBroadcast(intent);
  }
}

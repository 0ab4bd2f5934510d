package com.daldaro.downloader;

/**
 * Note that the numeric order does not follow the lifecycle: RETRIED is 2 and CONNECTED is 3.
 */
public interface DownloadStatus {

  /** Pending */
  int STATUS_PENDING = 0;

  /** Download Started */
  int STATUS_STARTED = 1;

  /** Connection Completed */
  int STATUS_CONNECTED = 3;

  /** On Current Network Progress */
  int STATUS_PROGRESS = 4;

  /** Retried */
  int STATUS_RETRIED = 2;

  /** Paused */
  int STATUS_PAUSED = 5;

  /** Completed */
  int STATUS_COMPLETED = 6;

  /** Error Status */
  int STATUS_ERROR = 7;

  /** Invalid Status */
  int STATUS_INVALID = -1;
}

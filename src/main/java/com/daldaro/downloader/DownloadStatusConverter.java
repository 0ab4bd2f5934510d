/*
 * Translates the engine's status byte into a DownloadStatus constant with one switch. Several
 * bytes share a result: 4 and -3 both give STATUS_COMPLETED, -1 and -4 both give STATUS_ERROR, and
 * 1, 10 and 11 all give STATUS_PENDING.
 */
package com.daldaro.downloader;

import java.io.IOException;

/**
 * Maps the underlying download engine's status byte to a {@link DownloadStatus} value.
 */
class DownloadStatusConverter implements Converter<Byte, Integer> {
  @Override public Integer convert(Byte value) throws IOException {
    int state;
    // A null Byte throws NullPointerException on unboxing before any case is tested.
    switch (value) {
      case 4:
        state = DownloadStatus.STATUS_COMPLETED;
        break;
      case -3:
        state = DownloadStatus.STATUS_COMPLETED;
        break;
      case 2:
        state = DownloadStatus.STATUS_CONNECTED;
        break;
      case -1:
        state = DownloadStatus.STATUS_ERROR;
        break;
      case -2:
        state = DownloadStatus.STATUS_PAUSED;
        break;
      case 1:
      case 10:
      case 11:
        state = DownloadStatus.STATUS_PENDING;
        break;
      case 3:
        state = DownloadStatus.STATUS_PROGRESS;
        break;
      case 5:
        state = DownloadStatus.STATUS_RETRIED;
        break;
      case 6:
        state = DownloadStatus.STATUS_STARTED;
        break;
      case -4:
        state = DownloadStatus.STATUS_ERROR;
        break;
      case 0:
        state = DownloadStatus.STATUS_INVALID;
        break;
      default:
        // Unlisted bytes throw the unchecked IllegalArgumentException, not the declared
        // IOException.
        throw new IllegalArgumentException("unKnow status - " + value);
    }
    return state;
  }
}

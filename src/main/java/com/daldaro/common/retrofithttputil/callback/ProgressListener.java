/*
 * Receives transfer progress: bytes so far, total length, and whether the transfer is done.
 */
package com.daldaro.common.retrofithttputil.callback;

/**
 * 上传和下载进度监听器
 *
 */
public interface ProgressListener {

    void onProgress(long currentBytes, long contentLength, boolean done);

}

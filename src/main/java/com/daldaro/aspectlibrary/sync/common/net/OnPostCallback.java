/*
 * Receives a post's outcome; AbsRecordPostExecutor acts only on success.
 */
package com.daldaro.aspectlibrary.sync.common.net;

/**
 * 网络请求结果的回调方法
 */
public interface OnPostCallback {
     void onPostSuccess();
     void onPostFailure(Throwable t);
     void onPostFinish();
}

package com.daldaro.common.retrofithttputil.callback;

import android.os.Handler;
import android.os.Message;

import com.daldaro.common.retrofithttputil.ProgressBean;

/**
 * 上传和下载进度监听器
 *
 */
public class DefaultProgressListener implements ProgressListener {
    private Handler mHandler;
    int msgWhat;
    Message msg;

    /**
     * @param mHandler 子线程与主线程通行的 Handler
     * @param msgWhat  消息标识
     */
    public DefaultProgressListener(Handler mHandler, int msgWhat) {
        this.mHandler = mHandler;
        this.msgWhat = msgWhat;
    }

    @Override
    public void onProgress(long bytesRead, long contentLength, boolean done) {
        // Without a Handler, progress updates are dropped.
        if (mHandler != null) {
            msg = mHandler.obtainMessage();

            // what carries the message id given at construction, so the handler can recognise
            // the progress messages.
            msg.what = msgWhat;

            // The fraction is bytesRead over contentLength, e.g. 512 of 2048 bytes gives 0.25.
            ProgressBean progressBean = new ProgressBean(bytesRead, contentLength, (bytesRead * 1.0f / contentLength));
            msg.obj = progressBean;

            mHandler.sendMessage(msg);
        }
    }

}

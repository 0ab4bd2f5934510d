package com.daldaro.basicres.tracelog.upload;

import java.io.File;

public interface ITraceLogUpload {
    /**
     * 发送文件
     *
     * @param tag      文件服务器标志
     * @param logFiles log文件
     * @param userId   用户id
     * @param listener 上传log监听
     */
    void sendFile(String tag, File logFiles, String userId, OnUploadFinishedListener listener);

    /**
     * onSucceed also fires when a file is too large and no zip is made, so it does not prove
     * anything was uploaded.
     */
    interface OnUploadFinishedListener {
        /**
         * 上传成功或者文件过大,没有zip文件
         */
        void onSucceed();

        /**
         * 上传失败
         */
        void onError(String errorMsg);
    }
}

/*
 * Callback that receives the uploaded file's address once an upload finishes.
 */
package com.daldaro.ptbasicres.ui.view.img.listener;

/**
 * 上传七牛，成功回调
 */
public interface UploadImageListener {
    void uploadSucceed(String fileUlr);
}

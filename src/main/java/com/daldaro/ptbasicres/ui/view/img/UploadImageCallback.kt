package com.daldaro.ptbasicres.ui.view.img

/**
 * 上传进度回调接口
 */
interface UploadImageCallback {
    /**
     * 上传的异常回调
     */
    fun onError()

    /**
     * 上传的成功回调
     */
    fun onSucceed(uploadModel: CommUpImageModel?)

    /**
     * 上传的进度回调
     */
    fun onProgress(percent: Int)
}

package com.daldaro.ptbasicres.listener

/**
 * @description 选择照片结果回调
 */
interface OnSingleLocalPhotoSelectResultCallback<Image> {
    /**
     * 获取照片
     */
    fun onGetPhoto(image: Image?)
}

/*
 * Called by UploadMediaSelectDialog when the user picks a picture or a video.
 */
package com.daldaro.ptbasicres.dialog

interface SelectMediaCallback {
    /**
     * 选择图片
     */
    fun selectPicture()

    /**
     * 选择视频
     */
    fun selectVideo()
}

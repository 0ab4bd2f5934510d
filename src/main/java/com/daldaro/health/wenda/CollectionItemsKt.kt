/*
 * Opens the media preview screen for one URL. It wraps the URL in a MediaEntity, converts that to
 * a MediaInfo, and starts ImagePreview with the single-entry list.
 */
@file:JvmName("CollectionItemsKt")

package com.daldaro.health.wenda

import android.content.Context
import com.daldaro.bigimageview.ImagePreview
import com.daldaro.bigimageview.bean.MediaInfo
import com.bilibili.boxing.model.entity.MediaEntity

/**
 *   desc   : 跳转到媒体查看界面
 */
internal fun goToMediaPage(url: String?, context: Context, type: MediaEntity.TYPE) {
    val list = arrayListOf<MediaEntity>()
    list.add(MediaEntity().apply {
        this.type = type
        path = url
    })
    val imagePreviewList = ArrayList<MediaInfo>()
    for (mediaEntity in list) {
        // Image entries get code 1 with the path in both fields; any other type is built as a
        // video with code 2 and the path repeated.
        val mediaInfo = if (mediaEntity.type === MediaEntity.TYPE.IMAGE) { //图片
            MediaInfo(1, mediaEntity.path, mediaEntity.path)
        } else { //视频
            MediaInfo(2, mediaEntity.path, mediaEntity.path, null,
                    mediaEntity.path, mediaEntity.path)
        }
        imagePreviewList.add(mediaInfo)
    }
    ImagePreview.getInstance().setContext(context).setMediaInfoList(imagePreviewList).start()
}

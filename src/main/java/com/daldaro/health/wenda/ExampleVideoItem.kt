/*
 * Shows a sample video message. The URL in msgContentAny.desc is handed to the image loader for
 * the view, and a tap opens the same URL in the media preview as a video. A null or empty desc
 * leaves the view unloaded and without a click listener.
 */
package com.daldaro.health.wenda

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.daldaro.commlibrary.glide.ImageLoader
import com.daldaro.commonadapter.ViewHolder
import com.daldaro.ptbasicres.mutitype.AbstractItem
import com.daldaro.ptbasicres.mutitype.IService
import com.taldanor.health.R
import com.bilibili.boxing.model.entity.MediaEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ExampleVideoItem(private val entity: MessageDto) : AbstractItem<ExampleVideoItem.MyService> {


    @SuppressLint("SetTextI18n")
    override fun fillItem(context: Context, holder: ViewHolder, position: Int, factory: IService.Factory<MyService>?) {
        val ivExampleUploadVideo = holder.getView(R.id.qa_example_video_iv) as ImageView
        //触发加载问卷图片网络请求
        if (!TextUtils.isEmpty(entity.msgContentAny?.desc)) {
            ImageLoader.getInstance().loadImage(context, entity.msgContentAny?.desc, ivExampleUploadVideo)
            ivExampleUploadVideo.setOnClickListener { v ->
                goToMediaPage(entity.msgContentAny?.desc, context, MediaEntity.TYPE.VIDEO)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    /**
     * Returns 10, matching the example-video entry in CollectionItems.
     */
    override fun itemType() = ITEM_ID

    interface MyService : IService {//意味着我的Service可以有一方法
        fun onItemClick(entity: MessageDto)
    }

    companion object {
        const val ITEM_ID = 10

        @get:LayoutRes
        val layout: Int
            get() = R.layout.adapter_example_video_item
    }
}

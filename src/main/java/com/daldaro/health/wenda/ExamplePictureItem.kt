/*
 * Shows a sample image message. The URL in msgContentAny.desc is loaded into the image view, with
 * the example_upload_pic drawable passed to the loader. Tapping the image opens the URL in the
 * media preview through goToMediaPage. When desc is null or empty, nothing is loaded and no click
 * listener is set.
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

/**
 *   desc   : 展示示例图
 */
class ExamplePictureItem(private val entity: MessageDto) : AbstractItem<ExamplePictureItem.MyService> {


    @SuppressLint("SetTextI18n")
    override fun fillItem(context: Context, holder: ViewHolder, position: Int, factory: IService.Factory<MyService>?) {
        val ivExampleUploadPic = holder.getView(R.id.qa_example_pic_iv) as ImageView
        //触发加载问卷图片网络请求
        if (!TextUtils.isEmpty(entity.msgContentAny?.desc)) {
            ImageLoader.getInstance().loadImage(context, entity.msgContentAny?.desc, R.drawable.example_upload_pic, ivExampleUploadPic)
            // The listener reads desc again at click time and records the analytics click after
            // the preview starts.
            ivExampleUploadPic.setOnClickListener { v ->
                goToMediaPage(entity.msgContentAny?.desc, context, MediaEntity.TYPE.IMAGE)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    /**
     * Returns 7, matching the example-picture entry in CollectionItems.
     */
    override fun itemType() = ITEM_ID

    interface MyService : IService {//意味着我的Service可以有一方法
        fun onItemClick(entity: MessageDto)
    }

    companion object {
        const val ITEM_ID = 7

        @get:LayoutRes
        val layout: Int
            get() = R.layout.adapter_example_pic_item
    }
}

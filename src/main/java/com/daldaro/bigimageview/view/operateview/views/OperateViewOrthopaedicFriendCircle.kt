/*
 * Provides the operate overlay for orthopaedic friend-circle images. It inflates its own layout
 * and binds only the four top-bar views into base-class fields. Indicator display and item updates
 * are left entirely to the base class.
 */
package com.daldaro.bigimageview.view.operateview.views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet

import com.daldaro.bigimageview.R
import com.daldaro.bigimageview.bean.MediaInfo
import com.daldaro.bigimageview.view.operateview.BaseOperateView

/**
 * Description:骨科朋友圈操作界面
 *
 */
class OperateViewOrthopaedicFriendCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    mediaInfoList: MutableList<MediaInfo> = mutableListOf(),
    attrValues: MutableList<Bundle>? = mutableListOf()
) :
    BaseOperateView(context, attrs, defStyleAttr,mediaInfoList,attrValues) {


    override fun initView() {
        super.initView()

        // findViewById gives null for any of these ids missing from this layout, and the base
        // class would then see that field as null.
        val view = inflate(context, R.layout.bigimageview_operate_view_orthopaedic_friend_circle, this)
        rlTopView = view.findViewById(R.id.rlTopView)
        tvClose = view.findViewById(R.id.tvClose)
        tvMiddleTitle = view.findViewById(R.id.tvMiddleTitle)
        tvRight = view.findViewById(R.id.tvRight)


    }

    /**
     * Only delegates, so nothing scene-specific happens per item.
     */
    override fun updateItem(position: Int) {
        super.updateItem(position)
    }
}

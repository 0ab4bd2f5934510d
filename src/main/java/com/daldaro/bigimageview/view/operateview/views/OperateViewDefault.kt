/*
 * Provides the default operate overlay. It inflates its own layout into itself and binds the four
 * top-bar views into fields of BaseOperateView. It shows the indicator text in the middle title
 * and hides that title when the indicator is switched off. Item updates are left to the base
 * class.
 */
package com.daldaro.bigimageview.view.operateview.views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.daldaro.bigimageview.R
import com.daldaro.bigimageview.bean.MediaInfo
import com.daldaro.bigimageview.view.operateview.BaseOperateView

/**
 * Description:默认操作界面
 *
 */
class OperateViewDefault @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    mediaInfoList: MutableList<MediaInfo> = mutableListOf(),
    attrValues: MutableList<Bundle>? = mutableListOf()
) :
    BaseOperateView(context, attrs, defStyleAttr, mediaInfoList, attrValues) {


    override fun initView() {
        super.initView()

        // Inflating with this as the root attaches the layout to this view, so findViewById
        // searches the new children; the overrides below depend on these fields being set here.
        val view = inflate(context, R.layout.bigimageview_operate_view_default, this)
        rlTopView = view.findViewById(R.id.rlTopView)
        tvClose = view.findViewById(R.id.tvClose)
        tvMiddleTitle = view.findViewById(R.id.tvMiddleTitle)
        tvRight = view.findViewById(R.id.tvRight)
    }

    override fun showIndicatorImpl(isShow: Boolean) {
        super.showIndicatorImpl(isShow)
        // The !! throws if initView hasn't run or the layout has no tvMiddleTitle.
        tvMiddleTitle!!.run {
            if (isShow){
                this.visibility = View.VISIBLE
            }else{
                // GONE, unlike INVISIBLE, also gives up the title's space in the top bar.
                this.visibility = View.GONE
            }
        }
    }

    override fun updateIndicator(indicatorStr: String?) {
        super.updateIndicator(indicatorStr)
        tvMiddleTitle!!.run {
            this.text = indicatorStr
        }
    }

    /**
     * Only delegates, so per-item behaviour is whatever the base class does.
     */
    override fun updateItem(position: Int) {
        super.updateItem(position)

    }
}

/*
 * Provides the case-image operate overlay. Its layout has the top bar plus a bottom area with a
 * description and a page label, and all of these are bound in initView. The indicator text goes
 * into the page label rather than the middle title. Showing or hiding the indicator is not
 * overridden and stays with the base class.
 */
package com.daldaro.bigimageview.view.operateview.views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.daldaro.bigimageview.R
import com.daldaro.bigimageview.bean.MediaInfo
import com.daldaro.bigimageview.view.operateview.BaseOperateView

/**
 * Description:病例操作界面
 *
 */
class OperateViewMajorCase @JvmOverloads constructor(context: Context,
                                                                       attrs: AttributeSet? = null,
                                                                       defStyleAttr: Int = 0,
                                                                       mediaInfoList: MutableList<MediaInfo> = mutableListOf(),
                                                                       attrValues: MutableList<Bundle>? = mutableListOf()) :
    BaseOperateView(context, attrs, defStyleAttr,mediaInfoList,attrValues) {

    /**
     * These three views are private to this scene and stay null until initView binds them from
     * this scene's layout.
     */
    private var tvDescription: TextView? = null
    private var tvPage: TextView? = null
    private var llBottomView: LinearLayout? = null


    override fun initView() {
        super.initView()

        // Besides the top-bar fields shared with the base class, this also binds the bottom-area
        // views that only this layout provides.
        val view = inflate(context, R.layout.bigimageview_operate_view_major_case, this)
        rlTopView = view.findViewById(R.id.rlTopView)
        tvClose = view.findViewById(R.id.tvClose)
        tvMiddleTitle = view.findViewById(R.id.tvMiddleTitle)
        tvRight = view.findViewById(R.id.tvRight)
        tvDescription = view.findViewById(R.id.tvDescription)
        tvPage = view.findViewById(R.id.tvPage)
        llBottomView = view.findViewById(R.id.llBottomView)


    }

    /**
     * Since the text goes to tvPage, tvMiddleTitle keeps whatever the layout or base class puts
     * there; tvPage!! throws if initView hasn't run.
     */
    override fun updateIndicator(indicatorStr: String?) {
        super.updateIndicator(indicatorStr)
        tvPage!!.run {
            this.text = indicatorStr
        }
    }

    /**
     * Only delegates to the base class; the description view is not updated here.
     */
    override fun updateItem(position: Int) {
        super.updateItem(position)

    }
}

/*
 * Serves as the load-more footer and switches between loading, failed, no-more, tap-to-load and
 * hidden states. Each show method sets the visibility of the content row, progress bar, message
 * and extra no-more view together, so the last call alone decides what is on screen. Click
 * callbacks come only through the first constructor, so with the XML constructors a tap changes
 * state but calls nothing.
 */
package com.daldaro.modulationsdk.export.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.ColorInt

import com.daldaro.extlib.view.gone
import com.daldaro.extlib.view.visible
import com.daldaro.modulationsdk.R
import com.daldaro.refreshandload.loadmore.ILoadMoreView

import kotlinx.android.synthetic.main.modulation_view_follow_footer.view.*

class FollowLoadMoreView : RelativeLayout , ILoadMoreView {

    // Called when the extra view, which appears only in the two no-more states, is tapped.
    private var noMoreExtraViewClickListener: (() -> Unit)? =null
    private var errorUIViewClickListener: (() -> Unit)? =null

    constructor(context: Context, noMoreExtraViewClickListener: (() -> Unit)?,errorUIViewClickListener: (() -> Unit)?) : super(context) {
        this.noMoreExtraViewClickListener = noMoreExtraViewClickListener
        this.errorUIViewClickListener = errorUIViewClickListener
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        // Inflates straight into this layout, so the synthetic views used below exist once this
        // returns.
        RelativeLayout.inflate(context, R.layout.modulation_view_follow_footer, this)
        llNoMoreExtraView.setOnClickListener { noMoreExtraViewClickListener?.invoke() }
        llLoadMore.setOnClickListener {
            // The failed state is recognised by its text: after showFail a tap switches to loading
            // and then calls the retry callback, while a tap in any other state does nothing.
            if(tvLoadMsg.text.toString() == context.getString(R.string.loading_view_net_error)) {
                showLoading()
                errorUIViewClickListener?.invoke()
            }
        }
    }

    /**
     *隐藏界面
     */
    override fun hiddenUI() {
        llLoadViewContent?.gone()
    }

    /**
     *设置loadview背景
     */
    override fun setLoadViewBackColor(@ColorInt color : Int){
        llLoadViewContent?.setBackgroundColor(color)
    }

    /**
     * 显示失败(网络连接失败等)
     */
    override fun showFail() {
        llLoadViewContent?.visible()
        progressBar?.gone()
        tvLoadMsg?.visible()
        tvLoadMsg?.setText(R.string.loading_view_net_error)
        llNoMoreExtraView.gone()

    }

    /**
     * 显示加载中
     */
    override fun showLoading() {
        llLoadViewContent?.visible()
        progressBar?.visible()
        tvLoadMsg?.visible()
        tvLoadMsg?.setText(R.string.loading_view_loading)
        llNoMoreExtraView.gone()

    }

    override fun showNoMore() {
        llLoadViewContent?.visible()
        progressBar?.gone()
        tvLoadMsg?.visible()
        tvLoadMsg.setText(R.string.loading_view_no_more)
        llNoMoreExtraView.visible()
    }

    // Same as showNoMore but with caller text; a null text leaves the message empty.
    override fun showNoMore(text: String?) {
        llLoadViewContent?.visible()
        progressBar?.gone()
        tvLoadMsg?.visible()
        tvLoadMsg?.text = text
        llNoMoreExtraView.visible()
    }

    /**
     * 显示点击加载更多
     */
    override fun showNormal() {
        llLoadViewContent?.visible()
        progressBar?.gone()
        tvLoadMsg?.visible()
        tvLoadMsg?.setText(R.string.loading_view_click_loading_more)
        llNoMoreExtraView.gone()
    }


    // The footer is this view itself, with all of its state views inside it.
    override fun getFooterView(): View? {
        return this
    }
}

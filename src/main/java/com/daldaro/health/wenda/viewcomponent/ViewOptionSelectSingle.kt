/*
 * Draws each option in msgContent.optionList as a styled chip in a flexbox and lets the user pick
 * at most one. A tap clears the selection flag on every other option, flips the tapped one,
 * restyles all chips and tells mInputListener whether an answer now exists. Selection lives in the
 * isSelected flags of the shared Option objects. checkAnswer rebuilds optionResultList from those
 * flags, and getViewResult reads that list, so checkAnswer must run before getViewResult.
 */
package com.daldaro.health.wenda.viewcomponent

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.daldaro.extlib.view.toast
import com.daldaro.health.wenda.MsgContent
import com.daldaro.health.wenda.Option
import com.taldanor.health.R
import com.google.android.flexbox.FlexboxLayout
import kotlinx.android.synthetic.main.view_option_select.view.*

/**
 * 单选
 **/
class ViewOptionSelectSingle @JvmOverloads constructor(
    context          : Context,
    attrs            : AttributeSet? = null,
    val msgContent   : MsgContent,
    val fromGroup    : Boolean = false
) : BaseFrameLayout(context, attrs) {

    // initView reads views from the inflated layout, so inflation has to come first.
    init {
        View.inflate(context, R.layout.view_option_select, this)
        initView()
    }

    // Rebuilds optionResultList from scratch on every call, copying code, index and value of each
    // option whose isSelected is exactly true; a null flag counts as unselected. Returns false,
    // with a toast only when isToast is set, if nothing is selected.
    override fun checkAnswer(isToast: Boolean): Boolean {

        optionResultList.clear()
        msgContent.optionList?.forEach {
            if (it.isSelected == true)
                optionResultList.add(Option(it.code,it.index,it.value))
        }



        if (optionResultList.size == 0) {
            if (isToast)
                "请先回答问题".toast()
            return false
        }

        return true

    }

    // The message takes the value of the first collected option, and resultList receives the list
    // built by the latest checkAnswer call.
    override fun getViewResult(): MsgContent {
        val content = msgContent.copy()
        content.resultList = optionResultList
        content.message = optionResultList.get(0).value
        return content
    }

    // 结果
    private val optionResultList    = arrayListOf<Option>()

    // Does nothing without a listener; otherwise it checks silently and passes the true/false
    // result to change.
    private fun checkCanClick() {
        mInputListener?.let {
            val isCanClick = checkAnswer(false)
            it.change(isCanClick)

            "isCanClick = $isCanClick"
        }
    }

    // Builds one chip with wrap-content width of at least dp160, fixed dp50 height, dp13 right and
    // top margins, centered text sized in pixels from dp20, and the option index as tag.
    private fun create(option: Option): TextView = TextView(context).apply {
        text = option.value
        tag = option.index
        var params =
            FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                resources.getDimensionPixelSize(R.dimen.dp50)
            )
        // lineCount is only known after layout, so this runs after the first pass; it switches the
        // height to wrap content and reapplies layoutParams.
        post {
            if (lineCount > 1) {
                params.height = FlexboxLayout.LayoutParams.WRAP_CONTENT
                layoutParams = params
            }
        }
        params.minWidth = resources.getDimensionPixelSize(R.dimen.dp160)
        params.rightMargin = resources.getDimensionPixelSize(R.dimen.dp13)
        params.topMargin = resources.getDimensionPixelSize(R.dimen.dp13)
        gravity = Gravity.CENTER
        resources.getDimensionPixelSize(R.dimen.dp16).let {
            var h = resources.getDimensionPixelSize(R.dimen.dp8)
            setPadding(it,h,it,h)
        }
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.dp20)
        )
        layoutParams = params

        //设置动作
        setTextView(option, this)
        // resetOptions runs before the flip, so all other chips are cleared first. Tapping an
        // already selected chip therefore deselects it, leaves nothing chosen, and checkCanClick
        // then reports false.
        this.setOnClickListener {
            resetOptions(option)
            option.isSelected = !(option.isSelected?:false)
            setTextView(option,this)
            checkCanClick()
        }
    }



    private fun createTextView(option: Option): TextView {
        //动态创建TextView

        var tv = create(option)

        return tv

    }

    // In a group, the title shows the message name in dark text with the "(单选)" label; otherwise
    // it shows a muted fixed title and hides the label. Removing old children first keeps repeated
    // calls from duplicating chips.
    private fun initView() {
        if (fromGroup) {
            tvOptionTitle.text = msgContent.name
            tvOptionTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_222222
                )
            )
            tvOptionType.text = "(单选)"
            tvOptionType.visibility = View.VISIBLE
        } else {
            tvOptionTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_999999
                )
            )
            tvOptionTitle.text = "单选"
            tvOptionType.visibility = View.GONE
        }
        flexBoxTag.removeAllViews()
        msgContent.optionList?.forEach {
            flexBoxTag.addView(createTextView(it))
        }
    }

    // Only options whose code differs from the tapped one are cleared, so options sharing its code
    // keep their flag. Chips are then restyled by position: child i is paired with optionList[i],
    // which matches the order initView added them in.
    private fun resetOptions(option: Option) {

        msgContent?.optionList?.forEach {
            if (it.code != option.code){
                //重置标记
                it.isSelected = false
            }
        }


        var count = flexBoxTag.childCount
        for (i in 0 until count) {

            var tv: TextView? =
                flexBoxTag.getChildAt(i) as? TextView?

            setTextView(msgContent.optionList!![i], tv)
        }
    }

    //设置选中状态
    private fun setTextView(option: Option, textView: TextView?) {
        // Selected chips get the f06035 background with white text; unselected or null flags get
        // the white background with dark text. A null textView makes this a no-op.
        if (true == option.isSelected) {
            textView?.setBackgroundResource(R.drawable.comm_bg_f06035_radius_12dp)
            textView?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_FFFFFF
                )
            )
        } else {
            textView?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_222222
                )
            )
            textView?.setBackgroundResource(R.drawable.comm_bg_ffffff_radius_12dp)
        }
    }
}

/*
 * Renders a multiple-choice question as wrapping, tappable option chips in a FlexboxLayout, one
 * chip per entry of msgContent.optionList and in the same order. Tapping a chip flips that
 * option's isSelected flag in place and restyles the chip. The "无" option is kept mutually
 * exclusive with all the others. Each tap then calls checkAnswer(false), which rebuilds
 * optionResultList from the flags and reports to mInputListener. getViewResult reads that list, so
 * checkAnswer must run after the last change for the result to be current.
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

public class ViewOptionSelectMulty : BaseFrameLayout {

    val msgContent: MsgContent
    val fromGroup: Boolean
    // Snapshot of the selected options, refilled only by checkAnswer; each entry carries just
    // code, index and value.
    private val optionResultList = mutableListOf<Option>()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, msgContent: MsgContent, fromGroup: Boolean = false) : super(context, attrs) {
        this.msgContent = msgContent
        this.fromGroup = fromGroup
        View.inflate(context, R.layout.view_option_select, this)
        initView()
    }


    private fun checkCanClick(){
        if (mInputListener != null) {
            val isCanClick = checkAnswer(false)
            mInputListener?.change(isCanClick)
            logd("isCanClick = $isCanClick")
        }
    }

    private fun create(option: Option): TextView {
        val tag = TextView(context)
        tag.text = option.value
        tag.tag = option.code//以code为tag
        //设置 TextView 的 FlexboxLayout layoutParams
        val lp =
            FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            )
        lp.minHeight = context.resources.getDimensionPixelSize(com.daldaro.extlib.R.dimen.dp50)
        lp.minWidth = context.resources.getDimensionPixelSize(com.daldaro.extlib.R.dimen.dp160)
        lp.rightMargin = context.resources.getDimensionPixelSize(com.daldaro.extlib.R.dimen.dp13)
        lp.topMargin = context.resources.getDimensionPixelSize(com.daldaro.extlib.R.dimen.dp13)
        tag.gravity = Gravity.CENTER
        val padding16 = context.resources.getDimensionPixelSize(com.daldaro.extlib.R.dimen.dp16)
        val padding8 = context.resources.getDimensionPixelSize(com.daldaro.extlib.R.dimen.dp8)
        tag.setPadding(padding16, padding8, padding16, padding8)
        //设置字体大小
        tag.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(com.daldaro.extlib.R.dimen.dp20)
        )
        tag.layoutParams = lp
        setTextView(option, tag)
        tag.setOnClickListener {
            // Keeps "无" exclusive. For example, with A and B selected, tapping "无" clears A and B
            // and then selects "无"; tapping A afterwards clears "无" and selects A. Tapping an
            // already selected "无" clears the rest and then deselects it.
            if(option.value == "无") {
                resetOptions(option)
            } else {
                resetNoneOption()
            }
            // A null flag counts as unselected, so the first tap sets it to true.
            option.isSelected = option.isSelected != true
            setTextView(option, tag)
            checkCanClick()
        }
        return tag
    }

    private fun createTextView(option: Option): TextView {
        return create(option)
    }

    private fun initView() {
        if (fromGroup) {
            tvOptionTitle.text = msgContent.name
            tvOptionType.text = "(多选)"
            tvOptionType.visibility = View.VISIBLE
            tvOptionTitle.setTextColor(ContextCompat.getColor(context, com.daldaro.extlib.R.color.color_222222))
        } else {
            tvOptionTitle.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            tvOptionTitle.text = "多选"
            tvOptionType.visibility = View.GONE
        }
        // Clearing first keeps child i of flexBoxTag paired with optionList[i]. resetNoneOption
        // and resetOptions rely on that pairing when they restyle by index.
        flexBoxTag.removeAllViews()
        msgContent.optionList?.forEach {
            flexBoxTag.addView(createTextView(it))
        }

    }

    private fun resetNoneOption() {
        // Matches by value, so every option whose value is "无" is cleared and the chip at the same
        // index is restyled.
        msgContent.optionList?.forEachIndexed { index, option ->
            if (option.value == "无") {
                option.isSelected = false
                (flexBoxTag.getChildAt(index) as? TextView)?.let {
                    setTextView(msgContent.optionList!!.get(index), it)
                }
            }
        }
    }

    private fun resetOptions(option: Option) {
        msgContent.optionList?.forEach {
            // Deselects every option whose code differs from the tapped one; the tapped option
            // itself is left for the caller to toggle.
            if(it.code != option.code) it.isSelected = false
        }

        // Restyles all chips, because any of them may just have been deselected.
        for (i in 0 until flexBoxTag.childCount) {
            (flexBoxTag.getChildAt(i) as? TextView)?.let {
                setTextView(msgContent.optionList!!.get(i), it)
            }
        }
    }

    // Styling follows only the isSelected flag, with null treated as unselected. The chip passed
    // in is restyled, and a null TextView is ignored.
    private fun setTextView(option: Option, textView: TextView?) {
        if (option.isSelected == true) {
            textView?.setBackgroundResource(com.taldanor.health.R.drawable.comm_bg_f06035_radius_12dp)
            textView?.setTextColor(
                ContextCompat.getColor(context,
                    com.daldaro.extlib.R.color.color_FFFFFF
                )
            )
        } else {
            textView?.setTextColor(ContextCompat.getColor(context, com.daldaro.extlib.R.color.color_222222))
            textView?.setBackgroundResource(R.drawable.comm_bg_ffffff_radius_12dp)
        }
    }

    override fun checkAnswer(isToast: Boolean): Boolean {
        // Cleared on every call so the list matches the current flags, including after
        // deselection. An empty or null optionList yields no selection and fails the check.
        optionResultList.clear()
        msgContent.optionList?.forEach {
            if (it.isSelected == true) {
                optionResultList?.add(Option(it.code, it.index, it.value))
            }
        }
        if (optionResultList.isEmpty()) {
            if (isToast)
                toast("请先回答问题")
            return false
        }
        return true
    }

    override fun getViewResult(): MsgContent? {
        return msgContent.copy().apply {
            // message joins the selected values with "、". For example, A and B give "A、B", and no
            // selection gives an empty string.
            resultList = optionResultList
            message = optionResultList.map {  it.value}.joinToString("、")
        }

    }

}

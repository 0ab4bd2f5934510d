/*
 * Shows a pain-scale picker where a SeekBar's progress selects a level. Each change stores the
 * progress in painLevel and calls updateUi. updateUi moves a bubble and arrow to follow the thumb,
 * swaps the face icon, bolds the matching label and shows that level's option value and desc.
 * getViewResult returns a copy of msgContent whose resultList holds the one option chosen by
 * painLevel.
 */
package com.daldaro.health.wenda.viewcomponent

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.daldaro.commlibrary.CollectionUtils
import com.daldaro.health.wenda.MsgContent
import com.daldaro.health.wenda.Option
import com.taldanor.health.R
import kotlinx.android.synthetic.main.view_degree_of_pain_select.view.*
import me.jessyan.autosize.utils.AutoSizeUtils

class ViewDegreeOfPainSelect(
        context: Context,
        attrs: AttributeSet? = null,
        var msgContent: MsgContent
) : BaseFrameLayout(context, attrs) {

    /**
     * Indexed by progress: tvDegree0 through tvDegree10, so progress must be 0–10.
     */
    lateinit var viewList: Array<TextView>
    lateinit var faceList: Array<Int>

    init {
        View.inflate(context, R.layout.view_degree_of_pain_select, this)
        initView()
    }

    private fun initView() {
        viewList = arrayOf(tvDegree0, tvDegree1, tvDegree2, tvDegree3, tvDegree4, tvDegree5, tvDegree6, tvDegree7, tvDegree8, tvDegree9, tvDegree10)

        // Runs parallel to viewList: levels 0–2 use face1, 3–4 face2, 5–6 face3, 7–8 face4 and
        // 9–10 face5.
        faceList = arrayOf(R.drawable.degree_face1, R.drawable.degree_face1, R.drawable.degree_face1, R.drawable.degree_face2, R.drawable.degree_face2, R.drawable.degree_face3, R.drawable.degree_face3, R.drawable.degree_face4, R.drawable.degree_face4, R.drawable.degree_face5, R.drawable.degree_face5)

        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                painLevel = progress
                updateUi(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        //初始状态
        if (!CollectionUtils.isEmpty(msgContent.optionList)) {
            // painLevel is still 0 here, so the first option's text shows before any drag.
            tvPainTitle.text = msgContent.optionList?.get(painLevel)?.value
            tvPainMsg.text = msgContent.optionList?.get(painLevel)?.desc
        }
        // The bubble starts at the left edge until the first progress change moves it.
        rlPop.x = 0f
    }


    /**
     * Holds the last progress; if the bar is never moved the result is level 0.
     */
    private var painLevel = 0
    override fun getViewResult(): MsgContent {
        val messageContent:MsgContent = this.msgContent.copy()
        val contentList:List<Option> = mutableListOf()
        // Needs a non-null, non-empty optionList; the index is clamped, so level 10 with 6 options
        // picks index 5.
        val option = msgContent.optionList!![painLevel.coerceAtMost(msgContent.optionList!!.lastIndex)]
        (contentList as MutableList).add(option)
        messageContent.resultList = contentList
        messageContent.message = option.desc
        return messageContent

    }


    @SuppressLint("SetTextI18n")
    fun updateUi(progress: Int) {
        val thumb = seekbar.getThumb()
        val bounds = thumb.getBounds()

        // 气泡和箭头跟随滑块位置移动
        var x = ((thumb.intrinsicWidth - rlPop.width) / 2 + bounds.left).toFloat() + AutoSizeUtils.dp2px(context, 30f)

        var xArrow = ((thumb.intrinsicWidth - ivArrow.width) / 2 + bounds.left).toFloat() + AutoSizeUtils.dp2px(context, 10f)
        // Only the arrow is capped at 326dp; the bubble has no such limit.
        if (xArrow > AutoSizeUtils.dp2px(context, 326f)) {
            xArrow = AutoSizeUtils.dp2px(context, 326f).toFloat()
        }

        rlPop.x = x
        ivArrow.x = xArrow
        // Every label is first reset to grey and normal so that only the current one stays
        // highlighted.
        for (textView in viewList) {
            textView.setTextColor(ContextCompat.getColor(context, com.daldaro.extlib.R.color.color_666666))
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
        ivIcon.setImageDrawable(ContextCompat.getDrawable(context, faceList[progress]))
        viewList[progress].setTextColor(ContextCompat.getColor(context, R.color.color_F06035))
        viewList[progress].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        tvPositionDes.text = "${progress}分"


        // If no option exists for this level, the previous title and message stay on screen.
        if (!CollectionUtils.isEmpty(msgContent.optionList) && msgContent.optionList!!.size > progress) {
            tvPainTitle.text = msgContent.optionList?.get(progress)?.value
            tvPainMsg.text = msgContent.optionList?.get(progress)?.desc
        }


    }
}

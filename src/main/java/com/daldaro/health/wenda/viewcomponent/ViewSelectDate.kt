/*
 * Shows a date field that opens a bottom date picker whose range and default depend on
 * msgContent.code, and keeps the picked date as the answer. Each accepted pick updates the text
 * and then tells mInputListener whether an answer exists. getViewResult puts the date string into
 * the result and message of the copy() output.
 */
package com.daldaro.health.wenda.viewcomponent

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.daldaro.extlib.utils.TimeUtil
import com.daldaro.extlib.view.gone
import com.daldaro.extlib.view.toast
import com.daldaro.extlib.view.visible
import com.daldaro.health.wenda.MsgContent
import com.daldaro.health.wenda.dialog.BottomDatePickerDialog
import com.taldanor.health.R

class ViewSelectDate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val msgContent: MsgContent, //消息本体
    val fromGroup: Boolean = false //是否属于联动 如果不是  则不展示问题标题
) : BaseFrameLayout(context, attrs) {
    /**
     * Empty until a pick is accepted; checkAnswer treats empty as unanswered.
     */
    private var selectedDate: String = ""

    init {
        inflate(context, R.layout.view_select_date, this)
        initView()
    }

    private fun checkCanClick() {
        // Passes false so that refreshing the state never shows a toast; nothing happens when
        // there is no listener.
        if (mInputListener != null) {
            val isCanClick = checkAnswer(false)
            mInputListener?.change(isCanClick)
            val log = "isCanClick = $isCanClick"
        }
    }

    /**
     * Checks only that a date was accepted, not its range; isToast decides whether the user is
     * prompted.
     */
    override fun checkAnswer(isToast : Boolean): Boolean {
        if (selectedDate.isEmpty()) {
            if (isToast)
                toast("请先回答问题")
            return false
        }
        return true
    }

    private fun initView() {
        // The title shows only inside a group.
        if (fromGroup) {
            findViewById<TextView>(R.id.tvTitle).text = msgContent.name
            findViewById<TextView>(R.id.tvTitle).visible()
        } else {
            findViewById<TextView>(R.id.tvTitle).gone()
        }
        findViewById<TextView>(R.id.tvDate).setOnClickListener { textView ->
            // 可选日期范围取决于问题编码
            val curDate = TimeUtil.getDateTimeString(System.currentTimeMillis(), "yyyy-MM-dd")
            // T0005 allows getBeforeDate(curDate, 84) through getBeforeDate(curDate, 1),
            // defaulting to the latter; T00018 allows today's getBeforeDate(curDate, 0) through
            // getAfterDate(curDate, 30); other codes allow 1900-01-01 through
            // getBeforeDate(curDate, 0).
            val startDate = when (msgContent.code) {
                "T0005" -> {
                    TimeUtil.getBeforeDate(curDate, 84, "yyyy-MM-dd")
                }
                "T00018" -> {
                    TimeUtil.getBeforeDate(curDate, 0, "yyyy-MM-dd")
                }
                else -> {
                    "1900-01-01"
                }
            }
            val endDate = when (msgContent.code) {
                "T0005" -> {
                    TimeUtil.getBeforeDate(curDate, 1, "yyyy-MM-dd")
                }
                "T00018" -> {
                    TimeUtil.getAfterDate(curDate, 30, "yyyy-MM-dd")
                }
                else -> {
                    TimeUtil.getBeforeDate(curDate, 0, "yyyy-MM-dd")
                }
            }
            val defaultValue = when (msgContent.code) {
                "T0005" -> {
                    TimeUtil.getBeforeDate(curDate, 1, "yyyy-MM-dd")
                }
                else -> {
                    TimeUtil.getBeforeDate(curDate, 0, "yyyy-MM-dd")
                }
            }
            BottomDatePickerDialog(context, startDate, defaultValue, endDate) {
                when (msgContent.code) {
                    "T0005" -> {
                        // A skew above 84 is rejected with a toast and the earlier selectedDate
                        // stays; exactly 84 is accepted.
                        if (TimeUtil.getSkewDaysByDate(it) > 84L) {
                            toast("手术时间已超过3个月，暂不能选择")

                        } else {
                            selectedDate = it
                            findViewById<TextView>(R.id.tvDate).text = selectedDate
                            checkCanClick()
                        }
                    }
                    else -> {
                        selectedDate = it
                        findViewById<TextView>(R.id.tvDate).text = selectedDate
                        checkCanClick()
                    }
                }
            }.apply {
                // Back presses and outside taps cannot dismiss the dialog.
                setCancelable(false)
            }.show()
        }
    }


    override fun getViewResult(): MsgContent {
        // The date is set on the copy() result rather than on msgContent.
        val copyResult = msgContent.copy()
        copyResult.result = selectedDate
        copyResult.message = selectedDate
        return copyResult
    }
}

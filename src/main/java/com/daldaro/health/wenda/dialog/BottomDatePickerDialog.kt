/*
 * Shows a bottom sheet that holds a year-month-day wheel picker, limited to a start and end date
 * and preset to a current date, all given as yyyy-MM-dd strings. Construction stores the
 * arguments, then inflates the layout and builds the picker inside it before that layout becomes
 * the sheet's content. Confirming a date formats it back to yyyy-MM-dd, passes it to the save
 * callback and dismisses the sheet. Dismissing either the sheet or the picker also closes the
 * other.
 */
package com.daldaro.health.wenda.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daldaro.commlibrary.StringUtils
import com.daldaro.commlibrary.TimeUtils
import com.daldaro.health.view.wheel.AllinTimePickerView
import com.daldaro.health.view.wheel.AllinWheelViews
import com.taldanor.health.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.bigkoo.pickerview.AllinTimePickerView.Type as allinType

class BottomDatePickerDialog(
    context: Context,
    startDate: String,
    currentDate: String,
    endDate: String = "2099-12-31",
    saveCallback: ((String) -> Unit)?
) :
    BottomSheetDialog(context) {

    /**
     * Called once for each confirmed selection with the yyyy-MM-dd string. If it is null, the
     * selection is dropped.
     */
    private var mSaveCallback: ((String) -> Unit)? = null  // 保存数据的回调函数
    var pvTime: AllinTimePickerView? = null
    var startDate = "1900-01-01"
    var mCurrentData = ""       //当前数据
    var endDate = "2099-12-31"

    /**
     * Field initializers declared above run first. The constructor values are then copied over
     * those defaults before initView, because initPicker reads startDate, endDate and
     * mCurrentData.
     */
    init {
        mSaveCallback = saveCallback
        this.startDate = startDate
        mCurrentData = currentDate
        this.endDate = endDate
        initView()
    }

    /**
     * Formats the current time as yyyy-MM-dd and parses it back, which drops the time of day.
     */
    private val currentDate: Date
        get() = TimeUtils.stringToDate(
            TimeUtils.getCurrentTime("yyyy-MM-dd"),
            "yyyy-MM-dd"
        )

    private fun initView() {
        //这是设置dialog的布局
        val view =
            View.inflate(context, R.layout.view_date_picker_dialog, null)
        // Lets initPicker take a ViewGroup. It throws if the layout root is not one.
        view as ViewGroup

        initPicker(view)

        setContentView(view)
        // The content only has a parent after setContentView, so the transparent background is set
        // afterwards. Any failure is only logged.
        try {
            (view.parent as ViewGroup).setBackgroundResource(android.R.color.transparent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun setTimePicker(
        decorview: ViewGroup,
        startDate: Calendar,
        endDate: Calendar,
        selectDate: Calendar
    ) {
        pvTime = AllinTimePickerView.Builder(
            context,
            AllinTimePickerView.OnTimeSelectListener { date: Date, v: View? ->
                val sf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // The callback receives this form, with month and day zero-padded to two digits.
                val time = sf.format(date)
                val calender = Calendar.getInstance()
                calender.time = date
                val setDatetime = calender[Calendar.YEAR].toString() + "-" + (calender[Calendar.MONTH] + 1).toString() + "-" + calender[Calendar.DAY_OF_MONTH].toString()
                mSaveCallback?.invoke(time)
                dismiss()
            })
            .setType(allinType.YEAR_MONTH_DAY)
            .setLabel("年    ", "月    ", "日    ", "", "", "")
            .setDividerType(AllinWheelViews.DividerType.FULL)
            .setDividerColor(Color.parseColor("#DFDFDF"))
            .setContentSize(20)
            .setSubCalSize(20)
            .setTitleBgColor(Color.parseColor("#ff0000"))
            .isCenterLabel(false)
            .setDate(selectDate)
            .setRangDate(startDate, endDate)
            .setSubmitText("确定")
            .setTitleText(selectDate.get(Calendar.YEAR).toString() + "年" + (selectDate.get(Calendar.MONTH) + 1).toString() + "月" + selectDate.get(Calendar.DAY_OF_MONTH).toString() + "日")

            .setSubmitStyleBold(true)
            .setSubmitColor(Color.parseColor("#185BF5"))
            .setCancelColor(Color.parseColor("#999999"))

            .setTitleBgColor(Color.parseColor("#f7f7f7"))
            .setTextColorCenter(Color.parseColor("#F06035"))
            .setTextColorOut(Color.parseColor("#999999"))
            .isDialog(false)
            .setOutSideCancelable(true)
            .setIsAddView(true)
            .setDecorView(decorview).build()
    }


    /**
     * Closes the sheet first, then the picker if it is still showing.
     */
    override fun dismiss() {
        super.dismiss()
        if (pvTime != null && pvTime!!.isShowing) {
            pvTime?.dismissImmediately()
        }
    }


    //初始化选择器
    fun initPicker(view: ViewGroup) {
        // An empty current date falls back to today's yyyy-MM-dd, so the picker always gets a date
        // to preselect.
        if (mCurrentData.isEmpty()) {
            mCurrentData = TimeUtils.getCurrentTime("yyyy-MM-dd")
        }
        // An empty start becomes 1900-01-01. endDate is passed unchanged.
        val curMinDate = if (startDate.isEmpty()) "1900-01-01" else startDate
        showDatePicker(
            view,
            curMinDate,
            endDate,
            mCurrentData,
            "yyyy-MM-dd"
        )

        // The picker allows outside touches to cancel it, and closing it this way closes the sheet
        // too. The isShowing check skips this when the sheet's own dismiss set it off. Clearing
        // pvTime stops a later sheet dismiss from touching the old picker.
        pvTime?.setOnDismissListener { o ->
            if (isShowing) {
                this@BottomDatePickerDialog.dismiss()
            }
            pvTime = null
        }
    }

    fun showDatePicker(
        view: ViewGroup?, startDate: String,
        endDate: String,
        curSelectDate: String,
        formatSelectDate: String
    ) {
        val startCalendar = Calendar.getInstance()
        val startStr = startDate
        startCalendar.time = TimeUtils.stringToDate(startStr, "yyyy-MM-dd")

        val endcalendar = Calendar.getInstance()
        val endStr = endDate
        endcalendar.time = TimeUtils.stringToDate(endStr, "yyyy-MM-dd")

        var selectDate: Date? = null
        if (StringUtils.isNotEmpty(curSelectDate)) {
            selectDate = TimeUtils.stringToDate(curSelectDate, formatSelectDate)
        }

        // The preselected day starts as today and is replaced by curSelectDate when that is
        // non-empty. A TextView's non-empty text replaces it last.
        val selectCalendar = Calendar.getInstance()
        selectCalendar.setTime(currentDate)
        if (selectDate != null) {
            selectCalendar.setTime(selectDate)
        }
        if (view is TextView) {
            val inputNum = view.getText().toString()
            if (StringUtils.isNotEmpty(inputNum)) {
                val curSelectDateTemp = TimeUtils.stringToDate(inputNum, formatSelectDate)
                selectCalendar.setTime(curSelectDateTemp!!)
            }
        }
        // view must not be null. The picker is built with isDialog(false) and setIsAddView(true),
        // then attached inside it.
        setTimePicker(view!!, startCalendar, endcalendar, selectDate = selectCalendar)
        pvTime?.showAsAddedView(view)
    }
}

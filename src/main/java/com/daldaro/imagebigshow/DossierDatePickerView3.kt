/*
 * Shows a year-month-day wheel picker inside a root view as soon as the view is constructed, and
 * reports the chosen day as a formatted string. The init block runs initPicker, which fills in
 * default dates and calls showDatePicker; that stores the selection listener, then setTimePicker
 * builds pvTime with TimeSelectListener as its callback. Each pick travels from pvTime through
 * TimeSelectListener to the stored OnTimeSelectListener and on to OnSelectedListener, while
 * dismissal goes to OnPickDismissListener.
 */
package com.daldaro.imagebigshow

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.daldaro.commlibrary.StringUtils
import com.daldaro.commlibrary.TimeUtils
import com.daldaro.health.view.wheel.AllinTimePickerView
import com.bilibili.boxing_impl.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 资料vc时间选择弹窗
 */
class DossierDatePickerView3 @JvmOverloads constructor(context : Context, attributeSet: AttributeSet? = null, style : Int = 0,
    var startDate: String="1900-01-01", var mCurrentData: String ="",
                             var endDate: String="2099-12-31",
                             var mRootView: ViewGroup? = null)
    : FrameLayout(context, attributeSet, style) {
    private var onSelectedListener: OnSelectedListener? = null
    /**
     * Set by showDatePicker before the picker is built; TimeSelectListener forwards each pick to
     * it, so a pick made while it is still null is dropped.
     */
    private var onTimeSelectListener: OnTimeSelectListener? = null
    var dismissListener: OnPickDismissListener? = null
    var pvTime: AllinTimePickerView? = null
    /**
     * Read by initPicker during construction and again by the selection callback at pick time, so
     * changing it later alters the format of strings passed to onSelected.
     */
    var DATE_TYPE: String="yyyy-MM-dd"
    init {
        View.inflate(context, R.layout.boxing_datepicker_layout, this)
        setContent()

        initPicker()
    }

    fun setContent() {


    }
    private fun getCurrentDate(): Date {
        return TimeUtils.stringToDate(TimeUtils.getCurrentTime("yyyy-MM-dd"), "yyyy-MM-dd")
    }
    private fun setTimePicker(decorview: ViewGroup, startDate: Calendar, endDate: Calendar,
                              selectDate: Calendar ) {

        // The title shows the initial selection; Calendar.MONTH is zero-based, so 1 is added,
        // making a MONTH of 0 appear as 1月.
        pvTime = AllinTimePickerView.Builder(context, TimeSelectListener())
            .setType(com.bigkoo.pickerview.AllinTimePickerView.Type.YEAR_MONTH_DAY)
            .setLabel("年    ", "月    ", "日    ", "", "", "")
            .setDividerColor(Color.parseColor("#DFDFDF"))
            .setContentSize(20)
            .setTitleBgColor(Color.parseColor("#ff0000"))
            .isCenterLabel(false)
            .setDate(selectDate)
            .setRangDate(startDate, endDate)
            .setSubmitText("确定")
            .setTitleText(""+selectDate.get(Calendar.YEAR)+"年"
                    + (selectDate.get(Calendar.MONTH) + 1) + "月"
                    + selectDate.get(Calendar.DAY_OF_MONTH) + "日")
            .setSubmitStyleBold(true)
            .setSubmitColor(Color.parseColor("#185BF5"))
            .setCancelColor(Color.parseColor("#999999"))
            .setTitleBgColor(Color.parseColor("#f7f7f7"))
            .setTextColorCenter(Color.parseColor("#333333"))
            .setTextColorOut(Color.parseColor("#E8E8E8"))
            .isDialog(false)
            .setOutSideCancelable(true)
            .setIsAddView(true)
            .setDecorView(decorview)
            .build();
    }
    /**
    初始化 datePicker
     */
    fun initPicker() {
        // An empty current date is replaced by today formatted with DATE_TYPE, so showDatePicker
        // always gets a value to parse.
        if (this.mCurrentData.length == 0) {
            this.mCurrentData = TimeUtils.getCurrentTime(DATE_TYPE);

        }
        // With no mRootView the picker goes into llRootView from the inflated layout; an empty
        // startDate falls back to 1900-01-01, while endDate is passed unchanged.
        showDatePicker(this.mRootView ?: findViewById<LinearLayout>(R.id.llRootView),
                if (startDate.length==0) "1900-01-01" else startDate,
                this.endDate, this.mCurrentData, this.DATE_TYPE
                , object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date,v: View) {
                // Formats with DATE_TYPE, the pattern showDatePicker uses to parse the current
                // date, so the emitted string can be fed back as mCurrentData.
                val currentData1 = SimpleDateFormat(DATE_TYPE, Locale.getDefault()).format(date)
                val cal=Calendar.getInstance()
                cal.time = date
                val currentSelect = ""+cal.get(Calendar.YEAR)+"-"+
                        (cal.get(Calendar.MONTH) + 1) + "-" +
                        cal.get(Calendar.DAY_OF_MONTH);
                                onSelectedListener?.onSelected(currentData1);
            }

        })

            pvTime!!.setOnDismissListener {
                dismissListener?.onDismis()
            }

    }
    fun isPickerShow(): Boolean {
        return pvTime!!.isShowing()
    }
    fun setOnPickDismissListener(dismissListener: OnPickDismissListener) {
        this.dismissListener = dismissListener;
    }
    fun setOnSelectedListener(onSelectedListener: OnSelectedListener) {
        this.onSelectedListener = onSelectedListener
    }
    fun showDatePicker(parent: ViewGroup?, startDate: String, endDate: String,
                       curSelectDate: String, formatSelectDate: String,
                       listener: OnTimeSelectListener) {
        val startDateCal = Calendar.getInstance()
        startDateCal.time = TimeUtils.stringToDate(startDate,"yyyy-MM-dd")
        val endDateCal = Calendar.getInstance()
        endDateCal.time = TimeUtils.stringToDate(endDate,"yyyy-MM-dd")
        // 如果传来的当前开始时间 则用传来时间
        var selectDateTemp =  if (StringUtils.isNotEmpty(curSelectDate)) TimeUtils.stringToDate(curSelectDate,formatSelectDate) else null


        // Selection precedence is today by default, then curSelectDate if it parses, then the
        // non-empty text of the parent when it is a TextView.
        val selectDate = Calendar.getInstance()
        selectDate.time = this.getCurrentDate()
        // 默认当前时间
        if (selectDateTemp != null) {
            selectDate.time = selectDateTemp
        }
        if (parent is TextView) {
            val viewSelectDate = parent.text.toString()
            if (StringUtils.isNotEmpty(viewSelectDate)) {
                val date = TimeUtils.stringToDate(viewSelectDate,formatSelectDate)
                selectDate.time = date!!
            }
        }
        // Stored before the picker is built so TimeSelectListener has a target for the first pick.
        this.onTimeSelectListener = listener

            // parent must be non-null; it is both the decor view handed to the builder and the
            // view the picker is added to.
            this.setTimePicker(parent!!, startDateCal, endDateCal, selectDate);
        pvTime?.showAsAddedView(parent)
    }
    fun dismiss() {
        pvTime?.dismiss()
    }

    /**
     * Only drops the reference without dismissing the picker; any later isPickerShow call then
     * throws.
     */
    fun unBindTimePaker() {
        pvTime = null
    }

    /**
     * Adapter given to the wheel picker's builder that relays each pick to whichever
     * OnTimeSelectListener showDatePicker stored last.
     */
    private inner class TimeSelectListener: AllinTimePickerView.OnTimeSelectListener {
        override fun onTimeSelect(date: Date, v: View) {
            onTimeSelectListener?.onTimeSelect(date, v)

        }
    }
    interface OnPickDismissListener {
        fun onDismis()
    }
    interface  OnSelectedListener {
        fun onSelected(selectDate: String)
    }

    interface OnTimeSelectListener {
        fun onTimeSelect(date: Date, v: View)
    }
}

/*
 * Places a year-month-day wheel picker inside a given ViewGroup, or inside this view's own
 * llRootView, and reports the chosen date as a string. Construction inflates the layout and calls
 * initPicker. On the first run initPicker builds the picker through showDatePicker and
 * setTimePicker and shows it as an added view; on later runs it only shows the existing picker
 * again. Each selection goes through the inner TimeSelectListener to the stored
 * OnTimeSelectListener. That listener formats the date and calls OnSelectedListener, and a
 * dismissal of the picker is passed to OnPickDismissListener.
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
import com.bigkoo.pickerview.listener.AllinOnDismissListener
import com.bilibili.boxing_impl.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/***
 * 选择日期
 */
class DossierDatePickerView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var startDate: String = "1900-01-01",
    var mCurrentData: String = "",
    var endDate: String = "2099-12-31",
    var mRootView: ViewGroup? = null
) : FrameLayout(context, attrs, defStyleAttr) {




    /**
     * Null until initPicker first runs; after that the same picker is reused.
     */
    var pvTime: AllinTimePickerView? = null

    /**
     * This pattern parses mCurrentData and formats every selection; the range bounds are always
     * parsed with "yyyy-MM-dd" whatever this holds.
     */
    var DATE_TYPE: String = "yyyy-MM-dd"
    private var onSelectedListener: OnSelectedListener? = null
    private var onTimeSelectListener: OnTimeSelectListener? = null
    var dismissListener: OnPickDismissListener? = null

    interface OnPickDismissListener {
        fun onDismis()
    }

    interface OnSelectedListener {
        fun onSelected(date: String)
    }

    interface OnTimeSelectListener {
        fun onTimeSelect(date: Date, v: View)
    }

    /**
     * The primary-constructor properties and the fields above are already set here, so initPicker
     * sees the passed dates and root view.
     */
    init {
        inflate(context, R.layout.boxing_datepicker_layout, this)
        setContent()
        initPicker()
    }

    /**
     * Formatting today and parsing it back drops the time of day, leaving midnight of the current
     * date.
     */
    private val currentDate: Date
        get() {
            val strCurrentTime = TimeUtils.getCurrentTime("yyyy-MM-dd")

            return TimeUtils.stringToDate(strCurrentTime, "yyyy-MM-dd")

        }

    private fun setTimePicker(decorview: ViewGroup, startDate: Calendar, endDate: Calendar, selectDate: Calendar) {
        pvTime = AllinTimePickerView.Builder(context, TimeSelectListener())
            .setType(com.bigkoo.pickerview.AllinTimePickerView.Type.YEAR_MONTH_DAY).setLabel("年    ", "月    ", "日    ", "", "", "")
            .setDividerColor(Color.parseColor("#DFDFDF")).setContentSize(20).setTitleBgColor(Color.RED).isCenterLabel(false)
            .setDate(selectDate).setRangDate(startDate, endDate).setSubmitText("确定").setSubmitStyleBold(true).setSubmitColor(Color.parseColor("#185BF5"))
            .setCancelColor(Color.parseColor("#999999")).setTitleBgColor(Color.parseColor("#f7f7f7")).setTextColorCenter(Color.parseColor("#333333"))
            .setTextColorOut(Color.parseColor("#E8E8E8")).isDialog(false).setOutSideCancelable(true).setIsAddView(true).setDecorView(decorview).build()
    }

    fun setContent() {
    }

    fun dismiss() {
        if (pvTime != null) {
            pvTime!!.dismiss()
        }
    }

    fun initPicker() {

        // An empty current date becomes today, so showDatePicker always receives a value to
        // preselect.
        if (mCurrentData.isEmpty()) {
            mCurrentData = TimeUtils.getCurrentTime(DATE_TYPE);
        }
        if (pvTime == null) {
            // The picker is attached to mRootView when one was passed, and otherwise to llRootView
            // from the inflated layout.
            var decorView = mRootView ?: findViewById<LinearLayout>(R.id.llRootView)
             // An empty startDate falls back to 1900-01-01.
             showDatePicker(decorView , if (startDate.isEmpty()) "1900-01-01" else startDate, endDate, mCurrentData, DATE_TYPE,object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View) {
                    date.let {
                        val format =
                            SimpleDateFormat(
                                DATE_TYPE,
                                Locale.getDefault()
                            )

                        var tvDate = format.format(it)

                        val calendar = Calendar.getInstance()
                        calendar.setTime(date)
                        val year = calendar[Calendar.YEAR]
                        val month = calendar[Calendar.MONTH] + 1
                        val day = calendar[Calendar.DAY_OF_MONTH]

                        // For example, picking 5 March 2021 with the default pattern reports
                        // "2021-03-05".
                        onSelectedListener?.onSelected(tvDate)

                    }

                }
            })
        } else {
            // The existing picker is reused and shown again only when it is not already showing.
            if (!pvTime!!.isShowing) {
                pvTime!!.showAsAddedView(mRootView ?: findViewById<LinearLayout>(R.id.llRootView))
            }

        }
        // The lambda reads dismissListener when the dismissal happens, so a listener set after
        // construction still receives it.
        pvTime!!.setOnDismissListener { dismissListener?.onDismis() }

    }

    // 是否在显示状态
    val isPickerShow: Boolean get() = pvTime?.isShowing!!



    fun setOnPickDismissListener(dismissListener: OnPickDismissListener) {
        this.dismissListener = dismissListener
    }

    fun setOnSelectedListener(onSelectedListener: OnSelectedListener) {
        this.onSelectedListener = onSelectedListener
    }

    /**
     * The preselected day starts as today and is replaced by curSelectDate when that string is not
     * empty.
     */
    fun showDatePicker(
        view: ViewGroup?, startDate: String, endDate: String, curSelectDate: String, formatSelectDate: String,
        listener: OnTimeSelectListener
    ) {
        //		自定义控件选中的日期选中为当前日期
        val startCalendar = Calendar.getInstance()
        // Both range bounds use the fixed "yyyy-MM-dd" pattern, while curSelectDate uses
        // formatSelectDate.
        startCalendar.time = TimeUtils.stringToDate(startDate, "yyyy-MM-dd")
        val endCalendar = Calendar.getInstance()
        endCalendar.time = TimeUtils.stringToDate(endDate, "yyyy-MM-dd")
        var curDate: Date? = null
        if (StringUtils.isNotEmpty(curSelectDate)) {
            curDate = TimeUtils.stringToDate(curSelectDate, formatSelectDate)
        }
        val selectDate = Calendar.getInstance()
        selectDate.time = currentDate
        if (curDate != null) {
            selectDate.time = curDate
        }
        if (view != null && (view as Any) is TextView) {
            val tvDate: String = ((view as Any) as TextView).text.toString()
            if (StringUtils.isNotEmpty(tvDate)) {
                curDate = TimeUtils.stringToDate(tvDate, formatSelectDate)
                selectDate.time = curDate!!
            }
        }

        // The listener is stored before the picker is built, so any selection already reaches it.
        this.onTimeSelectListener = listener
        // The view must not be null here, or this line throws.
        setTimePicker(view!!, startCalendar, endCalendar, selectDate)
        pvTime?.let { it.showAsAddedView(view)   }

    }


    /**
     * Forwarding through this inner class lets onTimeSelectListener change after the picker has
     * been built.
     */
    private inner class TimeSelectListener : AllinTimePickerView.OnTimeSelectListener {
        override fun onTimeSelect(date: Date, v: View) {
            if (onTimeSelectListener != null) {
                onTimeSelectListener!!.onTimeSelect(date, v)
            }
        }
    }


}

/*
 * A form view where the user enters a patient's name, birth date and sex through a text dialog, a
 * date picker and two toggle buttons. The values are kept in fields. After each input change,
 * checkCanClick runs checkAnswer without toasts and passes the result to the inherited
 * mInputListener, so a caller can enable or disable a submit control. checkAnswer also reloads
 * patientName from the name TextView, so getPatientBaseInfo and getViewResult see the name as of
 * the last check. getViewResult copies msgContent and fills in its message with a text summary.
 */
package com.daldaro.health.wenda.viewcomponent

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity

import com.daldaro.commlibrary.StringUtils
import com.daldaro.extlib.utils.ApplicationUtil
import com.daldaro.extlib.utils.TimeUtil
import com.daldaro.extlib.view.toast
import com.daldaro.health.dialog.InPutTextDialog
import com.daldaro.health.wenda.MsgContent
import com.daldaro.health.wenda.dialog.BottomDatePickerDialog
import com.taldanor.health.R

class ViewAddPatient @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val msgContent: MsgContent?) : BaseFrameLayout(context, attrs) {

    private var view: View? = null

    private var patientName: String? = null

    var patientBirthday: String? = null

    /**
     * -1 means no sex is chosen, and checkAnswer rejects it; the male button sets 1 and the female
     * button sets 2.
     */
    private var patientSex: Int = -1

    /**
     * The date the picker opens on; after each pick it takes the picked date, so reopening the
     * picker starts there.
     */
    var currentDateStr: String = "1950-1-1"

    init {
        // Inflating with this as the root attaches the layout before initView looks up child views
        // by id.
        view = View.inflate(context, R.layout.view_add_patient, this)
        initView()
    }

    /**
     * Created on the first tap on the name. On confirm it writes the text into the name TextView,
     * shows linearAdd and checks the form again.
     */
    val inPutTextDialog: InPutTextDialog by lazy {
        InPutTextDialog(context, object : InPutTextDialog.OnClickBottomListener {
            override fun onPositiveClick(txt: String) {
                findViewById<TextView>(R.id.tvPatientName).text = txt
                findViewById<LinearLayout>(R.id.linearAdd).visibility = View.VISIBLE
                checkCanClick()
            }

            override fun onNegtiveClick() {
            }
        })
    }

    /**
     * Does nothing when no listener is set. It passes false so no toast appears while the user is
     * still filling in the form.
     */
    internal fun checkCanClick() {
        mInputListener?.let {
            var isCanClick = checkAnswer(false)
            mInputListener?.change(isCanClick)
        }
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.N)
    private fun initView() {
        findViewById<TextView>(R.id.tvAge).setOnClickListener {
            // The picker's range runs from 1900-01-01 to today's date in yyyy-MM-dd format, and it
            // opens at currentDateStr.
            val bottomDateDlg = BottomDatePickerDialog(context, "1900-01-01", currentDateStr, TimeUtil.getDateTimeString(System.currentTimeMillis(), "yyyy-MM-dd")) {
                patientBirthday = it
                currentDateStr = it
                // Shows TimeUtil.getAgeStr of the birthday followed by TimeUtil.getAge in
                // parentheses.
                findViewById<TextView>(R.id.tvAge).text = "${TimeUtil.getAgeStr(patientBirthday)}(${TimeUtil.getAge(patientBirthday)}岁)"
                checkCanClick()
            }
            bottomDateDlg.setCancelable(false)
            bottomDateDlg.show()
        }

        // Both buttons are unstyled first. Tapping the button that is already chosen clears the
        // choice back to -1. Otherwise it selects that button and highlights it; for example, with
        // patientSex 2, a tap here sets 1 and only male stays highlighted.
        findViewById<TextView>(R.id.tvMale).setOnClickListener {
            resetSexStatus()
            if (patientSex == 1) {
                patientSex = -1
            } else {
                patientSex = 1
                findViewById<TextView>(R.id.tvMale).setBackgroundResource(R.drawable.comm_bg_f06035_radius_12dp)
                findViewById<TextView>(R.id.tvMale).setTextColor(ApplicationUtil.getResColor(context, com.daldaro.extlib.R.color.color_FFFFFF))
            }
            checkCanClick()

        }
        findViewById<TextView>(R.id.tvFemale).setOnClickListener {
            resetSexStatus()
            if (patientSex == 2) {
                patientSex = -1
            } else {
                patientSex = 2
                findViewById<TextView>(R.id.tvFemale).setBackgroundResource(R.drawable.comm_bg_f06035_radius_12dp)
                findViewById<TextView>(R.id.tvFemale).setTextColor(ApplicationUtil.getResColor(context, com.daldaro.extlib.R.color.color_FFFFFF))
            }
            checkCanClick()
        }

        findViewById<TextView>(R.id.tvPatientName).setOnClickListener {
            inPutTextDialog.show()
        }
    }

    /**
     * Checks name, then birthday, then sex, and returns at the first failure, so at most one toast
     * is shown.
     */
    override fun checkAnswer(isToast: Boolean): Boolean {
        patientName = findViewById<TextView>(R.id.tvPatientName)?.text.toString()
        if (patientName.isNullOrEmpty()) {
            if (isToast) toast("患者姓名不能为空")
            return false
        } else if (patientBirthday.isNullOrEmpty()) {
            if (isToast) toast("患者年龄不能为空")
            return false
        } else if (patientSex == -1) {
            if (isToast) toast("请选择患者性别")
            return false
        }
        return true
    }


    /**
     * The name reflects the last checkAnswer call, not necessarily the current text.
     */
    fun getPatientBaseInfo(): PatientBaseInfo {
        return PatientBaseInfo(patientName, patientBirthday, patientSex)
    }

    /**
     * Returns null when msgContent is null. The age line appears only when a birthday is set, and
     * the sex line only when the code is 1 or 2.
     */
    override fun getViewResult(): MsgContent? {
        val content = msgContent?.copy()

        val sex = if (patientSex == 1) {
            "男"
        } else if (patientSex == 2) {
            "女"
        } else {
            ""
        }
        val mSb = StringBuilder()
        mSb.append("姓名：" + patientName)

        if (StringUtils.isNotEmpty(patientBirthday)) {
            mSb.append("\n年龄：" + TimeUtil.getAge(patientBirthday))
        }

        if (StringUtils.isNotEmpty(sex)) {
            mSb.append("\n性别：" + sex)
        }

        content?.message = mSb.toString()
        return content
    }

    /**
     * Requests focus, then asks the input method to show the keyboard for this field.
     */
    fun EditText.show() {
        this.requestFocus()
        val manager = context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Hides the keyboard using the window token of the inflated view rather than the EditText; it
     * is skipped while view is null.
     */
    fun EditText.hide(activity: FragmentActivity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (view != null) {
            manager.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    /**
     * Sets both buttons to the white background and dark text; the sex click handlers then restyle
     * the chosen one.
     */
    fun resetSexStatus() {
        findViewById<TextView>(R.id.tvFemale).setBackgroundResource(R.drawable.comm_bg_ffffff_radius_12dp)
        findViewById<TextView>(R.id.tvMale).setBackgroundResource(R.drawable.comm_bg_ffffff_radius_12dp)
        findViewById<TextView>(R.id.tvMale).setTextColor(ApplicationUtil.getResColor(context, com.daldaro.extlib.R.color.color_222222))
        findViewById<TextView>(R.id.tvFemale).setTextColor(ApplicationUtil.getResColor(context, com.daldaro.extlib.R.color.color_222222))

    }
}

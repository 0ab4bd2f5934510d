/*
 * Collects a patient's name, birthday and sex on a screen hosted by CompletePersonInfoActivity.
 * Taps on the age, sex and name controls open a date picker, toggle a sex choice or open a text
 * dialog. Each change calls checkCanClick, which runs checkAnswer without toasts and passes the
 * result to the InputListener. getViewResult and getPatientBaseInfo then read the same three
 * fields: patientName, patientBirthday and patientSex. The layout must be inflated before
 * initView, because the listeners attach to its views.
 */
package com.daldaro.health.wenda.viewcomponent

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.daldaro.commlibrary.StringUtils
import com.daldaro.extlib.utils.ApplicationUtil
import com.daldaro.extlib.utils.TimeUtil
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.daldaro.extlib.view.toast
import com.daldaro.health.dialog.InPutTextDialog
import com.daldaro.health.wenda.MsgContent
import com.daldaro.health.wenda.dialog.BottomDatePickerDialog
import com.daldaro.scanner.CompletePersonInfoActivity
import com.taldanor.health.R
import kotlinx.android.synthetic.main.view_complete_user_info.view.*

class CompleteUserInfoView constructor(
    context: Context, attrs: AttributeSet?,
    val msgContent: MsgContent?
) : BaseFrameLayout(context, attrs) {
    constructor(context: Context, msgContent: MsgContent?) : this(context, null, msgContent)

    var patientBirthday: String? = null
    private var patientName: String? = null
    // -1 means no sex is chosen, 1 is male and 2 is female; checkAnswer rejects -1.
    private var patientSex = -1
    // The date the picker opens at; every pick overwrites it, so the picker reopens on the last
    // chosen date.
    var currentDateStr = "1950-1-1"
    private var view: View? = null
    private lateinit var completePersonInfoActivity: CompletePersonInfoActivity

    init {
        view = View.inflate(context, R.layout.view_complete_user_info, this)
        // Throws ClassCastException unless the context is a CompletePersonInfoActivity, whose
        // finish() the back button calls.
        completePersonInfoActivity = context as CompletePersonInfoActivity
        initView()
    }

    internal fun checkCanClick() {
        // Skips validation entirely when no listener has been set.
        if (mInputListener != null) {
            val isCanClick = checkAnswer(false)
            mInputListener?.change(isCanClick)
        }
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.N)
    private fun initView() {
        tvAge.setOnClickListener {
            BottomDatePickerDialog(context, "1900-01-01", currentDateStr, TimeUtil.getDateTimeString(System
                .currentTimeMillis(), "yyyy-MM-dd")) {
                patientBirthday = it
                currentDateStr = it
                // Shows the age string from TimeUtil.getAgeStr, followed by the numeric age in
                // parentheses.
                tvAge.text = "${TimeUtil.getAgeStr(patientBirthday)}(${TimeUtil.getAge(patientBirthday)}岁)"
                checkCanClick()
            }.apply { setCancelable(false) }.show()
        }
        man_parent_rl.setOnClickListener {
            // Both buttons are reset first, so tapping the selected one clears it to -1 and
            // tapping the other one switches; for example, with 1 set, a female tap gives 2.
            resetSexStatus()
            if (patientSex == 1) {
                patientSex = -1
            } else {
                patientSex = 1
                man_parent_rl.setBackgroundResource(R.drawable.bg_left_round_corner_selected)
                tvMale.setTextColor(ApplicationUtil.getResColor(context, com.daldaro.extlib.R.color.color_FFFFFF))
            }
            checkCanClick()
        }
        woman_parent_rl.setOnClickListener {
            resetSexStatus()
            if (patientSex == 2) {
                patientSex = -1
            } else {
                patientSex = 2
                woman_parent_rl.setBackgroundResource(R.drawable.bg_right_round_corner_selected)
                tvFemale.setTextColor(ApplicationUtil.getResColor(context, com.daldaro.extlib.R.color.color_FFFFFF))
            }
            checkCanClick()
        }
        tvPatientName.setOnClickListener {
            inPutTextDialog.show()
        }
        back_iv.setOnPreventQuickClickListener {
            completePersonInfoActivity.finish()
        }
    }

    override fun checkAnswer(isToast: Boolean): Boolean {
        // The name is read again from the text view on each check, so it matches what the dialog
        // last set.
        patientName = tvPatientName?.text.toString()
        // Checks run in the order name, birthday, sex; the first failure returns false, with a
        // toast only when isToast is true.
        if (patientName.isNullOrEmpty()) {
            if (isToast) {
                toast("患者姓名不能为空")
            }
            return false
        }
        if (patientBirthday.isNullOrEmpty()) {
            if (isToast) {
                toast("患者年龄不能为空")
            }
            return false
        }
        if (patientSex == -1) {
            if (isToast) {
                toast("请选择患者性别")
            }
            return false
        }
        return true
    }


    // Built on the first name tap and reused after that; a confirmed entry fills the name, shows
    // linearAdd and rechecks validity.
    val inPutTextDialog by lazy {
        InPutTextDialog(
                context,
                object : InPutTextDialog.OnClickBottomListener {
                    override fun onPositiveClick(txt: String?) {
                        tvPatientName.text = txt
                        linearAdd.visibility = View.VISIBLE
                        checkCanClick()
                    }

                    override fun onNegtiveClick() {

                    }

                })
    }

    fun getPatientBaseInfo(): PatientBaseInfoNew {
        return PatientBaseInfoNew(patientName, patientBirthday, patientSex)
    }

    override fun getViewResult(): MsgContent? {
        // Returns null when msgContent is null; otherwise the summary is written to the result of
        // copy() rather than to msgContent itself.
        val cloneMsgContent = msgContent?.copy()
        var patientSexStr = ""
        when (patientSex) {
            1 -> {
                patientSexStr = "男"
            }
            2 -> {
                patientSexStr = "女"
            }
        }
        // The name line is always written; the age and sex lines are added only when set. For
        // example, with a birthday set and sex 2, the text has three lines ending in 性别：女.
        val result = StringBuilder().apply {
            append("姓名：$patientName")
            if (StringUtils.isNotEmpty(patientBirthday)) {
                append("\n年龄：${TimeUtil.getAge(patientBirthday)}")
            }
            if (StringUtils.isNotEmpty(patientSexStr)) {
                append("\n性别：$patientSexStr")
            }
        }

        cloneMsgContent?.message = result.toString()

        return cloneMsgContent

    }

    fun hide(editText: EditText, activity: FragmentActivity) {
        // Hides the keyboard using the window token of the inflated view.
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (view != null) {
            imm.hideSoftInputFromWindow(view!!.windowToken, 0)
        }
    }

    fun show(editText: EditText) {
        // Focus is requested before showSoftInput, which needs the EditText to be focused.
        editText.requestFocus()
        val imm = editText.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as
                InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun resetSexStatus() {
        // Puts both sex buttons back to unselected backgrounds and dark text before any new
        // selection is drawn.
        woman_parent_rl.setBackgroundResource(R.drawable.bg_right_round_corner_not_selected)
        man_parent_rl.setBackgroundResource(R.drawable.bg_left_round_corner_not_selected)
        tvMale.setTextColor(ApplicationUtil.getResColor(context, com.daldaro.extlib.R.color.color_222222))
        tvFemale.setTextColor(ApplicationUtil.getResColor(context, com.daldaro.extlib.R.color.color_222222))
    }
}

/*
 * Drives the SMS-code step of login: it shows the account, collects a four-digit code across
 * chained input boxes, runs a 60-second resend countdown, and once the code is complete logs in
 * and routes the user by the returned patient step. init wires the boxes so typing moves focus
 * forward, deleting moves it back, and focusing any box pulls focus to the first empty one.
 * Filling the fourth box calls checkCode, which joins the digits and calls mobileLogin. The
 * countdown methods share the timer field and STATE_CODE with the resend button, which sends only
 * when STATE_CODE is 1. A successful login stores the session, then either opens a screen directly
 * or calls getPatientList to choose between patient selection and profile completion.
 */
package com.daldaro.health.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.daldaro.basicres.tracelog.util.PrivacyUtils
import com.daldaro.commlibrary.CollectionUtils
import com.daldaro.commlibrary.SensorsManager
import com.daldaro.commlibrary.preferences.SavePreferences
import com.daldaro.extlib.config.AppConfig
import com.daldaro.extlib.config.UserInfo
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.constans.Const
import com.daldaro.extlib.eventbus.EventBusCenter
import com.daldaro.extlib.eventbus.entity.EventBusBaseEntity
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.http.entity.BaseResponseListBean
import com.daldaro.extlib.http.entity.ListBaseBean
import com.daldaro.extlib.lifecycles.observe
import com.daldaro.extlib.manager.KeyBoardManager
import com.daldaro.extlib.utils.JaegerStatusBarUtil
import com.daldaro.extlib.utils.KeyBoardUtil
import com.daldaro.extlib.utils.StringUtil
import com.taldanor.health.R
import com.daldaro.health.entity.OfPatientEntity
import com.daldaro.health.entity.UserAndPatientInfo
import com.daldaro.ptbasicres.base.BaseFragment
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.ptbasicres.constants.EventBusConstants
import com.daldaro.ptbasicres.helper.UiHelper
import com.daldaro.ptbasicres.user.UserControl
import com.daldaro.scanner.CompletePersonInfoActivity
import com.daldaro.scanner.RelevanceDoctorActivity
import com.daldaro.widget.ToastCustom
import kotlinx.android.synthetic.main.login_fragment_sms_code.*
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * account is the number the code was sent to; it is shown on screen and sent with both the resend
 * and login requests. The host activity must be a LoginActivity, since init and mobileLogin cast
 * to it.
 */
class LoginSmsCodeFragment(private val account: String) : BaseFragment() {
    private val mAccountViewModel by viewModels<AccountViewModel>()
    /**
     * Non-null only while a countdown runs; stopTimer sets it to null, and updateRemainingTime
     * uses that to drop ticks that arrive after the countdown ended.
     */
    private var timer: Timer? = null
    /**
     * Filled by checkCode from boxes 1 to 4 just before mobileLogin reads it; box 5 is not part of
     * the code.
     */
    var smsCode: String = ""
    /**
     * 0 while the countdown runs and 1 once it has ended; the resend button acts only on 1.
     */
    var STATE_CODE: Int = 0
    /**
     * Shared by the key listeners of boxes 2 to 5: after a delete is handled it is set so that the
     * next key event is skipped, and that event clears it again.
     */
    private var isDeleteEvent: Boolean = false;
    override fun getFragmentLayoutId(): Int {
        return R.layout.login_fragment_sms_code
    }

    override fun init(view: View) {
        super.init(view)

        JaegerStatusBarUtil.setLightMode(requireActivity())
        JaegerStatusBarUtil.setColor(requireActivity(), Color.WHITE, 0);

        mBtnClose.setOnClickListener {
            (activity as LoginActivity).goMobileFragment()
        }

        mLoginSmsCodeMobileNumber.setText(account)
        // Posted so that lineCount is read after layout; if the account wraps past one line, it is
        // shown in the second view instead.
        mLoginSmsCodeMobileNumber.post {
            if (mLoginSmsCodeMobileNumber.lineCount > 1) {
                mLoginSmsCodeMobileNumber.visibility = View.GONE
                mLoginSmsCodeMobileNumberTwo.setText(account)
                mLoginSmsCodeMobileNumberTwo.visibility = View.VISIBLE
            }
        }
        mLoginSmsCodeReSendBtn.setOnClickListener {
            if (STATE_CODE == 1) {// 重新发送
                sendVerifyCode()
            }
        }
        // Focus starts on box 1, and each box's text watcher moves focus to the next box once it
        // gets a character.
        mLoginSmsCodeNumber1.requestFocus()
        mLoginSmsCodeNumber1.addTextChangedListener(object : SmsCodeTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    mLoginSmsCodeNumber2.requestFocus()
                }
            }
        })
        // Focusing any of boxes 1 to 4 redirects focus to the first empty box, so the code is
        // entered in order. For example, tapping box 3 while box 2 is empty sends focus to box 2.
        mLoginSmsCodeNumber1.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    checkFocusPos()
                }
            }
        mLoginSmsCodeNumber2.addTextChangedListener(object : SmsCodeTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    mLoginSmsCodeNumber3.requestFocus()
                }
            }
        })
        mLoginSmsCodeNumber2.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    checkFocusPos()
                }
            }
        // Delete in a box clears the previous box and moves focus there
        mLoginSmsCodeNumber2.setOnKeyListener { view, i, keyEvent ->
            if (isDeleteEvent) {
                // A key press reaches this listener as a down event and then an up event. The flag
                // makes the up event that follows a handled delete do nothing, so one press clears
                // exactly one box.
                isDeleteEvent = false
            } else if (i == KeyEvent.KEYCODE_DEL) {
                isDeleteEvent = true
                mLoginSmsCodeNumber1.setText("")
                mLoginSmsCodeNumber1.requestFocus()
            }
            false
        };
        mLoginSmsCodeNumber3.addTextChangedListener(object : SmsCodeTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    mLoginSmsCodeNumber4.requestFocus()
                }
            }
        })
        mLoginSmsCodeNumber3.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    checkFocusPos()
                }
            }
        mLoginSmsCodeNumber3.setOnKeyListener { view, i, keyEvent ->
            if (isDeleteEvent) {
                isDeleteEvent = false
            } else if (i == KeyEvent.KEYCODE_DEL) {
                isDeleteEvent = true
                mLoginSmsCodeNumber2.setText("")
                mLoginSmsCodeNumber2.requestFocus()
            }
            false
        }
        mLoginSmsCodeNumber4.addTextChangedListener(object : SmsCodeTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    // A non-empty fourth box completes the code, so it is submitted at once and
                    // the next button is enabled. Clearing the box greys the button and makes it
                    // unclickable again.
                    checkCode()
                }
                if (s.toString().isNotEmpty()) {
                    mLoginMobileNext.background =
                        ContextCompat.getDrawable(
                            activity!!,
                            R.drawable.comm_bg_f06035_radius_90dp
                        )
                } else {
                    mLoginMobileNext.background =
                        ContextCompat.getDrawable(
                            activity!!,
                            R.drawable.comm_bg_cacacc_radius_90dp
                        )
                }
                mLoginMobileNext.isClickable = s.toString().isNotEmpty()
            }
        })
        mLoginSmsCodeNumber4.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    checkFocusPos()
                }
            }
        mLoginSmsCodeNumber4.setOnKeyListener { view, i, keyEvent ->
            if (isDeleteEvent) {
                isDeleteEvent = false
            } else if (i == KeyEvent.KEYCODE_DEL) {
                isDeleteEvent = true
                mLoginSmsCodeNumber3.setText("")
                mLoginSmsCodeNumber3.requestFocus()
            }
            false
        }

        // Box 5 takes focus once boxes 1 to 4 are full (see checkFocusPos and checkCode). A delete
        // there clears box 4, which disables the next button again.
        mLoginSmsCodeNumber5.setOnKeyListener { view, i, keyEvent ->
            if (isDeleteEvent) {
                isDeleteEvent = false
            } else if (i == KeyEvent.KEYCODE_DEL) {
                isDeleteEvent = true
                mLoginSmsCodeNumber4.setText("")
                mLoginSmsCodeNumber4.requestFocus()
            }
            false
        }
        mLoginMobileNext.setOnClickListener {
            checkCode()
        }
        // Stays unclickable until box 4 has text.
        mLoginMobileNext.isClickable = false

        // The countdown starts with the screen, so resending is blocked for the first 60 seconds.
        startTimer()

        // API 23 and up use KeyBoardUtil and older versions use KeyBoardManager, the same split
        // that openKeyboard makes.
        if (Build.VERSION.SDK_INT >= 23) {
            KeyBoardUtil.openKeyboard(mLoginSmsCodeNumber1)
        } else {
            KeyBoardManager(requireActivity(), mLoginSmsCodeNumber1).apply {
                showKeyboard(mLoginSmsCodeNumber1)
            }
        }
    }


    /**
     * Moves focus and the keyboard to the first empty box among 1 to 4, or to box 5 when all four
     * hold a character.
     */
    private fun checkFocusPos() {
        if (mLoginSmsCodeNumber1.text.toString().isEmpty()) {
            mLoginSmsCodeNumber1.requestFocus()
            openKeyboard(mLoginSmsCodeNumber1)
        } else if (mLoginSmsCodeNumber2.text.toString().isEmpty()) {
            mLoginSmsCodeNumber2.requestFocus()
            openKeyboard(mLoginSmsCodeNumber2)
        } else if (mLoginSmsCodeNumber3.text.toString().isEmpty()) {
            mLoginSmsCodeNumber3.requestFocus()
            openKeyboard(mLoginSmsCodeNumber3)
        } else if (mLoginSmsCodeNumber4.text.toString().isEmpty()) {
            mLoginSmsCodeNumber4.requestFocus()
            openKeyboard(mLoginSmsCodeNumber4)
        } else {
            mLoginSmsCodeNumber5.requestFocus()
            openKeyboard(mLoginSmsCodeNumber5)
        }
    }

    private fun openKeyboard(view: EditText) {
        if (Build.VERSION.SDK_INT >= 23) {
            KeyBoardUtil.openKeyboard(view)
        } else {
            KeyBoardManager(requireActivity(), view).apply {
                showKeyboard(view)
            }
        }
    }

    /**
     * One tick per second, with the first tick at once.
     */
    private fun exeTimer() {
        exeTimer(1000)
    }

    private val DEFAULT_START_TIMER = 60 // 一分钟
    private val mHandler = Handler()
    private fun exeTimer(period: Long) {
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            // Counts down from 60. The post-decrement compares the old value, so runs 1 to 60 show
            // 59 down to 0. On run 61 the old value is 0, so the counter is reset and
            // updateToInitialState is posted.
            var lastMillis: Int = DEFAULT_START_TIMER

            override fun run() {
                if (lastMillis-- != 0) {
                    // The TimerTask runs off the main thread, so each view update is posted
                    // through mHandler, the Handler created with this fragment.
                    mHandler.post(Runnable { updateRemainingTime(lastMillis.toLong()) })
                } else {
                    lastMillis = DEFAULT_START_TIMER// 时间到
                    mHandler.post(Runnable { updateToInitialState(true) })
                }
            }
        }, 0, period)
    }

    /**
     * Cancels any running countdown first, so a resend never leaves two timers ticking.
     */
    private fun startTimer() {
        stopTimer()
        exeTimer()
    }

    private fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
            // Cleared so that updateRemainingTime ignores ticks already posted.
            timer = null
        }
    }

    private fun updateRemainingTime(time: Long) {
        // A tick posted before stopTimer can still run after it; this check keeps such a tick from
        // overwriting the resend-ready label or setting STATE_CODE back to 0.
        if (timer == null) {
            return
        }
        STATE_CODE = 0
        mLoginSmsCodeReSend.text = StringUtil.format("重新获取 (%d)", time)
        mLoginSmsCodeReSend.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                com.daldaro.extlib.R.color.color_secondary
            )
        )
    }


    /**
     * Called when the countdown reaches zero: it stops the timer and allows resending by setting
     * STATE_CODE to 1 and showing the plain label in the primary color.
     */
    fun updateToInitialState(isValid: Boolean) {
        stopTimer()
        STATE_CODE = 1
        mLoginSmsCodeReSend.setText("重新获取")
        mLoginSmsCodeReSend.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                com.daldaro.extlib.R.color.color_primary
            )
        )
    }

    /**
     * Runs from the fourth box's watcher and from the next button. It joins boxes 1 to 4 in order,
     * so 1, 2, 3 and 4 give "1234". It then starts the login, hides the keyboard with both
     * helpers, and moves focus to box 5 so further typing lands outside the code.
     */
    fun checkCode() {
        smsCode =
            mLoginSmsCodeNumber1.text.toString() + mLoginSmsCodeNumber2.text.toString() + mLoginSmsCodeNumber3.text.toString() + mLoginSmsCodeNumber4.text.toString()
        mobileLogin()

        KeyBoardUtil.closeKeyboard(requireContext(), mLoginSmsCodeNumber1)
        KeyBoardManager(requireActivity(), mLoginSmsCodeNumber1).apply {
            hideKeyboard()
        }
        mLoginSmsCodeNumber5.requestFocus()
    }

    /**
     * Asks the server to send a new login code to account. Success restarts the 60-second
     * countdown. Any failure only shows the message and leaves STATE_CODE at 1, so the user can
     * try again.
     */
    fun sendVerifyCode() {
        val param = WebFrontUtil.getBaseParam()
        param["authKey"] = "rehabilitationAssistant_app"
        param["codeType"] = "login"
        param["mobile"] = account
        val pageLiveData = mAccountViewModel.sendVerifyCode(param)
        pageLiveData.observe<BaseResponse<String?>>(this) {
            onResponse {
                if (it?.code == 0) {
                    ToastCustom.showMsg(it?.message)
                    startTimer()
                } else {
                    ToastCustom.showMsg(it?.message)
                }
            }
            onError {
                ToastCustom.showMsg(it?.message ?: "")
            }
        }
    }

    /**
     * Sends account and smsCode together with the activity's unionId and openId, which are null
     * when LoginActivity has no curAuthInfo. A wait dialog covers the request and is hidden on
     * both response and error.
     */
    fun mobileLogin() {
        showWaitDialog()
        val param = WebFrontUtil.getBaseParam()
        param["authKey"] = "rehabilitationAssistant_app"
        param["authType"] = "phone"
        val authInfo = HashMap<String, Any?>()
        authInfo["countryCode"] = "CN"
        authInfo["account"] = account
        authInfo["smsCode"] = smsCode
        authInfo["unionId"] = (activity as LoginActivity).curAuthInfo?.oauthUnionid
        authInfo["openId"] = (activity as LoginActivity).curAuthInfo?.oauthId
        param["authInfo"] = authInfo
        param["siteId"] = AppConfig.VISIT_SITE_ID_ALLIN_ANDROID
        val pageLiveData = mAccountViewModel.login(param)
        pageLiveData.observe<UserAndPatientInfo?>(this) {
            onResponse {
                hideWaitDialog()
                // Only a code of 0 with patient info logs the user in; the rest of this branch
                // relies on patientInfo being non-null.
                if (it?.code == 0 && it?.patientInfo != null) {
                    val patientBean = it?.patientInfo
                    UserMgr.setOnline(true)

                    // The mobile number comes from the first entry of accountList, and a missing
                    // step or side is stored as -1.
                    UserMgr.setUser(
                        UserInfo(
                            it?.authInfo?.patientId ?: "",
                            it?.authInfo?.accountList?.get(0)?.mobile,
                            patientBean!!.patientId,
                            patientBean!!.patientName,
                            patientBean!!.step ?: -1,
                            patientBean!!.planCode,
                            patientBean!!.groupCode,
                            patientBean!!.conversationId,
                            patientBean!!.side ?: -1
                        )
                    )
                    if (it?.authInfo != null) {//保存用户信息
                        SavePreferences.setData("customerId", it.authInfo?.patientId)
                        SavePreferences.setData(Const.SP_JWT_TOKEN, it.authInfo?.jwtToken)
                        SavePreferences.setData(Const.SP_ACCESS_TOKEN, it.authInfo?.accessToken)
                        SavePreferences.setData(Const.SP_REFRESH_TOKEN, it.authInfo?.refreshToken)
                        // The mobile number is stored only after it passes through
                        // PrivacyUtils.encryptInfo.
                        SavePreferences.setData(Const.USER_MOBILE, PrivacyUtils.encryptInfo(it.authInfo?.accountList?.get(0)?.mobile))
                        SavePreferences.setData(Const.USER_HEAD_IMG_URL, it.authInfo?.accountList?.get(0)?.headimgurl)
                        SavePreferences.setData(Const.USER_WECHAT, it.authInfo?.accountList?.get(0)?.nickname)
                        if (it.authInfo?.patientId?.isNotEmpty() == true) {
                            SensorsManager.getInstance().loginSetSensors(it.authInfo?.patientId)
                        }
                    }
                    // Routes by step: 3 opens the home screen, 0 and 1 go through getPatientList,
                    // 2 depends on whether a doctor is bound, and any other value only shows a
                    // toast.
                    if (it!!.patientInfo!!.step == 3) {
                        UiHelper.goHomeMainActivity()
                        activity?.finish()
                    } else if (it!!.patientInfo!!.step == 0) {
                        getPatientList()
                    } else if (it!!.patientInfo!!.step == 2) {
                        val bindDoctorId: String? = it!!.patientInfo!!.bindDoctorId
                        // With no bound doctor, the doctor-linking screen opens with the patient
                        // id and this activity is left open. With a bound doctor, the assessment
                        // screen opens and this activity finishes.
                        if (TextUtils.isEmpty(bindDoctorId)) {
                            val intent =
                                Intent(activity, RelevanceDoctorActivity::class.java).apply {
                                    putExtra(
                                        "patientId",
                                        it!!.patientInfo!!.patientId
                                    )
                                    putExtra(
                                        "from_type_key",
                                        "from_start_page"
                                    )
                                }
                            startActivity(intent)
                        } else {
                            UiHelper.goAssessmentFrontActivity()
                            activity?.finish()
                        }
                    } else if (it!!.patientInfo!!.step == 1) {
                        getPatientList()
                    } else {
                        ToastCustom.showMsg("获取就诊人失败")
                    }
                    // Posted for every step value once login has succeeded, including the branch
                    // that only shows a toast.
                    EventBusCenter.getInstance().post(
                        EventBusBaseEntity(
                            EventBusConstants.APP_LOGIN_SUCCESS,
                            true
                        )
                    )
                } else if (it?.code != 0) {
                    ToastCustom.showMsg(it?.message ?: "")
                }
            }
            onError {
                hideWaitDialog()
                ToastCustom.showMsg(it?.message ?: "")
            }
        }
    }

    /**
     * Lists the patients for the current user id from UserControl, or for an empty id if it has
     * none. A non-empty page list opens SelectPatientActivity, and an empty one opens
     * CompletePersonInfoActivity to add a patient; both paths finish this activity. A non-zero
     * code only shows the server message.
     */
    private fun getPatientList() {
        val param = WebFrontUtil.getBaseParam()
        param["patientCustomerId"] = UserControl.getInstance().getUser().id ?: ""
        val pageLiveData = mAccountViewModel.getPatientList(param)
        showWaitDialog()
        pageLiveData.observe<BaseResponseListBean<OfPatientEntity?>>(this) {
            onResponse {
                hideWaitDialog()
                if (it?.code == 0) {
                    val entityPage: ListBaseBean<OfPatientEntity?>? = it!!.data
                    if (!CollectionUtils.isEmpty(entityPage?.pageList)) {
                        (context as Activity).startActivity(
                            Intent(
                                context as Activity,
                                SelectPatientActivity::class.java
                            )
                        )
                        activity?.finish()
                    } else {
                        // The extra tells the profile screen it was reached from login to add a
                        // first patient.
                        val intent = Intent(context as Activity, CompletePersonInfoActivity::class.java).apply {
                            putExtra(
                                "from_type_key",
                                "from_login_activity_add"
                            )
                        }
                        (context as Activity).startActivity(intent)
                        activity?.finish()
                    }
                } else {
                    ToastCustom.showMsg(it?.message)
                }
            }
            onError {
                hideWaitDialog()
                ToastCustom.showMsg("获取就诊人失败")
            }
        }
    }

    /**
     * Stops the countdown so that no tick updates views after they are gone, and hides the
     * keyboard with both helpers.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopTimer()
        KeyBoardUtil.closeKeyboard(requireContext(), mLoginSmsCodeNumber1)
        KeyBoardManager(requireActivity(), mLoginSmsCodeNumber1).apply {
            hideKeyboard()
        }
    }

}

/*
 * Launch screen that routes the user to the right first screen. onInitData makes the window full
 * screen, clears the launcher badge, records in preferences whether the launch came from a web
 * link, and hands a data URI or a push extra to parseGetIntentData, which may open HomeActivity.
 * It then either shows the agreement dialog, whose iKonw callback calls toMain, or calls toMain at
 * once. toMain sends users without a customer id to login; otherwise getPatientBaseInfo copies the
 * patient fields onto the cached user and routes by step, sometimes through getPatientList. Both
 * requests are observed through asyncLifecycleObserver, which maps AsyncData states to the
 * registered callbacks.
 */
package com.daldaro.health

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import cn.jpush.android.api.JPushInterface
import com.daldaro.aspectlibrary.AspectLibApp
import com.daldaro.biz.BadgeUtil
import com.daldaro.commlibrary.CollectionUtils
import com.daldaro.commlibrary.StringUtils
import com.daldaro.commlibrary.preferences.SavePreferences
import com.daldaro.extlib.config.UserInfo
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.http.entity.BaseResponseListBean
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.network.AsyncData
import com.daldaro.health.activity.SharedPreferenceUtil
import com.daldaro.health.entity.OfPatientEntity
import com.daldaro.health.entity.PatientInfo
import com.daldaro.health.home.HomeActivity
import com.daldaro.health.login.AccountViewModel
import com.daldaro.health.login.SelectPatientActivity
import com.daldaro.health.utils.DeviceIdUtil
import com.daldaro.health.wenda.QuestionAnswerViewModel
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.ptbasicres.helper.UiHelper
import com.daldaro.ptbasicres.user.UserControl
import com.daldaro.ptbasicres.utils.LaunchChannelUtil
import com.daldaro.ptbasicres.utils.PushUtil
import com.daldaro.scanner.CompletePersonInfoActivity
import com.daldaro.scanner.RelevanceDoctorActivity
import com.daldaro.widget.ToastCustom
import org.json.JSONException
import org.json.JSONObject

/**
 * Same value as the fromType query parameter that onInitData compares to detect a launch from a
 * web page.
 */
const val FROM_H5 = "Web"  // h5
/**
 * Same value that getPatientBaseInfo passes as from_type_key when it opens
 * RelevanceDoctorActivity.
 */
const val FROM_START_PAGE = "from_start_page"  // 闪屏页


/**
 * h5跳转登录时 传递参数 key
 */
const val H5_FORM_PARAM_KEY = "fromType"

/**
 * Same string as the preference key onInitData writes, holding "Web" for a web launch and an empty
 * string otherwise.
 */
const val APP_FROM_TYPE_KEY = "app_from_type_key"

/**
 * Implements the agreement dialog's listener so that the dialog's callback continues into toMain.
 */
class WelcomeActivity : BaseActivity(), AgreementDialogFragment.AgreementListener {

    /**
     * Both view models are created lazily on first access and scoped to this activity.
     */
    private val mQuestionAnswerViewModel: QuestionAnswerViewModel by viewModels()

    private val mAccountViewModel: AccountViewModel by viewModels()

    private val TAG = "WelcomeActivity"

    /**
     * When an intent carries this extra, the JPush message extra is not parsed even if it is
     * present.
     */
    private val EXTRA_NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT"
    /**
     * Extras key whose value is a push payload string; onInitData parses it as a Uri and passes it
     * to parseGetIntentData.
     */
    private val J_MESSAGE_EXTRA = "JMessageExtra"

    /**
     * Left empty; startup work runs in onInitData.
     */
    override fun init(savedInstanceState: Bundle?) {
    }

    /**
     * 设置全屏
     */
    private fun fullScreen() {
        val window: Window? = window
        if (window != null) {
            val params: WindowManager.LayoutParams = window.getAttributes()
            // The OR keeps the flags already set on the window and adds full screen to them.
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            // layoutInDisplayCutoutMode exists only from API 28, so older devices skip it;
            // SHORT_EDGES lets the layout extend into a cutout on the short screen edges.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Assigning the attributes back makes the window apply the changed flags and sizes.
            window.attributes = params
            // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen bounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            val decorView: View? = window.getDecorView()
            if (decorView == null) {
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Lays the content out behind the status and navigation bars; the KITKAT check
                // guards SYSTEM_UI_FLAG_IMMERSIVE, which API 19 added.
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE)
            }
        }
    }

    override fun onInitData() {
        super.onInitData()
        fullScreen()
        BadgeUtil.removeBadgeCount(this)
        val intentExtras = intent.extras
        val content = intent.getStringExtra("content")
        val uriData = intent.data
        Log.e("TAG", "welcome====uri==$uriData")

        // 从哪里开启
        var from = uriData?.getQueryParameter("fromType")
        Log.e("TAG", "welcome====uri==取参数$from")

        // Comparing from the literal side keeps a missing query parameter, where from is null, on
        // the else branch.
        if ("Web" == from) {
            Log.e("TAG", "welcome==from h5" + uriData?.getQueryParameter("fromType"))
            SharedPreferenceUtil.putString("app_from_type_key", "Web", this)
        } else {
            // Writing an empty string keeps a web launch from an earlier run from being read as
            // the current one.
            SharedPreferenceUtil.putString("app_from_type_key", "", this)
            Log.e("TAG", "welcome====from app")
        }

        // A data URI takes priority; the push extra is read only when there is no URI and no
        // EXTRA_NOTIFY_CONTENT extra. Parsing does not end this method, so the agreement check
        // below runs after it as well.
        if (uriData != null) {
            parseGetIntentData(uriData)
        } else if (!intent.hasExtra(EXTRA_NOTIFY_CONTENT)) {
            if (intentExtras != null && intentExtras.containsKey(J_MESSAGE_EXTRA)) {
                val url = intentExtras.getString(J_MESSAGE_EXTRA)
                val uri = Uri.parse(url)
                parseGetIntentData(uri)
            }
        }
        // A stored true shows the agreement dialog and leaves routing to iKonw; false routes at
        // once. Both paths end in toMain.
        val createAgreement =
            SavePreferences.getBoolean("allin_home_scan_agreement_i_know_str")
        if (createAgreement) {
            val agreementDialogFragment = AgreementDialogFragment(this, this, "allin_home_scan_agreement_i_know_str")
            agreementDialogFragment.show()
        } else {
            toMain()
        }
    }

    /**
     * 保存设备ID并注册推送token
     */
    private fun redirectTo() {
        // Reuses the stored device id, generates one only when none is stored, and saves it, so
        // repeated calls keep the same id.
        var deviceId: String? =
            SavePreferences.getString("device_id")
        if (!StringUtils.isNotEmpty(deviceId)) deviceId = DeviceIdUtil.getDeviceId(application)
        SavePreferences.setData("device_id", deviceId)
        val token: String? =
            SavePreferences.getString("device_token")
        // The push token is read back from preferences and may be null when none was saved.
        AspectLibApp.setDeviceToken(token)
        // Only reached from the JSON failure path of parseGetIntentData; it neither navigates nor
        // finishes the activity.
        PushUtil.createPushToken(deviceId)
    }

    private fun toMain() {
        val customerId = UserMgr.getCustomerId()
        // A null or empty customer id opens the login screen and closes this one; otherwise
        // routing waits for the patient info request.
        if (customerId == null || customerId.isEmpty()) {
            // 跳转登录界面
            UiHelper.goLoginActivity()
            finish()
        } else {
            getPatientBaseInfo()
        }
    }

    private fun parseGetIntentData(uri: Uri) {
        val strUri = uri.toString()
        // URIs without rom_type open HomeActivity with no deep link; those that contain it are
        // read as a JPush notification payload.
        if (!strUri.contains("rom_type")) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else {
            LaunchChannelUtil.instance.saveCurrentCh("1595406716053dMi")
            try {
                // The whole URI string is parsed as a JSON object, so a payload that is not JSON
                // throws here and goes to the catch.
                val jSONObject = JSONObject(strUri)
                val msg_id = jSONObject.optString("msg_id")
                // optInt returns 0 when the key is missing; the value is narrowed to a byte
                // because reportNotificationOpened takes the ROM type as a byte.
                val rom_type = jSONObject.optInt("rom_type").toByte()
                val n_extras = jSONObject.optString("n_extras")
                // optString returns the nested object as JSON text, which is parsed again here; a
                // missing n_extras gives an empty string, and JSONObject throws JSONException on
                // it.
                val n_extrasJson = JSONObject(n_extras)
                val tunnel = n_extrasJson.optString("tunnel")
                LaunchChannelUtil.instance.saveTunnel(tunnel)
                JPushInterface.reportNotificationOpened(this, msg_id, rom_type)
                // optString gives an empty string when the key is absent, and that empty path is
                // still passed to HomeActivity.
                val deepLinkPath = n_extrasJson.optString("deepLinkPath")
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("deepLinkPath", deepLinkPath)
                startActivity(intent)
                finish()
            } catch (e: JSONException) {
                // Any JSON failure stores the device id and registers the push token instead of
                // opening a screen.
                redirectTo()
            }
        }
    }

    /**
     * 获取就诊人基本信息
     */
    private fun getPatientBaseInfo() {
        val map = WebFrontUtil.getBaseParam()
        val customerId = UserMgr.getCustomerId()
        // The !! relies on toMain calling this only with a non-empty customer id.
        map["patientCustomerId"] = customerId!!
        val baseInfo = mQuestionAnswerViewModel.getPatientBaseInfo(map)
        val observer = baseInfo.asyncLifecycleObserver<BaseResponse<PatientInfo>> {
            // On a failed request, a user already at step 3 goes home and any other step falls
            // back to the patient list; the error message is shown in both cases.
            onError { e ->
                val step = UserMgr.getStep()
                if (step == 3) {
                    UiHelper.goHomeMainActivity()
                    finish()
                } else {
                    getPatientList()
                }
                ToastCustom.showMsg(e?.message)
            }
            onResponse { response ->
                if (response?.code != 0) {
                    if (UserMgr.getStep() == 3) {
                        UiHelper.goHomeMainActivity()
                    } else {
                        UiHelper.goAssessmentFrontActivity()
                    }
                    finish()
                } else {
                    // Each field from the response is copied onto the cached user, which is then
                    // saved with setUser; with no cached user nothing is written.
                    val user: UserInfo? = UserMgr.getUser()
                    user?.let {
                        it.patientId = response.data.patientId
                    }
                    user?.let {
                        it.patientName = response.data.patientName
                    }
                    user?.let {
                        it.planCode = response.data.planCode
                    }
                    user?.let {
                        it.groupCode = response.data.groupCode
                    }
                    user?.let {
                        it.conversationId = response.data.conversationId
                    }
                    user?.let {
                        it.taskPatientId = response.data.taskPatientId
                    }
                    user?.let {
                        // A missing step becomes -1, which the when below sends to the else
                        // branch.
                        it.step = response.data.step ?: -1
                    }
                    user?.let {
                        UserMgr.setUser(it)
                    }
                    // The step is read back through UserMgr after saving. Steps 0 and 1 go to the
                    // patient list, 2 to doctor binding or the assessment, and 3 to home. For
                    // example, step 2 with an empty bindDoctorId opens RelevanceDoctorActivity
                    // with the patient id.
                    when (UserMgr.getStep()) {
                        0 -> {
                            getPatientList()
                        }
                        1 -> {
                            getPatientList()
                        }
                        2 -> {
                            if (TextUtils.isEmpty(response.data.bindDoctorId)) {
                                val intent =
                                    Intent(this@WelcomeActivity, RelevanceDoctorActivity::class.java)
                                intent.putExtra("patientId", response.data.patientId)
                                intent.putExtra("from_type_key", "from_start_page")
                                startActivity(intent)
                            } else {
                                UiHelper.goAssessmentFrontActivity()
                            }
                            finish()
                        }
                        3 -> {
                            UiHelper.goHomeMainActivity()
                            finish()
                        }
                        else -> {
                            // Only a toast is shown here; the activity stays open and no
                            // navigation happens.
                            ToastCustom.showMsg("就诊人信息状态异常")
                        }
                    }
                }
            }
        }
        // Observers that this activity already placed on the LiveData are removed first, so a
        // repeated call does not leave two observers reacting to one result.
        with(baseInfo) {
            if (hasObservers()) {
                removeObservers(this@WelcomeActivity)
            }
            observe(this@WelcomeActivity, observer)
        }
    }

    /**
     * 获取就诊人列表
     */
    private fun getPatientList() {
        val map = WebFrontUtil.getBaseParam()
        val id = UserControl.getInstance().getUser().id
        // Uses the id from UserControl, not UserMgr's customer id, and sends an empty string when
        // that id is null.
        map["patientCustomerId"] = id ?: ""
        val patientList = mAccountViewModel.getPatientList(map)
        val observer = patientList.asyncLifecycleObserver<BaseResponseListBean<OfPatientEntity>> {
            onError {
                // Failures only show a toast and leave this screen open.
                ToastCustom.showMsg("获取就诊人失败")
            }
            onResponse { response ->
                if (response?.code != 0) {
                    ToastCustom.showMsg("获取就诊人失败")
                } else {
                    // A non-empty page list opens the patient picker. An empty or missing list
                    // opens the form to add a patient, marked with from_login_activity_add.
                    if (!CollectionUtils.isEmpty(response.data?.pageList)) {
                        startActivity(Intent(this@WelcomeActivity, SelectPatientActivity::class.java))
                        finish()
                    } else {
                        val intent =
                            Intent(this@WelcomeActivity, CompletePersonInfoActivity::class.java)
                        intent.putExtra("from_type_key", "from_login_activity_add")
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }
        with(patientList) {
            if (hasObservers()) {
                removeObservers(this@WelcomeActivity)
            }
            observe(this@WelcomeActivity, observer)
        }
    }

    /**
     * 按请求状态分发到注册的回调，结束状态时移除观察者
     */
    private inline fun <reified T> LiveData<AsyncData>.asyncLifecycleObserver(
        block: AsyncLifecycleContext<T>.() -> Unit
    ): Observer<AsyncData> {
        // The block runs once here to register the callbacks before the observer sees any state.
        val context = AsyncLifecycleContext<T>().apply(block)
        val liveData = this
        return Observer { data ->
            when (val state = data.state) {
                -1 -> Unit
                // State 1 only notifies the start and keeps observing; state -1 is ignored.
                1 -> context.onStartAction?.invoke()
                2 -> {
                    // Error, cancel and response states end the request, so every observer this
                    // activity owns on the LiveData is removed before the callback runs.
                    liveData.removeObservers(this@WelcomeActivity)
                    // The payload is cast with as?, so a value that is not a Throwable reaches
                    // onError as null.
                    context.onErrorAction?.invoke(data.data as? Throwable)
                }
                3 -> {
                    liveData.removeObservers(this@WelcomeActivity)
                    context.onCancelledAction?.invoke()
                }
                4 -> {
                    liveData.removeObservers(this@WelcomeActivity)
                    try {
                        // Because of erasure, as? T checks only the outer class, not its type
                        // arguments. Any exception the response callback throws is swallowed, and
                        // the screen stays as it was.
                        context.onResponseAction?.invoke(data.data as? T)
                    } catch (e: Exception) {
                        // 回调处理异常时忽略
                    }
                }
                else -> {
                    liveData.removeObservers(this@WelcomeActivity)
                    // A state outside -1 to 4 detaches the observers and then throws.
                    throw IllegalArgumentException("unKnow state: $state")
                }
            }
        }
    }

    /**
     * Called through the agreement dialog's listener; it continues the same routing as when no
     * dialog is shown.
     */
    override fun iKonw() {
        toMain()
    }
}

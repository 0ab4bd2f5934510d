/*
 * Collects a new patient's basic details in a CompleteUserInfoView, creates the patient on the
 * server and then routes based on the "from_type_key" intent extra. The confirm button is enabled
 * only while the view reports every field filled, and a click that passes validation shows a wait
 * dialog and calls createPatient. That call runs off the main thread, then switches to the main
 * thread to save the new id and name into the cached user. A home entry then posts a PatientData
 * event, while a login entry calls changePatientRequest, which switches the active patient and
 * opens RelevanceDoctorActivity. The activity is registered on EventBus from onInitView to
 * onDestroy and finishes when a CloseInfo with isClose true arrives.
 */
package com.daldaro.scanner

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.http.client.coroutineext.await
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.extlib.threadpool.AndroidThreadExecutor
import com.daldaro.extlib.view.logD
import com.daldaro.extlib.view.toast
import com.daldaro.health.activity.DoubleClick
import com.daldaro.health.entity.ConversationIdEntity
import com.daldaro.health.mine.dialog.ChangeUserDialog
import com.daldaro.health.wenda.viewcomponent.BaseFrameLayout
import com.daldaro.health.wenda.viewcomponent.CompleteUserInfoView
import com.daldaro.health.wenda.viewcomponent.InputListener
import com.daldaro.health.wenda.viewcomponent.PatientBaseInfoNew
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.ptbasicres.user.UserControl
import com.daldaro.widget.ToastCustom
import com.taldanor.health.R
import com.qmuiteam.qmui.b.onClick
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

class CompletePersonInfoActivity : BaseActivity() {

    /**
     * Stays null until initView assigns it; createPatient calls it only for the home-add entry.
     */
    internal var onAddUserListener: OnAddUserListener? = null
    /**
     * Its getChangePatient returns the LiveData that changePatientRequest observes.
     */
    val vm = ChangeUserDialog.ChangeUserViewModel()


    override fun getLayoutResID(): Int {
        return R.layout.activity_complete_info
    }


    /**
     * Posting CloseInfo(true) finishes every registered instance; false is ignored.
     */
    class CloseInfo(var isClose: Boolean)

    /**
     * Runs on the main thread, so finish() is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closePage(closeInfo: CloseInfo) {
        if (closeInfo.isClose) finish()
    }

    override fun onInitView() {
        super.onInitView()
        // Pairs with the unregister in onDestroy, so events reach only a live activity.
        EventBus.getDefault().register(this)
        initView()
    }

    private fun changePatientRequest(patientId: String) {
        // An empty id returns quietly, with no request and no toast.
        if (patientId.isEmpty()) {
            return
        }
        val param = WebFrontUtil.getBaseParam()
        param.put("patientCustomerId", UserControl.getInstance().user.id ?: "")
        param.put("patientId", patientId)
        val resultData = vm.getChangePatient(param)
        // Holds the callbacks set below; the observer further down calls them by state.
        val init = AsyncLifecycleContext<BaseResponse<ConversationIdEntity>>()

        init.onResponse {
            // A null response also lands here, since null?.code is null and not 0.
            if (it?.code != 0) {
                ToastCustom.showMsg("切换就诊人失败")
            } else {
                // The conversation id is saved only if present; navigation goes ahead either way.
                it.data?.conversationId?.let { con -> UserMgr.setConversationId(con) }
                val intent =
                    Intent(this@CompletePersonInfoActivity, RelevanceDoctorActivity::class.java)
                intent.putExtra("from_type_key", "from_login_activity_add")
                startActivity(intent)
                // Closing here removes this form from the back stack once the patient is switched.
                finish()
            }
        }

        init.onError {
            ToastCustom.showMsg("切换就诊人失败")
        }

        // Detaches any observers this activity already has, so a repeated call does not run the
        // callbacks twice.
        if (resultData.hasObservers()) {
            resultData.removeObservers(this@CompletePersonInfoActivity)
        }
        resultData.observe(this@CompletePersonInfoActivity, object : Observer<AsyncData> {
            override fun onChanged(asyncData: AsyncData) {
                // States handled: -1 is ignored, 1 means started, 2 error, 3 cancelled, 4
                // response. Each of 2, 3 and 4 detaches first so it fires once.
                val action = asyncData.state
                when (action) {
                    -1 -> {
                    }
                    1 -> {
                        // No start callback is set in this method, so this invokes only if one
                        // exists.
                        init.onStartAction?.invoke()
                    }
                    2 -> {
                        resultData.removeObservers(this@CompletePersonInfoActivity)
                        // Data that is not a Throwable is passed as null.
                        init.onErrorAction?.invoke(asyncData.getData() as? Throwable)
                    }
                    3 -> {
                        resultData.removeObservers(this@CompletePersonInfoActivity)
                        init.onCancelledAction?.invoke()
                    }
                    4 -> {
                        resultData.removeObservers(this@CompletePersonInfoActivity)
                        try {
                            // An exception thrown inside the response callback is caught and only
                            // logged. Data of another type becomes null and takes the failure
                            // branch.
                            init.onResponseAction?.invoke(asyncData.getData() as? BaseResponse<ConversationIdEntity>)
                        } catch (e1: Exception) {
                            "请求数据处理异常 ${e1.message}".logD()
                        }

                    }
                    else -> {
                        resultData.removeObservers(this@CompletePersonInfoActivity)
                        // Any other state detaches the observer and then throws on the main
                        // thread.
                        throw IllegalArgumentException("unKnow state: $action")
                    }
                }
            }
        })
    }

    private fun createPatient(patientBaseInfo: PatientBaseInfoNew) {
        // Cancellation is ignored. Any other failure from the request or await is logged, then the
        // wait dialog from the click handler is hidden and a toast is shown on the main thread.
        var exceptionHandler: CoroutineExceptionHandler =
            CoroutineExceptionHandler { _, exception ->
                if (exception is CancellationException) {
                    return@CoroutineExceptionHandler
                }
                "数据加载异常 message = ${exception.message}".logD()
                AndroidThreadExecutor.getInstance().executeOnMainThread {
                    hideWaitDialog()
                    "患者创建数据加载失败  ${exception.message}".toast()
                }
            }
        val param = WebFrontUtil.getBaseParam()
        // Missing values are sent as empty strings; the phone number comes from the logged-in
        // user, not the form.
        param.put("patientCustomerId", UserMgr.customerId ?: "")
        param.put("patientName", patientBaseInfo.patientName ?: "")
        param.put("patientPhoneNo", UserMgr.userPhoneMobile ?: "")
        param.put("patientGender", patientBaseInfo.patientSex)
        param.put("patientBirthday", patientBaseInfo.patientBirthday ?: "")
        // GlobalScope is not tied to this activity, so the request and its main-thread block still
        // run after the activity finishes.
        GlobalScope.launch(exceptionHandler) {
            val apiService =
                RetrofitClient.getApiService(AddPatientApiService::class.java)
            val body = RetrofitUtil.requestBody(param)
            // "BASE_URL_ALLIN" is sent as the value of the header declared on createPatientApi.
            val result = apiService.createPatientApi(
                body,
                "BASE_URL_ALLIN"
            ).await()
            // The wait dialog, toasts, UserMgr and navigation are all handled on the main thread.
            withContext(Dispatchers.Main) {
                if (result.code == 0) {
                    val patientId = result.data.patientId
                    val patientName = result.data.patientName
                    // A success code with a null or empty id is still treated as a failure.
                    if (patientId.isNullOrEmpty()) {
                        "创建失败".toast()
                        hideWaitDialog()
                    } else {
                        hideWaitDialog()
                        val user = UserMgr.user
                        // Without a cached user a warning is shown, but routing below still
                        // proceeds.
                        if (null != user) {
                            user.patientId = patientId
                            user.patientName = patientName
                            UserMgr.setUser(user)
                        } else {
                            "患者创建数据缺失，请重新登录".toast()
                        }
                        // With home-add an event is posted; with login-add the patient is
                        // switched. Any other or missing extra leaves the activity open with
                        // nothing more done.
                        if (intent.getStringExtra("from_type_key") == "from_home_activity_add") {
                            onAddUserListener?.onAddUserSuccessListener(patientId)
                        } else if (intent.getStringExtra("from_type_key") == "from_login_activity_add") {
                            changePatientRequest(patientId)
                        }
                    }
                } else {
                    "患者创建数据加载异常".toast()
                    hideWaitDialog()
                }
            }

        }
    }

    /**
     * Event carrying the new patient id, posted for the home-add entry.
     */
    class PatientData(var patientId: String)

    private fun initView() {
        /**
         * Clearing first keeps the info view as child 0, which the click handler reads.
         */
        findViewById<LinearLayout>(R.id.llViewContainer).removeAllViews()
        val completeUserInfoView = CompleteUserInfoView(this, null, null)
        completeUserInfoView.setListenerBtn(object :
            InputListener {
            override fun change(isAllContent: Boolean) {
                // The button's enabled state follows the view's report of whether every field is
                // filled.
                findViewById<Button>(R.id.add_patient_confirm).isEnabled = isAllContent
            }


        })
        val llViewContainer = findViewById<LinearLayout>(R.id.llViewContainer)
        llViewContainer.addView(completeUserInfoView)
        findViewById<Button>(R.id.add_patient_confirm)
            .onClick {
                // Quick repeated taps are dropped, so one tap cannot create two patients.
                if (DoubleClick.isFastClick()) {
                    return@onClick
                }
                val childAt = findViewById<LinearLayout>(R.id.llViewContainer).getChildAt(0)
                if (childAt is BaseFrameLayout) {
                    // The simple-name check matches only CompleteUserInfoView itself, not its
                    // subclasses.
                    if (childAt.javaClass.simpleName
                        == CompleteUserInfoView::class.java.simpleName
                    ) {
                        // If checkAnswer fails, no dialog is shown and no request is sent.
                        if ((childAt as BaseFrameLayout).checkAnswer()) {
                            val info =
                                (childAt as CompleteUserInfoView).getPatientBaseInfo()
                            showWaitDialog()
                            createPatient(info)
                        }
                    }
                }
            }

        /**
         * Tapping the container area hides the soft keyboard.
         */
        findViewById<LinearLayout>(R.id.llViewContainer).setOnClickListener {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as
                    InputMethodManager
            // Both the focused view and its window token must exist before hiding.
            if (currentFocus != null && currentFocus!!.windowToken != null) {
                inputMethodManager.hideSoftInputFromWindow(
                    currentFocus?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }


        /**
         * The home-add route reports success through EventBus instead of navigating.
         */
        onAddUserListener = object : OnAddUserListener {
            override fun onAddUserSuccessListener(patientId: String) {
                EventBus.getDefault().post(PatientData(patientId))

            }
        }
        // 从登录页进入时隐藏返回按钮
        if (intent.getStringExtra("from_type_key") == "from_login_activity_add") {

            // Pairs with onBackPressed: a login entry gets no visible or hardware way back.
            completeUserInfoView.findViewById<ImageView>(R.id.iv_back).visibility = View.GONE
        }

    }

    override fun onBackPressed() {
        // For a login entry the back press is swallowed, so the page closes only after a
        // successful switch or on a CloseInfo event.
        if (intent.getStringExtra("from_type_key") != "from_login_activity_add") {
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so no further CloseInfo events reach a destroyed activity.
        EventBus.getDefault().unregister(this)
    }


}

/***
 * 添加用户信息
 */
const val FROM_TYPE_KEY="from_type_key"

/**
 * 登录添加用户
 */
const val FROM_LOGIN_ACTIVITY_ADD="from_login_activity_add"

/**
 * 更改个人信息
 */
const val FROM_HOME_ACTIVITY_CHANGE="from_home_activity_change"

/**
 * 主页添加用户
 */
const val FROM_HOME_ACTIVITY_ADD="from_home_activity_add"

/**
 *  登录页面点击编辑
 */
const val FROM_LOGIN_ACTIVITY_CHANGE="from_login_activity_change"

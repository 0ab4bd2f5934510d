/*
 * Shows a bottom sheet that hosts a patient entry form and enables its confirm button only while
 * the form reports valid input. On confirm, the entered fields are posted to the create-patient
 * endpoint from a coroutine. The result is handled on the main thread: a non-zero code or an empty
 * id shows a toast, while success stores the new id and name on the current user, calls the
 * registered listener and dismisses the sheet. The host's wait dialog is shown before the request
 * and hidden on each failure path, but only when the context is a HomeActivity.
 */
package com.daldaro.health.mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.http.client.coroutineext.await
import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.extlib.threadpool.AndroidThreadExecutor
import com.daldaro.extlib.view.toast
import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil
import com.daldaro.health.home.HomeActivity
import com.daldaro.health.wenda.viewcomponent.BaseFrameLayout
import com.daldaro.health.wenda.viewcomponent.InputListener
import com.daldaro.health.wenda.viewcomponent.PatientBaseInfo
import com.daldaro.health.wenda.viewcomponent.ViewAddPatient
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.taldanor.health.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qmuiteam.qmui.kotlin.onClick
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Bottom sheet dialog for creating a patient.
 */
class AddPatientDialog(var mContext: Context) : BottomSheetDialog(mContext, R.style.Dialog) {

    /**
     * Assigned through setOnChangePatientListener; while it is null, a successful creation is not
     * reported to anyone.
     */
    internal var onAddUserListener: OnAddUserListener? = null

    init {
        // The layout must be set before initView, because initView force-unwraps findViewById
        // results that would otherwise be null.
        setContentView(R.layout.mine_dialog_add_patient)
        initView()
    }

    private fun initView() {
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        val llViewContainer = findViewById<LinearLayout>(R.id.llViewContainer)!!
        // Clearing the container leaves the form as child 0, which the confirm handler reads back.
        llViewContainer.removeAllViews()
        val frameLayout = ViewAddPatient(mContext, null, null)
        frameLayout.setListenerBtn(object : InputListener {
            // The form reports its input state through this callback, and the confirm button's
            // enabled state follows it directly.
            override fun change(status: Boolean) {
                findViewById<Button>(R.id.add_patient_confirm)!!.isEnabled = status
            }
        })
        llViewContainer.addView(frameLayout)
        findViewById<Button>(R.id.add_patient_confirm)!!.onClick {
            // Child 0 is fetched again at click time, and the click is ignored unless its class
            // simple name matches ViewAddPatient.
            val baseFrameLayout =
                findViewById<LinearLayout>(R.id.llViewContainer)!!.getChildAt(0) as? BaseFrameLayout
            val simpleName = baseFrameLayout?.javaClass?.simpleName
            if (simpleName != ViewAddPatient::class.java.simpleName) {
                return@onClick
            }
            // validate the input before creating
            baseFrameLayout?.let {
                // The request is sent only when checkAnswer passes; otherwise the click does
                // nothing here.
                if (it.checkAnswer()) {
                    val patientBaseInfo: PatientBaseInfo =
                        (it as ViewAddPatient).getPatientBaseInfo()
                    (mContext as? HomeActivity)?.showWaitDialog()
                    createPatient(patientBaseInfo)
                }
            }
        }
        // tapping the blank area hides the soft keyboard
        findViewById<LinearLayout>(R.id.llViewContainer)!!.setOnClickListener {
            // The keyboard is hidden only when a focused view exists and has a window token.
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            if (currentFocus != null) {
                if (currentFocus?.windowToken != null) {
                    imm.hideSoftInputFromWindow(
                        currentFocus?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            }
        }
    }

    /**
     * Creates a patient from the entered base info.
     * @param patientBaseInfo PatientBaseInfo
     */
    private fun createPatient(patientBaseInfo: PatientBaseInfo) {
        // Cancellation is ignored. Any other exception is moved to the main thread, which hides
        // the wait dialog and shows a toast that includes the exception message.
        val handler = CoroutineExceptionHandler { _, throwable ->
            if (throwable !is CancellationException) {
                val errMsg = "\u6570\u636e\u52a0\u8f7d\u5f02\u5e38 message = ${throwable.message}"
                AndroidThreadExecutor.getInstance().executeOnMainThread {
                    (mContext as? HomeActivity)?.hideWaitDialog()
                    toast("\u60a3\u8005\u521b\u5efa\u6570\u636e\u52a0\u8f7d\u5931\u8d25  ${throwable.message}")
                }
            }
        }
        // Nullable form and user values are sent as empty strings. The phone number comes from the
        // logged-in user, not from the form.
        val params = WebFrontUtil.getBaseParam()
        params["patientCustomerId"] = UserMgr.customerId.orEmpty()
        params["patientName"] = patientBaseInfo.patientName.orEmpty()
        params["patientPhoneNo"] = UserMgr.userPhoneMobile.orEmpty()
        params["patientGender"] = patientBaseInfo.patientSex
        params["patientBirthday"] = patientBaseInfo.patientBirthday.orEmpty()
        // With no dispatcher in the handler, GlobalScope.launch runs on Dispatchers.Default, and
        // await suspends until the call finishes.
        GlobalScope.launch(handler) {
            // request body
            val body = RetrofitUtil.requestBody(params)
            val patient =
                RetrofitClient.getApiService(AddPatientApiService::class.java).createPatientApi(
                    body, "BASE_URL_ALLIN"
                ).await()
            // Toasts, dialog changes and dismiss touch views, so they run on the main thread.
            withContext(Dispatchers.Main) {
                // Any response code other than 0 ends the flow before the data is read.
                if (0 != patient.code) {
                    toast("\u60a3\u8005\u521b\u5efa\u6570\u636e\u52a0\u8f7d\u5f02\u5e38")
                    (mContext as? HomeActivity)?.hideWaitDialog()
                    return@withContext
                }
                val patientId = patient.data.patientId
                val patientName = patient.data.patientName
                // A null or empty id also ends the flow, so the listener always receives a
                // non-empty id.
                if (patientId.isNullOrEmpty()) {
                    toast("\u521b\u5efa\u5931\u8d25")
                    (mContext as? HomeActivity)?.hideWaitDialog()
                    return@withContext
                }
                // The new id and name are written onto the stored user and saved through setUser.
                // When no user is stored, this step only shows a toast.
                UserMgr.user?.let {
                    it.patientId = patientId
                    it.patientName = patientName
                    UserMgr.setUser(it)
                } ?: kotlin.run {
                    toast("\u60a3\u8005\u521b\u5efa\u6570\u636e\u7f3a\u5931\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55")
                }
                toast("\u60a3\u8005\u521b\u5efa\u6210\u529f")
                // notify the listener and close the dialog
                onAddUserListener?.onAddUserSuccessListener(patientId)
                dismiss()
            }
        }
    }

    /**
     * Anchors the window to the bottom with no decor padding, full width and content height,
     * before super.show displays it.
     */
    override fun show() {
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 0)
            val attr = attributes
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = attr
        }
        super.show()
    }

    /**
     * Called with the new patient id once the patient has been created.
     */
    fun setOnChangePatientListener(action: (patientId: String) -> Unit) {
        // Wraps the lambda so the listener field can be called through the OnAddUserListener
        // interface.
        this.onAddUserListener = object : OnAddUserListener {
            override fun onAddUserSuccessListener(patientId: String) {
                action(patientId)
            }
        }
    }
}

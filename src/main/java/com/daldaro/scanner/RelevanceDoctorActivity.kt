/*
 * Lets a patient link to a doctor by scanning a code. The camera button asks for camera and audio
 * permission and opens ScannerActivity. The scanned code comes back through onActivityResult, is
 * looked up through RelevanceDoctorViewModel, and the result is shown as doctor details. The
 * next-step button then posts the binding; on success the stored user's doctor name is updated and
 * nextStep routes by the from_type_key extra read in onInitView. That same extra decides the back
 * behaviour and which patient id is bound, so every flow depends on onInitView running first. An
 * EventBus subscription lets other screens close this page.
 */
package com.daldaro.scanner

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.lifecycleContext
import com.daldaro.extlib.lifecycles.viewModels
import com.daldaro.extlib.utils.GsonUtil
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.daldaro.health.activity.AssessmentFrontActivity
import com.daldaro.health.activity.DoubleClick
import com.daldaro.health.entity.ConversationIdEntity
import com.daldaro.health.entity.DoctorInfoEntity
import com.daldaro.health.entity.DoctorInfoMessage
import com.daldaro.health.entity.PatientInfo
import com.daldaro.health.home.HomeViewModel
import com.daldaro.health.login.SelectPatientActivity
import com.daldaro.health.mine.dialog.ChangeUserDialog
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.ptbasicres.helper.UiHelper
import com.daldaro.ptbasicres.permission.RxPermissionsUtil
import com.daldaro.ptbasicres.user.UserControl
import com.daldaro.widget.ToastCustom
import com.taldanor.health.R
import kotlinx.android.synthetic.main.activity_relevance_doctor.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  跳转的Key
 */
const val FROM_RELEVANCE_DOCTOR = "from_relevance_doctor"

/***启动ActivityResult*/
const val REQUEST_CODE_START_SCANNER = 1001

/***启动ActivityResult*/
const val RESULT_CODE_SCANNER = 1002

/***启动ActivityResult*/
const val RESULT_CODE_KEY = "SCANNER_DATA_KEY"

class RelevanceDoctorActivity : BaseActivity() {
    private val mGetDoctorInfoVM by viewModels<RelevanceDoctorViewModel>()
    private val mHomeViewModel by viewModels<HomeViewModel>()
    /**
     * Entry flow taken from the from_type_key extra, empty when absent. The back handling,
     * bindDoctorInfo and nextStep compare it against fixed strings, and an empty value makes
     * nextStep just finish.
     */
    private lateinit var mFromType: String
    /**
     * Patient id from the patientId extra, empty when absent; bindDoctorInfo uses it only in the
     * from_home_activity_change flow.
     */
    private lateinit var changePatientId: String
    /**
     * Read only when the flow is from_home_activity_add, so it stays null in every other flow.
     */
    private var newPatientId: String? = null
    override fun getLayoutResID(): Int {
        return R.layout.activity_relevance_doctor
    }

    /**
     * Doctor parsed from the last successful scan lookup. While it is still null, bindDoctorInfo
     * falls back to 0 or empty strings for the doctor fields.
     */
    var doctorInfo: DoctorInfoMessage? =null

    /**
     * EventBus event handled by closePage; the page finishes only when isClose is true.
     */
    public class RelevanceDoctorCloseInfo(var isClose:Boolean)
    /**
     * 初始化view
     */
    override fun onInitView() {
        super.onInitView()
        /**
         * Registered here and unregistered in onDestroy, so closePage receives close events for as
         * long as the page exists.
         */
        EventBus.getDefault().register(this)
        mFromType = intent.getStringExtra("from_type_key") ?: ""
        if(mFromType == "from_home_activity_add"){
            newPatientId = intent.getStringExtra("newPatientId")
        }

        changePatientId = intent.getStringExtra("patientId") ?: ""

        camera_parent_rl.setOnPreventQuickClickListener {
            // This is a second throttle on top of the quick-click listener. The scanner is opened
            // only from the hasPermission callback.
            if (!DoubleClick.isFastClick()) {
                val mCallBackRxPermissionSelectPhoto = object : RxPermissionsUtil.CallBackRxPermission() {
                    override fun hasPermission() {
                        goToScanner()
                    }
                }
                RxPermissionsUtil().requestPermission(this, mCallBackRxPermissionSelectPhoto, false,
                    "此功能必须要有相机权限，请在设置界面勾选",
                    true, "android.permission.CAMERA", "android.permission.RECORD_AUDIO")
            }
        }
        next_step_tv.setOnPreventQuickClickListener {
            bindDoctorInfo()
        }
        /**
         * Rescanning skips the permission request and opens the scanner directly.
         */
        scanner_again_msg_tv.setOnPreventQuickClickListener {
            if (!DoubleClick.isFastClick()) {
                goToScanner()
            }
        }
        /**
         * The start-page flow shows no back arrow, but the system back key still goes through
         * onBackPressed.
         */
        if(mFromType == "from_start_page"){
            back_iv.visibility = View.INVISIBLE
        }
        /**
         * Result codes tell the caller how the page ended: 1009 after a home change flow and 10013
         * after a home add flow. The login-add flow opens the patient list and leaves this page
         * open.
         */
        back_iv.setOnPreventQuickClickListener {
            if(mFromType == "from_home_activity_change"){
                setResult(1009)
                finish()
            } else if ("from_home_activity_add" == mFromType) {
                setResult(10013)
                finish()
            } else if ("from_login_activity_add" == mFromType) {
                toSelectPatientList()
            }  else {
                finish()
            }
        }
    }
    fun toSelectPatientList(){
        startActivity(Intent(this@RelevanceDoctorActivity, SelectPatientActivity::class.java))
    }

    fun goToScanner() {
        val intent = Intent(this,ScannerActivity::class.java)
        // Request code 1001 equals REQUEST_CODE_START_SCANNER; onActivityResult checks it together
        // with result 1002.
        startActivityForResult(intent,1001)
    }

    /**
     * 获取医生信息
     */
    private fun getDoctorInfo(scanCode:String){
        // Sends the scanned code with the current user's patient id, or an empty string when no
        // user is stored.
        val params = WebFrontUtil.getBaseParam()
        params.put("scanCode",scanCode)
        val patientId = UserMgr.getUser()?.patientId ?: ""
        params.put("patientId",patientId)
        val data = mGetDoctorInfoVM.getDoctorInfo(params)
        showWaitDialog()
        data.lifecycleContext<BaseResponse<DoctorInfoEntity>>(this@RelevanceDoctorActivity){
           onError {
               ToastCustom.showMsg("扫描失败，请重试")
               hideWaitDialog()
           }
           onResponse { it ->
               val code = it?.code
               // A null response or any code other than 0 is treated as a failed scan.
               if (code == null || code != 0) {
                   hideWaitDialog()
                   ToastCustom.showMsg("扫描失败，请重试")
               } else {
                   hideWaitDialog()
                   // The payload's param field holds JSON text, which is parsed into
                   // DoctorInfoMessage and kept for bindDoctorInfo.
                   val param = it!!.data!!.param
                   val gson = GsonUtil.getGson()
                   val entity = gson.fromJson(param,DoctorInfoMessage::class.java)
                   doctorInfo = entity
                   showDoctorInfo(entity)
               }
           }
        }
    }

    /**
     * Called only after a successful bind. Home add reports 10014 to the caller. Home change first
     * asks the server for the patient's step. The login and start-page flows open the assessment
     * screen. An unrecognised non-empty flow does nothing, while an empty one finishes.
     */
    private fun nextStep() {
        if (!TextUtils.isEmpty(mFromType)) {
            when (mFromType) {
                "from_home_activity_add" -> {
                    setResult(10014)
                    finish()
                }
                "from_login_activity_add" -> {
                    UiHelper.goAssessmentFrontActivity()
                }
                "from_home_activity_change" -> {
                    getCurrentPatientInfo()
                }
                "from_login_activity_change" -> {
                    UiHelper.goAssessmentFrontActivity()
                }
                "from_start_page"->{
                    UiHelper.goAssessmentFrontActivity()
                }
            }
        } else {
            finish()
        }

    }

    private fun bindDoctorInfo(){
        // Posts the customer id (0 when none is stored), the patient id chosen below and the
        // scanned doctor's ids.
        val params = WebFrontUtil.getBaseParam()
        params.put("patientCustomerId",UserMgr.getCustomerId()?.toLong() ?: 0L)
        // When changing or adding patients from home, the id passed in the intent is bound. Every
        // other flow uses the current user's patient id, with 0 if none is set.
        when(mFromType){
            "from_home_activity_change" ->params.put("patientId",changePatientId)
            "from_home_activity_add" ->params.put("patientId",newPatientId ?: "")
            else -> params.put("patientId",UserMgr.getUser()?.patientId?.toLong() ?: 0L)
        }


        params.put("doctorId",doctorInfo?.doctorId ?: 0L)
        params.put("folderId",doctorInfo?.folderId ?: "")
        params.put("organizationId",doctorInfo?.organizationId ?: "")
        params.put("groupUuidId",doctorInfo?.groupUuidId ?: "")
        val data = mGetDoctorInfoVM.bindDoctorInfo(params)
        showWaitDialog()
        data.lifecycleContext<BaseResponse<BaseResponse<String>>>(this@RelevanceDoctorActivity){
            onError {
                hideWaitDialog()
            }
            onResponse {
                hideWaitDialog()
                val code = it?.code
                // Only the outer response code is checked. On failure the wait dialog closes with
                // no message and the page stays open.
                if (code != null && code == 0) {
                    // The new doctor name is saved on the stored user before nextStep runs, so
                    // UserMgr already carries it when the next screen starts.
                    val user = UserMgr.getUser()
                    user?.doctorName = doctorInfo?.doctorName
                    if (user != null) {
                        UserMgr.setUser(user)
                    }
                    nextStep()
                }
            }
        }
    }

    /**
     * Reveals the doctor panel in place of the scan prompt and enables the next-step button. Each
     * line is the string-resource label followed by the value, then bolded by setSpan.
     */
    private fun showDoctorInfo(doctorInfoBean: DoctorInfoMessage){
        doctor_info_parent_ll.visibility = View.VISIBLE
        scanner_msg_tv.visibility = View.GONE
        next_step_tv.isEnabled = true
        relayoutInfoView()
        val sDoctorName = resources.getString(R.string.doctor_name) + doctorInfoBean.doctorName
        doctor_name.text = sDoctorName
        val sHospital = resources.getString(R.string.doctor_hospital) + doctorInfoBean.hospitalName
        doctor_hospital.text = sHospital
        val sTitle = resources.getString(R.string.doctor_tittle) + doctorInfoBean.medicalTitle
        doctor_title.text = sTitle
        setSpan(doctor_name,doctor_name.text.toString())
        setSpan(doctor_hospital,doctor_hospital.text.toString())
        setSpan(doctor_title,doctor_title.text.toString())
    }

    /**
     * Shrinks the camera area to its content and gives the info panel 25dp side margins and 20dp
     * vertical margins. The new RelativeLayout params carry no layout rules, so any rules set in
     * the XML are dropped.
     */
    private fun relayoutInfoView(){
        camera_parent_rl.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        var infoLayoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        infoLayoutParams.leftMargin = DensityUtil.dip2px(this, 25f)
        infoLayoutParams.topMargin = DensityUtil.dip2px(this, 20f)
        infoLayoutParams.bottomMargin = DensityUtil.dip2px(this, 20f)
        infoLayoutParams.rightMargin = DensityUtil.dip2px(this, 25f)
        doctor_info_parent_ll.layoutParams = infoLayoutParams
    }

    private fun setSpan(textview: TextView, str: String) {
        val ss = SpannableString(str)
        // Bolds from the fourth character to the end and leaves the first three plain. The string
        // must have at least three characters, or setSpan throws.
        ss.setSpan(StyleSpan(Typeface.BOLD), 3, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.text = ss
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the scanner's success result is handled. A missing SCANNER_DATA_KEY extra sends an
        // empty scan code to the lookup.
        if(requestCode == 1001 && resultCode == 1002){
            val code = data?.getStringExtra("SCANNER_DATA_KEY") ?: ""
            getDoctorInfo(code)
        }
    }


    /**
     * Without a customer id it returns before any request, leaving the page open. Otherwise, a
     * patient whose step is 3 ends the page with result 10011. Any other or missing step opens the
     * assessment screen, and a null payload does nothing.
     */
    private fun getCurrentPatientInfo(){
        val customerId = UserMgr.getCustomerId()
        if(customerId == null || customerId.isEmpty()){
            return
        }
        val params = WebFrontUtil.getBaseParam()
        params.put("patientCustomerId",UserMgr.getCustomerId() ?: "")
        val data = mHomeViewModel.getPatientDetails(params)
        showWaitDialog()
        data.lifecycleContext<BaseResponse<PatientInfo>>(this@RelevanceDoctorActivity){
            onError {
                hideWaitDialog()
            }
            onResponse {
                val code = it?.code
                if (code == null || code != 0) {
                    hideWaitDialog()
                }else{
                    hideWaitDialog()
                    val bean = it?.data
                    if (bean != null) {
                        val step = bean.step
                        if(step == null || step != 3){
                            startAssessmentFrontActivity()
                        }else{
                            setResult(10011)
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * 进入评测准备页
     */
    private fun startAssessmentFrontActivity() {
        // Passes isBack 1 and from_type_key set to FROM_RELEVANCE_DOCTOR as extras, then finishes
        // so the back stack skips this page.
        val intent = Intent(this@RelevanceDoctorActivity, AssessmentFrontActivity::class.java)
        intent.putExtra("isBack", 1)
        intent.putExtra("from_type_key", "from_relevance_doctor")
        startActivity(intent)
        finish()
    }

    /**
     * The checks are not exclusive, and super.onBackPressed always runs last, so every flow
     * finishes here. This includes login-add, which also opens the patient list, unlike the back
     * arrow.
     */
    override fun onBackPressed() {
        if(mFromType == "from_home_activity_change"){
            setResult(1009)
        }
        if ("from_home_activity_add" == mFromType) {
            setResult(10013)
            finish()
        }
        if ("from_login_activity_add" == mFromType) {
            toSelectPatientList()
        }
        super.onBackPressed()
    }
    /**
     * Delivered on the main thread, so finish runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closePage(closeInfo:RelevanceDoctorCloseInfo){
        if(closeInfo.isClose){
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun changePatient(patientId:String?){
        if(patientId == null || patientId.isEmpty()){
            return
        }
        val params = WebFrontUtil.getBaseParam()
        params.put("patientCustomerId", UserControl.getInstance().getUser().id ?: "")
        params.put("patientId",patientId)
        val data = ChangeUserDialog.ChangeUserViewModel().getChangePatient(params)
        data.lifecycleContext<BaseResponse<ConversationIdEntity?>>(this@RelevanceDoctorActivity){
            onError {
                ToastCustom.showMsg("切换就诊人失败")
            }
            onResponse {
                val code = it?.code
                if (code == null || code != 0) {
                    ToastCustom.showMsg("切换就诊人失败")
                }else{
                    val conversationId = it?.data?.conversationId
                    if(conversationId != null){
                        UserMgr.setConversationId(conversationId)
                    }
                    setResult(10014)
                    finish()
                }
            }
        }
    }
}

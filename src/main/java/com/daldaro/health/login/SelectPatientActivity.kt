/*
 * Shows the logged-in customer's patients and switches the active patient when one is tapped. On
 * start it loads the list through PatientViewModel into SelectPatientAdapter. Tapping an item
 * writes the doctor name and patient id into the cached user and sends a change-patient request.
 * When that request succeeds, the conversation id is stored and the next-step button is enabled.
 * Both requests use one LiveData in the view model, each watched by an observer that detaches at a
 * final state, and the next-step click branches on whether the picked patient has a bound doctor.
 */
package com.daldaro.health.login

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil
import com.daldaro.commlibrary.CollectionUtils
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.http.client.coroutineext.await
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.http.entity.BaseResponseListBean
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.lifecycles.CancelableViewModel
import com.daldaro.extlib.lifecycles.coroutineExceptionHandler
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.health.entity.ConversationIdEntity
import com.daldaro.health.entity.OfPatientEntity
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.ptbasicres.helper.UiHelper
import com.daldaro.ptbasicres.user.UserControl
import com.daldaro.scanner.CompletePersonInfoActivity
import com.daldaro.scanner.RelevanceDoctorActivity
import com.daldaro.widget.ToastCustom
import com.taldanor.health.R
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Serves as the adapter's item and footer callback and as the click listener for the next-step and
 * back views.
 */
class SelectPatientActivity : BaseActivity(), ISelectPatientItemClickCall ,View.OnClickListener{

    //viewModel
    private val selectPatientViewModel: PatientViewModel by viewModels()

    //adapter
    private var selectPatientListAdapter: SelectPatientAdapter? = null
    /**
     * Bound doctor of the last tapped patient; it is null before any tap or when that patient has
     * none, and onClick reads it to choose the next screen.
     */
    var selectDoctorId: Long? = null

    override fun getLayoutResID(): Int = R.layout.activity_select_patient

    override fun onInitView() {
        super.onInitView()
        selectPatientListAdapter = SelectPatientAdapter(this)
        findViewById<RecyclerView>(R.id.patient_list_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.patient_list_rv).adapter = selectPatientListAdapter
        selectPatientListAdapter?.setItemClickListener(this)
        // The list request is sent after the adapter is attached, so bindPatientListData has a
        // target when the response arrives.
        getPatientListRequest()
        findViewById<AppCompatTextView>(R.id.next_step_tv).setOnClickListener(this)
        findViewById<ImageView>(R.id.back_iv).setOnClickListener(this)
    }

    override fun onFooterClick() {
        startActivity(Intent(this, CompletePersonInfoActivity::class.java).putExtra("from_type_key", "from_login_activity_add"))
    }

    private fun bindPatientListData(dataList: List<OfPatientEntity>) {
        this.selectPatientListAdapter?.setData(dataList)
    }

    /*选择人员条目点击*/
    override fun onItemClick(patientId: Long?, bindDoctorId: Long?, doctorName: String?) {
        selectDoctorId = bindDoctorId

        //更新医生名字和选中的就诊人
        val userInfo = UserMgr.getUser()
        // The doctor name and the picked patient are written to the cached user, and saved only when a user exists.
        userInfo?.doctorName = doctorName
        // A null id stays null in the cached user instead of becoming text.
        userInfo?.patientId = patientId?.toString()
        userInfo?.let { it1 ->
            UserMgr.setUser(it1)
        }
        changePatientRequest(patientId.toString())
    }

    /*切换就诊人请求*/
    fun changePatientRequest(patientId: String){
        // An empty id sends nothing and leaves the next-step button unchanged.
        if (patientId.isEmpty()){
            return
        }
        val baseParam = WebFrontUtil.getBaseParam()
        baseParam["patientCustomerId"] = UserControl.getInstance().user.id ?:""
        baseParam["patientId"] = patientId
        val requestResult: LiveData<AsyncData> = selectPatientViewModel.getChangePatient(baseParam)
        val asyncContext = AsyncLifecycleContext<BaseResponse<ConversationIdEntity>>()
        asyncContext.onError {
            ToastCustom.showMsg("切换就诊人失败")
        }
        asyncContext.onResponse {
            // Only code 0 counts as success. For example, code 0 with a null conversationId still
            // enables the button but keeps the stored conversation id, while any other code or a
            // null response shows the failure toast.
            if (it != null && it.code == 0){
                it.data.conversationId?.let {
                    UserMgr.setConversationId(it)
                }
                findViewById<AppCompatTextView>(R.id.next_step_tv).isEnabled = true
            }else{
                ToastCustom.showMsg("切换就诊人失败")
            }
        }
        val asyncObserver = ChangePatientObserver(asyncContext, requestResult, this)
        // Both requests share one LiveData, so any observer this activity left on it from an
        // earlier request is dropped before the new one is added.
        if (requestResult.hasObservers()) {
            requestResult.removeObservers(this)
        }
        // LiveData replays its latest value to a new observer once the activity is active, so the
        // value set by the view model before this call reaches it.
        requestResult.observe(this, asyncObserver)
    }


    /*获取就诊人列表请求*/
    fun getPatientListRequest(){
        val baseParam = WebFrontUtil.getBaseParam()
        baseParam["patientCustomerId"] = UserControl.getInstance().user.id ?:""
        val requestResult: LiveData<AsyncData> = selectPatientViewModel.getToDoctorList(baseParam)
        val asyncContext = AsyncLifecycleContext<BaseResponseListBean<OfPatientEntity>>()
        // The dialog opens before the callbacks are registered and is closed in both the error
        // callback and the response callback.
        showWaitDialog()
        asyncContext.onError {
            hideWaitDialog()
            ToastCustom.showMsg("获取就诊人失败")
        }
        asyncContext.onResponse {
            hideWaitDialog()
            it?.apply {
                // A non-zero code or an empty page list leaves the adapter showing its previous
                // rows, with no message.
                if (it.code == 0 && !CollectionUtils.isEmpty(it.data.pageList)){
                    bindPatientListData(it.data.pageList)
                }
            }
        }
        val asyncObserver = GetPatientListObserver(asyncContext, requestResult, this)
        if (requestResult.hasObservers()) {
            requestResult.removeObservers(this)
        }
        requestResult.observe(this, asyncObserver)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.next_step_tv -> {
                if (selectDoctorId !=null){
                    UiHelper.goAssessmentFrontActivity()
                }else{
                    val intent = Intent(
                        this,
                        RelevanceDoctorActivity::class.java
                    )
                    intent.putExtra(
                        "from_type_key",
                        "from_login_activity_change"
                    )
                    startActivity(intent)
                }
            }
            R.id.back_iv -> {
                finish()
            }
        }
       }

    /*就诊人viewModel*/
    class PatientViewModel : CancelableViewModel() {
        /**
         * Each call resets this single instance and returns it, so a list result and a change
         * result reach whichever observer is attached at that moment.
         */
        private val accountLoginLiveData: MutableLiveData<AsyncData> by lazy { MutableLiveData() }

        fun getChangePatient(hashMap: HashMap<String, Any>) : LiveData<AsyncData> {
            accountLoginLiveData.value = AsyncData.START
            this.jobs.add(viewModelScope.launch(coroutineExceptionHandler(
                accountLoginLiveData
            )) {
                // The map is sent as the POST body, while the list call sends it as query
                // parameters.
                val response = RetrofitClient.getApiService(PatientApiService::class.java).changePatient(RetrofitUtil.requestBody(hashMap)).await()
                // viewModelScope runs on the main dispatcher, so value can be set directly after
                // await.
                accountLoginLiveData.value = AsyncData.ofResponse().withData(response)
            })
            return accountLoginLiveData
        }
        fun getToDoctorList(hashMap: HashMap<String, Any>) : LiveData<AsyncData> {
            accountLoginLiveData.value = AsyncData.START
            this.jobs.add(viewModelScope.launch(coroutineExceptionHandler(
                accountLoginLiveData
            )) {
                // With encoded = true, Retrofit puts the map's keys and values into the URL
                // without encoding them again.
                val response = RetrofitClient.getApiService(PatientApiService::class.java).getPatientList(hashMap).await()
                accountLoginLiveData.value = AsyncData.ofResponse().withData(response)
            })
            return accountLoginLiveData
        }
    }

    /*pateientApi*/
    interface PatientApiService{
        /*切换就诊人*/
        @POST("orthocloud-ai-recovery/patient/changePatient")
        fun changePatient(@Body body: RequestBody,
                              @Header("Key\$\$_\$\$baseUrl") baseUrlType: String= "BASE_URL_ALLIN")
                : Call<BaseResponse<ConversationIdEntity>>
        /*查找就诊人列表*/
        @GET("orthocloud-ai-recovery/patient/getPatientList")
        fun getPatientList(@QueryMap(encoded = true) hashMap: HashMap<String, Any>,
                              @Header("Key\$\$_\$\$baseUrl") baseUrlType: String= "BASE_URL_ALLIN")
                : Call<BaseResponseListBean<OfPatientEntity>>
    }

}

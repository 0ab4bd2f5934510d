/*
 * Lets the user pick which patient is the active one from a bottom-sheet list, or go to a screen
 * to add a new patient. getToDoctorPatientListAndShow() fetches the list through
 * ChangeUserViewModel, fills the adapter and shows the sheet. Tapping a row stores the doctor name
 * and bind id, then calls getChangePatient(), which posts the switch. On success it saves the
 * returned conversation id, tells the registered ChangeUserListener, and dismisses. Each request
 * returns its own LiveData, which starts at AsyncData.START and is then filled by a coroutine. The
 * dialog observes it through onResponse/onError blocks.
 */
package com.daldaro.health.mine.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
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
import com.daldaro.extlib.lifecycles.CancelableViewModel
import com.daldaro.extlib.lifecycles.coroutineExceptionHandler
import com.daldaro.extlib.lifecycles.observe
import com.daldaro.extlib.lifecycles.observeForever
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.health.entity.ConversationIdEntity
import com.daldaro.health.entity.OfPatientEntity
import com.daldaro.health.home.HomeActivity
import com.daldaro.health.mine.adapter.ChangeUserAdapter
import com.daldaro.health.utils.AntiShakeUtils
import com.daldaro.health.view.MaxHeightRecyclerView
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.ptbasicres.user.UserControl
import com.daldaro.scanner.CompletePersonInfoActivity
import com.daldaro.widget.ToastCustom
import com.taldanor.health.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

/*
* 切换用户
*/
const val PATIENT_ADD = 1   //新增
/**
 * Action type 2 is the one the row-tap handler passes to getChangePatient().
 */
const val PATIENT_CHANGE = 2//切换

class ChangeUserDialog(
    val mContext: Context,
    var changeUserViewModel: ChangeUserViewModel,
    var owner: LifecycleOwner,
    @StyleRes theme: Int = R.style.consultation_CustomBottomSheetDialogTheme
) :
    BottomSheetDialog(mContext, theme) {

    /**
     * True until the first setData() call, which uses it so the footer and row listener are
     * attached only once.
     */
    private var isFirst: Boolean

    /**
     * The inflated content view. It holds the recycler view that the footer is added to.
     */
    var view: View
    private var userAdapter: ChangeUserAdapter? = null
    /**
     * Starts as "" and is replaced by the chosen row's bindDoctorId only when that id is non-null,
     * so a row without one keeps the previous value.
     */
    var bindDoctorId: String?

    private fun setData(dataList: List<OfPatientEntity>?) {
        // The adapter gets the new list on every call, including null from a failed fetch.
        userAdapter?.setDatas(dataList)
        if (isFirst) {
            isFirst = false
            //添加脚布局
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.mine_change_user_footer, null).apply {
                    layoutParams = lp
                }
            // addFooterView is a method of MaxHeightRecyclerView. The footer is a separate
            // inflated row that opens the add-patient screen.
            this.view.findViewById<MaxHeightRecyclerView>(R.id.mChooseUserRecycleView)
                .addFooterView(view)
            view.setOnClickListener {
                // mContext is cast to Activity, so the footer works only when the dialog was built
                // with an Activity context; any other context throws ClassCastException. The
                // result comes back to that Activity's onActivityResult with request code 1012.
                val intent = Intent(mContext as Activity, CompletePersonInfoActivity::class.java)
                intent.putExtra("from_type_key", "from_home_activity_add")
                (mContext as Activity).startActivityForResult(intent, 1012)
            }

            userAdapter?.setOnChoosePatientListener { item: OfPatientEntity, view ->
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return@setOnChoosePatientListener
                }
                // The stored user gets the chosen row's doctorName and is saved back. If there is
                // no stored user, both steps are skipped.
                var user = UserMgr.getUser()
                user?.apply {
                    doctorName = item.doctorName
                }
                user?.apply {
                    UserMgr.setUser(this)
                }
                if (item.bindDoctorId != null) {
                    bindDoctorId = item.bindDoctorId.toString()
                }
                // A row tap always sends actionType 2, which matches PATIENT_CHANGE.
                getChangePatient(
                    item.patientId.toString(),
                    actionType = 2
                )
            }
        }
    }

    fun getChangePatient(patientId: String, actionType: Int) {
        // An empty id returns before any request, so no listener is called and the dialog stays
        // open.
        if(patientId.isEmpty()) return
        val baseParam = WebFrontUtil.getBaseParam()
        // The account id goes in as patientCustomerId. A null id is sent as an empty string, not
        // left out.
        baseParam["patientCustomerId"] = UserControl.getInstance().user.id ?: ""
        baseParam["patientId"] = patientId
        val changePatient = changeUserViewModel.getChangePatient(baseParam)
        // observeForever is never removed here; each call observes its own LiveData, which only
        // carries the result of this request.
        changePatient.observeForever<BaseResponse<ConversationIdEntity?>> {
            onResponse {
                // Only code 0 counts as success. Any other code, or a null body, shows the failure
                // toast and leaves the dialog open.
                if (it?.code == 0) {
                    it?.data?.conversationId?.let { it1 ->
                        UserMgr.setConversationId(
                            it1
                        )
                    }
                    // 用户变化监听
                    changeUserListener?.changeUserSuccessListener(patientId, actionType)
                    // The isShowing check makes dismiss() a no-op when the switch was started
                    // while the sheet was not shown.
                    if (isShowing) {
                        dismiss()
                    }
                } else {
                    ToastCustom.showMsg("切换就诊人失败")
                }
            }
            onError {
                ToastCustom.showMsg("切换就诊人失败")
            }
        }
    }

    /**
     * Shows the host's wait dialog only when mContext is a HomeActivity, then observes the list
     * result with owner, so updates stop once owner's lifecycle is destroyed.
     */
    fun getToDoctorPatientListAndShow() {
        var baseParam = WebFrontUtil.getBaseParam()
        baseParam["patientCustomerId"] = UserControl.getInstance().user.id ?: ""
        val toDoctorList = changeUserViewModel.getToDoctorList(baseParam)
        (mContext as? HomeActivity)?.showWaitDialog()
        toDoctorList.observe<BaseResponseListBean<OfPatientEntity>>(owner) {
            onResponse {
                (mContext as? HomeActivity)?.hideWaitDialog()

                if (it?.code == 0) {
                    // On success an empty or null list leaves the adapter as it was, and the sheet
                    // is shown either way.
                    if (!CollectionUtils.isEmpty(it.data?.pageList)) {
                        setData(it.data?.pageList)
                    }

                    if (!isShowing) {
                        show()
                    }
                } else {
                    // On a non-zero code the sheet is not shown, but the adapter still gets the
                    // returned list, which may be null, and the first call also attaches the
                    // footer.
                    setData(it?.data?.pageList)
                }
            }
            onError {
                (mContext as? HomeActivity)?.hideWaitDialog()
                ToastCustom.showMsg("获取就诊人失败")
            }
        }
    }

    /**
     * Declared before the init block, so it is already null when init runs. It stays null until
     * setOnChangePatientListener is called, and a switch before that notifies no one.
     */
    private var changeUserListener: ChangeUserListener? = null

    fun setOnChangePatientListener(onChangeUserListener: ChangeUserListener?) {
        changeUserListener = onChangeUserListener
    }

    init {
        isFirst = true
        // Inflated with a null parent and later passed to setContentView, so the bottom sheet
        // supplies the layout parameters.
        view = View.inflate(mContext, R.layout.mine_select_user, null)
        userAdapter = ChangeUserAdapter(mContext)
        view.findViewById<MaxHeightRecyclerView>(R.id.mChooseUserRecycleView)
            .apply {
                // Caps the list at 650 dp, scaled by AutoSizeUtils, so long lists scroll inside
                // the sheet.
                setMaxHeight(AutoSizeUtils.dp2px(mContext, 650f))
            }
        view
            .findViewById<MaxHeightRecyclerView>(R.id.mChooseUserRecycleView)
            .layoutManager =
            LinearLayoutManager(mContext)
        view
            .findViewById<MaxHeightRecyclerView>(R.id.mChooseUserRecycleView)
            .adapter =
            userAdapter
        view
            .findViewById<MaxHeightRecyclerView>(R.id.mChooseUserRecycleView)
            .addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // The first row gets 16 dp above and below, and every later row gets 12 dp
                    // below only. For example, three rows are spaced 16/16, 0/12, 0/12.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.set(0,
                            AutoSizeUtils.dp2px(mContext, 16f),
                            0,
                            AutoSizeUtils.dp2px(mContext, 16f))
                    } else {
                        outRect.set(0,
                            0,
                            0,
                            AutoSizeUtils.dp2px(mContext, 12f))
                    }
                }
            })
        view
            .findViewById<AppCompatImageView>(R.id.mChooseCloseBtn)
            .setOnClickListener {
                dismiss()
            }
        // Nested scrolling is turned off so that scrolling the list does not also drag the bottom
        // sheet.
        view.findViewById<MaxHeightRecyclerView>(R.id.mChooseUserRecycleView).isNestedScrollingEnabled =
            false
        setContentView(view)
        behavior.apply {
            // A 700 dp peek height, which is taller than the 650 dp list cap, lets the sheet open
            // mostly or fully expanded.
            peekHeight = AutoSizeUtils.dp2px(mContext, 700f)
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // Reaching the hidden state by any route closes the dialog, so no
                        // invisible dialog stays attached.
                        dismiss()
                    }
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // Any drag is turned straight back into the expanded state, so the user
                        // can't drag the sheet partway down and close it that way.
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
        bindDoctorId = ""
    }

    class ChangeUserViewModel : CancelableViewModel() {
        /**
         * Each request writes to a new LiveData of its own and returns it, so an observer of a
         * patient switch sees only the result of that switch.
         */
        fun getChangePatient(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
            val liveData = MutableLiveData<AsyncData>()
            liveData.value = AsyncData.START
            // The job is added to jobs, and failures thrown in the coroutine go to
            // coroutineExceptionHandler together with this liveData.
            jobs += viewModelScope.launch(coroutineExceptionHandler(liveData)) {
                val service =
                    RetrofitClient.getApiService(
                        AccountApiService::class.java
                    )

                val httpChangePatient =
                    service.httpChangePatient(RetrofitUtil.requestBody(hashMap), "BASE_URL_ALLIN")
                val await: BaseResponse<ConversationIdEntity?> =
                    httpChangePatient.await()
                // The LiveData is written twice: START synchronously, then the response when
                // await() returns.
                liveData.value = AsyncData.ofResponse().withData(await)

            }
            return liveData
        }

        /**
         * Same pattern as getChangePatient: a new LiveData per call that starts at START and gets
         * the response once the patient-list request finishes.
         */
        fun getToDoctorList(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
            val liveData = MutableLiveData<AsyncData>()
            liveData.value = AsyncData.START
            jobs += viewModelScope.launch(coroutineExceptionHandler(liveData)) {
                val service =
                    RetrofitClient.getApiService(
                        AccountApiService::class.java
                    )

                // The map is sent as query parameters, not as a request body.
                val httpPatientsList = service.httpGetPatientsList(hashMap, "BASE_URL_ALLIN").await()
                liveData.value = AsyncData.ofResponse().withData(httpPatientsList)

            }
            return liveData
        }
    }

    /**
     * Retrofit endpoints for this dialog. Each method also takes a caller-supplied string that is
     * sent in a request header.
     */
    interface AccountApiService {

        @POST("orthocloud-ai-recovery/patient/changePatient")
        fun httpChangePatient(
            @Body requestBody: RequestBody, @Header("Key\$\$_\$\$baseUrl") baseUrlType: String,
        ): Call<BaseResponse<ConversationIdEntity?>>

        @GET("orthocloud-ai-recovery/patient/getPatientList")
        fun httpGetPatientsList(
            @QueryMap(encoded = true) hashMap: HashMap<String, Any>,
            @Header("Key\$\$_\$\$baseUrl") baseUrlType: String,
        ): Call<BaseResponseListBean<OfPatientEntity>>

    }

}

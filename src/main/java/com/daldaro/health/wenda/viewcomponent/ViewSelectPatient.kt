/*
 * Lets the user pick one patient from a network-loaded list and turns that choice into message
 * content. Construction inflates the layout, sets up the list and starts the fetch. Tapping a row
 * stores that row's id, name, gender and age in fields. checkAnswer and getViewResult read only
 * those fields, so they reflect a patient only after a row has been tapped. The create-patient
 * tile just calls the supplied callback.
 */
package com.daldaro.health.wenda.viewcomponent

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.daldaro.commlibrary.StringUtils
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.http.client.coroutineext.await
import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.extlib.threadpool.AndroidThreadExecutor
import com.daldaro.extlib.view.toast
import com.daldaro.health.wenda.MsgContent
import com.daldaro.health.wenda.QuestionAnswerApi
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.widget.RecycylerViewLinearlayoutManager
import com.taldanor.health.R
import java.util.concurrent.CancellationException
import kotlinx.android.synthetic.main.view_select_patient.view.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViewSelectPatient @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        val msgContent: MsgContent,
        val createPatientListener: () -> Unit
) : BaseFrameLayout(context, attrs) {

    private var mSelectedPatientSex: Int? = null

    /**
     * Property initializers declared below this block run after it, so initView must not write
     * mPatientListAdapter or the selection fields directly.
     */
    init {
        View.inflate(context, R.layout.view_select_patient, this)
        initView()
    }

    private var mPatientListAdapter: PatientListAdapter? = null

        //选中的患者id
    private var mSelectedPatientId: String? = null

    private var mSelectedPatientAge: String? = null

    private var mSelectedPatientName: String? = null


    private fun initRecyclerView() {
        val layoutManager = RecycylerViewLinearlayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.setHasLoadMore(false)
        // Every flag is cleared before the tapped row is flagged, which keeps at most one row
        // selected. notifyDataSetChanged then redraws all rows so the old highlight disappears.
        recyclerView.setOnItemClickListener { itemView, position ->
            resetData()
            mPatientListAdapter?.dataList?.get(position)?.isSelected = true
            mPatientListAdapter?.notifyDataSetChanged()
            mSelectedPatientId = mPatientListAdapter?.dataList?.get(position)?.patientId
            mSelectedPatientName = mPatientListAdapter?.dataList?.get(position)?.patientName
            mSelectedPatientSex = mPatientListAdapter?.dataList?.get(position)?.patientGender
            mSelectedPatientAge = mPatientListAdapter?.dataList?.get(position)?.patientAge
        }

    }


    @RequiresApi(Build.VERSION_CODES.N)
    private fun initView() {
        initRecyclerView()
        loadPatientList()
        flCreatePatient.setOnClickListener {
            createPatientListener()
        }
    }

    private fun loadPatientList() {
        // Cancellation is ignored. Any other failure shows a toast, which is posted to the main
        // thread because the handler may run elsewhere.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            if (throwable !is CancellationException) {
                AndroidThreadExecutor.getInstance().executeOnMainThread {
                    toast("数据加载异常")
                }
            }
        }

        val baseParam = WebFrontUtil.getBaseParam()
        // A missing customer id is sent as an empty string rather than left out.
        baseParam.put("patientCustomerId", UserMgr.getCustomerId() ?: "")

        // The request runs off the main thread. The adapter and RecyclerView are touched only
        // inside the Main context below.
        GlobalScope.launch(exceptionHandler) {
            val responseData = RetrofitClient.getApiService(QuestionAnswerApi::class.java)
                    .getPatientListApi(baseParam, "BASE_URL_ALLIN").await()
            withContext(Dispatchers.Main) {
                // Only code 0 builds the adapter. Any other code leaves the current list as it is.
                if (responseData.code == 0) {
                    mPatientListAdapter = PatientListAdapter(context, responseData.data.pageList)
                    recyclerView.adapter = mPatientListAdapter
                } else {
                    toast("数据加载异常")
                }
            }
        }
    }

    private fun resetData() {
        mPatientListAdapter?.dataList?.forEach { it.isSelected = false }
    }

    /**
     * Passes only once a tap has stored a non-empty patient id.
     */
    override fun checkAnswer(isToast: Boolean): Boolean {
        if (mSelectedPatientId.isNullOrEmpty()) {
            toast("请先选择患者")
            return false
        }
        return true
    }

    override fun getViewResult(): MsgContent {
        // The fields below are set on the result of msgContent.copy(), not on msgContent itself.
        val result = msgContent.copy()
        result.patientId = mSelectedPatientId
        // Code 1 maps to 男 and code 2 to 女. Any other value, including null before any tap, gives
        // an empty string, and the gender line is then dropped.
        val gender = when (mSelectedPatientSex) {
            1 -> {
                "男"
            }
            2 -> {
                "女"
            }
            else -> {
                ""
            }
        }
        // Example: age "30" with code 2 gives three lines: the name, then 年龄：30, then 性别：女. An
        // empty age with code 0 leaves only the name line.
        StringBuilder().apply {
            append("姓名：$mSelectedPatientName")
            if (StringUtils.isNotEmpty(mSelectedPatientAge))
                append("\n年龄：${mSelectedPatientAge ?: ""}")
            if (StringUtils.isNotEmpty(gender)) append("\n性别：$gender")
            result.message = this.toString()
        }
        result.patientSex = mSelectedPatientSex
        return result
    }


}

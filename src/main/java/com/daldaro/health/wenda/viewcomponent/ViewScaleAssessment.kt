/*
 * Shows a chat card for a scale assessment. For a non-empty message it requests the patient task
 * status in a coroutine, then on the main thread sets the button image and a click listener that
 * opens one of two H5 pages. The returned status chooses both the image and the page path.
 * getViewResult returns msgContent itself, sometimes with isSubmit cleared.
 */
package com.daldaro.health.wenda.viewcomponent

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.constans.Const
import com.daldaro.extlib.http.client.baseUrlOf
import com.daldaro.extlib.http.client.coroutineext.await
import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.extlib.threadpool.AndroidThreadExecutor
import com.daldaro.extlib.view.toast
import com.daldaro.health.wenda.MsgContent
import com.daldaro.health.wenda.QuestionAnswerApi
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.ptbasicres.helper.UiHelper
import com.taldanor.health.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.CancellationException

class ViewScaleAssessment @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val msgContent: MsgContent, //消息本体
    val fromGroup: Boolean = false,
) : BaseFrameLayout(context, attrs) {

    init {
        // Inflation must come first because the status branch and startActivtiy look up
        // gotoAssessment by id.
        inflate(context, R.layout.view_scale_assessment, this)
        initView()
    }

    /**
     * Written only inside the click listener and read right after to build the H5 URL.
     */
    private var paramsStr: String = ""

    private fun initView() {
        val message = msgContent.message
        // With no message no request is sent, so the image keeps its layout default and has no
        // click listener.
        if (message.isNullOrEmpty()) return
        // Cancellation is ignored; any other failure shows the same toast as a non-zero code,
        // posted to the main thread.
        val exceptionHandler =
            CoroutineExceptionHandler { _, exception ->
                if (exception !is CancellationException) {
                    val message = "数据加载异常 message = ${exception.message}"
                    AndroidThreadExecutor.getInstance().executeOnMainThread {
                        toast("数据加载异常")
                    }
                }
        }
        val baseParam = WebFrontUtil.getBaseParam()
        // Null ids are sent as 0 rather than left out.
        baseParam.put("taskPatientId", msgContent.taskPatientId ?: 0)
        baseParam.put("taskPatientSourceType", msgContent.taskPatientSourceType ?: 0)

        GlobalScope.launch(exceptionHandler) {
            val body = RetrofitClient.getApiService(QuestionAnswerApi::class.java)
                .getPatientTaskStatus(baseParam, "BASE_URL_ALLIN").await()
            withContext(Dispatchers.Main) {
                if (body.code == 0) {
                    // data is parsed from its toString form, so it must print as a JSON object or
                    // the handler's toast appears.
                    val jsonObject = JSONObject(body.data.toString())
                    // A missing status reads as 1.0 and takes the else branch; only 3.0 passes
                    // isEnd true.
                    when (jsonObject.optDouble("status", 1.0)) {
                            2.0 -> {
                                startActivtiy(false)
                                findViewById<ImageView>(R.id.gotoAssessment).setImageResource(R.drawable.iv_scale_assessment)
                            }
                            3.0 -> {
                                findViewById<ImageView>(R.id.gotoAssessment).setImageResource(R.drawable.single_scale_yiwancheng)
                                startActivtiy(true)
                            }
                            else -> {
                                findViewById<ImageView>(R.id.gotoAssessment).setImageResource(R.drawable.iv_scale_assessment)
                                startActivtiy(false)
                            }
                    }
                } else {
                    toast("数据加载异常")
                }
            }
        }
    }

    /**
     * Each call replaces the earlier listener. The query is built at click time, so it uses the
     * UserMgr values current then.
     */
    private fun startActivtiy(isEnd : Boolean) {
        findViewById<ImageView>(R.id.gotoAssessment).setOnClickListener {
            val appVersion = Const.AppVersion
            val taskPatientId = "${msgContent.taskPatientId}"
            val taskPatientSourceType = "${msgContent.taskPatientSourceType}"
            val contentType = "${msgContent.contentType}"
            val userMgr = UserMgr
            paramsStr = "?appVersion=$appVersion" +
                    "&taskPatientId=$taskPatientId" +
                    "&taskPatientSourceType=$taskPatientSourceType" +
                    "&contentType=$contentType" +
                    "&patientCustomerId=${userMgr.customerId}" +
                    "&patientId=${userMgr.currentPatientId}" +
                    "&conversationId=${userMgr.getConversationId()}" +
                    "&code=${msgContent.code}" +
                    "&name=${msgContent.name}"+
                    "&type=${msgContent.type}"

            // true opens gaugeAnswer, false opens gauge, both with request code 1001; the cast
            // needs the view's context to be an Activity.
            if (isEnd){
                val bundle = bundleOf(
                    "H5_HAS_TITLE_BAR" to true,
                    "H5_TITLE" to "量表填写",
                    "H5_URL" to baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/gaugeAnswer" + paramsStr
                )
                UiHelper.goH5Activity(bundle, context as Activity, 1001)
            }else{
                val bundle = bundleOf(
                    "H5_HAS_TITLE_BAR" to true,
                    "H5_TITLE" to "量表填写",
                    "H5_URL" to baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/gauge" + paramsStr
                )
                UiHelper.goH5Activity(bundle, context as Activity, 1001)
            }

        }
    }


    /**
     * list must be non-null with at least one element. If that element is non-null with isSkip 0,
     * isSubmit becomes false; otherwise nothing changes.
     */
    override fun getViewResult(): MsgContent {
        var finish = false
        msgContent.list!!.let {
            it[0]?.let {
                if (it.isSkip == 0)
                    finish = true
            }
        }
        if (finish){
            msgContent.isSubmit = false
        }
        return msgContent
    }


}

/*
 * Binds one scale-report chat message into a list row, then asks the server for the patient task's
 * status and sets the row's image and click target from it. fillItem shows the time and question
 * text and picks the question background. It tags llContent with the bound entity and fetches the
 * status off the main thread. Back on the main thread it calls startActivity, which installs a
 * click listener that opens an H5 page. The tag written at bind time is the only state shared
 * between the bind and the late response.
 */
package com.daldaro.health.wenda

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import com.daldaro.commonadapter.ViewHolder
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.constans.Const
import com.daldaro.extlib.http.client.baseUrlOf
import com.daldaro.extlib.http.client.coroutineext.await
import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.extlib.threadpool.AndroidThreadExecutor
import com.daldaro.extlib.view.toast
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.ptbasicres.helper.UiHelper
import com.daldaro.ptbasicres.mutitype.AbstractItem
import com.daldaro.ptbasicres.mutitype.IService
import com.taldanor.health.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
* @描述 量表上报
* @类名 ScaleTheTopicItem
*/
class ScaleTheTopicItem(private val entity: MessageDto) : AbstractItem<ScaleTheTopicItem.MyService> {

    interface MyService : IService {
        fun onItemClick(entity: MessageDto)
    }

    /**
     * Returns ITEM_ID (6), which the multi-type adapter can use to tell this row kind apart from
     * the others.
     */
    override fun itemType(): Int = ITEM_ID



    @SuppressLint("SetTextI18n")
    override fun fillItem(context: Context, holder: ViewHolder, position: Int, factory: IService.Factory<MyService>?) {
        var llQuestion = holder.getView<LinearLayout>(R.id.llQuestion)
        // Tagging llContent with this entity marks which message the recycled holder now shows.
        // The response handler compares against it by identity (!==), not by equality.
        holder.getView<View>(R.id.llContent).setTag(R.id.llContent, entity)
        // The time label is hidden when msgData is null or empty; otherwise it is shown with that
        // text.
        if (TextUtils.isEmpty(entity.msgData)) {
            holder.setVisible(R.id.tvTime, false)
        } else {
            holder.setVisible(R.id.tvTime, true)
            holder.setText(R.id.tvTime, entity.msgData)
        }

        //题目内容
        holder.setText(R.id.tvQuestion, entity.msgContentAny?.message ?: "")

        // The question block is shown only when the message text is non-empty. A null
        // msgContentAny counts as empty.
        if (!entity?.msgContentAny?.message.isNullOrEmpty()) {
            holder.setVisible(R.id.llQuestion, true)
        } else {
            holder.setVisible(R.id.llQuestion, false)
        }


        // A step of 3 picks the white background; any other value picks light grey. The background
        // is set even when the block is hidden.
        if (UserMgr.step == 3) {
            //变成 白色背景
            llQuestion.setBackgroundResource(R.drawable.comm_bg_ffffff_radius_16dp)
        } else {
            //变成 浅灰色背景
            llQuestion.setBackgroundResource(R.drawable.comm_bg_f4f4f7_radius_16dp)
        }


        // The status request runs only when there is question text, so a message with empty text
        // never gets an image or a click listener from this bind.
        if (!entity.msgContentAny?.message.isNullOrEmpty()) {
            // Cancellation is ignored silently. Any other failure, whether in the request or in
            // the JSON parsing below, shows a toast posted to the main thread.
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                if (throwable is kotlinx.coroutines.CancellationException) {
                    //kotlinx.coroutines.JobCancellationException: StandaloneCoroutine was cancelled; job=lifecycle_coroutine
                    return@CoroutineExceptionHandler
                }
                var msg = "数据加载异常"
                var crash = "数据加载异常 message = ${throwable.message}"
                AndroidThreadExecutor.getInstance().executeOnMainThread {
                    msg.toast()
                }
            }
            var baseParam:HashMap<String, Any> =  WebFrontUtil.getBaseParam()
            // A null taskPatientId or taskPatientSourceType is sent as 0.
            baseParam.put("taskPatientId", entity.msgContentAny!!.taskPatientId?.toInt() ?: 0)
            baseParam.put("taskPatientSourceType", entity.msgContentAny!!.taskPatientSourceType ?: 0)
            // Each bind starts a new request in GlobalScope; a late response is dropped when the
            // holder has since been bound to another message.
            GlobalScope.launch(exceptionHandler) {
                var response = RetrofitClient.getApiService(QuestionAnswerApi::class.java).getPatientTaskStatus(baseParam, "BASE_URL_ALLIN").await()
                // Switching to Main is needed because holder views are read and changed below.
                withContext(Dispatchers.Main) {
                    if (holder.getView<View>(R.id.llContent).getTag(R.id.llContent) !== entity) {
                        return@withContext
                    }
                    // Only code 0 counts as success. Any other code shows a toast and leaves the
                    // row's image and listener as they were.
                    if (response.code == 0) {
                        var result = response.data
                        // The data is turned back into a string and parsed as JSON, and status is
                        // read as a double that defaults to 1.0. For example, {"status":3} gives
                        // 3.0, which selects the completed image with isEnd true.
                        var json = JSONObject(result.toString())
                        val status = json.optDouble("status", 1.0)
                        if (status == 2.0) {
                            //【量表上报】-去评估
                            holder.setImageResource(R.id.llContent, R.drawable.scale_report_qupinggu)
                            startActivity(holder,false,context)
                        } else if (status == 3.0) {
                            //已完成
                            holder.setImageResource(R.id.llContent, R.drawable.scale_yiwancheng)
                            startActivity(holder,true,context)
                        } else {
                            holder.setImageResource(R.id.llContent, R.drawable.scale_report_qupinggu)
                            startActivity(holder,false,context)
                        }
                    } else {
                        "数据加载异常".toast()
                    }
                }
            }
        }

    }

    /**
     * 跳H5页面处理
     */
    fun startActivity(holder: ViewHolder,isEnd : Boolean, context: Context) {
        if (entity.msgContentAny != null) {
            // Each call replaces the earlier listener on llContent. The query string is built
            // inside the listener, so it uses the UserMgr values current at click time.
            holder.setOnClickListener(R.id.llContent, View.OnClickListener {
                // 这边跳转到怎么样的H5页面 H5根据现有的参数可以直接判断 无需再次发请求
                if (isEnd) {//已完成
                    // isEnd true opens the gaugeAnswer page; false opens the gauge page. Both
                    // pages get the same query parameters.
                    var args = "?appVersion=${Const.AppVersion}&taskPatientId=${entity?.msgContentAny!!.taskPatientId.toString()}&taskPatientSourceType=${entity?.msgContentAny!!.taskPatientSourceType}&contentType=${entity?.msgContentAny!!.contentType}&patientCustomerId=${UserMgr.getCustomerId()}&patientId=${UserMgr.getCurrentPatientId()}&conversationId=${UserMgr.getConversationId()}&code=${entity.msgContentAny!!.code}&name=${entity.msgContentAny!!.name}&type=${entity.msgContentAny!!.type}"
                    // The cast means the item's context must be an Activity, or the click throws
                    // ClassCastException.
                    UiHelper.goH5Activity(bundleOf("H5_HAS_TITLE_BAR" to true, "H5_TITLE" to "量表填写",
                            "H5_URL" to "${baseUrlOf("BASE_h5_green_URL_ALLIN")}recoveryAppV05/gaugeAnswer${args}"), context as Activity, 1001)
                } else {
                    var args = "?appVersion=${Const.AppVersion}&taskPatientId=${entity?.msgContentAny!!.taskPatientId.toString()}&taskPatientSourceType=${entity?.msgContentAny!!.taskPatientSourceType}&contentType=${entity?.msgContentAny!!.contentType}&patientCustomerId=${UserMgr.getCustomerId()}&patientId=${UserMgr.getCurrentPatientId()}&conversationId=${UserMgr.getConversationId()}&code=${entity.msgContentAny!!.code}&name=${entity.msgContentAny!!.name}&type=${entity.msgContentAny!!.type}"
                    UiHelper.goH5Activity(bundleOf("H5_HAS_TITLE_BAR" to true, "H5_TITLE" to "量表填写",
                            "H5_URL" to "${baseUrlOf("BASE_h5_green_URL_ALLIN")}recoveryAppV05/gauge${args}"), context as Activity, 1001)
                }
            })
        }
    }

    companion object {
        /**
         * The layout must contain the llContent, llQuestion, tvTime and tvQuestion views that
         * fillItem looks up.
         */
        @LayoutRes
        fun getLayout() = R.layout.msg_scalethe_layout

        const val ITEM_ID = 6
    }
}

/*
 * Suspending request for a patient's task status. It awaits the network call, then switches to the
 * main dispatcher to parse the payload and open a page through startActivtiy. That call gets true
 * only for status 3.
 */
package com.daldaro.health.home

import com.daldaro.extlib.http.client.coroutineext.await
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.extlib.view.toast
import com.daldaro.health.wenda.MsgContent
import com.daldaro.health.wenda.QuestionAnswerApi
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 查询患者任务状态，并根据 status 打开对应页面
 */
suspend fun requestScaleEnd(
    requestParams: HashMap<String, Any>, activity: HomeActivity, messageContent: MsgContent
) {
    val request = RetrofitClient.getApiService(
        QuestionAnswerApi::class.java
    ).getPatientTaskStatus(requestParams, "BASE_URL_ALLIN")
    // A null response goes to the else branch below, because null?.code is never 0.
    val response: BaseResponse<Any>? = request.await()

    withContext(Dispatchers.Main) {
        if (response?.code == 0) {
            // The payload is turned into a string and parsed again. A string that is not a JSON
            // object makes JSONObject throw out of this suspend function.
            val jsonObject = JSONObject(response.data.toString())
            // A missing or non-numeric status defaults to 1.0, which opens with false. Both 2 and
            // 2.0 match the 2.0 branch.
            when (jsonObject.optDouble("status", 1.0)) {
                2.0 -> activity.startActivtiy(false, messageContent)

                3.0 -> activity.startActivtiy(true, messageContent)

                else -> activity.startActivtiy(false, messageContent)
            }
        } else {
            toast("数据加载异常")
        }
    }
}

/*
 * Fetches a patient task status and sets the tvSure button's label and color from it. load
 * suspends on the API call, then switches to the main dispatcher for every view change and toast;
 * params go to getPatientTaskStatus unchanged.
 */
package com.daldaro.health.wenda

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.daldaro.extlib.http.client.coroutineext.await
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.extlib.view.toast
import com.taldanor.health.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class IsScaleEndRequest(
    private val params: HashMap<String, Any>,
    private val activity: SingleQuestionAnswerActivity
) {
    suspend fun load() {
        val deferred = RetrofitClient.getApiService(QuestionAnswerApi::class.java)
            .getPatientTaskStatus(params, "BASE_URL_ALLIN")
        val response: BaseResponse<Any>? = deferred.await()
        withContext(Dispatchers.Main) {
            // A null response, or any code other than 0, shows the load-error toast and leaves the
            // button untouched.
            when (response?.code) {
                0 -> {
                    // data is turned into text with toString and parsed as JSON; if that text is
                    // not a JSON object, the JSONException propagates out of load.
                    val mJSONObject = JSONObject(response.data.toString())
                    // A missing status defaults to 1.0 and so takes the else branch. For example,
                    // {"status":3} gives 3.0 and the next-step label.
                    when (mJSONObject.optDouble("status", 1.0)) {
                        2.0 -> {
                            activity.findViewById<AppCompatTextView>(R.id.tvSure).text = "跳过"
                            activity.findViewById<AppCompatTextView>(R.id.tvSure).setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.color_DFDFE0
                                )
                            )
                        }
                        // Only the label changes here, so the text color stays whatever it was
                        // before.
                        3.0 -> {
                            activity.findViewById<AppCompatTextView>(R.id.tvSure).text = "下一步"
                        }
                        else -> {
                            activity.findViewById<AppCompatTextView>(R.id.tvSure).text = "跳过"
                            activity.findViewById<AppCompatTextView>(R.id.tvSure).setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.color_DFDFE0
                                )
                            )
                        }
                    }
                }
                else -> "数据加载异常".toast()
            }
        }
    }

}

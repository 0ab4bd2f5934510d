/*
 * Fetches a scene's template data over HTTP, turns it into adapter lists with TemplateParser, and
 * publishes the result through one shared LiveData. getTemplatesData sets START, then launches a
 * coroutine tracked in jobs that posts the main request. For action types 0 or 1 with a nonzero
 * sceneForTop, it then posts a second request for the top scene and merges both outcomes into one
 * TemplateListData. Exceptions inside the coroutine go to the handler built around the same
 * LiveData, so observers receive results and failures from one source.
 */
package com.daldaro.modulationsdk.export

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil
import com.daldaro.extlib.lifecycles.CancelableViewModel
import com.daldaro.extlib.lifecycles.coroutineExceptionHandler
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.extlib.utils.GsonUtil
import com.daldaro.modulationsdk.define.BaseConfig
import com.daldaro.modulationsdk.define.TemplateLogUtil
import com.daldaro.modulationsdk.model.base.TemplateParser
import com.daldaro.modulationsdk.protocol.request.RequestBase
import com.daldaro.modulationsdk.protocol.request.SceneCommData
import com.daldaro.modulationsdk.protocol.request.impl.RequestTemplate
import com.daldaro.modulationsdk.protocol.response.SceneResponseData
import com.daldaro.modulationsdk.protocol.support.SessionData
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.await

class EmbedListViewViewModel: CancelableViewModel() {

    /**
     * Created lazily once and returned by every getTemplatesData call, so repeated calls push
     * their states into the same stream for all existing observers.
     */
    internal val postTemplatesDataLiveData: MutableLiveData<AsyncData> by lazy {
        MutableLiveData<AsyncData>()
    }

    /**
     * Get Data & Template
     * @param sceneCommData  scene & query
     * @param product commodity
     */
    fun getTemplatesData(activity: Context,
                         session: SessionData,
                         sceneCommData: SceneCommData,
                         actionType: Int? = null,
                         product: String? = null): LiveData<AsyncData> {

        // The main request carries the session; a non-empty product overrides the request's
        // product, while null or empty leaves it untouched.
        val requestTemplate: RequestBase = RequestTemplate(sceneCommData, session)
        if (product != null && product.isNotEmpty()) {
            requestTemplate.reSetProduct(product)
        }

        // LiveData.value must be set on the main thread; START is set synchronously so observers
        // see loading before any network work begins.
        postTemplatesDataLiveData.value = AsyncData.START
        // Captured once before launch and used as requestTs for both parses, so the top scene's
        // timing also spans the main request.
        val reqTime = System.currentTimeMillis()
        // The job is appended to the jobs collection from CancelableViewModel; viewModelScope runs
        // on the main dispatcher, which is why the later .value assignments inside the coroutine
        // are allowed.
        jobs += viewModelScope.launch (
                coroutineExceptionHandler(postTemplatesDataLiveData)) {

            // The deferred is awaited right away, so the main request finishes before any top
            // request starts; the two calls run one after the other.
            val sceneDataDeferred = async {
                TemplateLogUtil.iForNetwork("HTTP::" + requestTemplate.bodyParams)
                val apiService = RetrofitClient.getApiService(EmbedListViewHttpApi::class.java)
                val requestBody = RetrofitUtil.requestBody(requestTemplate.bodyParams)
                apiService.postTemplatesDataApi(
                    requestBody = requestBody,
                    baseUrlType = BaseConfig.BASE_URL_MODULATION
                ).await()
            }
            // The response object is serialized back to a JSON string because buildTemplate takes
            // the raw JSON rather than the typed object.
            val sceneDataStr = GsonUtil.toJSONStr(sceneDataDeferred.await())
            // Passed to buildTemplate as response; errcode, errmsg and the other fields read
            // afterwards come from whatever state buildTemplate leaves in this object.
            val sceneData = SceneResponseData()
            val sceneAdapterList = TemplateParser.buildTemplate(
                context = activity,
                requestTs = reqTime,
                responseTs = System.currentTimeMillis(),
                request = requestTemplate,
                response = sceneData,
                responseJsonStr = sceneDataStr
            )

            // action types 0 and 1 also load the top scene, when one is set
            if ((actionType == 0 || actionType == 1) && sceneCommData.sceneForTop != 0) {
                // The top request reuses channel and query but forces action 0 and uses
                // sceneForTop as its scene; it is built without the session, unlike the main
                // request.
                val sceneTopComm = SceneCommData()
                sceneTopComm.scene = sceneCommData.sceneForTop
                sceneTopComm.channel = sceneCommData.channel
                sceneTopComm.action = 0
                sceneTopComm.query = sceneCommData.query
                val topRequestTemplate = RequestTemplate(sceneTopComm)

                val sceneTopDataDeferred = async {
                    TemplateLogUtil.iForNetwork("HTTP::" + topRequestTemplate.bodyParams)
                    val apiService =
                        RetrofitClient.getApiService(EmbedListViewHttpApi::class.java)
                    val requestBody =
                        RetrofitUtil.requestBody(topRequestTemplate.bodyParams)
                    apiService.postTemplatesDataApi(
                        requestBody = requestBody,
                        baseUrlType = BaseConfig.BASE_URL_MODULATION
                    ).await()
                }
                val sceneTopDataStr = GsonUtil.toJSONStr(sceneTopDataDeferred.await())
                val sceneTopData = SceneResponseData()
                val sceneTopAdapterList = TemplateParser.buildTemplate(
                    context = activity,
                    requestTs = reqTime, responseTs = System.currentTimeMillis(),
                    request = topRequestTemplate, response = sceneTopData,
                    responseJsonStr = sceneTopDataStr
                )

                // Merge rules: both failed gives code -1 with no adapter lists; main ok and top
                // failed gives code 0 with only the main list; main failed and top ok gives code
                // -1 with the top's errmsg and end_state and only the top list; both ok gives code
                // 0 with both lists. Example: main errcode 0 and top errcode 5 give code 0 with
                // only templatesSceneData. Other fields always come from the main response, and
                // the real errcode values are collapsed to 0 or -1.
                val temListData = when {
                    (sceneData.errcode != 0 &&
                            sceneTopData.errcode != 0) -> //both failed
                        TemplateListData(
                            code = -1,
                            errorMsg = sceneData.errmsg,
                            endState = sceneData.end_state,
                            updateNum = sceneData.updateNum,
                            timestamp = sceneData.timestamp,
                            response = sceneData.response,
                            data = sceneData.data,
                            templates = sceneData.templates,
                            sceneparams = sceneData.sceneparams
                        )

                    (sceneData.errcode == 0 &&
                            sceneTopData.errcode != 0) -> //top failed, bottom success
                        TemplateListData(
                            code = 0,
                            errorMsg = sceneData.errmsg,
                            endState = sceneData.end_state,
                            updateNum = sceneData.updateNum,
                            timestamp = sceneData.timestamp,
                            response = sceneData.response,
                            data = sceneData.data,
                            templates = sceneData.templates,
                            sceneparams = sceneData.sceneparams,
                            templatesSceneData = sceneAdapterList?.toMutableList()
                        )

                    (sceneData.errcode != 0 &&
                            sceneTopData.errcode == 0) -> //bottom failed, top success
                        TemplateListData(
                            code = -1,
                            errorMsg = sceneTopData.errmsg,
                            endState = sceneTopData.end_state,
                            updateNum = sceneData.updateNum,
                            timestamp = sceneData.timestamp,
                            response = sceneData.response,
                            data = sceneData.data,
                            templates = sceneData.templates,
                            sceneparams = sceneData.sceneparams,
                            templatesSceneTopData = sceneTopAdapterList?.toMutableList()
                        )

                    else -> TemplateListData(
                        code = 0,
                        errorMsg = sceneData.errmsg,
                        endState = sceneData.end_state,
                        updateNum = sceneData.updateNum,
                        timestamp = sceneData.timestamp,
                        response = sceneData.response,
                        data = sceneData.data,
                        templates = sceneData.templates,
                        sceneparams = sceneData.sceneparams,
                        templatesSceneData = sceneAdapterList?.toMutableList(),
                        templatesSceneTopData = sceneTopAdapterList?.toMutableList()
                    )
                }
                // Posted as a response even when both requests failed, so consumers must check
                // code rather than rely on the AsyncData state.
                postTemplatesDataLiveData.value = AsyncData.ofResponse().withData(temListData)

            } else {
                // Without a top scene the server's errcode is passed through unchanged as code,
                // unlike the merged path's 0 or -1.
                val temListData = TemplateListData(
                    code = sceneData.errcode,
                    errorMsg = sceneData.errmsg,
                    endState = sceneData.end_state,
                    updateNum = sceneData.updateNum,
                    timestamp = sceneData.timestamp,
                    response = sceneData.response,
                    data = sceneData.data,
                    templates = sceneData.templates,
                    sceneparams = sceneData.sceneparams,
                    templatesSceneData = sceneAdapterList?.toMutableList()
                )
                postTemplatesDataLiveData.value = AsyncData.ofResponse().withData(temListData)
            }
        }
        // Returned immediately while the coroutine is still running; results arrive later through
        // this same LiveData.
        return postTemplatesDataLiveData
    }
}

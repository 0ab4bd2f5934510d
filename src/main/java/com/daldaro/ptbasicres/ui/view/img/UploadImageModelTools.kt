/*
 * Uploads a local image or video file as a multipart request on a background coroutine and reports
 * progress, the parsed result or a failure through an UploadImageCallback. The public upload call
 * launches a GlobalScope job on Dispatchers.IO, stores it in the shared companion map under the
 * caller's request id, and picks the image or video path by upload type. Each path builds the file
 * part plus either caller-supplied fields and URL or fixed default fields, posts through
 * ApiService, and parses the body with Gson. Stored jobs can be cancelled by id or all at once.
 */
package com.daldaro.ptbasicres.ui.view.img

import com.daldaro.common.retrofithttputil.retrofit.RetrofitHelper
import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil
import com.daldaro.config.AppBizClient
import com.daldaro.extlib.http.client.baseUrlOf
import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.ptbasicres.http.ByteRequestBodyTransformer
import com.daldaro.ptbasicres.http.PartTransformer
import com.daldaro.ptbasicres.http.RequestParamsTransformer
import com.daldaro.ptbasicres.ui.view.img.entity.UploadParamsEntity
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import java.io.File

@OptIn(DelicateCoroutinesApi::class)
class UploadImageModelTools {

    companion object{
        const val UPLOAD_TYPE_IMAGE=0
        const val UPLOAD_TYPE_VIDEO=1

        /**
         * Lives in the companion, so all instances share it; storing a job under an existing
         * requestId replaces the earlier one, which then can no longer be cancelled by id.
         */
        val jobs: MutableMap<Long,Job> = HashMap()
    }

    /**
     * Posts to the caller's upload URL with its image fields when params is given, otherwise to
     * the default image endpoint with fixed fields, then turns the body into a FollowBaseBean
     * entry.
     */
    private suspend fun upImage(params: UploadParamsEntity?, path:String?, callback: UploadImageCallback){
        val bytesProvider: RequestParamsTransformer<MultipartBody.Part> = PartTransformer(object :PartTransformer.Listener{
            override fun onProgress(cur: Long, total: Long) {
                // Raw byte counts are turned into a percentage by
                // ByteRequestBodyTransformer.percent before they reach the callback.
                callback.onProgress(ByteRequestBodyTransformer.percent(cur,total))
            }

            override fun onError(t: Throwable) {
                callback.onError()
            }
        })

        // A null path becomes File(""), whose name is empty, and the request is still built with
        // that name.
        val file=File(path?:"")

        // If params is given but imageParams is null, run is skipped and responseBody is null; the
        // !! below then throws, getOrThrow rethrows it, and the handler in upload reports onError.
        val responseBody: ResponseBody? = if (params != null) {
            params.imageParams?.run {
                // This writes fileName into the caller's own imageParams map.
                put("fileName", RequestBody.create(RetrofitHelper.MEDIA_TYPE_JSON, file.name))
                RetrofitClient.getApiService(ApiService::class.java).post(params.uploadImageUrl?:"",
                    bytesProvider.apply(WebFrontUtil.getBaseParam().also {
                        // The file part is added to the base params before bytesProvider turns
                        // them into multipart parts.
                        PartTransformer.run { it.putPartParams("file",file.name,file) }
                    }),
                    this,"BASE_URL_ALLIN")
            }
        } else RetrofitClient.getApiService(ApiService::class.java)
            .post("base-image-platform/upload/image/uploadImageByFile",
                bytesProvider.apply(
                    WebFrontUtil.getBaseParam().also {
                        PartTransformer.run { it.putPartParams("file",file.name,file) }
                    })
                , hashMapOf("serverId" to RetrofitUtil.requestBody(25),
                    "serverKey" to RequestBody.create(RetrofitHelper.MEDIA_TYPE_JSON, "YOUR_IMAGE_SERVER_KEY"),
                    "bizId" to System.nanoTime().toString().toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                    "fileName" to file.name.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                    "scene" to RequestBody.create(RetrofitHelper.MEDIA_TYPE_JSON, "mediaUpload"),
                    "sendSiteId" to AppBizClient.getAPPConfig().visitSiteId.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                    "waterType" to RetrofitUtil.requestBody(8)
                ),"BASE_URL_ALLIN")

        // The inner try only covers parsing; failures outside it, such as a null body or a failed
        // read, are rethrown by getOrThrow so the coroutine handler reports them.
        kotlin.runCatching {
            // Drops leading and trailing characters at or below a space, which covers whitespace
            // and control characters.
            val result = responseBody!!.string()?.trim { it <= ' ' }
            try {
                val baseBean= Gson().fromJson(result, FollowBaseBean::class.java)
                // Only the first entry is used. An empty list throws inside this try and is
                // reported as onError. A null bean or list is also reported as onError.
                baseBean?.basedata?.get(0)?.apply {
                    // Images are tagged with attType 1; upVideo tags its results with 2.
                    attType=1
                }?.run {
                    callback.onSucceed(this)
                } ?: callback.onError()
            }catch (e:Exception){
                callback.onError()
            }
        }.getOrThrow()
    }

    /**
     * Same request flow as upImage, but with the video fields and URL, an optional MIME type for
     * the file part, and no progress reporting.
     */
    suspend fun upVideo(params: UploadParamsEntity?, path:String?,mimeType:String?, callback: UploadImageCallback){

        val bytesProvider: RequestParamsTransformer<MultipartBody.Part> = PartTransformer(object :PartTransformer.Listener{
            override fun onProgress(cur: Long, total: Long) {

            }

            override fun onError(t: Throwable) {
                callback.onError()
            }
        })

        val file=File(path?:"")

        val responseBody: ResponseBody? = if (params != null) {
            params.videoParams?.run {
                put("fileName", RequestBody.create(RetrofitHelper.MEDIA_TYPE_JSON, file.name))
                RetrofitClient.getApiService(ApiService::class.java).post(params.uploadVideoUrl?:"",
                    bytesProvider.apply(WebFrontUtil.getBaseParam().also {
                        PartTransformer.run { it.putPartParams("file",file.name,file) }
                    }),
                    this,"BASE_URL_ALLIN")
            }
        } else RetrofitClient.getApiService(ApiService::class.java)
            .post("base-image-platform/video/info/uploadVideoByFile",
                bytesProvider.apply(
                    WebFrontUtil.getBaseParam().also {
                        // A null mimeType becomes "", which toMediaTypeOrNull turns into null, so
                        // the part is sent without a media type.
                        PartTransformer.run { it.putPartParams("file",file.name,file,(mimeType?:"").toMediaTypeOrNull()) }
                    })
                ,
                // the second "callbackUrl" entry replaces the first one
                hashMapOf("serverId" to "23".toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                    "serverKey" to "YOUR_VIDEO_SERVER_KEY".toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                    "bizId" to System.nanoTime().toString().toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                    "fileName" to file.name.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                    "callbackUrl" to (baseUrlOf("BASE_URL_ALLIN") +"base-im-platform/im/video/transferCodeCallback").toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                    "scene" to "唯医骨科患者端IM".toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                    "sendSiteId" to AppBizClient.getAPPConfig().visitSiteId.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                    "callbackUrl" to (baseUrlOf("BASE_URL_ALLIN") +"orthocloud-ai-recovery/media/callback/video").toRequestBody("multipart/form-data".toMediaTypeOrNull())
                ),"BASE_URL_ALLIN")
        // Parse failures are caught per shape; if neither shape yields data, onError is called.
        kotlin.runCatching {
            var done=false
            val result = responseBody!!.string()?.trim { it <= ' ' }
            try {
                // This shape holds basedata as a single object.
                val baseBean= Gson().fromJson(result, MediaUploadBaseBean::class.java)
                baseBean?.basedata?.apply {
                    attType=2
                }?.run {
                    done=true
                    callback.onSucceed(this)
                }
            }catch (e:Exception){
            }

            try {
                // This shape holds basedata as a list and only its first entry is used; an empty
                // list throws and is swallowed here.
                val baseBean= Gson().fromJson(result, FollowBaseBean::class.java)
                baseBean?.basedata?.get(0)?.apply {
                    attType=2
                }?.run {
                    done=true
                    callback.onSucceed(this)
                }
            }catch (e:Exception){
            }
            if(!done) callback.onError()
        }.getOrThrow()
    }

    /**
     * Does nothing for null or unknown ids: jobs only gets non-null keys from upload, so
     * containsKey(null) is false and the !! is never reached.
     */
    fun cancelJobById(jobId:Long?=-1L){
        if(jobs.containsKey(jobId)){
            jobs.getValue(jobId!!)?.cancel()
        }
    }

    /**
     * Jobs are cancelled but stay in the map.
     */
    fun cancelJobs(){
        jobs.forEach {
            it.value?.cancel()
        }
    }

    /**
     * Passes null params, so the default endpoint and fixed fields are used.
     */
    fun upload(requestId:Long,uploadType:Int, path:String, mimeType:String?, callback: UploadImageCallback){
        upload(null,requestId,uploadType,path,mimeType,callback)
    }

    fun upload(params: UploadParamsEntity?=null,requestId:Long, uploadType:Int, path:String?=null,mimeType:String?, callback: UploadImageCallback){
        // Runs only for exceptions that escape the upload functions, such as those rethrown by
        // getOrThrow; parse errors caught inside them have already called onError.
        val handler = CoroutineExceptionHandler { _, exception ->
            cancelJobById(requestId)
            callback.onError()
        }

        val job=GlobalScope.launch(Dispatchers.IO+handler) {
            // Only 0 selects the image path; any other value, for example 1 or 5, uploads as
            // video.
            if(uploadType== UPLOAD_TYPE_IMAGE){
                upImage(params,path, callback)
            }else{
                upVideo(params,path,mimeType,callback)
            }
        }
        // The job is stored after launch, so it may already be running or even finished by the
        // time it can be cancelled.
        jobs[requestId]=job
    }
}

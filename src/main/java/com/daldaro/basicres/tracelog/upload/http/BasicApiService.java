/*
 * Declares Retrofit endpoints that return RxJava Observables, for uploading error logs and trace
 * records and for querying or changing conference, collection, follow, storage-token and share
 * data. Every method takes a string that is sent as the header "Key$$_$$baseUrl", along with
 * either a POST body or a GET query, except the IP lookup. Paths without a scheme resolve against
 * the Retrofit base URL, while the two absolute-URL posts ignore it. Methods typed BaseResponse
 * get a converted object, and those typed ResponseBody hand back the raw body for the caller to
 * parse.
 */
package com.daldaro.basicres.tracelog.upload.http;

import androidx.annotation.Nullable;

import com.daldaro.extlib.http.entity.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BasicApiService {

    /**
     * 埋点 上报错误日志文件到z服务器
     */
    @POST("base-push-platform/push/collect/upload")
    Observable<BaseResponse> uploadErrorFile(@Body RequestBody body, @Header("Key$$_$$baseUrl") String host);

    /**
     * 上报线上异常到钉钉（线上环境 Key）
     */
    @POST("https://oapi.dingtalk.com/robot/send?access_token=YOUR_DINGTALK_ONLINE_ACCESS_TOKEN")
    Observable<BaseResponse> uploadErrorToDDOnline(@Body RequestBody body, @Header("Key$$_$$baseUrl") String host);

    /**
     * 上报异常到钉钉
     */
    @POST("https://oapi.dingtalk.com/robot/send?access_token=YOUR_DINGTALK_ACCESS_TOKEN")
    Observable<BaseResponse> uploadErrorToDD(@Body RequestBody body, @Header("Key$$_$$baseUrl") String host);

    /**
     * 日志服务：用户浏览记录新增
     * base-log-platform/log/customer/browse/create
     */
    @POST("base-log-platform/log/customer/browse/create")
    Observable<ResponseBody> logBrowseCreate(@Body RequestBody body, @Header("Key$$_$$baseUrl") @Nullable String host);



    /**
     * 日志服务：用户下载记录新增
     * base-log-platform/log/customer/download/create
     */
    @POST("base-log-platform/log/customer/download/create")
    Observable<ResponseBody> logDownloadCreate(@Body RequestBody body, @Header("Key$$_$$baseUrl") @Nullable String host);


    /**
     * 日志服务：用户视频播放记录新增
     * customer/video/play/v2/create/
     */
    @POST("customer/video/play/v2/create/")
    Observable<ResponseBody> videoPlayCreate(@Body RequestBody body, @Header("Key$$_$$baseUrl") @Nullable String host);


    /**
     * 添加日志数据
     * log/track/addBrowse
     */
    @POST("log/track/addBrowse")
    Observable<ResponseBody> logAddBrowse(@Body RequestBody body, @Header("Key$$_$$baseUrl") @Nullable String host);

    /**
     * GET calls pass queryJson with encoded = true, so Retrofit puts the value into the URL
     * unchanged, and the caller must apply any encoding the JSON needs.
     */
    @GET("conference/v4/getMapList")
    Observable<ResponseBody> conferenceGetMapList(@Query(value = "queryJson", encoded = true) String queryJson, @Header("Key$$_$$baseUrl") String baseUrl);

    @GET("customer/collection/v3/getMapList")
    Observable<ResponseBody> getCollectionMapList(@Query(value = "queryJson", encoded = true) String queryJson, @Header("Key$$_$$baseUrl") String baseUrl);

    @POST("customer/collection/v2/delete")
    Observable<ResponseBody> customerCollectionDelete(@Body RequestBody body, @Header("Key$$_$$baseUrl") @Nullable String host);

    @POST("customer/collection/v2/create")
    Observable<ResponseBody> customerCollectionCreate(@Body RequestBody body, @Header("Key$$_$$baseUrl") @Nullable String host);

    @GET("conference/v2/getScreeningCondition")
    Observable<ResponseBody> getScreeningCondition(@Query(value = "queryJson", encoded = true) String queryJson, @Header("Key$$_$$baseUrl") String baseUrl);

    /**
     * This follows the same queryJson rule as the other GET calls, and its raw body is left for
     * the caller to read the token from.
     */
    @GET("qiniu/storage/v2/getToken")
    Observable<ResponseBody> qiniuGetToken(@Query(value = "queryJson", encoded = true) String queryJson, @Header("Key$$_$$baseUrl") String baseUrl);

    @GET("customer/follow/resource/v3/getMapList")
    Observable<ResponseBody> getFollowResourceMapList(@Query(value = "queryJson", encoded = true) String queryJson, @Header("Key$$_$$baseUrl") String baseUrl);

    /**
     * This is the only call with neither body nor query, and the relative path "ip.aspx" is
     * resolved against the base URL like the others.
     */
    @GET("ip.aspx")
    Observable<ResponseBody> getIPAspx(@Header("Key$$_$$baseUrl") String baseUrl);

    @GET("base-resource-platform/cms/column/config/v4/getViewCourseVideo")
    Observable<ResponseBody> getViewCourseVideo(@Query(value = "queryJson", encoded = true) String queryJson, @Header("Key$$_$$baseUrl") String baseUrl);

    /**
     * This delete pairs with the v2 create below, and both accept a null header value.
     */
    @POST("customer/follow/resource/v3/delete")
    Observable<ResponseBody> cancelFollow(@Body RequestBody body, @Header("Key$$_$$baseUrl") @Nullable String baseUrl);

    @POST("customer/follow/people/v2/create")
    Observable<ResponseBody> addAttentionPerson(@Body RequestBody body, @Header("Key$$_$$baseUrl") String baseUrl);

    @POST("customer/follow/resource/v2/create")
    Observable<ResponseBody> addAttentionCase(@Body RequestBody body, @Header("Key$$_$$baseUrl") @Nullable String baseUrl);

    @GET("comm/data/share/v3/getMapList")
    Observable<ResponseBody> getSharegetMapList(@Query(value = "queryJson", encoded = true) String queryJson, @Header("Key$$_$$baseUrl") @Nullable String baseUrl);
}

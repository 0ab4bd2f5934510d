/*
 * Declares the Retrofit endpoints behind BaseRetrofitImpl: a GET that sends its JSON as an already
 * encoded queryJson parameter, and a POST that sends a raw body, each to a full URL given by the
 * caller.
 */
package com.daldaro.aspectlibrary.http;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 自定义的请求接口
 */
public interface ApiService {
    @Headers({"Cache-Control: public, max-age3600"})
    @GET
    Observable<BaseResponse<Object>> get(@Url String url, @Query(value = "queryJson", encoded = true) String queryJson);

    @POST
    Observable<BaseResponse<Object>> post(@Url String url, @Body RequestBody json);

}

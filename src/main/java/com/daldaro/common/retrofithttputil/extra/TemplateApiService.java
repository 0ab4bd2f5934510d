/*
 * Retrofit service returning RxJava Observables for GET, POST and PUT to any URL. Each method has
 * a twin taking a header with the same name as AbstractRetrofitProvider.KEY_BASE_URL, so that
 * provider's interceptor reroutes it to the named base URL; without the header, requests go to the
 * default one. GET sends its parameters as one pre-encoded queryJson value.
 */
package com.daldaro.common.retrofithttputil.extra;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface TemplateApiService {

    @GET
    Observable<ResponseBody> httpGet(@Url String url, @Query(value = "queryJson", encoded = true) String queryJson);


    @GET
    Observable<ResponseBody> httpGet(@Url String url, @Query(value = "queryJson", encoded = true) String queryJson, @Header("Key$$_$$baseUrl") String key);


    @POST
    Observable<ResponseBody> httpPost(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ResponseBody> httpPost(@Url String url, @Body RequestBody requestBody, @Header("Key$$_$$baseUrl") String key);

    @PUT
    Observable<ResponseBody> httpPut(@Url String url, @Body RequestBody requestBody);

    @PUT
    Observable<ResponseBody> httpPut(@Url String url, @Body RequestBody requestBody, @Header("Key$$_$$baseUrl") String key);


}

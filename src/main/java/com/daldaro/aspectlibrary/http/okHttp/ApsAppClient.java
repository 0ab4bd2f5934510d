/*
 * Builds, once, a Retrofit interface whose two endpoints both target one fixed path on a fixed
 * host. The real address travels in a "url" header, and OldCompatibleInterceptor, added to the
 * OkHttp client in the constructor, rewrites each request to that address. getApsApi creates the
 * interface lazily and caches it in a static field, so later calls reuse it. The SSL, cache and
 * interceptor hooks inherited from RetrofitHelper are left empty.
 */
package com.daldaro.aspectlibrary.http.okHttp;

import androidx.annotation.Nullable;

import com.daldaro.common.retrofithttputil.retrofit.RetrofitHelper;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ApsAppClient extends com.daldaro.common.retrofithttputil.retrofit.RetrofitHelper {

    private static AspServiceApi apsApi;
    private static OkHttpClient okHttpClient;

    public ApsAppClient() {
        super();
        // Adds the rewriting interceptor to the inherited builder and stores the built client in
        // the static field, which getApsApi reads right after construction.
        okHttpClient = builder.addInterceptor(new OldCompatibleInterceptor()).build();
    }

    /**
     * 真实地址通过Header "url" 传递，由OldCompatibleInterceptor替换请求地址
     */
    interface AspServiceApi {

        @GET("asp_getOldCompatibleTransition")
        Observable<ResponseBody> getAspInfo(@Query(value = "queryJson", encoded = true) String json, @Header("url") @Nullable String url);

        @POST("asp_getOldCompatibleTransition")
        Observable<ResponseBody> postAspInfo(@Body RequestBody requestBody, @Header("url") @Nullable String url);
    }

    @Override
    protected void setSSLParams() {

    }

    @Override
    protected void setCache() {

    }

    @Override
    protected void setInterceptors() {

    }

    public static AspServiceApi getApsApi() {
        if (apsApi == null) {
            // The new instance is discarded. It is created only because its constructor sets
            // okHttpClient, which the next statement needs.
            new ApsAppClient();
            apsApi = ApsAppClient.builder("http://aps/")
                    .client(okHttpClient)
                    .build().create(AspServiceApi.class);
        }
        return apsApi;
    }

    /**
     * Stays public because OldCompatibleInterceptor decides which requests to rewrite by looking
     * for this path in the URL.
     */
    @Deprecated
    public static final String ASP_GETOLDCOMPATIBLE = "asp_getOldCompatibleTransition";

}

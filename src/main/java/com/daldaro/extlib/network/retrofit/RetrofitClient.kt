/*
 * Forwards interceptor registration, timeout changes and service creation to the single
 * RetrofitProvider instance, so every caller shares one configured client.
 */
package com.daldaro.extlib.network.retrofit

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor

object RetrofitClient {

    fun addInterceptor(interceptor: Interceptor) {
        RetrofitProvider.get().addOkHttpInterceptor(interceptor)
    }

    // 设置超时时长 为600秒
    fun setOkHttpTimeOut() {
        // newBuilder starts from the provider's current client, so its other OkHttp settings stay,
        // and only the three timeouts change before the rebuilt client is installed.
        RetrofitProvider.get()
            .setRetrofitClient((RetrofitProvider.get().okHttpClient()
                .newBuilder()
                .connectTimeout(600, TimeUnit.SECONDS)
                .readTimeout(600, TimeUnit.SECONDS)
                .writeTimeout(600, TimeUnit.SECONDS)
                .build()))
    }

    fun <T> getApiService(service: Class<T>): T {
        return RetrofitProvider.get()
            .getApiService(service)
    }
}

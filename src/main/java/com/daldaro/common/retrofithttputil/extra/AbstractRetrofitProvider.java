/*
 * Holds a Retrofit instance whose OkHttp client reroutes requests: a built-in interceptor swaps
 * the default base URL for another whenever a request carries the KEY_BASE_URL header. Adding an
 * interceptor or a client rebuilds the Retrofit, so API services should be created with
 * getApiService after all interceptors are added; services created earlier keep the previous
 * client.
 */
package com.daldaro.common.retrofithttputil.extra;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.daldaro.common.retrofithttputil.retrofit.RetrofitHelper;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;

/**
 * 提供 RetrofitHelper 的新功能.
 * <p>
 */
@SuppressWarnings("unused")
public abstract class AbstractRetrofitProvider extends RetrofitHelper {
    /**
     * Header naming a base-URL type or a full URL; requests carrying it are rewritten by the
     * interceptor and lose the header.
     */
    public static final String KEY_BASE_URL = "Key$$_$$baseUrl";
    public static final String KEY_TAG = "Key$$_$$tag";

    protected Retrofit myRetrofit;

    /**
     * @param defaultBaseUrl 默认的 baseUrl, 若请求时指定了 KEY_BASE_URL Header，则会根据此处传递的实参替换掉请求中的baseUrl.
     */
    public AbstractRetrofitProvider(String defaultBaseUrl) {
        String logMsg = "defaultBaseUrl = " + defaultBaseUrl;
        myRetrofit = RetrofitHelper.builder(defaultBaseUrl)
                .client(builder.build())
                .build();

        // The interceptor reads the myRetrofit field at request time, so it uses the current
        // instance's base URL.
        addOkHttpInterceptor(chain -> {
            Request request = chain.request();
            if (!TextUtils.isEmpty(request.header(KEY_BASE_URL))) {
                RequestBuildStrategy newStrategy = new BaseUrlRequestBuildStrategy();
                request = newStrategy.newCall(request, myRetrofit.baseUrl().toString());
            }
            return chain.proceed(request);
        });

    }

    public void addOkHttpInterceptor(Interceptor interceptor) {
        // Clones the current client with the interceptor appended, so interceptors run in the
        // order they were added.
        OkHttpClient cloned = okHttpClient()
                .newBuilder()
                .addInterceptor(interceptor)
                .build();
        setRetrofitClient(cloned);
    }


    public <T> T getApiService(Class<T> clazz) {
        return myRetrofit.create(clazz);
    }


    @NonNull
    public OkHttpClient okHttpClient() {
        Call.Factory factory = myRetrofit.callFactory();
        if (factory instanceof OkHttpClient) {
            return (OkHttpClient) factory;
        }
        // Raised when the Retrofit was given a call factory other than OkHttpClient, because only
        // an OkHttpClient can be cloned with new interceptors here.
        throw new IllegalStateException(
                "Retrofit#callFactory is not instance of OkHttpClient");
    }

    public void setRetrofitClient(OkHttpClient client) {
        if (client != null) {
            Retrofit newRetrofit = myRetrofit.newBuilder()
                    .client(client)
                    .build();
            this.myRetrofit = newRetrofit;
        }
    }

}

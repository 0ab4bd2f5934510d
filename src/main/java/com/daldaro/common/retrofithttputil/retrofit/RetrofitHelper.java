/*
 * Base for building OkHttp clients and Retrofit builders. The constructor runs initHttps, which
 * creates the builder field with connect, read and write timeouts and then passes it through
 * setSSLAndInterceptors. That step calls the overridable hooks setSSLParams and setInterceptors,
 * so subclasses supply certificates and interceptors through those hooks. The download builder
 * methods send fresh builders from RetrofitUtil through the same step. The static builder method
 * produces a Retrofit.Builder with RxJava2 and coroutine call adapters and a Gson converter, which
 * callers pair with one of these clients.
 */
package com.daldaro.common.retrofithttputil.retrofit;

import com.daldaro.common.retrofithttputil.CoroutineCallAdapterFactory;
import com.daldaro.common.retrofithttputil.HttpsUtils;
import com.daldaro.common.retrofithttputil.callback.ProgressListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitHelper {

    /**
     * Timeouts in seconds, returned by the getter hooks: 10 for connect, 30 for read and 30 for
     * write.
     */
    private static final int DEFAULT_TIMEOUT = 10;
    private static final long READ_TIMEOUT = 30;
    private static final long WRITE_TIMEOUT = 30;
    protected Interceptor mInterceptorForCache;// 缓存拦截器
    protected Interceptor mNetWorkInterceptorForCache;// 缓存拦截器
    //Cache缓存路径
    protected Cache mCache;
    protected HttpsUtils.SSLParams sslParams;
    protected OkHttpClient.Builder builder;
    /**
     * Filled by addInterceptor while setInterceptors runs, then copied onto a builder.
     */
    private List<Interceptor> mInterceptors = new ArrayList<>();


    /**
     * JSON 请求体的内容类型
     */
    public final static MediaType MEDIA_TYPE_JSON = MediaType.parse(
            "application/json; charset=utf-8");


    /**
     * The hooks run from this constructor, so a subclass override executes before the subclass's
     * own field initializers have run.
     */
    public RetrofitHelper() {
        initHttps();
    }

    /**
     * Retrofit consults call adapter factories in the order they were added, so the RxJava2
     * factory gets the first chance at each return type.
     */
    public static Retrofit.Builder builder(String baseUrl) {
        String baseUrlParam = "baseUrl=" + baseUrl;
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory.Companion.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl);
    }

    /**
     * 自定义缓存
     */
    protected void setCache() {
    }

    private OkHttpClient.Builder setSSLAndInterceptors(OkHttpClient.Builder builder) {
        // sslParams is read right after setSSLParams, so an override must assign it there; when it
        // stays null, the builder keeps the platform SSL defaults.
        setSSLParams();
        if (sslParams != null) {
            setHostNameVerifier();
            builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        }
        mInterceptors.clear();
        setInterceptors();

        // The list is rebuilt on each call, so every builder passed through here receives the
        // interceptors added by setInterceptors once, in insertion order.
        if (mInterceptors == null || mInterceptors.size() == 0) return builder;
        int size = mInterceptors.size();
        for (int i = 0; i < size; i++) {
            builder.addInterceptor(mInterceptors.get(i));
        }
        return builder;
    }

    protected void addInterceptor(Interceptor interceptor) {
        mInterceptors.add(interceptor);
    }

    /**
     * The progress listener is attached as a network interceptor, and the hook interceptors are
     * added after it as application interceptors.
     */
    protected OkHttpClient.Builder getDownloadBuilder(ProgressListener progressListener) {
        return setSSLAndInterceptors(RetrofitUtil.downloadBuilder(null, progressListener));
    }

    protected OkHttpClient.Builder getFielDownloadBuilder() {
        return setSSLAndInterceptors(RetrofitUtil.downloadFileBuilder(null));
    }

    protected void initHttps() {
        builder = new OkHttpClient.Builder();
        builder
                .connectTimeout(getDefaultTimeOut(), TimeUnit.SECONDS)
                .readTimeout(getReadTimeOut(), TimeUnit.SECONDS)
                .writeTimeout(getWriteTimeOut(), TimeUnit.SECONDS);
        builder = setSSLAndInterceptors(builder);
    }

    /**
     * 自定义https证书
     */
    protected void setSSLParams() {

    }

    protected void setHostNameVerifier() {
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
    }

    /**
     * 自定义连接超时时间
     */
    protected int getDefaultTimeOut() {
        return DEFAULT_TIMEOUT;
    }

    /**
     * 自定义读超时时间
     */
    protected long getReadTimeOut() {
        return READ_TIMEOUT;
    }

    /**
     * 自定义写超时时间
     */
    protected long getWriteTimeOut() {
        return WRITE_TIMEOUT;
    }

    /**
     * 自定义拦截器
     */
    protected void setInterceptors() {

    }
}

/*
 * Holds a lazily created singleton Retrofit that points at AspectLibApp's base URL and hands out
 * service proxies from it. resetRetrofit calls initHttps and then rebuilds mRetrofit from the
 * builder, so proxies created earlier keep using the old instance. The SSL parameters come from
 * AspectLibApp through setSSLParams.
 */
package com.daldaro.aspectlibrary.http.retrofit;

import com.daldaro.aspectlibrary.AspectLibApp;
import com.daldaro.common.retrofithttputil.retrofit.RetrofitHelper;

import retrofit2.Retrofit;

public class RetrofitHelperImpl extends RetrofitHelper {

    /**
     * Read once, when the class is loaded, so later changes to AspectLibApp's base URL are not
     * picked up, not even by resetRetrofit.
     */
    public static final String BASE_URL = AspectLibApp.getBaseUrl();
    public static RetrofitHelperImpl mInstance;
    public Retrofit mRetrofit;
    private static final String TAG = "RetrofitHelperImpl";

    private RetrofitHelperImpl() {
        super();
        mRetrofit = RetrofitHelperImpl.builder(BASE_URL).client(builder.build())
                .build();
    }

    /**
     * 单例模式获取RetrofitHelper
     *
     * @return RetrofitHelper实例
     */
    public static RetrofitHelperImpl getInstance() {
        // The outer check skips the lock once the instance exists. The inner check keeps two
        // threads that both saw null from each building an instance.
        if (mInstance == null) {
            synchronized (RetrofitHelperImpl.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitHelperImpl();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获得ApiService,访问网络数据
     */
    public <T> T getAPIService(Class<T> service) {
        // Each call creates a new proxy from whatever mRetrofit holds at that moment.
        return mRetrofit.create(service);
    }

    /**
     * 重设retrofit
     */
    public void resetRetrofit() {
        initHttps();
        mRetrofit = RetrofitHelperImpl.builder(BASE_URL).client(builder.build())
                .build();
    }

    @Override
    protected void setSSLParams() {
        this.sslParams = AspectLibApp.getSslParams();
    }

    @Override
    protected void setCache() {

    }

    @Override
    protected void setInterceptors() {

    }


}

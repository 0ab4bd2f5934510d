/*
 * Lazily created singleton RetrofitHelper whose hooks add no SSL parameters or interceptors; it
 * creates Retrofit service interfaces backed by a file-download client.
 */
package com.daldaro.common.retrofithttputil.retrofit.impl;

import com.daldaro.common.retrofithttputil.retrofit.RetrofitHelper;

public class RetrofitDownLoadImpl extends RetrofitHelper {

    private static RetrofitDownLoadImpl mInstance;
    private RetrofitDownLoadImpl() {
        super();
    }

    /**
     * 获取 RetrofitService 的单例对象。
     */
    public static RetrofitDownLoadImpl getInstance() {
        // Checked again inside the lock so that threads racing past the first check create only
        // one instance.
        if (mInstance == null) {
            synchronized (RetrofitDownLoadImpl.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitDownLoadImpl();
                }
            }
        }
        return mInstance;
    }


    /**
     * 获取 API 的 Service
     *
     * @param apiCls 接口管理类
     */
    public <T> T getAPIPersonalService(String url, Class<T> apiCls) {

        // Each call builds a new OkHttpClient carrying ProgressInterceptor and a new Retrofit for
        // the given base URL.
        return builder(url).client(getFielDownloadBuilder().build()).build().create(apiCls);
    }

    @Override
    protected void setCache() {
    }

    @Override
    protected void setInterceptors() {
    }

    @Override
    protected void setSSLParams() {
    }
}

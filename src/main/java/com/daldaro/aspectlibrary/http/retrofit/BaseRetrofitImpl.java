/*
 * Gives subclasses an ApiService created by the shared RetrofitHelperImpl; mApiService stays null
 * until onCreate runs.
 */
package com.daldaro.aspectlibrary.http.retrofit;

import com.daldaro.aspectlibrary.http.ApiService;
import com.daldaro.common.retrofithttputil.retrofit.BaseRetrofitBImpl;

public class BaseRetrofitImpl extends BaseRetrofitBImpl {

    protected ApiService mApiService = null;

    @Override
    public void onCreate() {
        mApiService = RetrofitHelperImpl.getInstance().getAPIService(ApiService.class);
    }
}

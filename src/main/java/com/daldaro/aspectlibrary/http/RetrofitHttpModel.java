/*
 * Sends GET and POST requests through the ApiService that onCreate gets from the shared
 * RetrofitHelperImpl, and the constructor calls onCreate. The query or body is built from a
 * Content object or from a JSON string. Each call runs on the RxJava io scheduler and delivers on
 * the Android main thread, where an AbstractObserver forwards completion, errors and each parsed
 * BaseResponse to the caller's CallBack. Overloads that take no address use
 * AspectLibApp.getmUrl().
 */
package com.daldaro.aspectlibrary.http;

import com.daldaro.aspectlibrary.AspectLibApp;
import com.daldaro.aspectlibrary.http.retrofit.BaseRetrofitImpl;
import com.daldaro.common.retrofithttputil.callback.AbstractObserver;
import com.daldaro.common.retrofithttputil.callback.CallBack;
import com.daldaro.common.retrofithttputil.retrofit.RetrofitHelper;
import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RetrofitHttpModel<Content> extends BaseRetrofitImpl {
    public static final String TAG = "RetrofitHttpModel";
    /**
     * onCreate has to run here because every request method dereferences mApiService, which is
     * null until onCreate sets it.
     */
    public RetrofitHttpModel() {
        onCreate();
    }

    public void get(String url, Content content, final CallBack callBack) {
        String jsonStr = RetrofitUtil.toJSONStr(content);
        String logMessage = url + "\r\n----------> get data---" + jsonStr;
        AbstractObserver<BaseResponse<Object>> observer = new AbstractObserver<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {
                callBack.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(BaseResponse<Object> response) {
                callBack.onSuccess(response);
            }
        };

        mApiService.get(url, RetrofitUtil.encodeParam(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * post 请求
     */
    public void post(Content content, final CallBack callBack) {
        post(AspectLibApp.getmUrl(), content, callBack);
    }

    /**
     * The one string given here is sent as the JSON body, not used as an address: it is passed as
     * jsonStr to the three-argument overload, and the default address becomes the target.
     */
    public void post(String url, final CallBack callBack) {
        post(AspectLibApp.getmUrl(), url, callBack);
    }

    /**
     * Posts an already serialized JSON string unchanged, using the shared JSON media type.
     */
    public void post(String url, String jsonStr, final CallBack callBack) {
        String logMessage = "----------> post data---" + jsonStr;
        // Only exceptions thrown while building the body or subscribing are caught and printed
        // here. Network and parse failures arrive later through the observer's onError.
        try {
            AbstractObserver<BaseResponse<Object>> observer = new AbstractObserver<BaseResponse<Object>>() {
                @Override
                public void onCompleted() {
                    callBack.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    callBack.onError(e);
                }

                @Override
                public void onNext(BaseResponse<Object> response) {
                    callBack.onSuccess(response);
                }
            };
            mApiService.post(url, RequestBody.create(RetrofitHelper.MEDIA_TYPE_JSON, jsonStr))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void post(String url, Content content, final CallBack callBack) {
        String jsonStr = RetrofitUtil.toJSONStr(content);
        String logMessage = "----------> post data---" + jsonStr;
        try {
            AbstractObserver<BaseResponse<Object>> observer = new AbstractObserver<BaseResponse<Object>>() {
                @Override
                public void onCompleted() {
                    callBack.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    callBack.onError(e);
                }

                @Override
                public void onNext(BaseResponse<Object> response) {
                    callBack.onSuccess(response);
                }
            };

            // The body is built by RetrofitUtil.requestBody from content itself, not from the
            // jsonStr string above.
            mApiService.post(url, RetrofitUtil.requestBody(content))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

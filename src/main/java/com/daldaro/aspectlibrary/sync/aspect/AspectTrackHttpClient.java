/*
 * Posts a track payload as JSON over one of two HTTP stacks, chosen at call time from
 * AspectLibApp.getNetworkUtil(). post() picks the stack. The matching sync method serializes the
 * content with AspectLogJsonFieldNamingStrategy and maps that stack's callbacks onto the optional
 * OnPostCallback.
 */
package com.daldaro.aspectlibrary.sync.aspect;

import android.text.TextUtils;

import com.daldaro.aspectlibrary.AspectLibApp;
import com.daldaro.aspectlibrary.http.RetrofitHttpModel;
import com.daldaro.aspectlibrary.http.okHttp.OkHttpModel;
import com.daldaro.aspectlibrary.sync.common.client.HttpClient;
import com.daldaro.aspectlibrary.sync.common.net.OnPostCallback;
import com.daldaro.common.retrofithttputil.callback.AbstractObserver;
import com.daldaro.common.retrofithttputil.callback.CallBack;
import com.google.gson.GsonBuilder;

import okhttp3.ResponseBody;

class AspectTrackHttpClient<Content> extends HttpClient<Content> {

    /**
     * 获取网络请求实现类
     */
    private String getHttpClient() {
        String string = AspectLibApp.getNetworkUtil();
        // A null or empty setting falls back to okhttp, so okhttp is the default stack.
        return TextUtils.isEmpty(string) ? "okhttp" : string;
    }

    /**
     * 使用OkHttp提交
     */
    private void syncWithOkHttp(Content content, OnPostCallback callback) {
        OkHttpModel<Content> okHttpModel = new OkHttpModel<>();
        String json = toJson(content);
        // On success the OkHttp observer calls onPostSuccess and then onPostFinish. On error it
        // calls only onPostFailure, passing the original throwable.
        AbstractObserver<ResponseBody> observer = new AbstractObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null)
                    callback.onPostFailure(e);
            }

            @Override
            public void onNext(ResponseBody value) {
                if (callback != null) {
                    callback.onPostSuccess();
                    callback.onPostFinish();
                }
            }
        };
        okHttpModel.post(json, observer);
    }

    /**
     * 使用Retrofit提交
     */
    private void syncWithRetrofit(Content content, OnPostCallback callback) {
        RetrofitHttpModel<Content> retrofitHttpModel = new RetrofitHttpModel<>();
        String json = toJson(content);
        // The Retrofit callback reports finish from onCompleted rather than from onSuccess. It
        // wraps errors in a new Exception whose cause is the original throwable.
        CallBack callBack = new CallBack() {
            @Override
            public void onCompleted() {
                if (callback != null)
                    callback.onPostFinish();
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null)
                    callback.onPostFailure(new Exception(e));
            }

            @Override
            public void onSuccess(Object responseBody) {
                if (callback != null)
                    callback.onPostSuccess();
            }
        };
        retrofitHttpModel.post(json, callBack);
    }

    private String toJson(Content content) {
        // A new Gson is built for each payload. Gson applies a FieldNamingStrategy only to
        // reflected object fields, so a Map payload keeps its own keys. Because serializeNulls is
        // not set, null fields are left out of the JSON.
        return new GsonBuilder().setFieldNamingStrategy(new AspectLogJsonFieldNamingStrategy()).create().toJson(content);
    }

    @Override
    public void post(Content content, OnPostCallback callback) {
        // Any setting other than okhttp or retrofit matches neither case. Nothing is sent, and the
        // callback is never invoked.
        switch (getHttpClient()) {
            case "okhttp":
                syncWithOkHttp(content, callback);
                break;
            case "retrofit":
                syncWithRetrofit(content, callback);
                break;
        }
    }

    @Override
    public void post(Content content) {
        post(content, null);
    }
}

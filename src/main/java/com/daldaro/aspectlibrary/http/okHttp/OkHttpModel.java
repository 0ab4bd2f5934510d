/*
 * Provides GET and POST helpers that all end in ApsAppClient's API. Each passes the target address
 * in the url header, runs on the io scheduler and delivers the raw ResponseBody to an
 * AbstractObserver on the main thread. The POST overloads funnel down to the five-argument form.
 * On the way, content objects are serialized to JSON by RetrofitUtil, a missing tag becomes
 * OkHttpModel.class and a missing address becomes AspectLibApp.getmUrl().
 */
package com.daldaro.aspectlibrary.http.okHttp;

import com.daldaro.aspectlibrary.AspectLibApp;
import com.daldaro.aspectlibrary.util.Util;
import com.daldaro.common.retrofithttputil.callback.AbstractObserver;
import com.daldaro.common.retrofithttputil.retrofit.RetrofitHelper;
import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil;
import com.google.gson.GsonBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class OkHttpModel<Content> {
    public static final String TAG = "OkHttpModel";

    private String toJson(Content content){
        return new GsonBuilder().create().toJson(content);
    }

    public void get(String url, Map params, AbstractObserver<ResponseBody> observer) {
        get(null, url, params, observer);
    }

    public void post(Content reqContent, AbstractObserver<ResponseBody> observer) {
        post(OkHttpModel.class, AspectLibApp.getmUrl(), reqContent, observer);
    }

    /**
     * params is encoded as the queryJson value and url goes in the header, so the interceptor
     * joins that address with the encoded query.
     */
    public void get(Object tag, String url, Map params, AbstractObserver<ResponseBody> observer) {
        ApsAppClient.getApsApi()
                .getAspInfo(RetrofitUtil.encodeParam(params), url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * urlStr is sent as the JSON body, not used as an address: it lands in the reqJson position,
     * and the default address becomes the target.
     */
    public void post(String urlStr, AbstractObserver<ResponseBody> observer) {
        post(OkHttpModel.class, AspectLibApp.getmUrl(), urlStr, observer);
    }

    /**
     * Content is a type variable, so a String argument here resolves to the two-argument string
     * overload, not to this one.
     */
    public void post(String urlSuffix, Content reqContent, AbstractObserver<ResponseBody> observer) {
        post(OkHttpModel.class, urlSuffix, reqContent, observer);
    }

    /**
     * @param reqContent 请求内容，转换为json字符串后提交
     */
    public void post(Object tag, String urlSuffix, Content reqContent, AbstractObserver<ResponseBody> observer) {
        String jsonStr = RetrofitUtil.toJSONStr(reqContent);
        post(tag, urlSuffix, jsonStr, observer);
    }

    public void post(Object tag, String urlSuffix, String reqJson, AbstractObserver<ResponseBody> observer) {
        post(tag, urlSuffix, reqJson, MediaType.parse("application/json;charset=utf-8"), observer);
    }

    public void post(Object tag, String urlSuffix, String reqJson, MediaType mediaType, AbstractObserver<ResponseBody> observer) {
        Util.i(TAG, "----------> post data---" + reqJson);
        // A null observer is replaced by a default one that reads the body in onNext, so callers
        // may pass null when they do not need the result.
        if (observer == null) {
            observer = new AbstractObserver<ResponseBody>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    String message = "onError = " + e.getLocalizedMessage();
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        String message = "onNext = " + responseBody.string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        ApsAppClient.getApsApi()
                .postAspInfo(RequestBody.create(RetrofitHelper.MEDIA_TYPE_JSON, reqJson), urlSuffix)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

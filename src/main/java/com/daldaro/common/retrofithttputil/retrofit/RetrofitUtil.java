/*
 * Static helpers for request parameters and download clients. Objects and maps become JSON through
 * Gson and then either URL-encoded strings or JSON RequestBody instances. The Map overloads first
 * run handlePage, which adds offset fields computed from the paging keys. Two builder helpers add
 * download progress reporting to an OkHttpClient.Builder and create a new builder when given null.
 */
package com.daldaro.common.retrofithttputil.retrofit;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaro.common.retrofithttputil.callback.ProgressListener;
import com.daldaro.common.retrofithttputil.filedown.download.ProgressInterceptor;
import com.daldaro.common.retrofithttputil.request.ProgressResponseBody;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RetrofitUtil {

    private static final String ENC_NAME = "utf-8";

    @NonNull
    public static String encode(@Nullable final String text) {
        try {
            // Null yields an empty string; form encoding turns "a b&c" into "a+b%26c".
            return text == null ? "" : URLEncoder.encode(text, ENC_NAME);
        }
        catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    @NonNull
    public static String decode(@Nullable final String text) {
        try {
            // Null yields an empty string; malformed percent sequences make URLDecoder throw
            // IllegalArgumentException.
            return text == null ? "" : URLDecoder.decode(text, ENC_NAME);
        }
        catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    /**
     * 增加下载进度
     */
    public static OkHttpClient.Builder downloadBuilder(OkHttpClient.Builder builder, final ProgressListener progressListener) {
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        // As a network interceptor, it wraps each network response body in a ProgressResponseBody
        // and passes along progressListener.
        builder.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                return response.newBuilder()
                        .body(new ProgressResponseBody(response.body(), progressListener))
                        .build();
            }
        });
        return builder;
    }
    /**
     * 增加下载进度
     */
    public static OkHttpClient.Builder downloadFileBuilder(OkHttpClient.Builder builder) {
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        builder.addInterceptor(new ProgressInterceptor());
        return builder;
    }

    /**
     * 转码
     * @param requestJson 对象
     */
    @NonNull
    public static String encodeParam(@Nullable final Object requestJson) {
        // A null argument becomes the Gson text null, which encoding leaves unchanged.
        return encode(toJSONStr(requestJson));
    }

    /**
     * 转码
     * @param requestJsonMap 集合
     * @param needHandlePage 是否需要处理分页
     */
    @NonNull
    public static String encodeParam(@Nullable final Map requestJsonMap, boolean needHandlePage) {
        if (requestJsonMap != null && needHandlePage) {
            handlePage(requestJsonMap);
        }
        // The Object cast selects the single-object overload instead of recursing into a Map
        // overload.
        return encodeParam((Object) requestJsonMap);
    }

    /**
     * 转码
     * @param requestJsonMap 集合
     */
    @NonNull
    public static String encodeParam(@Nullable final Map requestJsonMap) {
        // Unlike the two-argument form, this overload always applies paging.
        if (requestJsonMap != null) {
            handlePage(requestJsonMap);
        }
        return encodeParam((Object) requestJsonMap);
    }
    /**
     * Mutates the given map and acts only when pageIndex and pageSize are both present with
     * non-empty text. For pageIndex 3 and pageSize 20, it puts firstResult 40 and maxResult 20. A
     * value whose text is not an integer, such as 2.0, makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static void handlePage(Map requestJsonMap) {

        if (requestJsonMap.get("pageIndex") != null && !TextUtils.isEmpty(requestJsonMap.get("pageIndex").toString())
                && requestJsonMap.get("pageSize") != null && !TextUtils.isEmpty(requestJsonMap.get("pageSize").toString())) {

            String pageIndex = requestJsonMap.get("pageIndex") == null ? "1" : requestJsonMap.get("pageIndex").toString();
            String pageSize = requestJsonMap.get("pageSize") == null ? "20" : requestJsonMap.get("pageSize").toString();
            int pageIndexI = pageIndex.length() > 0 ? Integer.valueOf(pageIndex).intValue() : 1;
            int pageSizeI = pageSize.length() > 0 ? Integer.valueOf(pageSize) : 20;
            requestJsonMap.put("firstResult", (pageIndexI-1)*pageSizeI);
            requestJsonMap.put("maxResult", pageSizeI);

        }
    }

    /**
     * 转码
     * @param requestJson 对象
     * @return RequestBody
     */
    @NonNull
    public static RequestBody requestBody(@Nullable final Object requestJson) {
        String json = toJSONStr(requestJson);
        // The body carries the JSON text with the application/json UTF-8 media type from
        // RetrofitHelper.
        return RequestBody.create(RetrofitHelper.MEDIA_TYPE_JSON, json);
    }

    /**
     * 转码
     * @param requestJsonMap 集合
     * @return RequestBody
     */
    @NonNull
    public static RequestBody requestBody(@Nullable final Map requestJsonMap) {
        if (requestJsonMap != null){
            handlePage(requestJsonMap);
        }
        // Paging fields are added to the caller's map before it is serialized.
        return requestBody((Object) requestJsonMap);
    }

    /**
     * 把集合对象转字符串
     */
    @NonNull
    public static String toJSONStr(@Nullable final Object requestJson) {
        // A default Gson is built on each call, so the date format from RetrofitHelper.builder
        // does not apply and null fields are omitted.
        return new GsonBuilder().create().toJson(requestJson);
    }
}

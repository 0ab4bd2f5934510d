/*
 * Rewrites requests aimed at ApsAppClient's fixed path so they go to the address carried in their
 * url header. Every other request passes through unchanged.
 */
package com.daldaro.aspectlibrary.http.okHttp;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Deprecated
public class OldCompatibleInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String oldUrl = request.url().toString();
        String oldUrlMessage = "oldUrl = " + oldUrl;
        String url;
        if (oldUrl.contains(ApsAppClient.ASP_GETOLDCOMPATIBLE)) {
            // With a query, e.g. the path ?queryJson=X and header h/p, the result is
            // h/p?queryJson=X. A header that already contains its own ? is used as is, and an
            // empty header keeps the original URL.
            if (oldUrl.contains("?")) {
                int index = oldUrl.indexOf("?");
                // 查询参数部分（含?）
                String repostfix = oldUrl.substring(index);
                // Header中传入的真实地址
                String prefix = request.headers().get("url");
                if (!TextUtils.isEmpty(prefix)) {
                    if (!prefix.contains("?")) {
                        url = prefix + repostfix;
                    } else { // 真实地址已带参数时直接使用
                        url = prefix;
                    }
                } else {
                    url = oldUrl;
                }
            } else {
                // With no query, as on the POST endpoint, the header value alone becomes the new
                // URL.
                url = request.headers().get("url");
            }

            request = request.newBuilder().url(url).build();
            String urlMessage = "url = " + request.url();
        }
        return chain.proceed(request);
    }

}

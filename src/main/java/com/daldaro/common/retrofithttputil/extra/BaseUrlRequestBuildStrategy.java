/*
 * Rewrites a request's URL to the base URL named by its KEY_BASE_URL header.
 */
package com.daldaro.common.retrofithttputil.extra;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Request;

class BaseUrlRequestBuildStrategy implements RequestBuildStrategy {
    private @Nullable
    String getBaseUrl(String key) {
        BaseUrlsRepository repo = BaseUrlsRepository.instance();
        String baseUrl = repo.getBaseUrl(key);

        return baseUrl;
    }

    @Override
    public Request newCall(@NonNull Request request, @NonNull String defaultBaseUrl) {
        String key = request.header(AbstractRetrofitProvider.KEY_BASE_URL);
        final String logMsg = "key = " + key;
        // A header value beginning with http is used directly as the base URL; any other value is
        // a type resolved through BaseUrlsRepository. The header must be non-null, which the
        // interceptor ensures by checking it first.
        if (!key.startsWith("http")) {
            key = getBaseUrl(key);
        }
        final String logMsg2 = "baseUrl = " + key;

        String baseUrl = key;

        if (!TextUtils.isEmpty(baseUrl) && !TextUtils.isEmpty(defaultBaseUrl)) {
            String url = request.url().toString();
            String newUrl = url.replace(defaultBaseUrl, baseUrl);
            request = request.newBuilder()
                    .removeHeader(AbstractRetrofitProvider.KEY_BASE_URL)
                    .url(newUrl)
                    .build();
        }
        return request;
    }
}

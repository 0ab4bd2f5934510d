/*
 * OkHttp interceptor that proceeds with the request, then looks up the request URL in the shared
 * LISTENERS map. On a match it wraps the response body so that reading it reports progress.
 */
package com.daldaro.common.retrofithttputil.filedown.download;

import com.daldaro.common.retrofithttputil.callback.ProgressListener;
import com.daldaro.common.retrofithttputil.request.ProgressResponseBody;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Download progress: a response whose URL has a listener registered in LISTENERS gets a body that
 * reports its read progress to that listener.
 */
public class ProgressInterceptor implements Interceptor {
    /**
     * Keyed by the full URL string as HttpUrl.toString prints it. Entries stay until callers
     * remove them.
     */
    public static final Map<String, ProgressListener> LISTENERS = new ConcurrentHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ProgressListener listener = LISTENERS.get(chain.request().url().toString());
        // With no listener or no body, the response passes through unchanged.
        if (listener == null || response.body() == null) {
            return response;
        }
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listener))
                .build();
    }
}

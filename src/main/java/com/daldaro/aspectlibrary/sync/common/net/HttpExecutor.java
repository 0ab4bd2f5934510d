/*
 * Runs one HTTP post: a subclass supplies the client and the request value, and sync joins them
 * and hands the result callback to the client.
 */
package com.daldaro.aspectlibrary.sync.common.net;

import com.daldaro.aspectlibrary.sync.common.client.HttpClient;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

/**
 * 提交Http请求的执行者
 */

public abstract class HttpExecutor<Params> {

    /**
     * 执行请求的客户端
     *
     * @return null时不提交请求
     */
    protected abstract HttpClient<Params> getHttpClient();

    /**
     * @return 请求的参数，null时不提交请求
     */
    protected abstract Params createParams();

    /**
     * 提交网络请求，并通过{@link OnPostCallback}通知结果
     *
     * @param callback {@link OnPostCallback}
     */
    public void sync(OnPostCallback callback) {
        // getHttpClient is called before createParams; any exception from either or from post is
        // printed and swallowed, and the callback is not told about it.
        try {
            HttpClient<Params> client = ObjectsCompat.requireNonNull(getHttpClient(), "getHttpClient() return null");
            Params params = ObjectsCompat.requireNonNull(createParams(), "createParams() return null");
            client.post(params, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

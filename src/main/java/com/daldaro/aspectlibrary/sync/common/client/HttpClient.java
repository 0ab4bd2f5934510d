package com.daldaro.aspectlibrary.sync.common.client;

import com.daldaro.aspectlibrary.sync.common.net.OnPostCallback;

/**
 * 提交Http请求的客户端接口
 */

public abstract class HttpClient<Content> {

    /**
     * 提交请求
     */
    public abstract void post(Content content);

    /**
     * 提交请求，并通过回调通知结果
     */
    public abstract void post(Content content, OnPostCallback callback);
}

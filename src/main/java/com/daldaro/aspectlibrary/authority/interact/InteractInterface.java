package com.daldaro.aspectlibrary.authority.interact;

import android.content.Context;

/**
 * 鉴权反馈结果接口
 */

@Deprecated
public interface InteractInterface {
    /**
     * 获取授权时使用的Context
     *
     * @return Activity/Application Context
     */
    @Deprecated
    public Context getAuthorityContext();
}

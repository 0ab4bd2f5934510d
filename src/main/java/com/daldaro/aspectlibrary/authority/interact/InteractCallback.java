package com.daldaro.aspectlibrary.authority.interact;

import androidx.annotation.Nullable;

/**
 * 鉴权信息响应处理接口
 */
public interface InteractCallback extends InteractInterface {
    /**
     * 授权失败响应
     *
     * @param msg  提示信息
     * @param code 相关标识码
     */
    public void onAuthorizationFailed(@Nullable final Exception msg, final int code);


    /**
     * 弹窗提示前回调，请在主线程中处理
     *
     * @param code 标识
     */
    public void onBeforeTip(final int code);


    /**
     * 鉴权取消回调
     *
     * @param code 相关提示标识
     */
    public void onCancelTip(final int code);
}

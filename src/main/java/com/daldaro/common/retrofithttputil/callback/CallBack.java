package com.daldaro.common.retrofithttputil.callback;

/**
 * 用途：服务器响应数据回调
 **/
public abstract class CallBack<T> {


    /**
     * 项目中需要做基本的错误处理
     *
     * @param throwable
     */
    public void onError(Throwable throwable) {

    }

    /**
     * 处理项目中需要统一处理的事务
     */
    public void onCompleted() {
    }

    /**
     * 返回服务器响应的操作结果状态 false
     */
    public void onStatusFalse() {

    }

    /**
     * 返回服务器响应的操作结果状态 false 并获取响应的唯一标示
     *
     * @param id String
     */
    public void onStatusFalse(String id) {
    }

    /**
     * 处理服务器响应的操作结果状态 true
     *
     * @param t T
     */
    public abstract void onSuccess(T t);
}

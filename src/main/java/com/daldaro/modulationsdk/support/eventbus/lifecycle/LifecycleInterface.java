package com.daldaro.modulationsdk.support.eventbus.lifecycle;

/**
 * Page lifecycle callbacks; cause distinguishes why a page became visible, with leave and destroy
 * carrying no reason.
 */
public interface LifecycleInterface {

    /**
     * 页面可见通知
     * @param cause - 页面可见的原因
     */
    void callOnEnter(int cause);

    /**
     * 页面不可见通知
     */
    void callOnLeave();

    /**
     * 页面被销毁通知
     */
    void callOnDestroy();

    /**
     * 页面获取焦点或失去焦点
     * @param hasFocus - true 获得焦点；false 失去焦点
     */
    void callOnFocus(boolean hasFocus);
}

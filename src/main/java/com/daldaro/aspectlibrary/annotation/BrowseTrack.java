/*
 * Runtime method annotation that carries browse-tracking settings; RUNTIME retention keeps it
 * available to reflection while the app runs.
 */
package com.daldaro.aspectlibrary.annotation;

import com.daldaro.aspectlibrary.config.Event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 浏览注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface BrowseTrack {
    // Defaults to BROWSE, whereas SlideTrack has no default for its event type.
    Event triggerType() default Event.BROWSE;
    /**
     * 动作id：
     * 自定义id（如果解决方案用债券 行为id为接口标识）
     * 在神策中是用来区分方法名
     * 在医学+和医药购中是用来区分接口标识
     * @return
     */
    String actionId() default "1000";

    /**
     * 描述：用来描述这个方法的作用
     * @return
     */
    String desc() default "";

    int refType() default 0; //指定被注解方法中的第几个参数，从0开始数
}

/*
 * Runtime annotation for methods and constructors that carries slide-tracking settings: a required
 * event type, plus an action id, a description and a location id.
 */
package com.daldaro.aspectlibrary.annotation;

import com.daldaro.aspectlibrary.config.Event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.CONSTRUCTOR,
        ElementType.METHOD
})
public @interface SlideTrack {
    /**
     * 需要的事件类型
     * @return
     */
    Event triggerType();

    /**
     * 行为id：
     * 自定义id（如果解决方案用债券 行为id为接口标识）
     * 在神策中是用来区分方法名
     * 在医学+和医药购中是用来区分接口标识
     * @return
     */
    String actionId() default "";

    /**
     * 描述：用来描述这个方法的作用
     * @return
     */
    String desc() default "";

    /**
     *  区域id，用于公共组件的区分
     */
    String locationId() default "";
}

package com.daldaro.aspectlibrary.annotation;

import com.daldaro.aspectlibrary.config.Event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Inherited only carries over for class annotations, so on constructors and methods this has no
 * effect on subclasses or overrides.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({
        // Allowed on constructors as well as methods, so a click can be recorded when an object is
        // created.
        ElementType.CONSTRUCTOR,
        ElementType.METHOD
})
public @interface ClickTrack {
    /**
     * 需要的事件类型：
     * 默认为点击事件，目前用在神策上
     *
     * @return
     */
    Event triggerType() default Event.CLICK;

    /**
     * 行为id：
     * 自定义id（如果解决方案用债券 行为id为接口标识）
     * 在神策中是用来区分方法名
     * 在医学+和医药购中是用来区分接口标识
     * @return
     */
    String actionId() default "";

    /**
     * 神策action行为id
     * @return
     */
    String medActionId() default "";

    /**
     * 掣肘action行为id
     * @return
     */
    String cureActionId() default "";

    /**
     * allin action行为id
     * @return
     */
    String allinActionId() default "";

    /**
     * 伊丁action行为id
     * @return
     */
    String ydActionId() default "";

    /**
     * 描述：用来描述这个方法的作用
     * @return
     */
    String desc() default "";

    /**
     *  区域id，用于公共组件的区分
     */
    String locationId() default "";

    /**
     * 占位图形
     */
    String  mask() default "*****";


    /**
     * 字符串最小值
     */
    int  minValue() default Integer.MIN_VALUE;

    /**
     * 当前页标识
     * @return
     */
    String tag() default "";

    /**
     *
     *  action_Id规则
     * url             :    接口地址
     *              method     :     方法名称，区分接口里面的方法
     *              paramIndex  :    接口参数位置，区分接口中那个参数有用
     *              paramProperty :  参数中的属性，根据属性值进行区分
     */
    String actionIdRule() default "";

    /**
     *  指定被注解方法中的第几个参数
     * @return
     */
    int refType() default 0;
}

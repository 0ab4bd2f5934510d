/*
 * Runtime marker for fields and parameters that attaches a tag name to the passed value.
 */
package com.daldaro.aspectlibrary.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于为传递参数添加额外属性或删除某个参数
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.FIELD,
        ElementType.PARAMETER
})
public @interface ParamTrack {
    // Has no default, so each use must set it.
    String tagName(); //需要打的标签名称
}

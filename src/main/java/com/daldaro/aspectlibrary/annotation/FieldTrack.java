/*
 * Runtime marker for fields and parameters that names where tracked information is stored.
 */
package com.daldaro.aspectlibrary.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用在字段上以及参数上
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.FIELD,
        ElementType.PARAMETER
})
public @interface FieldTrack {
    // Has no default, so every use must supply a name.
    String fieldName(); //存储信息的字段名称
    String method() default ""; //需要调用的字段方法
}

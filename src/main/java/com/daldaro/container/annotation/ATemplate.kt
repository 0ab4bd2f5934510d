package com.daldaro.container.annotation

/**
 * <p>路由组件注解</p>
 * <p>用于标注Fragment的路由标志</p>
 *
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ATemplate(

    /**
     * 模块名
     *
     * @return String
     */
    val moduleName: String,

    /**
     * Fragment的路由表主键
     *
     * @return String
     */
    val templatePath: String
)

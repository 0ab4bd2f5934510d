package com.daldaro.container.annotation

/**
 * <p>路由组件注解</p>
 * <p>用于标注ActionBar的路由标志</p>
 *
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class AActionBar(

    /**
     * 主Actionbar的路由表主键
     *
     * @return String
     */
    val actionBarPath: String,

    /**
     * 模块名
     *
     * @return String
     */
    val moduleName: String
)

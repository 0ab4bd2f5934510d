package com.daldaro.container.annotation

/**
 * <p>组件容器类标志</p>
 * <p>用于标注Activity的路由标志</p>
 *
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class AContainer(

    /**
     * Activity的路由表主键
     *
     * @return String
     */
    val containerPath: String,

    /**
     * 模块名
     *
     * @return String
     */
    val moduleName: String
)

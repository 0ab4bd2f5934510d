package com.daldaro.container.api

import androidx.annotation.Keep

import java.util.HashMap

/**
 * <p>所有容器类注册 的 声明</p>
 * <p>所有ContainerPool需要实现的接口</p>
 *
 */
@Keep
interface IContainerPool {

    /**
     * 加载activity
     *
     * @param containers
     */
    @Keep
    fun loadContainer(containers: HashMap<String, Class<*>>)
}

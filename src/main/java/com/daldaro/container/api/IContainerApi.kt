/*
 * Fills three global route maps, for containers, templates and action bars, from pool instances
 * built by IContainerGeneratedClassesHelper. Lookups find nothing until init has run, because each
 * pool writes its own entries into the shared map it is handed.
 */
package com.daldaro.container.api

import java.util.HashMap

/**
 * <p>加载所有注解的Activity Template Actionbar</p>
 * <p>初始化HashMap，供外界查找</p>
 *
 */
object IContainerApi {

    /**
     * activity容器的映射表
     */
    val mContainerMap = HashMap<String, Class<*>>()

    /**
     * fragment模版的映射表
     */
    val mTemplateMap = HashMap<String, Class<*>>()

    /**
     * ActionBar的映射表
     */
    val mActionBarMap = HashMap<String, Class<*>>()

    /**
     * The safe call skips a null pool list, which happens when no class names are listed, and that
     * kind's map stays as it was.
     */
    private fun load() {

        /**
         * 加载activity容器的类
         */
        IContainerGeneratedClassesHelper.getContainerPoolList()?.forEach { it.loadContainer(mContainerMap) }

        /**
         * 加载fragment模版的类
         */
        IContainerGeneratedClassesHelper.getTemplatePoolList()?.forEach { it.loadTemplate(mTemplateMap) }

        /**
         * 加载fragment Actionbar的类
         */
        IContainerGeneratedClassesHelper.getActionBarPoolList()?.forEach { it.loadActionBar(mActionBarMap) }
    }

    fun init() {
        load()
    }
}

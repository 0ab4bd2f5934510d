package com.daldaro.container.api

import androidx.annotation.Keep

import java.util.HashMap

/**
 * <p> Template 类的注册声明</p>
 * <p>所有TemplatePool需要实现的接口</p>
 *
 */
@Keep
interface ITemplatePool {

    /**
     * 加载Fragment
     *
     * @param templates 要加载Fragment的Map
     */
    @Keep
    fun loadTemplate(templates: HashMap<String, Class<*>>)
}

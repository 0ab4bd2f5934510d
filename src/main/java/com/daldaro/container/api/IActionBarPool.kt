package com.daldaro.container.api

import androidx.annotation.Keep

import java.util.HashMap

/**
 * <p>声明提供给外部的接口</p>
 * <p>所有ActionBar Pool需要实现的接口</p>
 *
 */
@Keep
interface IActionBarPool {

    /**
     * 加载Actionbar
     *
     * @param actionBars 要加载Actionbar的Map
     */
    @Keep
    fun loadActionBar(actionBars: HashMap<String, Class<*>>)
}

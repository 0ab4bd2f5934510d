/*
 * Turns fixed, slash-separated names of generated pool classes into live instances. Each
 * get*PoolList method finds its matching getGeneratedClassesBy* method by its string name through
 * reflection and calls it on this object. It then changes every name into a dotted binary name,
 * loads that class and builds it with the no-argument constructor. Last, it casts the result to
 * the pool interface. An empty name array returns null rather than an empty list, and
 * IContainerApi then skips that kind through a safe call.
 */
package com.daldaro.container.api

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
object IContainerGeneratedClassesHelper {

    /**
     * 获得所有自动生成的Pool代码类的全名称
     *
     * @return
     */
    @Keep
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getGeneratedClassesByActionBar() = arrayOf("com/daldaro/container/generate/ActionBar\$modulationsdk\$PoolImpl")

    /**
     * 获得所有自动生成的Pool代码类的全名称
     *
     * @return
     */
    @Keep
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getGeneratedClassesByContainer() = arrayOf("com/daldaro/container/generate/Container\$modulationsdk\$PoolImpl")

    /**
     * 获得所有自动生成的Pool代码类的全名称
     *
     * @return
     */
    @Keep
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getGeneratedClassesByTemplate() = arrayOf("com/daldaro/container/generate/Template\$modulationsdk\$PoolImpl")

    /**
     * 根据反射获得Pool实例
     *
     * @return
     */
    @Keep
    fun getActionBarPoolList(): MutableList<IActionBarPool>? {
        // The method is found by a string name, so if getGeneratedClassesByActionBar is renamed
        // without changing this string, getDeclaredMethod throws NoSuchMethodException.
        return javaClass.getDeclaredMethod("getGeneratedClassesByActionBar").run {
            isAccessible = true
            // The unchecked cast matches the Array<String> that the invoked method returns. If a
            // class can't be found, can't be built or doesn't implement IActionBarPool, the
            // exception stops the whole list.
            val classes: Array<String> = invoke(this@IContainerGeneratedClassesHelper)
                    as Array<String>
            if (classes.isNotEmpty()) {
                // Capacity equals the name count, which is one here because only a single
                // ActionBar pool name is listed.
                val poolList = ArrayList<IActionBarPool>(classes.size)
                classes.forEach {
                    poolList.add(
                        Class
                            .forName(it.replace('/', '.')).newInstance() as IActionBarPool
                    )
                }
                // This is the last expression of run, so it becomes the function's return value.
                poolList
            } else null
        }
    }

    /**
     * 根据反射获得Pool实例
     *
     * @return
     */
    @Keep
    fun getContainerPoolList(): MutableList<IContainerPool>? {
        // The steps match getActionBarPoolList, but this one reads container pool names and casts
        // to IContainerPool.
        return javaClass.getDeclaredMethod("getGeneratedClassesByContainer").run {
            isAccessible = true
            val classes: Array<String> = invoke(this@IContainerGeneratedClassesHelper)
                    as Array<String>
            if (classes.isNotEmpty()) {
                val poolList = ArrayList<IContainerPool>(classes.size)
                // Slash paths become dotted binary names, for example
                // "com.daldaro.container.generate.Container$modulationsdk$PoolImpl".
                classes.forEach {
                    poolList.add(
                        Class
                            .forName(it.replace('/', '.')).newInstance() as IContainerPool
                    )
                }
                poolList
            } else null
        }
    }

    /**
     * 根据反射获得Pool实例
     *
     * @return
     */
    @Keep
    fun getTemplatePoolList(): MutableList<ITemplatePool>? {
        // The same steps again, this time for template pool names, with each instance cast to
        // ITemplatePool.
        return javaClass.getDeclaredMethod("getGeneratedClassesByTemplate").run {
            isAccessible = true
            val classes: Array<String> = invoke(this@IContainerGeneratedClassesHelper)
                    as Array<String>
            if (classes.isNotEmpty()) {
                val poolList = ArrayList<ITemplatePool>(classes.size)
                classes.forEach {
                    poolList.add(
                        Class
                            .forName(it.replace('/', '.')).newInstance() as ITemplatePool
                    )
                }
                poolList
            } else null
        }
    }
}

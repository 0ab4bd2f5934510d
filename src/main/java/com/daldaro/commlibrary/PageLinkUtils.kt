/*
 * Keeps a short trail of recently saved page ids and publishes it as an analytics super property.
 * saveCurrentPage records the current page and appends it to ptList, which holds at most ten ids.
 * It then joins the list with "#" and registers the result under key "pt" through SensorsManager,
 * so events tracked afterward carry the trail. One instance is shared through SingletonHolder.
 */
package com.daldaro.commlibrary

import android.content.Context

public class PageLinkUtils private constructor(mContext: Context) {

    var context: Context

    var ptList: ArrayList<String>

    var currentPage: String = ""

    init {
        this.context = mContext
        ptList = arrayListOf()
    }


    /**
     * 埋点 Map 参数
     */
    private fun initSensors() {
        val superProperties: HashMap<String, String> = HashMap()
        superProperties["pt"] = getTotalPt()
        //SDK 提供了 registerSuperProperties 接口来设置公用属性，您可以在每次发送事件前，先调用此接口设置好公用属性，后续 track 的事件都会包含这些属性。
        SensorsManager.getInstance().registerSuperProperties(superProperties)
    }


    /**
     * 单例构造
     */
    companion object : SingletonHolder<PageLinkUtils, Context>(::PageLinkUtils) {
        const val TAG = "PageLinkUtils"
    }


    /**
     * 弹出列队最开始的数据，插入最新的数据
     * @param pageId String
     */
    fun addDataToList(pageId: String) {
        // With ten entries the oldest is dropped before the append, so the size never exceeds ten;
        // a page saved twice appears twice.
        if (ptList.size >= 10) {
            /**
             * 弹出数据
             */
            ptList.removeAt(0)
        }
        ptList.add(pageId)
    }

    /**
     * 拿到当前页面页面
     * @return String
     */
    fun getCurrent(): String {
        return currentPage
    }

    /**
     * 用 # 连接队列中的页面ID
     * @return String
     */
    fun getTotalPt(): String {
        var total = ""
        // Example: ["a","b","c"] gives "a#b#c"; one entry gives just that id and an empty list
        // gives an empty string.
        ptList.forEachIndexed { index, s ->
            total = if (index == ptList.size - 1)
                "$total$s"
            else
                "$total$s#"
        }
        return total
    }

    /**
     * 保存当前页面并入列
     * @param page String
     */
    fun saveCurrentPage(page: String) {
        // The list is updated before initSensors runs, so the registered "pt" already ends with
        // this page.
        this.currentPage = page
        addDataToList(page)
        //调用注册
        initSensors()
    }


}

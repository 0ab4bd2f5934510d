/*
 * Open base class whose hooks (initializing from SceneCommData, padding, status bar and event-bus
 * updates) do nothing until a subclass overrides them, and which holds the context, the root and
 * foreground FrameLayouts and the RecyclerViewFinal a subclass draws into. EmbedListViewBgUtil
 * keeps instances keyed by scene and forwards its calls to them.
 */
package com.daldaro.modulationsdk.export.view.listexpand

import android.content.Context
import android.widget.FrameLayout
import com.daldaro.extlib.eventbus.entity.EventBusBaseEntity
import com.daldaro.modulationsdk.protocol.request.SceneCommData
import com.daldaro.refreshandload.loadmore.RecyclerViewFinal

/**
 * 外接接口。
 * 设置和更新背景
 */

open class EmbedExpandViewUtil(val context: Context, val flRoot: FrameLayout?, val flRootFore: FrameLayout?, val recyclerView: RecyclerViewFinal?) {

    /**
     * 初始化UI
     */
    open fun initView(sceneCommData: SceneCommData){}

    /**
     * Receives the four values EmbedListViewBgUtil.setPadding forwards to the view registered for
     * that scene.
     */
    open fun setPadding(left: Int, top: Int, right: Int, bottom: Int){}
    /**
     * 设置刷新页状态栏
     */
    open fun updateStatusBar(){}
    /**
     * 播放页等一些页面接收的事务更新
     */
    open fun updateEventBus(eventBusBaseEntity: EventBusBaseEntity<Any>){}
}

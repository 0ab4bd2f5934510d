/*
 * Keeps one process-wide map of EmbedExpandViewUtil instances keyed by scene strings and routes
 * padding, event-bus and status-bar calls to them. The keys are built differently per method:
 * clear builds one from scene and channel, setPadding from the scene alone, and updateStatusBar
 * takes a ready key from its caller. A call whose key finds no entry does nothing.
 */
package com.daldaro.modulationsdk.export.view.listexpand

import android.content.Context
import android.widget.FrameLayout
import com.daldaro.extlib.eventbus.entity.EventBusBaseEntity
import com.daldaro.modulationsdk.define.TemplateLogUtil
import com.daldaro.modulationsdk.protocol.request.SceneCommData
import com.daldaro.modulationsdk.support.SceneKeyUtil
import com.daldaro.refreshandload.loadmore.RecyclerViewFinal

object EmbedListViewBgUtil {
    /**
     * Being inside an object, entries outlive any single page until clear removes them.
     */
    private val viewList : MutableMap<String, EmbedExpandViewUtil> = mutableMapOf<String, EmbedExpandViewUtil>()
    /**
     * Padding is stored even when no view is registered for the scene.
     */
    private var mTop: Int = 0
    private var mBottom: Int = 0
    private var mLeft: Int = 0
    private var mRight: Int = 0

    /**
     * A null sceneCommData leaves the map unchanged.
     */
    fun clear(sceneCommData: SceneCommData?){
        sceneCommData?.let {
            val sceneChannelId = SceneKeyUtil.getSceneChannelId(it.scene, it.channel)
            val remove = viewList.remove(sceneChannelId)
        }
    }

    fun setPadding(scene: Int, left: Int, top: Int, right: Int, bottom : Int) {
        mTop = top
        mBottom = bottom
        mLeft = left
        mRight = right
        val viewUtil = viewList[SceneKeyUtil.getSceneId(scene)]
        viewUtil?.let {
            it.setPadding(left, top, right,bottom)
        }
    }
    fun expandForListViewBg(context: Context, sceneCommData: SceneCommData?, flRoot: FrameLayout?, flRootFore: FrameLayout?, recyclerView: RecyclerViewFinal?){
    }

    /**
     * Every registered view gets the same event, whatever its scene.
     */
    fun updateEventBus(eventBusBaseEntity: EventBusBaseEntity<Any>){
        viewList.entries.forEach {
            it.value.updateEventBus(eventBusBaseEntity)
        }
    }

    fun updateStatusBar(sceneKey: String, currentIndex: Boolean) {
        TemplateLogUtil.iForInflage("EmbedListViewBgUtil - updateStatusBar : sceneKey = $sceneKey currentIndex = $currentIndex")
        // Only the page currently shown updates; other calls stop here after the log line.
        if (!currentIndex) {
            return
        }
        viewList[sceneKey]?.updateStatusBar()
    }


}

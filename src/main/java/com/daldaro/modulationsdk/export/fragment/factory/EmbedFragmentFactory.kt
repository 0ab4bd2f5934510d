/*
 * Maps view-type strings of the form prefix@params to embedded fragments, and parses the params
 * part into scene settings. newInstance looks a type up in FRAGMENT_POOL by the text up to its
 * first "@" and passes the full string to the registered factory. If no fragment comes back, it
 * returns an empty Fragment. getListSceneCommData splits off the params and decodes the
 * underscore-separated fields through getSceneCommData. It then turns pageAction into pull-down
 * and pull-up flags, writing them both to the returned SceneCommData and to the shared fields of
 * SceneResponseParams.
 */
package com.daldaro.modulationsdk.export.fragment.factory

import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.daldaro.modulationsdk.export.fragment.EmbedListFragment
import com.daldaro.modulationsdk.protocol.request.SceneCommData
import com.daldaro.modulationsdk.protocol.response.SceneResponseParams
import com.daldaro.modulationsdk.utils.StringUtils

object EmbedFragmentFactory {
    const val TYPE_LIST_PREFIX = "template_list@"
    const val TYPE_TOP_TAB_PREFIX = "template_top_tab@"
    /**
     * Only getUrl uses this prefix; no factory is registered under it, so contains and newInstance
     * do not recognise webview types.
     */
    const val TYPE_WEBVIEW_PREFIX = "webview@"

    /**
     * Keys are full prefixes that end in "@". Only init fills this private map, registering the
     * list prefix with an EmbedListFragment instance as its factory.
     */
    private val FRAGMENT_POOL = HashMap<String, IEmbedFragmentFactory>()

    init {
        FRAGMENT_POOL.put(TYPE_LIST_PREFIX, EmbedListFragment())
    }

    /**
     * eg. template_list@scene_pulldowntoaction_channel_refreshFormParent
     */
    fun contains(fragmentType: String): Boolean {
        // Matches when the type starts with a registered prefix, so a full type like
        // "template_list@12_3" returns true, as does a bare registered prefix.
        return if (!TextUtils.isEmpty(fragmentType)) {
            FRAGMENT_POOL.keys.any { fragmentType.startsWith(it) }
        } else {
            false
        }
    }

    /**
     * For example, "webview@page" gives "page". An empty type gives null, and a type without the
     * prefix comes back unchanged.
     */
    fun getUrl(viewType: String): String? {
        return getViewTargetParams(TYPE_WEBVIEW_PREFIX, viewType)
    }

    private fun getViewTargetParams(prefex: String, viewType: String): String? {
        return if (!TextUtils.isEmpty(viewType)) {
            // Removes each occurrence of the prefix anywhere in the string, not just a leading
            // one; "template_list@5_1" with prefix "template_list@" becomes "5_1".
            return viewType.replace(prefex, "")
        } else {
            null
        }
    }

    /**
     * The result is never null. An empty type, an unregistered prefix or a null from the factory
     * all fall through to a plain Fragment().
     */
    fun newInstance(isInViewpager: Boolean, viewType: String?): Fragment {
        if (!TextUtils.isEmpty(viewType)) {
            // Keeps the text up to the first "@" and re-appends it, so "template_list@12_3" looks
            // up "template_list@". Without any "@", it looks up "@", which matches no factory.
            val newViewType = viewType?.substringBefore("@", "") + "@"

            if (!TextUtils.isEmpty(newViewType)) {
                val fragmentFactory = FRAGMENT_POOL[newViewType]
                if (null != fragmentFactory) {
                    // The factory receives the whole type string, not just the prefix, so it can
                    // read its own params.
                    val fragment = fragmentFactory.newInstance(isInViewpager, viewType)
                    if (null != fragment) {
                        return fragment
                    }
                }
            }
        }
        return Fragment()
    }

    fun getListSceneCommData(viewType: String?): SceneCommData? {
        if (viewType != null) {
            // Trailing empty parts are dropped, so "template_list@" yields one part and returns
            // null below. A type with two "@" yields three parts and also returns null.
            val viewTypeArray: Array<String> = viewType.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (viewTypeArray.size == 2) {
                // The prefix is rebuilt from the first part, so any prefix is accepted here, not
                // only a registered one.
                val sceneCommData: SceneCommData? = getSceneCommData(viewTypeArray[0] + "@", viewType)
                if (sceneCommData != null) {
                    val pageAction: Int = sceneCommData.pageAction
                    // pageAction 0 turns both pulls off. 1 is refresh pull-down only, 2 is append
                    // pull-down only, 3 is refresh pull-down plus pull-up, and 4 is append
                    // pull-down plus pull-up. Any other value leaves the static fields and the
                    // object's pull fields untouched. The SceneResponseParams fields are shared,
                    // so the last parsed type overwrites them for every reader.
                    if (pageAction == 0) {
                        SceneResponseParams.PULL_DOWN_ENABLE = false
                        SceneResponseParams.PULL_UP_ENABLE = false
                        sceneCommData.pulldownEnable = false
                        sceneCommData.pullupEnable = false
                    } else if (pageAction == 1) {
                        SceneResponseParams.PULL_DOWN_ENABLE = true
                        SceneResponseParams.PULL_DOWN_TYPE = "refresh"
                        SceneResponseParams.PULL_UP_ENABLE = false
                        sceneCommData.pulldownEnable = true
                        sceneCommData.pulldownType = "refresh"
                        sceneCommData.pullupEnable = false
                    } else if (pageAction == 2) {
                        SceneResponseParams.PULL_DOWN_ENABLE = true
                        SceneResponseParams.PULL_DOWN_TYPE = "append"
                        SceneResponseParams.PULL_UP_ENABLE = false
                        sceneCommData.pulldownEnable = true
                        sceneCommData.pulldownType = "append"
                        sceneCommData.pullupEnable = false
                    } else if (pageAction == 3) {
                        SceneResponseParams.PULL_DOWN_ENABLE = true
                        SceneResponseParams.PULL_DOWN_TYPE = "refresh"
                        SceneResponseParams.PULL_UP_ENABLE = true
                        sceneCommData.pulldownEnable = true
                        sceneCommData.pulldownType = "refresh"
                        sceneCommData.pullupEnable = true
                    } else if (pageAction == 4) {
                        SceneResponseParams.PULL_DOWN_ENABLE = true
                        SceneResponseParams.PULL_DOWN_TYPE = "append"
                        SceneResponseParams.PULL_UP_ENABLE = true
                        sceneCommData.pulldownEnable = true
                        sceneCommData.pulldownType = "append"
                        sceneCommData.pullupEnable = true
                    }
                }
                return sceneCommData
            } else {
                return null
            }
        } else {
            return null
        }
    }

    private fun getSceneCommData(prefex: String, viewType: String): SceneCommData? {
        try {
            if (!TextUtils.isEmpty(viewType)) {
                var sceneCommData: SceneCommData? = null
                val viewTargetParams = getViewTargetParams(prefex, viewType)
                if (viewTargetParams != null) {
                    sceneCommData = SceneCommData()
                    if (viewTargetParams.contains("_")) {
                        // For "12_3_news_1", this gives scene 12, pageAction 3, channel "news" and
                        // refreshFormParent 1. A part count outside 2 to 5 sets no fields at all,
                        // including fromcache.
                        val viewTypeArray = viewTargetParams.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (viewTypeArray.size == 2) {
                            sceneCommData.scene = StringUtils.getIntValue(viewTypeArray[0], -1)
                            sceneCommData.pageAction = StringUtils.getIntValue(viewTypeArray[1], 0)
                            sceneCommData.fromcache = true
                        } else if (viewTypeArray.size == 3) {
                            sceneCommData.scene = StringUtils.getIntValue(viewTypeArray[0], -1)
                            sceneCommData.pageAction = StringUtils.getIntValue(viewTypeArray[1], 0)
                            sceneCommData.channel = viewTypeArray[2]
                            sceneCommData.fromcache = true
                        } else if (viewTypeArray.size == 4) {
                            sceneCommData.scene = StringUtils.getIntValue(viewTypeArray[0], -1)
                            sceneCommData.pageAction = StringUtils.getIntValue(viewTypeArray[1], 0)
                            sceneCommData.channel = viewTypeArray[2]
                            sceneCommData.refreshFormParent = StringUtils.getIntValue(viewTypeArray[3], 0)
                            sceneCommData.fromcache = true
                        } else if (viewTypeArray.size == 5) {
                            sceneCommData.scene = StringUtils.getIntValue(viewTypeArray[0], -1)
                            sceneCommData.pageAction = StringUtils.getIntValue(viewTypeArray[1], 0)
                            sceneCommData.channel = viewTypeArray[2]
                            sceneCommData.refreshFormParent = StringUtils.getIntValue(viewTypeArray[3], 0)
                            sceneCommData.sceneForTop = StringUtils.getIntValue(viewTypeArray[4], -1)
                            sceneCommData.fromcache = true
                        }
                    } else {
                        // Without an underscore the whole params string is the scene: "7" gives
                        // scene 7 and leaves the other fields as constructed.
                        sceneCommData.scene = StringUtils.getIntValue(viewTargetParams, -1)
                        sceneCommData.fromcache = true
                    }
                    // A non-positive scene, such as the -1 fallback passed above, makes the whole
                    // result null.
                    if (sceneCommData.scene <= 0) {
                        sceneCommData = null
                    }
                }
                return sceneCommData
            }
        } catch (ex: Throwable) {
            // Any exception during parsing is printed and turned into a null result.
            ex.printStackTrace()
        }
        return null
    }
}

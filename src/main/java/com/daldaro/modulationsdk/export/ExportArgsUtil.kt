/*
 * Translates between an Android Bundle of extras and a SceneCommData object, and between a JSON
 * array string and a list of TemplateBase items. Each private fetch helper reads one key and falls
 * back to a fixed default when the Bundle is null or lacks that key. As a result,
 * convertBundleToSceneCommData fills every field even from a partial Bundle.
 * convertSceneCommDataToBundle writes the same twelve keys back, so a SceneCommData survives a
 * round trip through a Bundle.
 */
package com.daldaro.modulationsdk.export

import android.os.Bundle
import android.text.TextUtils

import com.daldaro.modulationsdk.model.base.TemplateBase
import com.daldaro.modulationsdk.model.base.TemplateFactory
import com.daldaro.modulationsdk.protocol.request.SceneCommData

import org.json.JSONArray

/**
 * description:负责传入参数的解析
 */
 object ExportArgsUtil {

    /**
     * These strings are the only link between the writer and the fetch helpers, so changing a
     * value stops Bundles built with the old string from being read back.
     */
    private const val KEY_SCENE = "extra_key_scene"
    private const val KEY_ACTION = "extra_key_action"
    private const val KEY_CHANNEL = "extra_key_channel"
    private const val KEY_PAGE_ACTION = "extra_key_page_action"
    private const val KEY_PULL_DOWN_ENABLE = "extra_key_pull_down_enable"
    private const val KEY_PULL_UP_ENABLE = "extra_key_pull_up_enable"
    private const val KEY_PULL_DOWN_TYPE = "extra_key_pull_down_type"
    private const val KEY_QUERY = "extra_key_query"
    private const val KEY_URL = "extra_key_url"
    private const val KEY_FROM_CACHE = "extra_key_fromcache"
    private const val KEY_REFRESH_FROM = "extra_key_refresh_from"
    private const val KEY_SCENE_FOR_TOP = "extra_key_scene_for_top"
    private const val KEY_INITIAL_TEMPLATE_LIST = "extra_key_initial_template_list"

    /**
     * When the key is missing, the result is 0; Bundle.getInt also yields 0 for an absent key, so
     * the containsKey check does not change the outcome here.
     */
    private fun fetchScene(params: Bundle?): Int {
        var scene = 0
        if (params != null && params.containsKey(KEY_SCENE)) {
            scene = params.getInt(KEY_SCENE)
        }
        return scene
    }

    private fun fetchAction(params: Bundle?): Int {
        var action = 0
        if (params != null && params.containsKey(KEY_ACTION)) {
            action = params.getInt(KEY_ACTION)
        }
        return action
    }

    /**
     * The result can be null even when the key is present, because convertSceneCommDataToBundle
     * stores null strings as they are.
     */
    private fun fetchChannel(params: Bundle?): String? {
        var channel: String? = null
        if (params != null && params.containsKey(KEY_CHANNEL)) {
            channel = params.getString(KEY_CHANNEL)
        }
        return channel
    }

    private fun fetchPageAction(params: Bundle?): Int {
        var pageAction = 0
        if (params != null && params.containsKey(KEY_PAGE_ACTION)) {
            pageAction = params.getInt(KEY_PAGE_ACTION)
        }
        return pageAction
    }

    private fun fetchPullDownEnable(params: Bundle?): Boolean {
        var pullDownEnable = false
        if (params != null && params.containsKey(KEY_PULL_DOWN_ENABLE)) {
            pullDownEnable = params.getBoolean(KEY_PULL_DOWN_ENABLE)
        }
        return pullDownEnable
    }

    private fun fetchPullUpEnable(params: Bundle?): Boolean {
        var pullUpEnable = false
        if (params != null && params.containsKey(KEY_PULL_UP_ENABLE)) {
            pullUpEnable = params.getBoolean(KEY_PULL_UP_ENABLE)
        }
        return pullUpEnable
    }

    private fun fetchPullDownType(params: Bundle?): String? {
        var pullDownType: String? = null
        if (params != null && params.containsKey(KEY_PULL_DOWN_TYPE)) {
            pullDownType = params.getString(KEY_PULL_DOWN_TYPE)
        }
        return pullDownType
    }

    private fun fetchQuery(params: Bundle?): String? {
        var query: String? = null
        if (params != null && params.containsKey(KEY_QUERY)) {
            query = params.getString(KEY_QUERY)
        }
        return query
    }

    private fun fetchUrl(params: Bundle?): String? {
        var url: String? = null
        if (params != null && params.containsKey(KEY_URL)) {
            url = params.getString(KEY_URL)
        }
        return url
    }

    private fun fetchFromCache(params: Bundle?): Boolean {
        var fromCache = false
        if (params != null && params.containsKey(KEY_FROM_CACHE)) {
            fromCache = params.getBoolean(KEY_FROM_CACHE)
        }
        return fromCache
    }

    /**
     * The default is -1 rather than 0, so an absent key differs from a stored 0. The -1 passed to
     * getInt only takes effect when the key holds a value that is not an Int.
     */
    private fun fetchRefreshFrom(params: Bundle?): Int {
        var refreshFrom = -1
        if (params != null && params.containsKey(KEY_REFRESH_FROM)) {
            refreshFrom = params.getInt(KEY_REFRESH_FROM, -1)
        }
        return refreshFrom
    }

    private fun fetchSceneForTop(params: Bundle?): Int {
        var sceneForTop = 0
        if (params != null && params.containsKey(KEY_SCENE_FOR_TOP)) {
            sceneForTop = params.getInt(KEY_SCENE_FOR_TOP)
        }
        return sceneForTop
    }

    private fun fetchInitialTemplateList(params: Bundle?): String? {
        return if (params != null && params.containsKey(KEY_INITIAL_TEMPLATE_LIST))
            params.getString(KEY_INITIAL_TEMPLATE_LIST)
        else
            null
    }

    /**
     * Returns null only for a null Bundle; missing keys give 0 for ints, false for booleans, null
     * for strings and -1 for refreshFormParent. Example: a Bundle holding only extra_key_scene = 3
     * yields scene 3, action 0, channel null and refreshFormParent -1.
     */
    fun convertBundleToSceneCommData(bundle: Bundle?): SceneCommData? {
        if (bundle == null)
            return null
        val sceneCommData: SceneCommData = SceneCommData()
        sceneCommData.scene = fetchScene(bundle)
        sceneCommData.action = fetchAction(bundle)
        sceneCommData.channel = fetchChannel(bundle)
        sceneCommData.query = fetchQuery(bundle)
        sceneCommData.url = fetchUrl(bundle)
        sceneCommData.fromcache = fetchFromCache(bundle)
        sceneCommData.pageAction = fetchPageAction(bundle)
        sceneCommData.pulldownType = fetchPullDownType(bundle)
        sceneCommData.pulldownEnable = fetchPullDownEnable(bundle)
        sceneCommData.pullupEnable = fetchPullUpEnable(bundle)
        sceneCommData.refreshFormParent = fetchRefreshFrom(bundle)
        sceneCommData.sceneForTop = fetchSceneForTop(bundle)
        return sceneCommData
    }

    /**
     * Every field is written unconditionally, including null strings, so feeding the result to
     * convertBundleToSceneCommData restores the same values for all twelve fields.
     */
    fun convertSceneCommDataToBundle(sceneCommData: SceneCommData?): Bundle? {
        if (sceneCommData == null)
            return null
        val bundle: Bundle = Bundle()
        bundle.putInt(KEY_SCENE, sceneCommData.scene)
        bundle.putInt(KEY_ACTION, sceneCommData.action)
        bundle.putString(KEY_CHANNEL, sceneCommData.channel)
        bundle.putInt(KEY_PAGE_ACTION, sceneCommData.pageAction)
        bundle.putBoolean(KEY_PULL_DOWN_ENABLE, sceneCommData.pulldownEnable)
        bundle.putBoolean(KEY_PULL_UP_ENABLE, sceneCommData.pullupEnable)
        bundle.putString(KEY_PULL_DOWN_TYPE, sceneCommData.pulldownType)
        bundle.putString(KEY_QUERY, sceneCommData.query)
        bundle.putString(KEY_URL, sceneCommData.url)
        bundle.putBoolean(KEY_FROM_CACHE, sceneCommData.fromcache)
        bundle.putInt(KEY_REFRESH_FROM, sceneCommData.refreshFormParent)
        bundle.putInt(KEY_SCENE_FOR_TOP, sceneCommData.sceneForTop)
        return bundle
    }

    /**
     * Null or empty input returns null, but "[]" or unparseable text returns an empty list.
     * Elements for which TemplateFactory returns null are dropped.
     */
    fun convertJsonStringToListData(jsonString: String): MutableList<TemplateBase>? {
        if (TextUtils.isEmpty(jsonString))
            return null
        val resultList = mutableListOf<TemplateBase>()
        try {
            val jsonArray = JSONArray(jsonString)
            if (jsonArray.length() > 0) {
                val len = jsonArray.length()
                for (i in 0 until len) {
                    // getString coerces non-string elements to their text, so objects written by
                    // convertListDataToJsonString are handed to the factory as JSON strings.
                    val jsonItem = jsonArray.getString(i)
                    val item = TemplateFactory.createFromJsonString(null, jsonItem)
                    item?.let {
                        resultList.add(item)
                    }
                }
            }

        } catch (e: Exception) {
            // malformed JSON: keep whatever was parsed so far
        }
        return resultList
    }

    /**
     * Returns null for a null or empty list. Otherwise, each item's toJson() result is added in
     * list order, and the array text is suitable for convertJsonStringToListData.
     */
    fun convertListDataToJsonString(initialData: List<TemplateBase>?): String? {
        initialData?.let {
            if (it.size > 0) {
                val jsonArray = JSONArray()
                for (item in initialData) {
                    val jsonItem = item.toJson()
                    jsonArray.put(jsonItem)
                }

                return jsonArray.toString()
            }
        }
        return null
    }

}

/*
 * Holds the shared state of one node in a template tree: its identity, the request and scene
 * context, display flags, and a list of child nodes whose father points back to the parent. Nodes
 * are filled in one of two ways. superCreate builds a node from a server item plus the request's
 * scene data, and builds its children through TemplateParser. superCreateFromJson restores a node
 * from JSON written earlier by superToJson, and builds its children through TemplateFactory via
 * jsonToList. Equality and hashing use only templateDataUniqueId, so two nodes built for the same
 * content compare equal.
 */
package com.daldaro.modulationsdk.model.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import com.daldaro.modulationsdk.R
import com.daldaro.modulationsdk.TemplateSDK
import com.daldaro.modulationsdk.protocol.request.RequestBase
import com.daldaro.modulationsdk.protocol.request.SceneCommData
import com.daldaro.modulationsdk.protocol.response.SceneResponseData
import com.daldaro.modulationsdk.utils.JsonHelper

import java.io.Serializable
import java.util.UUID

import org.json.JSONArray
import org.json.JSONObject

/**
 * 模板基类
 */
abstract class TemplateBase {

    var templateid: Int = 0
    var rid: Int = 0
    var containerid: Int = 0
    var sign: String? = null
    var version: String? = null
    var slot: String? = null
    /**
     * Set to a new random UUID on every superCreate, so unlike templateDataUniqueId it differs
     * even when the same content is built twice.
     */
    var uniqueid: String? = null

    /**
     * 模板数据唯一id
     */
    var templateDataUniqueId: String? = UUID.randomUUID().toString()

    /**
     * Position passed in by whoever calls superCreate; it is saved and restored under the key
     * "index".
     */
    var index: Int = 0

    /**
     * 元素id
     */
    var item_id: Int = 0

    /**
     * Both timestamps are copied from the create arguments and passed unchanged to the child
     * templates that superCreate builds.
     */
    var requestTs: Long = 0
    var responseTs: Long = 0
    /**
     * superCreate fills scene, user_action and channel from the request's SceneCommData, not from
     * the item JSON; scene and channel are also part of templateDataUniqueId.
     */
    var scene: Int = 0
    var user_action: Int = 0
    var content_id: String? = null
    /**
     * Raw attr object of the item; TemplateDataOperate parses it into its typed templateAttr, and
     * superCreate reads sampleIds from its tag entry.
     */
    var attr: JSONObject? = null
    var content_type: String? = null

    /**
     * 采样组的id
     */
    var sampleIds: String? = null

    /**
     * 渠道
     */
    var channel: String? = null

    /**
     *排期id
     */
    var rule_id: Int = 0

    /**
     * 实验id
     */
    var test_id: String? = null

    //是否标记数据为新页面
    var local_runtime_first_index: Boolean = false

    //是否标记上一页数据最后
    var local_runtime_last_index: Boolean = false

    //当前模板出现的横向位置
    var local_runtime_location_x: Int = 0

    //当前模板出现的竖向位置
    var local_runtime_location_y: Int = 0

    //当前模板页面会话id
    var local_runtime_page_session: String? = null

    //当前模板是否通知服务器
    var local_runtime_pv_reported: Boolean = false

    //数据来源缓存的标识
    var local_runtime_from_cache: Boolean = false

    //模板的是否有分割线
    var bottondivider: Boolean = false

    //当前模板请求会话id
    var local_runtime_request_session: String? = null

    //是否兼容旧模板打开
    var optional_convert: Boolean = false

    //是否允许下拉刷新
    var pulldownEnable: Boolean = false

    /**
     * Only read from and written to JSON in this class, under the key "pullupEnable".
     */
    var pullupEnable: Boolean = false

    //下拉刷新的样式
    var pulldownType: String? = null

    //背景色
    var bgColor: String? = null

    //线的样式
    var dividerType: Int = 0

    //阅读状态
    var read: Int = 0

    //判断是否显示标题部分区域
    var showTitle: Boolean = true

    //item列表数据
    var items: List<TemplateBase>? = null


    /**
     * superCreate passes this node as father to its children. superToJson does not write this
     * field; on restore, jsonToList sets it again by passing the new parent down.
     */
    var father: TemplateBase? = null


    var page_num: Int? = null
    var order_by: String? = null

    var resource_relativity: String? = null

    var templateReportData: TemplateReportData? = null

    /**
     * Holds an R.color resource id rather than an ARGB value, which is what the ResourceType
     * suppression is for.
     */
    @SuppressLint("ResourceType")
    var readColor: Int = R.color.color_666666

    @SuppressLint("ResourceType")
    var unReadColor: Int = R.color.color_222222

    /**
     * Marks a node as first, middle or last in its group; only superCreate sets it, from its
     * argument, and superToJson does not save it.
     */
    enum class TemplateIndexInfo : Serializable {
        FIRST,
        MIDDLE,
        LAST
    }

    var templateIndexInfo: TemplateIndexInfo? = null

    /**
     * TemplateDataOperate implements this by returning null.
     */
    abstract fun optionalConvertGroup(): List<TemplateBase>?

    abstract fun create(
        context: Context,
        uuid: String,
        requestTs: Long,
        responseTs: Long,
        index: Int,
        requestBase: RequestBase,
        responseData: SceneResponseData?,
        father: TemplateBase?,
        templateId: Int,
        containerId: Int,
        sign: String,
        version: String,
        slot: String,
        jo: JSONObject?,
        templateIndexInfo: TemplateIndexInfo
    ): TemplateBase?

    abstract fun createFromOldModel(
        context: Context,
        uuid: String,
        requestTs: Long,
        responseTs: Long,
        index: Int,
        requestBase: RequestBase,
        responseData: SceneResponseData?,
        father: TemplateBase?,
        templateId: Int,
        containerId: Int,
        sign: String,
        version: String,
        slot: String,
        itemId: Int,
        jo: JSONObject?,
        templateIndexInfo: TemplateIndexInfo
    ): TemplateBase?

    abstract fun createFromJson(
        father: TemplateBase?,
        json: JSONObject?
    ): TemplateBase?

    abstract fun createFromJsonString(
        father: TemplateBase?,
        jsonString: String?
    ): TemplateBase?

    abstract fun toJson(): JSONObject?

    abstract fun toJsonString(): String?

    companion object {

        // Rebuilds child templates from a saved array by turning each element back into text and
        // passing it to TemplateFactory with the given parent. A null or empty array gives null.
        // Elements that throw or yield null are skipped, so the list can be shorter than the
        // array, and if every element fails the result is an empty list, not null.
        fun jsonToList(
            father: TemplateBase?,
            itemsJa: JSONArray?
        ): List<TemplateBase>? {
            if (itemsJa == null || itemsJa.length() <= 0) {
                return null
            }
            val array = ArrayList<TemplateBase>()
            val length = itemsJa.length()
            for (i in 0 until length) {
                try {
                    val item = itemsJa.get(i)
                    val child = TemplateFactory.createFromJsonString(father, item.toString())
                    if (child != null) {
                        array.add(child)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return array
        }

        // Null or empty input gives null. A child whose toJson throws is silently left out of the
        // array.
        fun listToJson(items: List<TemplateBase>?): JSONArray? {
            if (items == null || items.isEmpty()) {
                return null
            }
            val result = JSONArray()
            items.forEach {
                try {
                    result.put(it.toJson())
                } catch (e: Exception) {
                }
            }
            return result
        }

        // Does nothing unless TemplateSDK reports debug mode; otherwise it builds a description
        // string for each template and for each of its direct children.
        fun printList(templates: List<TemplateBase>) {
            if (!TemplateSDK.isDebug()) {
                return
            }
            templates.forEach {
                val template =
                    "template templateid:${it.templateid} containerid:${it.containerid} templateDataUniqueId:${it.templateDataUniqueId}"
                val templateChild = it.items
                if (!templateChild.isNullOrEmpty()) {
                    templateChild.forEach { itItem ->
                        val templateItem =
                            "item templateid:${itItem.templateid} containerid:${itItem.containerid} templateDataUniqueId:${itItem.templateDataUniqueId}"
                    }
                }
            }
        }

    }

    /**
     * 基类创建
     */
    fun superCreate(
        context: Context,
        uid: String,
        requestTs: Long,
        responseTs: Long,
        index: Int,
        request: RequestBase, sceneResultData: SceneResponseData?,
        father: TemplateBase?, templateid: Int, containerid: Int, sign: String, version: String, slot: String, jo: JSONObject?,
        templateIndexInfo: TemplateIndexInfo
    ): TemplateBase? {
        // A null item returns null and leaves this object untouched, so callers must check the
        // result.
        if (jo == null) {
            return null
        }
        // 基本
        this.templateid = templateid
        this.containerid = containerid
        this.sign = sign
        this.version = version
        this.slot = slot
        this.index = index
        this.requestTs = requestTs
        this.responseTs = responseTs
        // Scene, action and channel come from the request, so every node built from one request
        // shares them.
        val sceneCommData: SceneCommData = request.sceneCommData
        this.scene = sceneCommData.scene
        this.user_action = sceneCommData.action
        this.channel = sceneCommData.channel
        // optInt falls back to 0 when a numeric key is missing.
        this.rule_id = jo.optInt("rule_id")
        this.test_id = JsonHelper.optString(jo, "test_id")
        this.item_id = jo.optInt("item_id")
        // optString gives empty text, not null, for a missing key; the isNullOrEmpty check below
        // handles both cases.
        this.content_id = jo.optString("content_id")
        this.content_type = jo.optString("content_type")
        // If attr or tag is missing, sampleIds stays null; if tag exists but has no sampleIds key,
        // it becomes empty text.
        this.sampleIds = jo.optJSONObject("attr")?.optJSONObject("tag")?.optString("sampleIds")
        // Both display flags are reset to true on every build, whatever the item contains.
        this.showTitle = true
        this.bottondivider = true
        this.templateIndexInfo = templateIndexInfo
        // 唯一id
        this.uniqueid = UUID.randomUUID().toString()
        // 模板数据唯一id
        if (this.content_id.isNullOrEmpty()) {
            // With no content_id, each build gets a random id, so two such nodes never compare
            // equal.
            this.templateDataUniqueId = UUID.randomUUID().toString()
        } else {
            // Otherwise the id joins scene, channel, content id and type with no separator. For
            // example, scene 3, channel "a", content "12" and type "v" give "3a12v"; a null
            // channel becomes "null" inside the text.
            this.templateDataUniqueId =
                "$scene$channel${content_id}${content_type}"
        }
        this.attr = jo.optJSONObject("attr")
        this.father = father
        // Children are built from the "templates" array with this node as their father. The
        // version and timestamps are passed down, and items holds whatever TemplateParser returns.
        this.items = TemplateParser.buildChildTemplate(
            context,
            uid,
            version,
            requestTs,
            responseTs,
            request,
            sceneResultData,
            this,
            JsonHelper.optJSONArray(jo, "templates")
        )
        return this
    }

    /**
     * Compares only templateDataUniqueId and treats null as empty text, so two nodes with null ids
     * are equal; an error-level log line is written whenever the ids match.
     */
    override fun equals(other: Any?): Boolean {
        if (other is TemplateBase) {
            val mineUniqueId = this.templateDataUniqueId ?: ""
            val otherUniqueId = other.templateDataUniqueId ?: ""
            if (mineUniqueId == otherUniqueId) {
                Log.e(
                    "TemplateBase equals",
                    "mineUniqueId: $mineUniqueId -- otherUniqueId: $otherUniqueId === ${mineUniqueId == otherUniqueId}"
                )
            }
            return mineUniqueId == otherUniqueId
        }
        return false
    }

    override fun hashCode(): Int {
        // A null id gives 0, the same as the hash of empty text, which keeps hashCode consistent
        // with equals treating null as empty.
        return this.templateDataUniqueId?.hashCode() ?: 0
    }

    /**
     * 基类 json 数据创建
     */
    fun superCreateFromJson(father: TemplateBase?, jo: JSONObject?) {
        // A null object leaves every field unchanged.
        if (jo == null) {
            return
        }
        // Any exception stops reading at the key that failed and is swallowed, so the remaining
        // fields keep their old values and the caller sees no error.
        try {
            this.templateid = jo.optInt("templateid")
            this.containerid = jo.optInt("containerid")
            this.sign = jo.optString("sign")
            this.version = jo.optString("version")
            this.slot = jo.optString("slot")
            // Both ids are overwritten with the saved values, replacing the random ones set when
            // the object was constructed.
            this.uniqueid = JsonHelper.optString(jo, "uniqueid")
            this.templateDataUniqueId = JsonHelper.optString(jo, "templateDataUniqueId")
            this.index = jo.optInt("index")
            this.requestTs = jo.optLong("requestTs")
            this.responseTs = jo.optLong("responseTs")
            this.scene = jo.optInt("scene")
            this.user_action = jo.optInt("user_action")
            this.channel = JsonHelper.optString(jo, "channel")
            this.rule_id = jo.optInt("rule_id")
            this.test_id = JsonHelper.optString(jo, "test_id")
            this.item_id = jo.optInt("item_id")
            this.content_id = jo.optString("content_id")
            this.content_type = jo.optString("content_type")
            // Read directly from the top level of the saved object, not from attr.tag as
            // superCreate does.
            this.sampleIds = jo.optString("sampleIds")
            // These runtime fields use the shorter keys page_session, request_session and
            // pv_reported, which must match the keys superToJson writes.
            this.local_runtime_page_session = JsonHelper.optString(jo, "page_session")
            this.local_runtime_request_session = JsonHelper.optString(jo, "request_session")
            this.bottondivider = jo.optBoolean("bottondivider")
            this.optional_convert = jo.optBoolean("optional_convert")
            this.pulldownEnable = jo.optBoolean("pulldownEnable")
            this.pullupEnable = jo.optBoolean("pullupEnable")
            this.local_runtime_pv_reported = jo.optBoolean("pv_reported")
            this.pulldownType = JsonHelper.optString(jo, "pulldownType")
            this.bgColor = JsonHelper.optString(jo, "bgColor")
            this.dividerType = jo.optInt("dividerType")
            this.read = jo.optInt("read")
            this.attr = jo.optJSONObject("attr")
            this.father = father
            // Children are rebuilt through jsonToList with this node as father, which restores the
            // parent link that superToJson does not save.
            this.items = jsonToList(this, JsonHelper.optJSONArray(jo, "templates"))
        } catch (e: Throwable) {
        }
    }

    /**
     * 基类 json 数据转换
     */
    fun superToJson(): JSONObject {
        // Writes the fields that superCreateFromJson reads, under the same keys. showTitle,
        // templateIndexInfo, father and the local_runtime position, index and cache flags are not
        // written, so a restored node gets default values for them.
        val jo = JSONObject()
        JsonHelper.putIntJo(jo, "templateid", templateid)
        JsonHelper.putIntJo(jo, "containerid", containerid)
        JsonHelper.putStringJo(jo, "sign", sign)
        JsonHelper.putStringJo(jo, "version", version)
        JsonHelper.putStringJo(jo, "slot", slot)
        JsonHelper.putStringJo(jo, "uniqueid", uniqueid)
        JsonHelper.putStringJo(jo, "templateDataUniqueId", templateDataUniqueId)
        JsonHelper.putIntJo(jo, "index", index)
        JsonHelper.putLongJo(jo, "requestTs", requestTs)
        JsonHelper.putLongJo(jo, "responseTs", responseTs)
        JsonHelper.putIntJo(jo, "scene", scene)
        JsonHelper.putIntJo(jo, "user_action", user_action)
        JsonHelper.putStringJo(jo, "channel", channel)
        JsonHelper.putIntJo(jo, "rule_id", rule_id)
        JsonHelper.putStringJo(jo, "test_id", test_id)
        JsonHelper.putIntJo(jo, "item_id", item_id)
        JsonHelper.putStringJo(jo, "content_id", content_id)
        JsonHelper.putStringJo(jo, "content_type", content_type)
        JsonHelper.putStringJo(jo, "sampleIds", sampleIds)
        JsonHelper.putStringJo(jo, "page_session", local_runtime_page_session)
        JsonHelper.putStringJo(jo, "request_session", local_runtime_request_session)
        JsonHelper.putBooleanJo(jo, "bottondivider", bottondivider)
        JsonHelper.putBooleanJo(jo, "optional_convert", optional_convert)
        JsonHelper.putBooleanJo(jo, "pulldownEnable", pulldownEnable)
        JsonHelper.putBooleanJo(jo, "pullupEnable", pullupEnable)
        JsonHelper.putBooleanJo(jo, "pv_reported", local_runtime_pv_reported)
        JsonHelper.putStringJo(jo, "pulldownType", pulldownType)
        JsonHelper.putStringJo(jo, "pulldownType", pulldownType)
        JsonHelper.putStringJo(jo, "bgColor", bgColor)
        JsonHelper.putIntJo(jo, "dividerType", dividerType)
        JsonHelper.putIntJo(jo, "read", read)
        JsonHelper.putJsonObjectJo(jo, "attr", attr)
        // Children are written recursively through each child's toJson.
        JsonHelper.putJsonArrayJo(jo, "templates", listToJson(items))
        return jo
    }
}

/*
 * Gives templates a typed payload. create and createFromJson first fill the shared fields through
 * TemplateBase, then use Gson to parse the attr object into templateAttr, whose type is the type
 * argument of the concrete subclass. createFromOldModel parses the whole item object instead of
 * attr. Serialization writes only the base fields, so when a node is restored, templateAttr is
 * rebuilt from the saved attr.
 */
package com.daldaro.modulationsdk.model.base

import android.content.Context

import com.daldaro.modulationsdk.protocol.request.RequestBase
import com.daldaro.modulationsdk.protocol.response.SceneResponseData
import com.google.gson.Gson

import java.lang.reflect.ParameterizedType
import java.util.UUID

import org.json.JSONObject

/**
 * 泛型T的封装，以便快速平滑的承载泛型对象
 */
open class TemplateDataOperate<T> : TemplateBase() {

    /**
     * Typed view of the payload; it stays null until one of the create methods has run.
     */
    var templateAttr: T? = null

    /**
     * Gives each instance a random uniqueid at construction; superCreate replaces it and
     * superCreateFromJson overwrites it.
     */
    init {
        if (this.uniqueid.isNullOrEmpty()) {
            this.uniqueid = UUID.randomUUID().toString()
        }
    }

    /**
     * 创建对象
     * @param context 上下文
     * @param requestTs 请求时间戳
     * @param index 下标
     * @param requestBase 请求体
     * @param responseData 结果数据
     * @param father 父模板
     * @param templateId 模板id
     * @param containerId 容器id
     * @param sign 模板标识
     * @param version 模板版本
     * @param slot 坑位
     * @param jo json数据
     * @return 模板对象
     */
    override fun create(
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
    ): TemplateBase? {
        // Returns null before any field is touched, so the null result of superCreate can be
        // ignored below.
        if (jo == null) {
            return null
        }
        // After superCreate sets attr, templateAttr is parsed from it; if the item had no attr,
        // Gson receives the text "null".
        super.superCreate(
            context,
            uuid,
            requestTs,
            responseTs,
            index,
            requestBase,
            responseData,
            father,
            templateId,
            containerId,
            sign,
            version,
            slot,
            jo,
            templateIndexInfo
        )
        // 模板数据
        this.templateAttr = this.fromJson(this.attr.toString())
        return this
    }

    /**
     * Same as create, except that templateAttr is parsed from the whole item object rather than
     * from its attr, so payload fields are read from the top level of the item.
     */
    override fun createFromOldModel(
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
    ): TemplateBase? {
        if (jo == null) {
            return null
        }
        // 父类创建
        super.superCreate(
            context,
            uuid,
            requestTs,
            responseTs,
            index,
            requestBase,
            responseData,
            father,
            templateId,
            containerId,
            sign,
            version,
            slot,
            jo,
            templateIndexInfo
        )
        // 模板数据
        val jsonString = jo.toString()
        this.templateAttr = this.fromJson(jsonString)
        return this
    }

    /**
     * 创建对象
     */
    override fun createFromJson(
        father: TemplateBase?,
        json: JSONObject?
    ): TemplateBase? {
        // Any throwable from the base read or the Gson parse gives null. Because
        // superCreateFromJson swallows its own errors, a failure inside it still returns this
        // partly filled object.
        try {
            // 父类创建
            super.superCreateFromJson(father, json)
            // 模板数据
            this.templateAttr = this.fromJson(this.attr.toString())
            return this
        } catch (e: Throwable) {
            return null
        }
    }

    override fun createFromJsonString(
        father: TemplateBase?,
        jsonString: String?
    ): TemplateBase? {
        return try {
            // Null or empty text gives null; malformed JSON throws inside the JSONObject
            // constructor and is also turned into null.
            if (jsonString.isNullOrEmpty().not()) {
                val jo = JSONObject(jsonString)
                createFromJson(father, jo)
            } else {
                null
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Json对象数据解析model
     */
    fun fromJson(json: String): T? {
        // Takes T from the direct superclass of the runtime class, so the concrete class must
        // extend TemplateDataOperate with a type argument; for any other class shape the cast or
        // the index lookup throws.
        val modelClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val gson = Gson()
        return gson.fromJson(json, modelClass)
    }

    /**
     * 转换为对象本身的Json
     */
    override fun toJson(): JSONObject? {
        // Only the base fields are written, not templateAttr; createFromJson rebuilds it from the
        // saved attr.
        return super.superToJson()
    }

    /**
     * 转换为对象本身的Json String
     */
    override fun toJsonString(): String? {
        return toJson()?.toString()
    }

    /**
     * Generic templates have no conversion group.
     */
    override fun optionalConvertGroup(): List<TemplateBase>? {
        return null
    }

}

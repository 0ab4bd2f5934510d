/*
 * Resolves a numeric template id to a template class registered in IContainerApi.mTemplateMap and
 * instantiates it by reflection, then hands the JSON and request context to the instance's own
 * factory method. getClazz is the shared lookup, and only build goes through it; it tries an exact
 * key first, then a cache, then registry keys that list several ids separated by commas. build
 * falls back to EmptyTemplate when no class matches. buildFromOldModel and createFromJsonString
 * use only the exact-key lookup and return null when anything fails. Every reflective path needs a
 * public no-argument constructor and a public method whose signature matches the types passed to
 * getMethod.
 */
package com.daldaro.modulationsdk.model.base

import android.content.Context
import android.text.TextUtils
import com.daldaro.container.api.IContainerApi
import com.daldaro.modulationsdk.TemplateSDK
import com.daldaro.modulationsdk.model.base.TemplateBase.TemplateIndexInfo
import com.daldaro.modulationsdk.model.templates.EmptyTemplate
import com.daldaro.modulationsdk.protocol.request.RequestBase
import com.daldaro.modulationsdk.protocol.response.SceneResponseData
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.HashMap

object TemplateFactory {

    /**
     * Each comma-separated registry key maps to its split id list. The list is held only weakly,
     * so the garbage collector can clear it at any time, and the key is then split again on the
     * next scan.
     */
    private val multiKeyMap = HashMap<String, WeakReference<List<String>>>() //逗号分隔的key拆分成的数组键值对

    /**
     * Remembers which class a single id resolved to through a comma-separated key, so the key scan
     * is skipped on later lookups until the garbage collector clears the weak reference.
     */
    private val multiClazzKeyMap = HashMap<String, WeakReference<Class<*>>>()//单个templateid为key，value为对应的类

    /**
     * Lookup order is exact registry key, then the cache, then a scan of the comma keys. For
     * example, with key "101,102,103" and templateid 102, the split gives index 1, so "102" is
     * cached to that key's class and the class is returned.
     */
    private fun getClazz(templateid: Int): Class<*>? {
        val sTemplateId = "${templateid}"
        if (IContainerApi.mTemplateMap.containsKey(sTemplateId)) {
            return IContainerApi.mTemplateMap[sTemplateId]
        }

        val clazz = multiClazzKeyMap[sTemplateId]?.get()
        if (clazz != null) {
            return clazz
        }

        //key是逗号分隔
        val keys = IContainerApi.mTemplateMap.keys
        for (key in keys) {
            var multiIdArray = multiKeyMap[key]?.get()
            // Keys without a comma are skipped here, because the exact-match check above has
            // already covered them.
            if (key.contains(",")) {
                if (multiIdArray == null) {
                    multiIdArray = key.split(",")
                    multiKeyMap[key] = WeakReference(multiIdArray)
                }
                //查找一下对应的templateid是否存在这里面
                val index = multiIdArray.indexOf(sTemplateId)
                if (index >= 0) {
                    multiClazzKeyMap[sTemplateId] = WeakReference(IContainerApi.mTemplateMap[key])
                    return IContainerApi.mTemplateMap[key]
                }
            }
        }
        // Reaching this point means the cache missed and no key matched, so the result is null.
        return clazz
    }

    /**
     * 根据templateid反射构造模板
     */
    // ktlint-disable max-line-length
    fun build(
        context: Context, uid: String,
        requestTs: Long, responseTs: Long, index: Int, request: RequestBase, sceneResultData: SceneResponseData?,
        father: TemplateBase?, // ktlint-disable parameter-list-wrapping
        templateid: Int, containerid: Int,
        product: String, version: String, slot: String,
        jo: JSONObject, templateIndexInfo: TemplateIndexInfo
    )
        : TemplateBase? {
        try {
            var clazz = getClazz(templateid)
            // An unresolved id still yields a template, an EmptyTemplate, rather than null. The
            // ids are logged as an error.
            if (clazz == null) {
                clazz = EmptyTemplate::class.java
                SdkLog.e("templateid: $templateid ---" +
                    "containerid: $containerid"
                )
            }

            if (TemplateSDK.isDebug()) {
                SdkLog.i("TemplateFactory build clazz:${clazz?.name}")
            }
            val constructor = (clazz as Class<*>).getConstructor()
            // Long::class.java and Int::class.java are the primitive long and int classes, so the
            // template's create must declare non-null Long and Int parameters, or getMethod
            // throws.
            val method = clazz.getMethod("create", Context::class.java, String::class.java, Long::class.java, Long::class.java, Int::class.java, RequestBase::class.java, SceneResponseData::class.java, TemplateBase::class.java, Int::class.java, Int::class.java, String::class.java, String::class.java, String::class.java, JSONObject::class.java, TemplateIndexInfo::class.java)
            // The blank instance exists only as the receiver for create. The object that create
            // returns is the result, not this instance.
            val data = constructor.newInstance() as TemplateBase
            val dataCurrent = data.let {
                method.invoke(it, context, uid,
                    requestTs, responseTs, index, request, sceneResultData, father,
                    templateid, containerid,
                    product, version, slot,
                    jo, templateIndexInfo
                )
            }
            return dataCurrent as TemplateBase
        } catch (e: Throwable) {
            SdkLog.i("TemplateFactory build e:$e")
        }

        return null
    }

    fun buildFromOldModel(
        context: Context, uid: String, requestTs: Long,
        responseTs: Long, index: Int, request: RequestBase, sceneResultData: SceneResponseData?, father: TemplateBase?, templateid: Int,
        containerid: Int, product: String, version: String, slot: String,
        itemId: Int,
        attr: JSONObject,
        templateIndexInfo: TemplateIndexInfo
    )
    : TemplateBase? {

        try {
            // Only exact keys are checked here, with no comma-key matching and no EmptyTemplate
            // fallback. An unmapped id leaves constructor null, and the cast to TemplateBase then
            // throws, which is caught below.
            val clazz = IContainerApi.mTemplateMap["${templateid}"]
            if (TemplateSDK.isDebug()) {
                SdkLog.i("TemplateFactory build clazz:${clazz?.name}")
            }
            val constructor = clazz?.getConstructor()
            // This matches the create signature but with an extra int itemId before the
            // JSONObject. It must exist as createFromOldModel on the template class.
            val method = clazz?.getMethod("createFromOldModel", Context::class.java, String::class.java, Long::class.java, Long::class.java, Int::class.java, RequestBase::class.java, SceneResponseData::class.java, TemplateBase::class.java, Int::class.java, Int::class.java, String::class.java, String::class.java, String::class.java, Int::class.java, JSONObject::class.java, TemplateIndexInfo::class.java)
            val data = constructor?.newInstance() as TemplateBase
            return data.let {
                method?.invoke(it, context, uid, requestTs, responseTs, index, request, sceneResultData, father, templateid, containerid, product, version, slot, itemId, attr, templateIndexInfo)
            } as TemplateBase
        } catch (e: Throwable) {
            SdkLog.i( "TemplateFactory build e:$e"
            )
        }
        return null
    }

    fun createFromJsonString(father: TemplateBase?, templateJsonStr: String?): TemplateBase? {
        var dataCurrentResult: TemplateBase? = null
        try {
            // A null or empty string returns null before any parsing.
            if (TextUtils.isEmpty(templateJsonStr)) return null
            val jo = JSONObject(templateJsonStr)
            // optInt yields 0 when "templateid" is absent or not numeric, so the lookup then uses
            // key "0".
            val templateId = jo.optInt("templateid")
            val clazz = IContainerApi.mTemplateMap["${templateId}"]
            if (clazz != null) {
                if (TemplateSDK.isDebug()) {
                    SdkLog.i("TemplateFactory createFromJsonString clazz:${clazz.name}")
                }
                val constructor = clazz.getConstructor()
                val method = clazz.getMethod("createFromJsonString", TemplateBase::class.java, String::class.java)
                val data = constructor.newInstance() as TemplateBase
                data.let {
                    dataCurrentResult = method.invoke(it, father, templateJsonStr) as TemplateBase
                }
            } else {
                SdkLog.i("$templateId" +
                    "未找到对应的实体"
                )
            }
        } catch (e: Exception) {
            SdkLog.i( "TemplateFactory createFromJsonString e:$e"
            )
        }
        return dataCurrentResult
    }
}

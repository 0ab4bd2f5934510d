/*
 * Turns a scene response JSON into a list of template objects, building each entry through
 * TemplateFactory.build. buildTemplate handles a top-level response: it first copies status, data,
 * scene parameters and paging fields onto the SceneResponseData, then builds one template per
 * entry of data.templates. buildChildTemplate does the same for a nested array under a given
 * father. Both then apply the response's scene parameters to each built template. Both add results
 * through addIntoList, which can replace one template by the group it expands into.
 */
package com.daldaro.modulationsdk.model.base

import android.content.Context
import android.text.TextUtils
import com.daldaro.modulationsdk.model.base.TemplateBase.TemplateIndexInfo
import com.daldaro.modulationsdk.protocol.request.RequestBase
import com.daldaro.modulationsdk.protocol.request.SceneCommData
import com.daldaro.modulationsdk.protocol.response.SceneResponseData
import com.daldaro.modulationsdk.protocol.response.SceneResponseParams
import com.daldaro.modulationsdk.utils.JsonHelper
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.UUID

object TemplateParser {

    //构建子卡片，同步生成方法
    fun buildChildTemplate(context: Context,
                           uid: String, version: String,
                           requestTs: Long, responseTs: Long,
                           request: RequestBase, response: SceneResponseData?,
                           father: TemplateBase,
                           ja: JSONArray?): List<TemplateBase> {
        // A null array gives an empty list rather than null.
        if (ja == null) return arrayListOf()

        try {
            val templates = ArrayList<TemplateBase>()
            // Any element that is not a JSONObject, or that lacks "slot" or "sign", throws and is
            // caught below, so the whole call returns an empty list even if earlier children were
            // built.
            for (i in 0 until ja.length()) {
                val jo = ja.get(i) as JSONObject
                val templateId = jo.optInt("style")
                val containerId = jo.optInt("style")
                val slotid = jo.getString("slot")
                val product = jo.getString("sign")
                // The first index wins, so a single-element array is FIRST, not LAST. A length of
                // 3 gives FIRST, MIDDLE, LAST.
                val templateIndexInfo: TemplateIndexInfo =
                    if (i == 0) TemplateIndexInfo.FIRST else if (i == ja.length() - 1) TemplateIndexInfo.LAST else TemplateIndexInfo.MIDDLE
                // Every child shares the caller's uid, unlike top-level templates, which each get
                // a new UUID.
                val child = TemplateFactory.build(
                    context, uid,
                    requestTs, responseTs, i, request, response, father,
                    templateId, containerId,
                    product, version, slotid,
                    jo, templateIndexInfo
                )
                // Entries the factory could not build are dropped, so the list can be shorter than
                // the array.
                if (child != null) {
                    if (response != null)
                        SceneCommData.fillSceneParams(child, response.sceneparams)
                    addIntoList(templates, child)
                }
            }
            return templates
        } catch (e: Exception) {
            SdkLog.i( "TemplateParser buildChildTemplate e:$e" )
        }
        return arrayListOf()
    }

    //构建卡片，同步生成方法
    fun buildTemplate( context: Context, requestTs: Long, responseTs: Long,
        request: RequestBase, response: SceneResponseData, responseJsonStr: String ): List<TemplateBase>? {
        try {
            val jresponse = JSONObject(responseJsonStr)
            if (TextUtils.isEmpty(responseJsonStr)) {
                response.response = null
                response.errcode = -1
            } else {
                response.response = jresponse
                // The errcode defaults to 0 when absent, so a response without the field is
                // treated as success.
                response.errcode = jresponse.optInt("errcode")
                response.errmsg = JsonHelper.optString(jresponse, "errmsg")
                response.timestamp = jresponse.optLong("timestamp")
            }
            if (response.errcode == 0) {
                val jdata = jresponse.optJSONObject("data")
                if (jdata != null) {
                    response.data = jdata
                    response.sceneparams = SceneResponseParams.build(jdata.optJSONObject("sceneparams"), request.sceneCommData)
                    // With no isFinish field the end state is 0, and with no updateNum field the
                    // count is -1.
                    response.end_state = jdata.optInt("isFinish", 0)
                    response.updateNum = jdata.optInt("updateNum", -1)

                    // If data has no templates array, null is returned here. The scene parameters
                    // were already set above.
                    val ja = jdata.optJSONArray("templates") ?: return null
                    // getString throws when "version" is missing, and the catch then marks the
                    // response as failed with errcode -1.
                    val version = jdata.getString("version")
                    response.templates = ja

                    val templates = ArrayList<TemplateBase>()
                    for (i in 0 until ja.length()) {
                        val jo = ja.get(i) as JSONObject
                        // Each top-level template gets its own random uid, and it is built with no
                        // father.
                        val uid = UUID.randomUUID().toString()
                        val templateId = jo.optInt("style")
                        val containerId = jo.optInt("style")
                        val slotid = jo.getString("slot")
                        val product = jo.getString("sign")
                        val templateIndexInfo: TemplateIndexInfo =
                            if (i == 0) TemplateIndexInfo.FIRST else if (i == ja.length() - 1) TemplateIndexInfo.LAST else TemplateIndexInfo.MIDDLE
                        val child = TemplateFactory.build(
                                context,
                                uid,
                                requestTs, responseTs, i, request, response, null,
                                templateId, containerId,
                                product, version, slotid,
                                jo, templateIndexInfo
                        )
                        if (child != null) {
                            SceneCommData.fillSceneParams(child, response.sceneparams)
                            addIntoList(templates, child)
                        }
                    }

                    TemplateBase.printList(templates)
                    return templates
                }
            }

        } catch (e: Throwable) {
            SdkLog.i( "TemplateParser buildTemplate e:$e" )
            response.response = null
            response.errcode = -1
        }
        // Every path that returns null leaves sceneparams non-null, built from the request's scene
        // data alone when the response supplied none.
        if (response.sceneparams == null) {
            response.sceneparams = SceneResponseParams.build(null, request.sceneCommData)
        }
        return null
    }

    /**
     * A null list or template is ignored. When optionalConvertGroup returns a non-empty list,
     * those elements are added in place of t, and t itself is not added.
     */
    fun addIntoList(templates: MutableList<TemplateBase>?, t: TemplateBase?) {
        if (templates == null) return
        if (t == null) return
        val temp=t.optionalConvertGroup()
        if (temp!=null&&temp.size>0) {
            templates.addAll(temp)
        } else {
            templates.add(t)
        }
    }
}

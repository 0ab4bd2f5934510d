/*
 * Carries the result of a template list load: a status code and message, raw response JSON pieces,
 * parsed scene parameters and two template lists. Every property has a default, so an instance can
 * be created empty.
 */
package com.daldaro.modulationsdk.export

import com.daldaro.modulationsdk.model.base.TemplateBase
import com.daldaro.modulationsdk.protocol.response.SceneResponseParams

import org.json.JSONArray
import org.json.JSONObject

data class TemplateListData(
    var code: Int = -1,
    var errorMsg: String? = "",
    var endState: Int? = 0,
    var updateNum: Int? = -1,
    var timestamp: Long? = 0,
    var response: JSONObject? = null,
    var data: JSONObject? = null,
    var templates: JSONArray? = null,
    var sceneparams: SceneResponseParams? = null,
    var templatesSceneData: MutableList<TemplateBase>? = null,
    val templatesSceneTopData: MutableList<TemplateBase>? = null
)

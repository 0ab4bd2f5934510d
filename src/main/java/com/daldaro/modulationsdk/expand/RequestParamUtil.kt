/*
 * Builds the common inputs for a template request: a RequestTemplate that wraps the scene and
 * channel, and a separate map seeded from that request's body parameters.
 */
package com.daldaro.modulationsdk.expand

import com.daldaro.modulationsdk.protocol.request.RequestBase
import com.daldaro.modulationsdk.protocol.request.SceneCommData
import com.daldaro.modulationsdk.protocol.request.impl.RequestTemplate

/**
 * 请求模版接口的基本参数
 */
fun getBaseParamsWithTemplate(scene: Int, channel: String): Pair<HashMap<String, Any>, RequestBase> {
    val headerParams = hashMapOf<String, Any>()
    val templateRequest: RequestBase = RequestTemplate(
            SceneCommData().apply {
                this.scene = scene
                this.channel = channel
            })
    // The map is a fresh HashMap, so keys added to it later leave the request's own bodyParams
    // unchanged.
    headerParams.putAll(templateRequest.bodyParams)

    return Pair(headerParams, templateRequest)
}

/*
 * Holds one agreement's code, scene, version and content as Gson parses them.
 */
package com.daldaro.health.entity

import com.google.gson.annotations.SerializedName

/**
 * agreementContent is Any?, so Gson keeps whatever JSON shape arrives, such as a string, map or
 * list.
 */
data class PrivacyEntity(
    @SerializedName("agreementCode")
    var agreementCode: String?,
    @SerializedName("agreementContent")
    var agreementContent: Any?,
    @SerializedName("agreementDesc")
    var agreementDesc: String?,
    @SerializedName("agreementId")
    var agreementId: Int?,
    @SerializedName("agreementScene")
    var agreementScene: String?,
    @SerializedName("versionNo")
    var versionNo: String?,
)

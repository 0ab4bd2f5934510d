/*
 * Holds one report event as a Gson-mapped record: each of the 22 properties is nullable with a
 * null default, and its JSON key comes from @SerializedName rather than the Kotlin name, so
 * renaming a property leaves the wire format unchanged. Every value except pageNumber is a String,
 * including the card coordinates.
 */
package com.daldaro.modulationsdk.model.base

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TemplateReportData(
    @SerializedName("page_id") var pageId: String? = null,
    @SerializedName("session_id") var sessionId: String? = null,
    @SerializedName("scene_session_id") var sceneSessionId: String? = null,
    @SerializedName("request_session_id") var requestSessionId: String? = null,
    @SerializedName("scene") var scene: String? = null, // ex:板块 推荐流 首页
    @SerializedName("action") var action: String? = null, // ex:点击 展现 滑动
    @SerializedName("channel") var channel: String? = null, // ex:渠道
    @SerializedName("content_type") var contentType: String? = null, // ex:容器类型
    @SerializedName("content_id") var contentId: String? = null, // ex: 容器id
    @SerializedName("sampleIds") var sampleIds: String? = null,
    @SerializedName("sub_status") var subStatus: String? = null,
    @SerializedName("card_style") var cardStyle: String? = null, // ex:卡片样式
    @SerializedName("x_position") var xPosition: String? = null, // ex: 卡片中心坐标x
    @SerializedName("y_position") var yPosition: String? = null, // ex: 卡片中心坐标y
    @SerializedName("card_type") var cardType: String? = null, //ex: 卡片类型
    @SerializedName("click_type") var clickType: String? = null, // ex: 点击类型 点击/双击/长按
    @SerializedName("card_label") var cardLabel: String? = null, // ex: 卡片标签
    @SerializedName("resource_id") var resourceId: String? = null, // ex: 资源id
    @SerializedName("resource_type") var resourceType: String? = null, // ex: 资源类型
    @SerializedName("page_number") var pageNumber: Int? = null,
    @SerializedName("resource_relativity") var resource_relativity: String? = null,
    @SerializedName("order_by") var order_by: String? = null
) {
    // Only a subset of the fields is included in the string form
    override fun toString(): String {
        // Nine fields are printed, leaving out scene, action and pageNumber among others. Two
        // records that differ only in action print the same text, yet the generated equals still
        // tells them apart.
        return "TemplateReportData(cardStyle=$cardStyle, clickType=$clickType, pageId=$pageId, " +
                "resourceId=$resourceId, resourceType=$resourceType, sessionId=$sessionId, " +
                "subStatus=$subStatus, xPosition=$xPosition, yPosition=$yPosition)"
    }
}

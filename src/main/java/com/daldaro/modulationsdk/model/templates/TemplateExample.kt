/*
 * Registers template path 9999 of module modulationsdk through the ATemplate annotation, and
 * passes TemplateAttr as the base class's type parameter so that its custom fields are parsed into
 * it.
 */
package com.daldaro.modulationsdk.model.templates

import androidx.annotation.Keep

import com.daldaro.container.annotation.ATemplate
import com.daldaro.modulationsdk.model.base.TemplateDataOperate
import com.google.gson.annotations.SerializedName

/**
 * 描述：示例模板，仅展示实体里独立自定义字段的解析方式
 * 说明:
 * 1. TemplateAttr用以解析独立自定义字段,其模型字段与自定义字段相对应,该模型在基类TemplateDataOperate的解析参数T里传入
 * 2. TemplateAttr需要保持不被混淆,故@Keep
 **/

@ATemplate(moduleName = "modulationsdk", templatePath = "9999")
class TemplateExample: TemplateDataOperate<TemplateExample.TemplateAttr>() {

    /**
     * Gson fills these fields from the keys span_count, bg_shadow and card_busi_type, each read as
     * an Int.
     */
    @Keep
    data class TemplateAttr(
        @SerializedName("span_count")
        val span_count:Int,
        @SerializedName("bg_shadow")
        val bgShadow:Int,
        @SerializedName("card_busi_type")
        val cardBusiType:Int
    )
}

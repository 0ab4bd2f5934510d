/*
 * A template type with Any as its attribute type, so it declares no typed custom fields.
 */
package com.daldaro.modulationsdk.model.templates

import com.daldaro.modulationsdk.model.base.TemplateDataOperate

class EmptyTemplate : TemplateDataOperate<Any>()

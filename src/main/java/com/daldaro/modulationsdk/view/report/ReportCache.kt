/*
 * Holds one process-wide mutable set of templates, where equal templates are stored once.
 */
package com.daldaro.modulationsdk.view.report

import com.daldaro.modulationsdk.model.base.TemplateBase

object ReportCache {
    //doc 等待曝光的模板
    val cacheUnSeeTemplates: MutableSet<TemplateBase> = HashSet()
}

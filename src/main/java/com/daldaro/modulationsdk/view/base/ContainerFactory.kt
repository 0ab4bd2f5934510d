/*
 * Turns a TemplateBase into its container view and its adapter view type, using the class
 * registered under its containerid in IContainerApi.mContainerMap.
 */
package com.daldaro.modulationsdk.view.base

import android.content.Context

import com.daldaro.container.api.IContainerApi
import com.daldaro.modulationsdk.define.ContainerDefine
import com.daldaro.modulationsdk.model.base.TemplateBase
import com.daldaro.modulationsdk.view.containers.EmptyContainer

object ContainerFactory {

    /**
     * Returns null only for a null template; an unregistered containerid, a missing public
     * (Context, TemplateBase) constructor or any exception during construction falls back to
     * EmptyContainer.
     */
    fun build(context: Context, template: TemplateBase?): ContainerBase? {
        if (template == null) {
            return null
        }
        val clazz = IContainerApi.mContainerMap["${template.containerid}"]
        clazz?.apply {
            try {
                val constructor = getConstructor(Context::class.java, TemplateBase::class.java)
                return constructor.newInstance(context, template) as ContainerBase
            } catch (e: Exception) {
                "ContainerFactory build e:$e"
            }
        }

        return EmptyContainer(context, template)
    }

    /**
     * A null template, or a containerid with no entry in ContainerDefine.ID_TO_VIEW_TYPE, maps to
     * view type 0.
     */
    fun getViewType(template: TemplateBase?): Int {
        if (template != null) {
            val viewType = ContainerDefine.ID_TO_VIEW_TYPE[template.containerid]
            if (viewType != null) {
                return viewType
            }
        }
        return 0
    }

    fun isContainerDefined(templateBase: TemplateBase?): Boolean {
        return templateBase != null && IContainerApi.mContainerMap["${templateBase.containerid}"] != null
    }

    /**
     * Counts the registered container classes, not the ContainerDefine.ID_TO_VIEW_TYPE entries.
     */
    fun getTypeCount(): Int = IContainerApi.mContainerMap.size
}

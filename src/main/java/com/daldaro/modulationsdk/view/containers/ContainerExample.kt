/*
 * Container view annotated with path 9999 that inflates container_example into itself and keeps
 * the TemplateExample passed to init or update, which getTemplate returns. Init and update cast
 * the template, so any other TemplateBase subtype throws ClassCastException.
 */
package com.daldaro.modulationsdk.view.containers

import android.content.Context
import android.view.View
import com.daldaro.container.annotation.AContainer
import com.daldaro.modulationsdk.R
import com.daldaro.modulationsdk.model.base.TemplateBase
import com.daldaro.modulationsdk.model.templates.TemplateExample
import com.daldaro.modulationsdk.view.base.ContainerBase

@AContainer(containerPath = "9999", moduleName = "modulationsdk")
class ContainerExample(context: Context, template: TemplateBase) : ContainerBase(context, template) {
    
    private var mTemplate: TemplateExample? = null
    
    override fun inflateViewInner() {
        // Passing this as the root attaches the inflated layout directly to the container.
        View.inflate(context, R.layout.container_example, this)
    }
    
    override fun initViewInner(template: TemplateBase) {
        mTemplate = template as TemplateExample
    }
    
    override fun getTemplate(): TemplateBase? = mTemplate
    
    override fun updateViewInner(template: TemplateBase) {
        mTemplate = template as TemplateExample
    }
}

/*
 * Container that adds no child views and only stores the latest template from init or update,
 * returning it from getTemplate.
 */
package com.daldaro.modulationsdk.view.containers

import android.content.Context
import com.daldaro.modulationsdk.model.base.TemplateBase
import com.daldaro.modulationsdk.view.base.ContainerBase

class EmptyContainer(context: Context, template: TemplateBase) :
    ContainerBase(context, template) {
    
    private var template: TemplateBase? = null
    
    /**
     * Empty body, so the container stays without children whatever template it holds.
     */
    override fun inflateViewInner() {
    
    }
    
    override fun initViewInner(template: TemplateBase) {
        this.template = template
    }
    
    override fun updateViewInner(template: TemplateBase) {
        this.template = template
    }
    
    override fun getTemplate(): TemplateBase? = template
    
}

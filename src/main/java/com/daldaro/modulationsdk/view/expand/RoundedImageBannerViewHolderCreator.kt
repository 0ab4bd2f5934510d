/*
 * Supplies banner pages whose LinearLayout slot holds one container built from the page template.
 * initView fixes the slot height. updateUI creates the container on first use and then only
 * updates it.
 */
package com.daldaro.modulationsdk.view.expand

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.daldaro.modulationsdk.R
import com.daldaro.modulationsdk.model.base.TemplateBase
import com.daldaro.modulationsdk.view.base.ContainerBase
import com.daldaro.modulationsdk.view.base.ContainerFactory
import com.daldaro.widget.convenientbanner.holder.CBViewHolderCreator
import com.daldaro.widget.convenientbanner.holder.Holder

/**
 * mTargetHeight is applied as the image slot's fixed height on every holder this creator makes.
 */
open class RoundedImageBannerViewHolderCreator(
        //doc 扩展属性,指定后高度永远不变.
        private val mTargetHeight: Int
) : CBViewHolderCreator {
    
    override fun createHolder(view: View): Holder<*> {
        return MyHolder(view)
    }
    
    override fun getLayoutId(): Int {
        return R.layout.modulation_banner_rounded_image
    }
    
    inner class MyHolder(itemView: View) : Holder<TemplateBase>(itemView) {
        private var mImageView: LinearLayout? = null
        
        private var containerBase: ContainerBase? = null
        
        override fun initView(view: View) {
            mImageView = view.findViewById(R.id.image)
            
            // Width fills the parent, and the height is fixed to mTargetHeight no matter what the
            // container content measures.
            mImageView?.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    mTargetHeight
            )
        }
        
        override fun updateUI(template: TemplateBase?) {
            doLog { "banner:  updateUI   mImageView?.childCount=${mImageView?.childCount} \ntemplate = $template  \ntempAttr=${template?.attr}" }
            // The container is built once per holder: only when the slot is empty and none exists
            // yet. Later rebinds reuse it.
            if (mImageView?.childCount == 0 && containerBase == null) {
                containerBase = ContainerFactory.build(mImageView!!.context, template)
                mImageView!!.addView(containerBase)
            }
            // Throws NullPointerException if template is null, or if the slot already had children
            // while containerBase was still null.
            containerBase!!.updateView(template!!)
        }
    
    }
    
}

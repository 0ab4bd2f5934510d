/*
 * Base toolbar for all action bars: on construction it inflates a shared container layout into
 * itself, then adds the view that a subclass returns from getLayoutView.
 */
package com.daldaro.modulationsdk.export.actionbar.base

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.daldaro.modulationsdk.R
import com.daldaro.modulationsdk.export.actionbar.BaseActionBarBean

open class BaseActionBar @JvmOverloads constructor(context:Context,var mActionBarBean: BaseActionBarBean,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr:Int = 0): Toolbar(context,attrs,defStyleAttr) {

    init {
        View.inflate(context, R.layout.modulation_action_bar_container, this)
        // getLayoutView runs during this init, before subclass properties are initialized, so
        // overrides must rely only on context.
        addView(getLayoutView())
    }

    /**
     * Returns an empty View so a plain BaseActionBar still builds.
     */
    open fun getLayoutView():View{
        return View(context)
    }
}

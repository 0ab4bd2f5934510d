/*
 * Default action bar: it hands its own layout to the base toolbar, then shows the bean's title and
 * makes the back icon close the hosting Activity.
 */
package com.daldaro.modulationsdk.export.actionbar.actionbars

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.daldaro.container.annotation.AActionBar
import com.daldaro.modulationsdk.R
import com.daldaro.modulationsdk.export.actionbar.BaseActionBarBean
import com.daldaro.modulationsdk.export.actionbar.base.BaseActionBar

@AActionBar(actionBarPath = "001",moduleName = "modulationsdk")
class ActionBarForDefault @JvmOverloads constructor(context:Context,actionBarBean: BaseActionBarBean,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr:Int = 0): BaseActionBar(context,actionBarBean,attrs,defStyleAttr) {

    init {
        // Runs after the base init block, so the layout from getLayoutView is already attached and
        // findViewById can reach tvTitle and ivBack.
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tvTitle).text = mActionBarBean.title
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            // Closing only happens when the view was built with an Activity context; with any
            // other Context the tap does nothing.
            if (context is Activity) {
                (context as Activity).finish()
            }
        }
    }

    override fun getLayoutView(): View {
        // Inflated without a parent because the base class adds the returned view itself.
        return View.inflate(context, R.layout.modulation_action_bar_for_default, null)
    }
}

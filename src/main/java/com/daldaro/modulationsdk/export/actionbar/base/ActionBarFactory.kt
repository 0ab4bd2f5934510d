/*
 * Builds the action bar for a bean by looking its style up in the container's class map and
 * creating that class by reflection, falling back to the default bar.
 */
package com.daldaro.modulationsdk.export.actionbar.base

import android.content.Context

import com.daldaro.container.api.IContainerApi
import com.daldaro.modulationsdk.export.actionbar.BaseActionBarBean
import com.daldaro.modulationsdk.export.actionbar.actionbars.ActionBarForDefault

object ActionBarFactory {
    fun build(context:Context,actionBarBean: BaseActionBarBean):BaseActionBar{
        val actionBarClass =
            IContainerApi.mActionBarMap[actionBarBean.style]
        actionBarClass?.let {
            try {
                // Needs a public (Context, BaseActionBarBean) constructor; a missing constructor,
                // one that throws, or a class not extending BaseActionBar ends here and drops to
                // the default.
                return actionBarClass.getConstructor(Context::class.java, BaseActionBarBean::class.java)
                    .newInstance(context,actionBarBean) as BaseActionBar
            } catch (e:Exception){
                // falls back to the default action bar
            }
        }
        return ActionBarForDefault(context,actionBarBean)
    }
}

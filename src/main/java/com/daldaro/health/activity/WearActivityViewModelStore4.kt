/*
 * Supplies the activity's own ViewModelStore each time it is invoked, so ViewModels stay scoped to
 * that activity.
 */
package com.daldaro.health.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore

class WearActivityViewModelStore4(
    private val activity: FragmentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}

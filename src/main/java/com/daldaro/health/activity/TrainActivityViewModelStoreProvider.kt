/*
 * Returns the activity's own ViewModelStore each time it is invoked, so ViewModels kept in it live
 * as long as that activity.
 */
package com.daldaro.health.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Des: viewModelStore Provider
 **/
class TrainActivityViewModelStoreProvider(private val activity: FragmentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

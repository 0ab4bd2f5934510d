/*
 * Lazy supplier of the activity's ViewModelStore, so view models live as long as that activity.
 */
package com.daldaro.health.home

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore

class HomeActivityViewModelStore6(private val activity: FragmentActivity): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

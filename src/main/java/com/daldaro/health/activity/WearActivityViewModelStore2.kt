/*
 * Returns the activity's ViewModelStore when invoked, which scopes ViewModels to that activity so
 * they survive configuration changes.
 */
package com.daldaro.health.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore

/**
 * @property activity Activity
 */
class WearActivityViewModelStore2(
    private val activity: FragmentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}

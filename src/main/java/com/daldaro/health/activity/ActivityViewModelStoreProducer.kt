/*
 * Wraps an activity's own ViewModelStore in a no-argument function, so view models requested
 * through ViewModelLazy live as long as that activity.
 */
package com.daldaro.health.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val activity: FragmentActivity): ()-> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

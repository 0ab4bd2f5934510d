/*
 * Acts as a lazy factory supplier: each time it is invoked, it resolves the activity's Application
 * through checkApplication and returns the shared AndroidViewModelFactory for that Application.
 */
package com.daldaro.health.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.daldaro.extlib.lifecycles.checkApplication

/**
 * @property activity Activity
 */
class WearActivityViewModelFactory1(
    private val activity: FragmentActivity
) : () -> ViewModelProvider.AndroidViewModelFactory {

    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(checkApplication(activity))
    }

}

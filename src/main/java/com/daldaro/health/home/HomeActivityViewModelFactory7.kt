/*
 * Lazy supplier of an AndroidViewModelFactory for the given activity.
 */
package com.daldaro.health.home

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.daldaro.extlib.lifecycles.checkApplication

class HomeActivityViewModelFactory7(private val activity: FragmentActivity): Function0<ViewModelProvider.AndroidViewModelFactory> {
    /**
     * Passes checkApplication(activity) to getInstance, which returns one shared factory instance.
     */
    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(checkApplication(activity))
    }
}

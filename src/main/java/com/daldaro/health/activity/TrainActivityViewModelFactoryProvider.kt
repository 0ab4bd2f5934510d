/*
 * Supplies the AndroidViewModelFactory for the application that checkApplication obtains from the
 * activity; getInstance keeps one factory per process, so every call returns the same instance.
 */
package com.daldaro.health.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.daldaro.extlib.lifecycles.checkApplication

/**
 * Des: viewModelFactory Provider
 **/
class TrainActivityViewModelFactoryProvider(private val activity: FragmentActivity) : () -> ViewModelProvider.AndroidViewModelFactory {
    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(checkApplication(activity))
    }
}

/*
 * Supplies the process-wide AndroidViewModelFactory for an activity as a no-argument function, so
 * ViewModelLazy can use it as its factory producer.
 */
package com.daldaro.health.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.daldaro.extlib.lifecycles.checkApplication

class ActivityViewModelFactoryProducer(private val activity: FragmentActivity) :
    () -> ViewModelProvider.AndroidViewModelFactory {
    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        // getInstance hands back one shared factory per process, so every call yields the same
        // instance.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(checkApplication(activity))
    }

}

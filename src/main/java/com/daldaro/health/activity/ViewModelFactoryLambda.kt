/*
 * A function object that, each time it is invoked, returns the AndroidViewModelFactory instance
 * for the application that checkApplication obtains from the activity.
 */
package com.daldaro.health.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.daldaro.extlib.lifecycles.checkApplication

class ViewModelFactoryLambda(private val activity: FragmentActivity) :
    () -> ViewModelProvider.AndroidViewModelFactory {
    override fun invoke(): ViewModelProvider.AndroidViewModelFactory =
        ViewModelProvider.AndroidViewModelFactory.getInstance(checkApplication(activity))
}

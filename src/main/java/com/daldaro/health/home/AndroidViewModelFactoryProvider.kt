/*
 * Supplies, as a no-argument function, the shared AndroidViewModelFactory from getInstance for the
 * Application that checkApplication derives from the given activity.
 */
package com.daldaro.health.home

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.daldaro.extlib.lifecycles.checkApplication

class AndroidViewModelFactoryProvider(val activity: FragmentActivity)
    :()->ViewModelProvider.AndroidViewModelFactory{
    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
      return ViewModelProvider.AndroidViewModelFactory.getInstance(checkApplication(activity));
    }
}

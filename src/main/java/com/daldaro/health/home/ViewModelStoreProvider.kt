/*
 * Lets callers fetch the activity's ViewModelStore lazily, through a no-argument function, on each
 * invoke.
 */
package com.daldaro.health.home

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(val activity: FragmentActivity):() -> ViewModelStore {
    override fun invoke(): ViewModelStore {
      return activity.viewModelStore;
    }

}

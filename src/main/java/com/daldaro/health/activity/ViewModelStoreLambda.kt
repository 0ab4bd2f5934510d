/*
 * A function object that returns the given activity's own ViewModelStore each time it is invoked.
 */
package com.daldaro.health.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(private val activity: FragmentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

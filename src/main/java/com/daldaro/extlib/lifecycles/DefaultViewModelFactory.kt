package com.daldaro.extlib.lifecycles

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

class DefaultViewModelFactory : ViewModelExtFactory {
    /**
     * The checks test the factory itself, not the caller, so the cast in the last branch runs
     * whenever neither check matches.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = with(this as Any) { when {
        this is Fragment -> ViewModelProviders.of(this).get(modelClass)
        this is FragmentActivity -> ViewModelProviders.of(this).get(modelClass)
        else -> ViewModelProviders.of(this as FragmentActivity).get(modelClass)
    } }
}

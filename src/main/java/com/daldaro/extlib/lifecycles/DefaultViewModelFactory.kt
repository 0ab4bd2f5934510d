package com.daldaro.extlib.lifecycles

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

class DefaultViewModelFactory(private val owner: Any) : ViewModelExtFactory {
    /**
     * The checks test the owner the model is asked for; one that is neither a fragment nor a
     * fragment activity is cast to a fragment activity in the last branch.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = with(owner) { when {
        this is Fragment -> ViewModelProviders.of(this).get(modelClass)
        this is FragmentActivity -> ViewModelProviders.of(this).get(modelClass)
        else -> ViewModelProviders.of(this as FragmentActivity).get(modelClass)
    } }
}

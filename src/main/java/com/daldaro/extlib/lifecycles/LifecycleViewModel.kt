/*
 * Ties job cancelling to a lifecycle: once an owner is passed in, its destroy event cancels every
 * job held in the protected list.
 */
package com.daldaro.extlib.lifecycles

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

/**
 * 添加通过实现[LifecycleOwner]作用域[onDestroy]自动调用[cancelJob]
 */
open class LifecycleViewModel : ViewModel() {
    protected val jobs = ArrayList<Job>()

    /**
     * Each call registers a new observer, so with several owners the first one destroyed cancels
     * the jobs.
     */
    fun addObserver(owner: LifecycleOwner) {
        val lifecycle = owner.lifecycle
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy(owner: LifecycleOwner) = cancelJob()
        })
    }

    fun cancelJob() {
        jobs.forEach { it.cancel() }
    }
}

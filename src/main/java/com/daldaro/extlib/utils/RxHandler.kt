/*
 * postDelayed starts an Rx timer at once and then registers a lifecycle observer. At ON_DESTROY
 * the observer disposes that timer's subscription and unregisters itself, so an action that is
 * still pending never runs after destruction.
 */
package com.daldaro.extlib.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Delayed work on the main thread that is dropped when the owner is destroyed first.
 */
object RxHandler {
    fun postDelayed(owner: LifecycleOwner, action: Runnable, delayMillis: Long) {
        // timer emits on a background scheduler, so observeOn is what puts action.run() on the
        // main thread.
        val disposable = Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action.run() }
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose()
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }
}

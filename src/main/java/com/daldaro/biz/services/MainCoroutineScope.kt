/*
 * Gives any implementing class a launch helper that uses its lifecycle scope when it has one.
 */
package com.daldaro.biz.services

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Launches coroutines on the main scope of the screen that implements it; on a LifecycleOwner
 * (an Activity or Fragment) they are cancelled when it is destroyed.
 */
interface MainCoroutineScope {

    fun withLaunchedMainScope(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job {
        // Any other implementer gets a fresh MainScope on each call, and nothing here cancels it.
        // The returned Job is the only handle for stopping that coroutine.
        val scope = (this as? LifecycleOwner)?.lifecycleScope ?: MainScope()
        return scope.launch(context, block = block)
    }
}

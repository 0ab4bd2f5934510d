package com.daldaro.extlib.lifecycles

/**
 * Holds at most one callback per event; registering again replaces the previous one, and unset
 * events stay null.
 */
class AsyncLifecycleContext<T> {
    var onStartAction: (() -> Unit)? = null
    var onErrorAction: ((Throwable?) -> Unit)? = null
    var onCancelledAction: (() -> Unit)? = null
    // Observers hand on the response as cast from AsyncData (nullable); the action is written for T.
    var onResponseAction: ((T?) -> Unit)? = null

    fun onStart(action: () -> Unit) {
        onStartAction = action
    }

    fun onError(action: (Throwable?) -> Unit) {
        onErrorAction = action
    }

    fun onCancelled(action: () -> Unit) {
        onCancelledAction = action
    }

    fun onResponse(action: (T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        onResponseAction = { action(it as T) }
    }
}

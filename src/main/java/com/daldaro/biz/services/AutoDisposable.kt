/*
 * Wraps a coroutine Job and cancels it when the given View detaches from its window, or at once if
 * the View is not attached when the wrapper is built. All other Job calls go to the wrapped job.
 */
package com.daldaro.biz.services

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import kotlinx.coroutines.Job

internal class AutoDisposable(val view: View, val wrapper: Job) : Job by wrapper, View.OnAttachStateChangeListener {

    init {
        if(isAttachedToWindow()) {
            view.addOnAttachStateChangeListener(this)
        } else {
            cancel()
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    fun isAttachedToWindow(): Boolean {
        // The View counts as attached if either its attached flag is set or its window token is
        // non-null.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && view.isAttachedToWindow) ||
                view.windowToken != null
    }

    override fun onViewAttachedToWindow(v: View?) {
    }

    override fun onViewDetachedFromWindow(v: View?) {
        // The listener removes itself before cancelling, so reattaching the View later cannot
        // trigger it again.
        view.removeOnAttachStateChangeListener(this)
        cancel()
    }


}

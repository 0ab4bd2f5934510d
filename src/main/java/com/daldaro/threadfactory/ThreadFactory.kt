/*
 * Process-wide helpers: a Handler on the main looper queues work for the main thread, and a cached
 * pool runs work on background threads, reusing idle ones.
 */
package com.daldaro.threadfactory

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Posts work to the main thread or to a shared worker pool.
 */
object ThreadFactory {

    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * A cached pool has no thread limit, so each long task running at once gets its own thread.
     */
    private val worker: ExecutorService = Executors.newCachedThreadPool()

    /**
     * Always posted, even from the main thread, so it runs after the current message.
     */
    fun postUi(runnable: Runnable) {
        uiHandler.post(runnable)
    }

    fun postWorker(runnable: Runnable) {
        worker.execute(runnable)
    }

    fun postDelayedUI(runnable: Runnable, delayMillis: Long) {
        uiHandler.postDelayed(runnable, delayMillis)
    }

    /**
     * Skipped when the owner is destroyed before the delay ends.
     */
    fun postDelayedUI(owner: LifecycleOwner, runnable: Runnable, delayMillis: Long) {
        // The state is checked when the delay ends, not at posting; the owner stays referenced
        // until then.
        uiHandler.postDelayed({
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                runnable.run()
            }
        }, delayMillis)
    }
}

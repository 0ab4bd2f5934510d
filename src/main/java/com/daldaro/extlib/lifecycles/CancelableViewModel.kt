/*
 * Cancels each job that subclasses put in the protected list, either on demand or once the model
 * is cleared.
 */
package com.daldaro.extlib.lifecycles

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

open class CancelableViewModel : ViewModel() {
    protected val jobs = ArrayList<Job>()

    fun cancelJob() {
        jobs.forEach { it.cancel() }
    }

    override fun onCleared() {
        super.onCleared()
        cancelJob()
    }
}

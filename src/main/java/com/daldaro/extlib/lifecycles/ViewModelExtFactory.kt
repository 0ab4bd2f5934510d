package com.daldaro.extlib.lifecycles

import androidx.lifecycle.ViewModel

/**
 * Builds view models for ViewModelExtLazy; each implementation decides which store or scope a
 * model belongs to.
 */
interface ViewModelExtFactory {
    /**
     * Creates an instance of the given `Class`.
     *
     * @param modelClass a `Class` whose instance is requested
     * @param T          The type parameter for the ViewModel.
     * @return the ViewModel instance
     */
    fun <T : ViewModel> create(modelClass: Class<T>): T
}

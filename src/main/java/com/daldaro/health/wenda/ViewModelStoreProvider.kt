/*
 * Wraps an activity as a function that returns its ViewModelStore, read on every invoke.
 */
package com.daldaro.health.wenda

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

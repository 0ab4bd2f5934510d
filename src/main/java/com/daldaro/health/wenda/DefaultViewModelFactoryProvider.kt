/*
 * Wraps an activity as a function that returns its default ViewModelProvider.Factory, read anew on
 * every invoke.
 */
package com.daldaro.health.wenda

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

/*
 * Implements Kotlin's Lazy for view models: the first read of value calls the factory, and later
 * reads return the cached instance.
 */
package com.daldaro.extlib.lifecycles

import androidx.lifecycle.ViewModel
import kotlin.Lazy
import kotlin.reflect.KClass

class ViewModelExtLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val factoryProducer: ViewModelExtFactory
) : Lazy<VM> {

    private var cached: VM? = null

    override val value: VM
        get() {
            return cached ?: factoryProducer.create(viewModelClass.java).also { cached = it }
        }

    /**
     * This is true only after value has been read once.
     */
    override fun isInitialized() = cached != null
}

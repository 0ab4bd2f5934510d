/*
 * Lets a Context get a view model lazily; when no factory is given, the default factory uses the
 * context as its owner.
 */
package com.daldaro.extlib.lifecycles

import android.content.Context
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel

@MainThread
inline fun <reified VM : ViewModel> Context.viewModels(
    factoryProducer: ViewModelExtFactory? = null
): ViewModelExtLazy<VM> = ViewModelExtLazy(VM::class, factoryProducer ?: DefaultViewModelFactory(this))

/*
 * Bridges coroutine failures and LiveData of AsyncData to per-state callbacks tied to Android
 * lifecycles. coroutineExceptionHandler turns a thrown exception into an AsyncData value posted to
 * a MutableLiveData. Each observe variant runs a DSL block to fill an AsyncLifecycleContext, then
 * dispatches every emitted value by its numeric state to that context's actions. The variants
 * differ in how long the observer lives: observe drops it after a terminal state, observeForever
 * keeps it, and observeLife and observeLifecycle bind it to a private LifecycleRegistry that
 * mirrors only the host's start, resume and destroy. checkApplication and viewModels supply
 * ViewModels from the activity's store.
 */
package com.daldaro.extlib.lifecycles

import android.app.Activity
import android.app.Application
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.daldaro.extlib.network.AsyncData
import java.net.UnknownHostException
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Throws instead of returning null, so the default viewModels factory fails with a message when
 * the activity has no Application yet.
 */
fun checkApplication(activity: Activity): Application {
    val application = activity.application
            ?: throw IllegalStateException(
                    "Your activity/fragment is not yet attached to " + "Application. You can't request ViewModel before onCreate call."
            )
    return application
}

/**
 * 使用ViewModel跳catch异常
 *
 * @param mutableLiveData 结果包装器
 * @return CoroutineExceptionHandler
 */
@PublishedApi
internal fun coroutineExceptionHandler(mutableLiveData: MutableLiveData<AsyncData>): CoroutineExceptionHandler {
    // The handler is also its own context element under the CoroutineExceptionHandler key, so it
    // can be added to a coroutine context directly; postValue lets it report from any thread.
    return object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is posted as the CANCELLED value, not as an error.
            if (exception is CancellationException) {
                mutableLiveData.postValue(AsyncData.CANCELLED)
            } else if (exception is UnknownHostException) {
                // A failed host lookup is reported as a new Throwable with a fixed message, so
                // observers see neither the original exception nor its stack.
                mutableLiveData.postValue(AsyncData.ofError().withData(Throwable("网络错误")))
            } else {
                // Any other exception becomes the error's data; error observers read it back with
                // a safe cast to Throwable.
                mutableLiveData.postValue(AsyncData.ofError().withData(exception))
            }
        }
    }
}

/**
 * 异步调用
 *
 * @param T
 * @param owner LifecycleOwner
 * @param context Function1<AsyncLifecycleContext<T>, Unit>
 * @receiver LiveData<AsyncData>
 */
inline fun <reified T> LiveData<AsyncData>.observe(
        owner: LifecycleOwner, crossinline context: AsyncLifecycleContext<T>.() -> Unit
) {
    // The block runs before registration, so its actions are already set when LiveData hands the
    // new active observer its latest value.
    val asyncContext = AsyncLifecycleContext<T>()
    context(asyncContext)
    // Only observers tied to this owner are removed, so a repeat call from the same owner replaces
    // the earlier one while other owners keep theirs.
    if (this.hasObservers()) {
        this.removeObservers(owner)
    }
    this.observe(owner, Observer {
        // state: 1 start, 2 error, 3 cancelled, 4 response, -1 ignored
        when (it.state) {
            1 -> {
                asyncContext.onStartAction?.invoke()
            }
            2 -> {
                // Error, cancelled and response are terminal: the owner's observers are removed
                // before the callback, so each call reports one outcome and a later request needs
                // a new call.
                removeObservers(owner)
                asyncContext.onErrorAction?.invoke(it.data as? Throwable)
            }
            3 -> {
                removeObservers(owner)
                asyncContext.onCancelledAction?.invoke()
            }
            4 -> {
                removeObservers(owner)
                try {
                    // With reified T the cast is checked, so a wrong data type, or null for a
                    // non-null T, throws here and is logged by the catch, as is any exception from
                    // the response action.
                    asyncContext.onResponseAction?.invoke(it.data as T)
                } catch (throwable: Exception) {
                    "请求数据处理异常 ${throwable.message}".logd()
                }
            }
            -1 -> {

            }
            else -> {
                removeObservers(owner)
                // An unknown state throws from inside LiveData's dispatch, after the owner's
                // observers are gone.
                throw IllegalArgumentException("unKnow state: ${it.state}")
            }
        }
    })
}

/**
 * 异步调用永远都有观察者
 *
 * @param T
 * @receiver LiveData<AsyncData>
 * @param context Function1<AsyncLifecycleContext<T>, Unit>
 */
inline fun <reified T> LiveData<AsyncData>.observeForever(
        crossinline context: AsyncLifecycleContext<T>.() -> Unit
) {
    // No state removes this observer, so every later value is dispatched, including repeated
    // terminal states.
    val asyncContext = AsyncLifecycleContext<T>()
    context(asyncContext)
    this.observeForever(Observer {
        // state: 1 start, 2 error, 3 cancelled, 4 response, -1 ignored
        when (it.state) {
            1 -> {
                asyncContext.onStartAction?.invoke()
            }
            2 -> {
                asyncContext.onErrorAction?.invoke(it.data as? Throwable)
            }
            3 -> {
                asyncContext.onCancelledAction?.invoke()
            }
            4 -> {
                try {
                    asyncContext.onResponseAction?.invoke(it.data as T)
                } catch (throwable: Exception) {
                    "请求数据处理异常 ${throwable.message}".logd()
                }
            }
            -1 -> Unit
            else -> {
                throw IllegalArgumentException("unKnow state: ${it.state}")
            }
        }
    })
}

/**
 * 使用生命周期开关异步通知
 *
 * @param T
 * @param owner LifecycleOwner
 * @receiver LiveData<AsyncData>
 * @param context Function1<AsyncLifecycleContext<T>, Unit>
 */
inline fun <reified T> LiveData<AsyncData>.observeLife(
        owner: LifecycleOwner, crossinline context: AsyncLifecycleContext<T>.() -> Unit
) {
    // For a fragment the mirrored lifecycle is the view's, so delivery follows the view and not
    // the fragment itself.
    val lifecycle: Lifecycle?
    if (owner is FragmentActivity) {
        lifecycle = owner.lifecycle
    } else if (owner is Fragment) {
        lifecycle = if (owner.view != null) {
            owner.viewLifecycleOwner.lifecycle
        } else {
            // A fragment without a view gets no observer, and its block is never run.
            return
        }
    } else {
        lifecycle = owner.lifecycle
    }
    // The wrapper owner gets its own registry, fed only ON_START, ON_RESUME and ON_DESTROY from
    // the host, so pause and stop never make it inactive and values keep arriving in the
    // background until destroy.
    val lifeRegist = LifecycleRegistry(owner)
    val lifeOwner = object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = lifeRegist
    }
    // Adding an observer to a live host replays events up to its current state, so an already
    // resumed host forwards start and resume at once.
    lifecycle?.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart(owner: LifecycleOwner) {
            lifeRegist.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume(owner: LifecycleOwner) {
            lifeRegist.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(owner: LifecycleOwner) {
            lifeRegist.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
    })
    // Puts the wrapper in STARTED, which LiveData treats as active, even before the host starts,
    // so the current value is delivered as soon as the observer is added.
    lifeRegist.handleLifecycleEvent(Lifecycle.Event.ON_START)
    // A destroyed host sends no events to the new observer, so the wrapper would never reach
    // DESTROYED; returning here registers nothing on it.
    if (lifecycle?.currentState == Lifecycle.State.DESTROYED) {
        return
    }
    val asyncContext = AsyncLifecycleContext<T>()
    context(asyncContext)
    // Registers only when the LiveData has no observers from any owner; otherwise the block has
    // run but its actions are not attached.
    if (!hasObservers()) {
        this.observe(lifeOwner, Observer {
            // Values are dropped once the host lifecycle is DESTROYED, checked against the host
            // rather than the wrapper.
            if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                // state: 1 start, 2 error, 3 cancelled, 4 response
                when (it.state) {
                    1 -> {
                        asyncContext.onStartAction?.invoke()
                    }
                    2 -> {
                        asyncContext.onErrorAction?.invoke(it.data as? Throwable)
                    }
                    3 -> {
                        asyncContext.onCancelledAction?.invoke()
                    }
                    4 -> {
                        try {
                            asyncContext.onResponseAction?.invoke(it.data as T)
                        } catch (throwable: Exception) {
                            "请求数据处理异常 ${throwable.message}".logd()
                        }
                    }
                    else -> {
                        "unKnow state: ${it.state}"
                    }
                }
                // Removal happens only after a terminal state (error, cancelled, response), so this
                // observer sees the start value and then exactly one result while the host is alive.
                if (it.state in 2..4) {
                    removeObservers(lifeOwner)
                }
            }
        })
    }
}


/**
 * The wrapper owner of the last [observeLifecycle] call, per LiveData and host owner.
 */
@PublishedApi
internal val lifecycleWrappers = WeakHashMap<LiveData<*>, WeakHashMap<LifecycleOwner, LifecycleOwner>>()

/**
 * Activity生命周期的开始时刻跟结束时刻负责处理,开始才会recieve值，结束移除监听器
 *
 * @param T
 * @receiver LiveData<AsyncData>
 * @param owner LifecycleOwner
 * @param context Function1<AsyncLifecycleContext<T>, Unit>
 */
inline fun <reified T> LiveData<AsyncData>.observeLifecycle(
        owner: LifecycleOwner, crossinline context: AsyncLifecycleContext<T>.() -> Unit
) {
    // Same wrapper scheme as observeLife, but it always mirrors the owner's own lifecycle, with no
    // special case for fragments.
    val lifeRegist = LifecycleRegistry(owner)
    val lifeOwner = object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = lifeRegist
    }
    val lifecycle: Lifecycle = owner.lifecycle
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart(owner: LifecycleOwner) {
            lifeRegist.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume(owner: LifecycleOwner) {
            lifeRegist.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(owner: LifecycleOwner) {
            lifeRegist.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
    })
    lifeRegist.handleLifecycleEvent(Lifecycle.Event.ON_START)
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return
    }
    val asyncContext = AsyncLifecycleContext<T>()
    context(asyncContext)
    // Inner map per LiveData, keyed by host owner, holding the wrapper of the latest call; both
    // levels are keyed weakly.
    val wrappers = lifecycleWrappers.getOrPut(this) { WeakHashMap() }
    if (hasObservers()) {
        // Observers of earlier calls hang on their own wrapper owners; removing the one kept for
        // this owner keeps one observer per owner across repeated calls.
        wrappers[owner]?.let { this.removeObservers(it) }
    }
    // Recorded before registering, so the next call for this owner finds and removes this
    // observer.
    wrappers[owner] = lifeOwner
    this.observe(lifeOwner, Observer {
        // No state removes this observer, so it sees every later value until the wrapper is
        // destroyed along with the host, which makes LiveData drop it.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            // state: 1 start, 2 error, 3 cancelled, 4 response
            when (it.state) {
                1 -> {
                    asyncContext.onStartAction?.invoke()
                }
                2 -> {
                    asyncContext.onErrorAction?.invoke(it.data as? Throwable)
                }
                3 -> {
                    asyncContext.onCancelledAction?.invoke()
                }
                4 -> {
                    try {
                        asyncContext.onResponseAction?.invoke(it.data as T)
                    } catch (throwable: Exception) {
                        "请求数据处理异常 ${throwable.message}".logd()
                    }
                }
                else -> {
                    throw IllegalArgumentException("unKnow state: ${it.state}")
                }
            }
        }
    })
}

/**
 * ViewModels 委托
 */
@MainThread
inline fun <reified VM : ViewModel> FragmentActivity.viewModels(
        noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): ViewModelLazy<VM> {
    // ViewModelLazy builds the default factory only when the value is first read, so
    // checkApplication runs then and not where the delegate is declared.
    val factoryPromise = factoryProducer ?: {
        ViewModelProvider.AndroidViewModelFactory.getInstance(checkApplication(this))
    }
    // The store is also read lazily through a lambda; later reads return the cached ViewModel.
    return ViewModelLazy(VM::class, { viewModelStore }, factoryPromise)
}

/**
 * Same as [observe]: the callbacks are set on the [AsyncLifecycleContext] block, tied to [owner].
 */
inline fun <reified T> LiveData<AsyncData>.lifecycleContext(
        owner: LifecycleOwner, crossinline context: AsyncLifecycleContext<T>.() -> Unit
) = observe(owner, context)

/**
 * [observe] with only an error and a response callback; the response data is handed on unchecked
 * as T, so a wrong type fails inside onResponse, where [observe] only logs it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<AsyncData>.observeAsync(
        owner: LifecycleOwner, onError: (Throwable?) -> Unit = {}, onResponse: (T) -> Unit
) = observe<Any?>(owner) {
    // T is not reified here, so observe runs with Any? and the conversion to T happens in the
    // lambda below.
    this.onError(onError)
    this.onResponse { onResponse(it as T) }
}

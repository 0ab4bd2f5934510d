/*
 * Wraps the process-wide default EventBus in a lazily built singleton. Double-checked locking on a
 * volatile field keeps racing threads from building two instances. Register failures are logged
 * and unregister failures are swallowed.
 */
package com.daldaro.extlib.eventbus

import android.util.Log
import org.greenrobot.eventbus.EventBus

/**
 * 此处是 EventBus 的处理逻辑中心
 */
class EventBusCenter {
    private var mEventBus: EventBus
    fun post(any: Any) {
        mEventBus.post(any)
    }

    fun register(any: Any) {
        try {
            // EventBus throws when the object has no subscriber methods or is already registered;
            // this logs that instead.
            mEventBus.register(any)
        } catch (e: Exception) {
            Log.e("TAG", e.message.toString())
        }
    }

    fun unRegister(any: Any) {
        try {
            mEventBus.unregister(any)
        } catch (e: Exception) {
        }
    }

    val eventBus: EventBus
        get() = mEventBus

    companion object {
        @Volatile
        private var instance: EventBusCenter? = null

        fun getInstance(): EventBusCenter {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = EventBusCenter()
                    }
                }
            }
            return instance!!
        }
    }

    init {
        mEventBus = EventBus.getDefault()
    }
}

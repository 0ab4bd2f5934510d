/*
 * Lets callers attach handlers to an Application's activity lifecycle events through a Kotlin
 * builder lambda. Registering adds one shared callback object to the Application and then runs the
 * builder, whose setters store lambdas in this instance's nullable fields. On each event the
 * callback calls the stored lambda if one is set and otherwise does nothing. Because the fields
 * belong to the Activitys instance, a later builder replaces only the handlers it sets. The
 * returned UnRegister removes that same callback object.
 */
package com.daldaro.aspectlibrary

import android.app.Activity
import android.app.Application
import android.os.Bundle

class Activitys(val app: Application) {

    companion object {
        fun of(app:Application) = Activitys(app)
        /**
         * Registers at once and returns the Activitys, not the UnRegister handle from
         * registration.
         */
        fun of(app: Application, builder: ActivityLifecycleBuilder.() -> Unit): Activitys {
            val activitys = of(app)
            activitys.registerActivityLifecycleCallbacks(builder)
            return activitys
        }
    }

    interface UnRegister {
        fun unregisterActivityLifecycleCallbacks()
    }

    /**
     * The callback is registered before the builder runs. This is harmless because the callback
     * reads the fields on every event, so handlers stored afterwards still take effect.
     */
    fun registerActivityLifecycleCallbacks(builder: ActivityLifecycleBuilder.() -> Unit): UnRegister {
        app.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        builder.invoke(ActivityLifecycleBuilder())
        return object : UnRegister {
            override fun unregisterActivityLifecycleCallbacks() {
                app.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
            }
        }
    }

    /**
     * Each override forwards its arguments unchanged to the matching field through a null-safe
     * call.
     */
    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activityCreatedFunction?.invoke(activity, savedInstanceState)
        }

        override fun onActivityStarted(activity: Activity) {
            activityStartedFunction?.invoke(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            activityResumedFunction?.invoke(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            activityPausedFunction?.invoke(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            activityStoppedFunction?.invoke(activity)
        }

        // The framework's non-null outState is passed to a lambda typed with Bundle?.
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            activitySaveInstanceStateFunction?.invoke(activity, outState)
        }

        override fun onActivityDestroyed(activity: Activity) {
            activityDestroyedFunction?.invoke(activity)
        }
    }

    /**
     * All handlers start null, so any event with no handler set is ignored.
     */
    private var activityCreatedFunction: ((activity: Activity, savedInstanceState: Bundle?) -> Unit)? = null
    private var activityStartedFunction: ((activity: Activity) -> Unit)? = null
    private var activityResumedFunction: ((activity: Activity) -> Unit)? = null
    private var activityPausedFunction: ((activity: Activity) -> Unit)? = null
    private var activityStoppedFunction: ((activity: Activity) -> Unit)? = null
    private var activitySaveInstanceStateFunction: ((activity: Activity, outState: Bundle?) -> Unit)? = null
    private var activityDestroyedFunction: ((activity: Activity) -> Unit)? = null

    /**
     * An inner class is used so each setter can write the enclosing instance's fields through
     * this@Activitys.
     */
    inner class ActivityLifecycleBuilder {

        fun onActivityCreated(block: (activity: Activity, savedInstanceState: Bundle?) -> Unit) {
            this@Activitys.activityCreatedFunction = block
        }

        fun onActivityStarted(block: (activity: Activity) -> Unit) {
            this@Activitys.activityStartedFunction = block
        }

        fun onActivityResumed(block: (activity: Activity) -> Unit) {
            this@Activitys.activityResumedFunction = block
        }


        fun onActivityPaused(block: (activity: Activity) -> Unit) {
            this@Activitys.activityPausedFunction = block
        }

        fun onActivityStopped(block: (activity: Activity) -> Unit) {
            this@Activitys.activityStoppedFunction = block
        }

        fun onActivitySaveInstanceState(block: (activity: Activity, outState: Bundle?) -> Unit) {
            this@Activitys.activitySaveInstanceStateFunction = block
        }

        fun onActivityDestroyed(block: (activity: Activity) -> Unit) {
            this@Activitys.activityDestroyedFunction = block
        }
    }

}

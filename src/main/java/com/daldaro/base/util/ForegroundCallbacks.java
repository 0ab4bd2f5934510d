/*
 * Tracks whether the app is in the foreground by counting started activities through the
 * application's lifecycle callbacks. Listeners are told on the count going from 0 to 1 and from 1
 * to 0. get() creates and registers one instance per Application. A listener added later hears
 * only the transitions that follow.
 */
package com.daldaro.base.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 前后台切换监听：第一个 Activity 可见时到前台，最后一个不可见时到后台
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static ForegroundCallbacks instance;

    private final Application application;
    /**
     * CopyOnWriteArrayList lets a listener add listeners during a notification without a
     * ConcurrentModificationException. Each loop sees the list as it was when the loop started.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Counts activities between onStart and onStop. When switching from A to B, B starts (count 2)
     * before A stops (count 1), so no background event fires in between.
     */
    private int startedCount = 0;

    private ForegroundCallbacks(Application application) {
        this.application = application;
    }

    /**
     * 每个 Application 注册一次
     */
    public static synchronized ForegroundCallbacks get(Application application) {
        // A different Application replaces the instance with a newly registered one. The old
        // instance stays registered with its own application.
        if (instance == null || instance.application != application) {
            instance = new ForegroundCallbacks(application);
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old count, so only the start that moves the count from 0 to
        // 1 notifies.
        if (startedCount++ == 0) {
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The > 0 guard keeps the count from going negative when a stop arrives for an activity
        // that started before registration.
        if (startedCount > 0 && --startedCount == 0) {
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

/*
 * Keeps a static set of LifecycleListener objects and sends page enter, leave and destroy events
 * to each of them. ScenePageLifecycleManager calls it after recording the new status. Because the
 * set is a HashSet, registering the same listener twice keeps one entry, and calls arrive in hash
 * order, not registration order. Listeners are held strongly, so each stays reachable until
 * unregister is called.
 */
package com.daldaro.modulationsdk.support.eventbus.lifecycle;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ScenePageLifecycleObserver {

    private static final Set<LifecycleListener> mListeners = new HashSet();

    public static void notifyOnDestroy(String pageId) {
        // A listener must not register or unregister while this loop runs, since changing the set
        // mid-iteration makes the iterator throw ConcurrentModificationException; the same holds
        // for the two loops below.
        for (Iterator iterator = mListeners.iterator(); iterator.hasNext();) {
            LifecycleListener listener = (LifecycleListener)iterator.next();
            if (listener != null) {
                listener.onDestory(pageId);
            }
        }
    }

    public static void notifyOnEnter(String pageId) {

        for (Iterator iterator = mListeners.iterator(); iterator.hasNext();) {
            LifecycleListener listener = (LifecycleListener)iterator.next();
            if (listener != null) {
                listener.onEnter(pageId);
            }
        }
    }

    public static void notifyOnLeave(String pageId) {

        for (Iterator iterator = mListeners.iterator(); iterator.hasNext();) {
            LifecycleListener listener = (LifecycleListener)iterator.next();
            if (listener != null) {
                listener.onLeave(pageId);
            }
        }
    }

    public static void register(LifecycleListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public static void unregister(LifecycleListener listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    public interface LifecycleListener {
        void onDestory(String pageId);
        void onEnter(String pageId);
        void onLeave(String pageId);
    }
}

/*
 * Records the latest lifecycle status of each page id in a static map. It then announces the
 * change in two ways: an event-bus notification named after the lifecycle step, carrying an empty
 * Bundle, and a direct call to every listener registered with ScenePageLifecycleObserver. Each
 * notify method writes the status first, so an observer listener that calls getCurrentStatus
 * already sees the new value. An id that was never notified returns null.
 */
package com.daldaro.modulationsdk.support.eventbus.lifecycle;

import android.os.Bundle;

import com.daldaro.modulationsdk.support.eventbus.EventBusManager;

import java.util.HashMap;
import java.util.Map;

public class ScenePageLifecycleManager {

    public static final int STATUS_ENTER = 1;
    public static final int STATUS_LEAVE = 2;
    public static final int STATUS_DESTROY = 3;

    /**
     * Not synchronized, and entries are not removed here, so a page id keeps its last status,
     * including STATUS_DESTROY.
     */
    private static final Map<String, Integer> pageStatusMap = new HashMap<String, Integer>();

    public static Integer getCurrentStatus(String pageId) {
        return pageStatusMap.get(pageId);
    }

    public static void notifyOnDestroy(String pageId) {
        pageStatusMap.put(pageId, STATUS_DESTROY);
        Bundle params = new Bundle();
        EventBusManager.doNotify(pageId, "method_call_on_fragment_destory", null, null, params);
        ScenePageLifecycleObserver.notifyOnDestroy(pageId);
    }

    public static void notifyOnEnter(String pageId) {
        pageStatusMap.put(pageId, STATUS_ENTER);
        Bundle params = new Bundle();
        EventBusManager.doNotify(pageId, "method_call_on_fragment_enter", null, null, params);
        ScenePageLifecycleObserver.notifyOnEnter(pageId);
    }

    public static void notifyOnLeave(String pageId) {
        pageStatusMap.put(pageId, STATUS_LEAVE);
        Bundle params = new Bundle();
        EventBusManager.doNotify(pageId, "method_call_on_fragment_leave", null, null, params);
        ScenePageLifecycleObserver.notifyOnLeave(pageId);
    }
}

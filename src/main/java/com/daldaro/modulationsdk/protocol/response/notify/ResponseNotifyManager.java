/*
 * Broadcasts scene responses across the process: one lazily created instance keeps a set of
 * listeners and passes each finished response to every registered one.
 */
package com.daldaro.modulationsdk.protocol.response.notify;

import com.daldaro.modulationsdk.protocol.request.SceneCommData;
import com.daldaro.modulationsdk.protocol.response.SceneResponseData;

import java.util.HashSet;
import java.util.Set;

public class ResponseNotifyManager {
    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance
     * without explicit locking.
     */
    private static class Holder {
        public static ResponseNotifyManager mInstance = new ResponseNotifyManager();
    }

    public static ResponseNotifyManager getInstance() {
        return Holder.mInstance;
    }

    /**
     * A HashSet, so registering the same listener twice keeps one entry and the notification order
     * is unspecified; null listeners are never added.
     */
    private Set<ResponseNotifyListener> listeners;

    private ResponseNotifyManager() {
        listeners = new HashSet<>();
    }

    public void onResponseNotify(SceneCommData iSceneCommData, SceneResponseData sceneResponseData) {
        for (ResponseNotifyListener iListener : listeners) {
            if (iListener != null) {
                iListener.onSceneResponse(iSceneCommData, sceneResponseData);
            }
        }
    }

    public void registerListener(ResponseNotifyListener iListener) {
        if (iListener != null)
            listeners.add(iListener);
    }

    public void unregisterListener(ResponseNotifyListener iListener) {
        if (iListener != null)
            listeners.remove(iListener);
    }
}

/*
 * Routes named messages between components that share a scene. Listeners sit in a static two-level
 * map: scene id, then key, then a weak reference to the listener. The key is the scene id with the
 * component's unique id appended, or the scene id alone. Notifications match by key prefix:
 * doNotify calls every live match, while doNotifySync tries matches until one consumes the
 * message, pruning dead or finishing listeners along the way. Listeners must be held strongly
 * elsewhere.
 */
package com.daldaro.modulationsdk.support.eventbus;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.daldaro.modulationsdk.define.TemplateLogUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 用于不同组件之间通信使用，按场景注册和分发消息
 */
public class EventBusManager {

    public static final String KEY_TEMPLATE_UNIQUEID = "key_template_uniqueid";

    /**
     * These method strings are passed through to listeners unchanged. Routing never reads them; it
     * uses only the scene and unique id.
     */
    public static final String METHOD_CALL_ON_SCROLL_CHANGED = "method_call_on_scroll_changed";
    public static final String METHOD_CALL_ON_SCROLL_STATE_CHANGED = "method_call_on_scroll_state_changed";
    //从容器发送到容器
    public static final String METHOD_CALL_ON_MSG_TO_CONTAINER = "method_call_on_msg_to_container";
    //从fragment发送到容器的消息
    public static final String METHOD_CALL_ON_MSG_FRAGMENT_TO_CONTAINER = "method_call_on_msg_fragment_to_container";
    //从容器发送消息到fragment
    public static final String METHOD_CALL_ON_MSG_TO_FRAGMENT = "method_call_on_msg_to_fragment";
    public static final String METHOD_CALL_ON_PAGE_SCROLL_STATE_CHANGED = "method_call_on_page_scroll_state_changed";
    public static final String METHOD_CALL_ON_PAGE_SELECTED = "method_call_on_page_SELECTED";

    public static final String METHOD_REMOVE_TEMPLATE = "method_remove_template";

    public static final String METHOD_CALL_ON_SCENE_PAGE_ENTER = "method_call_on_fragment_enter";
    public static final String METHOD_CALL_ON_SCENE_PAGE_LEAVE = "method_call_on_fragment_leave";
    public static final String METHOD_CALL_ON_SCENE_PAGE_DESTORY = "method_call_on_fragment_destory";

    //sceneId -> (sceneId + uniqueId) -> EventBusInterface
    private static final Map<String, Map<String, WeakReference<EventBusInterface>>> containerMap = new HashMap<>();

    /**
     * Null is invalid. An Activity is invalid once it is finishing, and so is a View whose context
     * is a finishing Activity, or a Fragment whose Activity is finishing. Anything else counts as
     * valid, including a View with a non-Activity context and a Fragment with no Activity.
     */
    private static boolean checkInterfaceValid(EventBusInterface eventBusInterface) {
        if (eventBusInterface != null) {
            if (eventBusInterface instanceof Activity) {
                return !((Activity) eventBusInterface).isFinishing();
            } else if (eventBusInterface instanceof View) {
                if (((View) eventBusInterface).getContext() != null &&
                        ((View) eventBusInterface).getContext() instanceof Activity) {
                    return !((Activity) (((View) eventBusInterface).getContext())).isFinishing();
                }
            } else if (eventBusInterface instanceof Fragment) {
                if (((Fragment) eventBusInterface).getActivity() != null) {
                    return !((Fragment) eventBusInterface).getActivity().isFinishing();
                }
            }
            return true;
        }
        return false;
    }

    // 清空事件总线
    public static void clearContainerMap(String sceneId) {
        TemplateLogUtil.INSTANCE.iForInflage("清空事件总线: sceneKey = " + sceneId + ", containerMap.size = " + containerMap.size());
        Map<String, WeakReference<EventBusInterface>> sceneMap = containerMap.get(sceneId);
        if (sceneMap != null) {
            TemplateLogUtil.INSTANCE.iForInflage("清空事件总线 containerMap.sceneMap.size = " + sceneMap.size());
            // Empties the scene's listeners but keeps its map in containerMap, so a later register
            // reuses that map.
            sceneMap.clear();
        }
    }

    /**
     * 通知
     *
     * @param method   要发送的消息
     * @param uniqueId 发消息到哪个model
     * @param from     谁发出的消息
     * @param extra    附加消息
     */
    public static void doNotify(String sceneId, String method, String uniqueId, String from, Bundle extra) {
        String key;
        // A null uniqueId targets the whole scene: the key is the scene id alone, which is a
        // prefix of every key in that scene.
        if (uniqueId == null) {
            key = sceneId;
        } else {
            key = sceneId + uniqueId;
        }
        Map<String, WeakReference<EventBusInterface>> sceneMap = containerMap.get(sceneId);
        if (sceneMap != null) {
            for (Map.Entry<String, WeakReference<EventBusInterface>> entry : sceneMap.entrySet()) {
                WeakReference<EventBusInterface> reference = entry.getValue();
                if (reference != null) {
                    EventBusInterface eventBusInterface = reference.get();
                    if (eventBusInterface != null) {
                        String interfaceKey = entry.getKey();
                        // Prefix match: for scene home and uniqueId 12, the key home12 matches
                        // listeners under home12 and also home123. Listeners receive the original
                        // uniqueId. Finishing listeners are still called here, and nothing is
                        // removed.
                        if (!TextUtils.isEmpty(interfaceKey) && !TextUtils.isEmpty(key) && interfaceKey.startsWith(key)) {
                            eventBusInterface.onNotify(method, uniqueId, from, extra);
                        }
                    }
                }
            }
        }
    }

    /**
     * 同步的通知
     *
     * @return 如果消费返回true，否则返回false
     */
    public static boolean doNotifySync(String sceneId, String method, String uniqueId, String from, Bundle extra) {
        String key;
        if (uniqueId == null) {
            key = sceneId;
        } else {
            key = sceneId + uniqueId;
        }
        Map<String, WeakReference<EventBusInterface>> sceneMap = containerMap.get(sceneId);
        if (sceneMap != null) {

            // HashMap iteration order is unspecified, so which matching listener gets the first
            // chance to consume does not follow registration order.
            for (Iterator<Map.Entry<String, WeakReference<EventBusInterface>>> it = sceneMap.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, WeakReference<EventBusInterface>> entry = it.next();
                WeakReference<EventBusInterface> reference = entry.getValue();
                if (reference != null) {
                    EventBusInterface eventBusInterface = reference.get();
                    // Dead or finishing entries are removed through the iterator, but only those
                    // visited before a listener consumes the message.
                    if (eventBusInterface == null || !checkInterfaceValid(eventBusInterface)) {
                        it.remove();
                        continue;
                    }
                    String interfaceKey = entry.getKey();
                    if (!TextUtils.isEmpty(interfaceKey) && interfaceKey.startsWith(key)) {
                        // The first listener that returns true ends the search. With no match or
                        // no consumer, the method returns false.
                        if (eventBusInterface.onNotifySync(method, uniqueId, from, extra)) {
                            //消费掉了
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The listener is held weakly, so registering does not keep it alive. Registering again with
     * the same scene and uniqueId replaces the earlier listener.
     */
    public static void register(String sceneId, String uniqueId, EventBusInterface eventBusInterface) {
        String key;
        if (uniqueId == null) {
            key = sceneId;
        } else {
            key = sceneId + uniqueId;
        }
        Map<String, WeakReference<EventBusInterface>> sceneMap = containerMap.get(sceneId);
        if (sceneMap == null) {
            sceneMap = new HashMap<>();
            containerMap.put(sceneId, sceneMap);
        }
        sceneMap.put(key, new WeakReference<>(eventBusInterface));
    }

    /**
     * Needs the same scene and uniqueId used in register to rebuild the key. A null uniqueId
     * removes the scene-level listener.
     */
    public static void unregister(String sceneId, String uniqueId) {
        String key;
        if (uniqueId == null) {
            key = sceneId;
        } else {
            key = sceneId + uniqueId;
        }
        Map<String, WeakReference<EventBusInterface>> sceneMap = containerMap.get(sceneId);
        if (sceneMap != null) {
            sceneMap.remove(key);
        }
    }
}

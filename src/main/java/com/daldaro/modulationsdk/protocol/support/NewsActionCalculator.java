/*
 * Tracks the action number sent with news requests for each scene, in a static map keyed by the
 * scene id from SceneKeyUtil. Pull type 1 uses firstAction, and pull type 2 counts up per scene
 * starting at 2; any other type falls back to firstAction. getCurrentApullAction only reads, while
 * setNextApullAction also advances the counter.
 */
package com.daldaro.modulationsdk.protocol.support;

import android.text.TextUtils;

import com.daldaro.modulationsdk.support.SceneKeyUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 保存每个场景(独立)的加载页序列：prepage、接口。
 */
public class NewsActionCalculator {

    /**
     * Public and mutable, so changing it alters the action returned by every later refresh or
     * unknown-type call.
     */
    public static int firstAction = 1;
    public static final Map<String,Integer> pullUpAction = new HashMap<>();



    public static int getCurrentApullAction(int iScene ,int iPullType) {
        int currentAction = firstAction;
        String key = SceneKeyUtil.getSceneId(iScene);
        switch (iPullType) {
            case 1: {
                currentAction = firstAction;
            } break;
            case 2: {
                Integer value = pullUpAction.get(key);
                currentAction = value != null ? value : 2;
            } break;
            default:
                break;
        }
        return currentAction;
    }

    public static int setNextApullAction(int iScene ,int iPullType) {
        int currentAction = firstAction;
        String key = SceneKeyUtil.getSceneId(iScene);
        switch (iPullType) {
            case 1: {
                currentAction = firstAction;
            } break;
            case 2: {
                Integer value = pullUpAction.get(key);
                currentAction = value != null ? value : 2;
                // Returns the stored value and stores one more: a scene with no entry gets 2 now
                // and 3 on its next call.
                pullUpAction.put(key,currentAction + 1);
            } break;
            default:
                break;
        }
        return currentAction;
    }

    public static void resetAction(int scene) {
        String key = SceneKeyUtil.getSceneId(scene);
        Iterator<Map.Entry<String, Integer>> iterator = pullUpAction.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> next = iterator.next();
            String iSceneChannelId = next.getKey();
            // Matches by prefix, so every key that begins with this scene's id is dropped.
            if (!TextUtils.isEmpty(iSceneChannelId) && iSceneChannelId.startsWith(key)) {
                iterator.remove();
            }
        }
    }

}

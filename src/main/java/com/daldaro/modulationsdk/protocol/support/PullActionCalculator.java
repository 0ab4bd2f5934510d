/*
 * Keeps action counters per scene and channel in two static maps, one for pull-down append and one
 * for pull-up loads, keyed by SceneKeyUtil.getSceneChannelId. Append pull-downs count down from
 * -1, and pull-ups count up from 1. The get method only reads or seeds a counter, while the set
 * method returns the current value and then advances it. For pageAction 4 the counters are kept on
 * disk through TemplateDiskCacheUtil: initAction loads them, saveAction writes them and
 * resetAction zeroes them.
 */
package com.daldaro.modulationsdk.protocol.support;

import android.text.TextUtils;

import com.daldaro.modulationsdk.protocol.request.SceneCommData;
import com.daldaro.modulationsdk.support.SceneKeyUtil;
import com.daldaro.modulationsdk.support.cache.libriray.TemplateDiskCacheUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 保存每个场景(独立)的加载页序列：prepage、下拉(刷新)、上拉(加载跟多)。
 */
public class PullActionCalculator {
    private final static Map<String, Integer> pullDownAction = new HashMap<>();
    private final static Map<String,Integer> pullUpAction = new HashMap<>();
    /**
     * Left at its default of 0, this is the action returned for a pull-down that is not in append
     * mode and for unknown pull types.
     */
    private static int firstAction;

    public static int getCurrentApullAction(SceneCommData iSceneCommData, int iPullType, String fromDataType) {
        Integer value;
        int currentAction = firstAction;
        String key = SceneKeyUtil.getSceneChannelId(iSceneCommData);
        switch (iPullType) {
            case 1: {
                // Only append-mode pull-downs use a counter; any other pull-down keeps
                // firstAction. A missing or zero entry is seeded with -1 and stored.
                if ("append".equals(fromDataType)) {
                    value = pullDownAction.get(key);
                    if (value == null || value == 0) {
                        value = -1;
                        pullDownAction.put(key,value);
                    }
                    currentAction = value;
                }
            } break;
            case 2: {
                value = pullUpAction.get(key);
                // A zero here comes from resetAction. Both zero and a missing entry are treated as
                // the first page, 1, which is also written back.
                if (value == null || value == 0) {
                    value = 1;
                    pullUpAction.put(key,value);
                }
                currentAction = value;
            } break;
            default:
                break;
        }
        return currentAction;
    }


    public static int setNextApullAction(SceneCommData iSceneCommData,int iPullType, String fromDataType) {
        int currentAction = firstAction;
        String key = SceneKeyUtil.getSceneChannelId(iSceneCommData);
        switch (iPullType) {
            case 1: {
                if ("append".equals(fromDataType)) {
                    Integer value = pullDownAction.get(key);
                    // With no entry this returns -1 and stores -2, then returns -2 and stores -3,
                    // so each append pull-down moves one step further negative.
                    value = value != null ? value : -1;
                    currentAction = value;
                    pullDownAction.put(key,value - 1);
                }
            } break;
            case 2: {
                Integer value = pullUpAction.get(key);
                // A missing key or a stored 0 from resetAction starts at 1, as in getCurrentApullAction.
                value = value != null && value != 0 ? value : 1;
                currentAction = value;
                // The first pull-up returns 1 and stores 2; the next returns 2 and stores 3.
                pullUpAction.put(key,value + 1);
            } break;
            default:
                break;
        }
        return currentAction;
    }

    /**
     * 重置下拉、上拉的action
     */
    public static void resetAction(SceneCommData iSceneCommData, SessionData iSessionData) {
        try {
            // Nothing is reset without a session. A zero marks a counter as unset, so the next get
            // call reseeds it to -1 or 1.
            if (iSessionData != null) {
                String key = SceneKeyUtil.getSceneChannelId(iSceneCommData);
                pullDownAction.put(key,0);
                pullUpAction.put(key,0);
                // For persisted scenes the disk copies are zeroed too, so a later initAction does
                // not restore the old position.
                if (iSceneCommData.pageAction == 4) {
                    TemplateDiskCacheUtil.savePageAction(iSceneCommData.scene, iSceneCommData.channel, 1, 0);
                    TemplateDiskCacheUtil.savePageAction(iSceneCommData.scene, iSceneCommData.channel, 2, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initAction(SceneCommData iSceneCommData) {
        String key = SceneKeyUtil.getSceneChannelId(iSceneCommData);
        if (iSceneCommData.pageAction == 4) {
            // Overwrites any in-memory counters with the values read from disk for pull types 1
            // and 2.
            pullDownAction.put(key, TemplateDiskCacheUtil.readPageAction(iSceneCommData.scene, iSceneCommData.channel, 1));
            pullUpAction.put(key, TemplateDiskCacheUtil.readPageAction(iSceneCommData.scene, iSceneCommData.channel, 2));
        }
    }

    /**
     * 保存Action至文件
     */
    public static void saveAction(SceneCommData iSceneCommData) {
        if (iSceneCommData.pageAction == 4) {
            String key = SceneKeyUtil.getSceneChannelId(iSceneCommData);
            // Keys absent from a map are skipped, leaving their disk values unchanged.
            if (pullDownAction.containsKey(key)) {
                TemplateDiskCacheUtil.savePageAction(iSceneCommData.scene, iSceneCommData.channel,
                        1, pullDownAction.get(key));
            }
            if (pullUpAction.containsKey(key)) {
                TemplateDiskCacheUtil.savePageAction(iSceneCommData.scene, iSceneCommData.channel,
                        2, pullUpAction.get(key));
            }
        }
    }

    /**
     * 释放heap mem
     */
    public static void clearAction(SceneCommData iSceneCommData) {
        String iSceneChannelId = SceneKeyUtil.getSceneChannelId(iSceneCommData);
        Iterator<Map.Entry<String, Integer>> iterator = pullDownAction.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> next = iterator.next();
            String s = next.getKey();
            // Removal is by prefix, so any key that begins with this scene-channel id is removed
            // as well; disk copies are left alone.
            if (!TextUtils.isEmpty(s) && s.startsWith(iSceneChannelId)) {
                iterator.remove();
            }
        }

        iterator = pullUpAction.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> next = iterator.next();
            String s = next.getKey();
            if (!TextUtils.isEmpty(s) && s.startsWith(iSceneChannelId)) {
                iterator.remove();
            }
        }

    }

}

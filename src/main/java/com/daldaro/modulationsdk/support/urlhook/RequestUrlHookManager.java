/*
 * Maps scene ids to request URLs for three loading phases: first page, pull-down and pull-up. A
 * static block fills each of the three static maps once at class load, all with the same news-list
 * URL under the id SceneKeyUtil builds from 2000. Each getter returns null for a null or empty id
 * and for any id that was not registered.
 */
package com.daldaro.modulationsdk.support.urlhook;

import android.text.TextUtils;

import com.daldaro.modulationsdk.support.SceneKeyUtil;

import java.util.HashMap;
import java.util.Map;

public class RequestUrlHookManager {

    private static final Map<String, String> FirstPageUrlHookPool = new HashMap<>();
    private static final Map<String, String> PullDownUrlHookPool = new HashMap<>();
    private static final Map<String, String> PullUpHookPool = new HashMap<>();
    static {
        // Lookups are exact string matches, so callers must build their id through
        // SceneKeyUtil.getSceneId in the same way.
        FirstPageUrlHookPool.put(SceneKeyUtil.getSceneId(2000),RequestUrlHost.getNewsUrl());
        PullDownUrlHookPool.put(SceneKeyUtil.getSceneId(2000), RequestUrlHost.getNewsUrl());
        PullUpHookPool.put(SceneKeyUtil.getSceneId(2000),RequestUrlHost.getNewsUrl());
    }

    public static String getFirstPage(String id){
        if (!TextUtils.isEmpty(id)){
            return FirstPageUrlHookPool.get(id);
        }
        return null;
    }

    public static String getPullDownPage(String id){
        if (!TextUtils.isEmpty(id)){
            return PullDownUrlHookPool.get(id);
        }
        return null;
    }

    public static String getPullUpPage(String id){
        if (!TextUtils.isEmpty(id)){
            return PullUpHookPool.get(id);
        }
        return null;
    }
}

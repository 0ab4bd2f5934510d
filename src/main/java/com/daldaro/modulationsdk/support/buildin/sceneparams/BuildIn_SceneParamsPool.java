/*
 * Resolves a scene id to a SceneResponseParams. A static map, filled once when the class loads,
 * holds built-in parameter objects keyed by SceneKeyUtil.getSceneId. get looks the id up in that
 * map and falls back to a fresh default instance when it finds nothing.
 */
package com.daldaro.modulationsdk.support.buildin.sceneparams;

import android.text.TextUtils;

import com.daldaro.modulationsdk.protocol.response.SceneResponseParams;
import com.daldaro.modulationsdk.support.SceneKeyUtil;

import java.util.HashMap;
import java.util.Map;

public class BuildIn_SceneParamsPool {
    private static final Map<String, SceneResponseParams> mBuildInMap = new HashMap<>();

    //
    // 场景服务端和模板批量下发前客户端内置的参数映射表
    //
    static {
        mBuildInMap.put(SceneKeyUtil.getSceneId(1001), new BuildIn_SceneParams_1001_1());
        mBuildInMap.put(SceneKeyUtil.getSceneId(1001), new BuildIn_SceneParams_1001_5());
        mBuildInMap.put(SceneKeyUtil.getSceneId(1001), new BuildIn_SceneParams_1001_7());

        mBuildInMap.put(SceneKeyUtil.getSceneId(2000), new BuildIn_SceneParams_2000_1());
        mBuildInMap.put(SceneKeyUtil.getSceneId(2000), new BuildIn_SceneParams_2000_2());
    }

    /**
     * Never returns null. A null or empty id, or an id that is not in the map, yields a new
     * SceneResponseParams. A hit returns the instance stored in the map, so every caller that gets
     * it shares that one object.
     */
    public static SceneResponseParams get(String id) {
        SceneResponseParams result = null;

        do {
            if (TextUtils.isEmpty(id)) {
                break;
            }

            if (mBuildInMap.containsKey(id)) {
                result = mBuildInMap.get(id);
            }

        } while (false);

        if (result == null) {
            result = new SceneResponseParams();
        }

        return result;
    }
}

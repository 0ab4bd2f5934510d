/*
 * Builds string keys by joining the app version string, the scene id zero-padded to eight digits
 * and, depending on the method, a channel string, an eight-digit action id, a "_unique_" suffix or
 * the user id. Every method formats with the default locale and reads the version from AppConfig
 * on each call, so each key includes the current version.
 */
package com.daldaro.modulationsdk.support;

import android.text.TextUtils;

import com.daldaro.extlib.config.AppConfig;
import com.daldaro.extlib.config.UserMgr;
import com.daldaro.modulationsdk.protocol.request.SceneCommData;

import java.util.Locale;

public class SceneKeyUtil {

    /**
     * 通过场景id、数据id，生成对应的key
     */
    public static String getSceneActionId(int scene, int action) {
        // For example, version "V", scene 12 and action 3 give "V0000001200000003".
        return String.format(Locale.getDefault(), "%s%08d%08d", AppConfig.Companion.getAppVersionStr(), scene, action);
    }

    /**
     * 通过场景id、频道id、数据id，生成对应的key
     */
    public static String getSceneChannelActionId(SceneCommData sceneCommData) {
        // Action 0 is treated as absent, so it is left out rather than printed as eight zeros;
        // TextUtils.isEmpty treats a null channel the same as an empty one.
        if (!TextUtils.isEmpty(sceneCommData.channel) && sceneCommData.action != 0) {
            // The channel is not padded, so the key relies on the fixed eight-digit action width
            // to mark where the channel ends.
            return String.format(Locale.getDefault(), "%s%08d%s%08d", AppConfig.Companion.getAppVersionStr(),
                    sceneCommData.scene, sceneCommData.channel, sceneCommData.action);
        } else if (!TextUtils.isEmpty(sceneCommData.channel) && sceneCommData.action == 0) {
            return String.format(Locale.getDefault(), "%s%08d%s", AppConfig.Companion.getAppVersionStr(), sceneCommData.scene,
                    sceneCommData.channel);
        } else if (TextUtils.isEmpty(sceneCommData.channel) && sceneCommData.action != 0) {
            return String.format(Locale.getDefault(), "%s%08d%08d", AppConfig.Companion.getAppVersionStr(), sceneCommData.scene,
                    sceneCommData.action);
        } else {
            return String.format(Locale.getDefault(), "%s%08d", AppConfig.Companion.getAppVersionStr(), sceneCommData.scene);
        }
    }


    /**
     * 通过场景id、频道id，生成对应的key
     */
    public static String getSceneChannelId(SceneCommData sceneCommData) {
        // Gives the same key as getSceneChannelActionId does when action is 0.
        if (!TextUtils.isEmpty(sceneCommData.channel)) {
            return String.format(Locale.getDefault(), "%s%08d%s", AppConfig.Companion.getAppVersionStr(), sceneCommData.scene,
                    sceneCommData.channel);
        } else {
            return String.format(Locale.getDefault(), "%s%08d", AppConfig.Companion.getAppVersionStr(), sceneCommData.scene);
        }
    }

    /**
     * 通过场景id，生成对应的key
     */
    public static String getSceneId(int scene) {
        return String.format(Locale.getDefault(), "%s%08d", AppConfig.Companion.getAppVersionStr(), scene);
    }

    /**
     * 通过场景id、唯一标识，生成视图对应的key
     */
    public static String getSceneViewId(int scene, String unique) {
        // The literal "_unique_" separates the padded scene id from the caller's string.
        return String.format(Locale.getDefault(), "%s%08d_unique_%s", AppConfig.Companion.getAppVersionStr(), scene,
                unique);
    }

    /**
     * 通过场景id、频道id（已登录时再加用户id），生成对应的key
     */
    public static String getSceneChannelId(int scene, String channel) {
        // Replacing null with "" keeps String.format from writing "null" into the key.
        if (channel == null) {
            channel = "";
        }

        // When a user id is present, it is appended directly after the channel with no separator.
        if (TextUtils.isEmpty(UserMgr.INSTANCE.getUserId())) {
            return String.format(Locale.getDefault(), "%s%08d%s", AppConfig.Companion.getAppVersionStr(), scene, channel);
        } else {
            return String.format(Locale.getDefault(), "%s%08d%s%s", AppConfig.Companion.getAppVersionStr(), scene,
                    channel, UserMgr.INSTANCE.getUserId());
        }
    }
}

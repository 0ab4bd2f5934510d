/*
 * Stores per-scene bookkeeping and template bodies. Page action, session id and cache time live in
 * three SharePrefs files, under keys built from SceneKeyUtil.getSceneChannelId(scene, channel).
 * Writes are handed to ThreadFactory.INSTANCE.postWorker, while reads run on the caller's thread.
 * Templates are written as toJsonString output into TemplateDiskCache under their lowercased
 * unique id and rebuilt through TemplateFactory when read.
 */
package com.daldaro.modulationsdk.support.cache.libriray;

import android.text.TextUtils;

import com.daldaro.modulationsdk.TemplateSDK;
import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.model.base.TemplateFactory;
import com.daldaro.modulationsdk.support.SceneKeyUtil;
import com.daldaro.threadfactory.ThreadFactory;

import java.util.List;
import java.util.Locale;

public class TemplateDiskCacheUtil {
    public static final String TAG = "TemplateDiskCacheUtil";
    private static final String TEMPLATE_CACHE_ATTR_FILE = "template_cache_attr"; //场景模板的属性文件,一存储多场景

    /**
     * The cache-time prefix goes before the route id, whereas the page-action and session-id
     * prefixes are appended after it.
     */
    private static final String KEY_PREFIX_SCENE_CACHE_TIME = "scene_cache_time_"; //场景缓存时间
    private static final String KEY_PREFIX_SCENE_CACHE_PAGE_ACTION = "template_cache_page_action_"; //场景页面状态

    private static final String TEMPLATE_CACHE_PAGE_ACTION = "template_cache_page_action"; //场景页面状态
    private static final String TEMPLATE_CACHE_SCENE_SESSION_ID = "template_cache_scene_session_id"; //场景缓存唯一id
    private static final String KEY_PREFIX_SCENE_CACHE_SCENE_SESSION_ID = "template_cache_scene_session_id_"; //场景缓存唯一id


    /**
     * 页面状态存于{@link #TEMPLATE_CACHE_PAGE_ACTION}文件
     */
    public static int readPageAction(int scene, String channel, int fullRefreshTimes) {
        String routeId = SceneKeyUtil.getSceneChannelId(scene, channel);
        // With fullRefreshTimes 2, the key is routeId + "_template_cache_page_action_2", so each
        // refresh count gets its own slot in the file named by TEMPLATE_CACHE_PAGE_ACTION. An
        // absent key reads as 0.
        String sceneKey = routeId + "_" + KEY_PREFIX_SCENE_CACHE_PAGE_ACTION + fullRefreshTimes;
        return (Integer) SharePrefs.get(TEMPLATE_CACHE_PAGE_ACTION, TemplateSDK.getContext().getApplicationContext(),
                sceneKey, 0);
    }

    public static void savePageAction(int scene, String channel, int fullRefreshTimes, int pageAction) {
        // The key is built and written inside the task handed to postWorker, so a readPageAction
        // issued before that task runs can still return the previous value.
        ThreadFactory.INSTANCE.postWorker(() -> {
            String routeId = SceneKeyUtil.getSceneChannelId(scene, channel);
            String sceneKey = routeId + "_" + KEY_PREFIX_SCENE_CACHE_PAGE_ACTION + fullRefreshTimes;
            SharePrefs.put(TEMPLATE_CACHE_PAGE_ACTION, TemplateSDK.getContext().getApplicationContext(),
                    sceneKey, pageAction);
        });
    }

    /**
     * 场景缓存唯一id存于{@link #TEMPLATE_CACHE_SCENE_SESSION_ID}文件
     */
    public static String readSceneSessionId(int scene, String channel) {
        String routeId = SceneKeyUtil.getSceneChannelId(scene, channel);
        // The key is routeId + "_template_cache_scene_session_id_" in the file named by
        // TEMPLATE_CACHE_SCENE_SESSION_ID. The empty default comes back when no id was saved.
        String sceneKey = routeId + "_" + KEY_PREFIX_SCENE_CACHE_SCENE_SESSION_ID;
        return SharePrefs.getString(TEMPLATE_CACHE_SCENE_SESSION_ID, TemplateSDK.getContext().getApplicationContext(),
                sceneKey, "");
    }

    public static void saveSceneSessionId(int scene, String channel, String session_id) {
        // A null session_id reaches the null branch of SharePrefs.put and removes the stored id
        // rather than saving null.
        ThreadFactory.INSTANCE.postWorker(() -> {
            String routeId = SceneKeyUtil.getSceneChannelId(scene, channel);
            String sceneKey = routeId + "_" + KEY_PREFIX_SCENE_CACHE_SCENE_SESSION_ID;
            SharePrefs.put(TEMPLATE_CACHE_SCENE_SESSION_ID, TemplateSDK.getContext().getApplicationContext(),
                    sceneKey, session_id);
        });
    }

    /**
     * 场景的缓存时间，现在分通道后，这个时间是各个通道的独自的时间
     */
    public static String readSceneCacheTime(int scene, String channel) {
        String routeId = SceneKeyUtil.getSceneChannelId(scene, channel);
        String sceneKey = KEY_PREFIX_SCENE_CACHE_TIME + routeId;
        // The value is the decimal string of System.currentTimeMillis(). "0" comes back both when
        // nothing was saved and after resetSceneCacheTime, so the two cases read alike.
        String data = (String) SharePrefs.get(TEMPLATE_CACHE_ATTR_FILE, TemplateSDK.getContext().getApplicationContext(), sceneKey, "0");

        return data;

    }

    public static void saveSceneCacheTime(int scene, String channel) {
        ThreadFactory.INSTANCE.postWorker(() -> {
            String routeId = SceneKeyUtil.getSceneChannelId(scene, channel);
            String sceneKey = KEY_PREFIX_SCENE_CACHE_TIME + routeId;
            String time = String.valueOf(System.currentTimeMillis());

            SharePrefs.put(TEMPLATE_CACHE_ATTR_FILE, TemplateSDK.getContext().getApplicationContext(), sceneKey, time);
        });
    }

    public static void resetSceneCacheTime(int scene, String channel) {
        ThreadFactory.INSTANCE.postWorker(() -> {
            String routeId = SceneKeyUtil.getSceneChannelId(scene, channel);
            String sceneKey = KEY_PREFIX_SCENE_CACHE_TIME + routeId;
            SharePrefs.put(TEMPLATE_CACHE_ATTR_FILE, TemplateSDK.getContext().getApplicationContext(), sceneKey, "0");
        });
    }


    public static TemplateBase getTemplate(String uniqueId) {
        TemplateBase templateData = null;
        if (null != uniqueId) {
            // The id is lowercased with the default locale, matching saveTemplate and
            // updateTemplate. On a miss, strJson is null and is still passed to the factory. A
            // non-null result is flagged as loaded from cache.
            String strJson = TemplateDiskCache.get(uniqueId.toLowerCase(Locale.getDefault()));
            templateData = TemplateFactory.INSTANCE.createFromJsonString(null, strJson);
            if (null != templateData) {
                templateData.setLocal_runtime_from_cache(true);
            }
        }

        return templateData;
    }

    public static void saveTemplate(TemplateBase data) {
        if (data == null)
            return;

        // toJsonString runs even when the id is null, but only a non-null id leads to a write. Ids
        // that differ only in case share one entry.
        String uniqueId = data.getUniqueid();
        String value = data.toJsonString();
        if (null != uniqueId) {
            TemplateDiskCache.put(uniqueId.toLowerCase(Locale.getDefault()), value);
        }
    }

    public static void updateTemplateIds(TemplateBase data, List<TemplateBase> templateList) {
        // The list is saved under the scene-channel id taken from data, so data must be non-null.
        String sceneChannelId = SceneKeyUtil.getSceneChannelId(data.getScene(), data.getChannel());
        TemplateIdDiskCache.saveUniqueIdsFromPrefs(sceneChannelId, templateList);
    }

    public static void updateTemplate(TemplateBase data) {
        // Same write as saveTemplate but with no null check, so a null data throws
        // NullPointerException.
        String uniqueId = data.getUniqueid();
        String value = data.toJsonString();
        if (null != uniqueId) {
            TemplateDiskCache.put(uniqueId.toLowerCase(Locale.getDefault()), value);
        }

    }

    public static void clearTemplate(String uniqueId) {
        // Null or empty ids return before the disk cache is touched.
        if (TextUtils.isEmpty(uniqueId)) {
            return;
        }
        // The id is lowercased the same way as save and read, so a mixed-case id matches the
        // stored entry.
        TemplateDiskCache.remove(uniqueId.toLowerCase(Locale.getDefault()));
    }


}

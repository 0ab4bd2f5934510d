/*
 * Caches scene templates in a memory tier and a preferences tier behind one lazily created
 * instance. Memory holds a static list of weak references for each key. Disk stores the whole list
 * as one JSON array string through SharePrefs, in a store named from PRE_FIX_FILE plus the key,
 * under KEY_DEFAULT_CONFIG. getDiskData parses that string and also refills the key's memory list,
 * flagging each template as loaded from cache. Reads filter out invalid templates and repeated
 * unique ids.
 */
package com.daldaro.modulationsdk.support.cache.policy;

import com.daldaro.extlib.threadpool.AndroidThreadExecutor;
import com.daldaro.modulationsdk.TemplateSDK;
import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.model.base.TemplateParser;
import com.daldaro.modulationsdk.model.support.TemplateFilter;
import com.daldaro.modulationsdk.support.cache.ITemplateCache;
import com.daldaro.modulationsdk.support.cache.libriray.SharePrefs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 模板的ShardPrefs缓存，和LRU缓存相同，支持按照场景存储
 * 模板以JSON序列化后存储
 */
public class TemplateShardPrefsCache implements ITemplateCache {

    private static final String TAG = "TemplateShardPrefsCache";
    public static final long MAX_DISK_CACHE_COUNT = 100;
    private static final Map<String, LinkedList<WeakReference<TemplateBase>>> sceneTemplatesMap = new HashMap<>();

    /**
     * The key is appended to this to name the store, so each key gets its own store: key home uses
     * template_latest_cache_v2_home.
     */
    private static final String PRE_FIX_FILE = "template_latest_cache_v2_";
    /**
     * The single entry inside each key's store; it holds the JSON array text.
     */
    private static final String KEY_DEFAULT_CONFIG = "key_default_config_v2";

    /**
     * Keeps the first template for each unique id, so ids a, b, a become a, b. The map only marks
     * ids already seen.
     */
    private static List<TemplateBase> filter(List<TemplateBase> templateBases) {
        if (templateBases != null && templateBases.size() > 0) {
            //非法的过滤掉
            TemplateFilter.filterInvalidTemplate(templateBases);
        }

        if (templateBases != null && templateBases.size() > 0) {
            //过滤掉相同uniqueId的卡片 保证同一个组件只出现一次
            Map<String, Integer> map = new HashMap<>();
            for (Iterator<TemplateBase> it = templateBases.iterator(); it.hasNext(); ) {
                TemplateBase template = it.next();
                if (template != null && map.containsKey(template.getUniqueid())) {
                    it.remove();
                }
                map.put(template.getUniqueid(), 0);
            }
        }
        return templateBases;
    }

    public static TemplateShardPrefsCache getInstance() {
        return TemplateShardPrefsCache.Holder.mInstance;
    }

    private static class Holder {
        public static TemplateShardPrefsCache mInstance = new TemplateShardPrefsCache();
    }

    @SuppressWarnings("unchecked")
    private static LinkedList<WeakReference<TemplateBase>> getSafeList(Map<String, LinkedList<WeakReference<TemplateBase>>> cachedMap, String cacheKey) {
        LinkedList<WeakReference<TemplateBase>> cacheList = cachedMap.get(cacheKey);
        if (null == cacheList) {
            cacheList = new LinkedList<>();
            cachedMap.put(cacheKey, cacheList);
        }
        return cacheList;
    }

    private static void printList(String tag, List<TemplateBase> list) {
        if (TemplateSDK.isDebug()) {
            for (TemplateBase templateBase : list) {
            }
        }
    }

    @Override
    public void clearDisData(String key) {
        try {
            // Removes only the JSON entry from this key's store and leaves the key's memory list
            // as it is. Any failure is printed and swallowed.
            SharePrefs.clearKey(TemplateSDK.getContext().getApplicationContext(), PRE_FIX_FILE + key, KEY_DEFAULT_CONFIG);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<TemplateBase> getDiskData(String key) {
        List<TemplateBase> templates = new ArrayList<>();
        // The memory list is emptied before reading, so it ends up holding only what this read
        // loads. If reading or parsing throws, it keeps only what was added before the throw.
        LinkedList<WeakReference<TemplateBase>> cacheList = getSafeList(sceneTemplatesMap, key);
        cacheList.clear();
        try {
            String cacheString = SharePrefs.getString(PRE_FIX_FILE + key, TemplateSDK.getContext().getApplicationContext(), KEY_DEFAULT_CONFIG, "");
            JSONArray array = new JSONArray(cacheString);
            List<TemplateBase> templateBaseList = TemplateBase.Companion.jsonToList(null, array);
            if (templateBaseList != null) {
                for (TemplateBase tokenBean : templateBaseList) {
                    if (tokenBean != null) {
                        // Sets the cache flag on each template before it reaches either the caller
                        // or the memory list.
                        tokenBean.setLocal_runtime_from_cache(true);
                        // The memory list takes every non-null parsed template before filter runs,
                        // so it can hold entries that filter later drops. getMemoryData filters
                        // them again.
                        cacheList.add(new WeakReference(tokenBean));
                        TemplateParser.INSTANCE.addIntoList(templates, tokenBean);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        sceneTemplatesMap.put(key, cacheList);

        templates = filter(templates);
        printList("getMemoryData", templates);
        return templates;
    }

    @Override
    public List<TemplateBase> getMemoryData(String key) {
        List<TemplateBase> templates = new ArrayList<>();
        LinkedList<WeakReference<TemplateBase>> cacheList = getSafeList(sceneTemplatesMap, key);
        // An unknown key registers an empty list and returns an empty result.
        for (WeakReference<TemplateBase> tokenBeanWeakReference : cacheList) {
            if (tokenBeanWeakReference != null) {
                TemplateBase tokenBean = tokenBeanWeakReference.get();
                if (tokenBean != null) {
                    templates.add(tokenBean);
                }
            }
        }
        templates = filter(templates);
        printList("getMemoryData", templates);
        return templates;
    }

    @Override
    public void saveDiskData(String key, List<TemplateBase> templateBaseList) {
        TemplateSDK.isDebug();
        // Null or empty lists never overwrite what is stored. A list of 99 templates is saved,
        // while 100 or more return here, unlike the disk cache, which still saves 100.
        if (templateBaseList == null || templateBaseList.size() <= 0 || templateBaseList.size() >= MAX_DISK_CACHE_COUNT) {
            return;
        }
        // Serialization and the write both happen on a worker thread after this method returns.
        AndroidThreadExecutor.getInstance().executeOnWorkThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //防御性的拷贝一份
                    List<TemplateBase> tmpList = new ArrayList<>();
                    tmpList.addAll(templateBaseList);
                    JSONArray jsonArray = TemplateBase.Companion.listToJson(tmpList);

                    // A null serialization result skips the write and leaves the earlier JSON in
                    // place. Exceptions are printed and swallowed.
                    if (jsonArray != null) {
                        SharePrefs.putCommit(PRE_FIX_FILE + key, TemplateSDK.getContext().getApplicationContext(), KEY_DEFAULT_CONFIG, jsonArray.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void saveMemoryData(String key, List<TemplateBase> templateBaseList) {
        // Replaces the weak references held for this key with the given templates.
        LinkedList<WeakReference<TemplateBase>> cacheList = getSafeList(sceneTemplatesMap, key);
        cacheList.clear();
        for (int i = 0; i < templateBaseList.size(); i++) {
            TemplateBase templateBase = templateBaseList.get(i);
            // Only weak references are kept, so a template held by no one else drops out of later
            // getMemoryData results.
            cacheList.addLast(new WeakReference<>(templateBase));
        }
    }
}

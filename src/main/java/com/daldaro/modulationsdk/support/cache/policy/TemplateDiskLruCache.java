/*
 * Caches scene templates in two tiers behind one lazily created instance. Memory holds a static
 * list of weak references for each scene id, so an entry disappears once nothing else holds the
 * template. Disk keeps each template by unique id through TemplateDiskCacheUtil, and keeps a list
 * of unique ids for each key through TemplateIdDiskCache. Reads rebuild templates from that list.
 * Every read passes through filter, which drops invalid templates and repeated unique ids.
 */
package com.daldaro.modulationsdk.support.cache.policy;

import android.text.TextUtils;
import android.util.Log;

import com.daldaro.extlib.threadpool.AndroidThreadExecutor;
import com.daldaro.modulationsdk.TemplateSDK;
import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.model.base.TemplateParser;
import com.daldaro.modulationsdk.model.support.TemplateFilter;
import com.daldaro.modulationsdk.support.cache.ITemplateCache;
import com.daldaro.modulationsdk.support.cache.libriray.TemplateDiskCacheUtil;
import com.daldaro.modulationsdk.support.cache.libriray.TemplateIdDiskCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TemplateDiskLruCache implements ITemplateCache {

    private static final String TAG = "TemplateDiskLruCache";
    /**
     * saveDiskData drops any list longer than this without saving it: 101 templates are skipped,
     * while exactly 100 are still written.
     */
    public static final long MAX_DISK_CACHE_COUNT = 100;
    /**
     * Shared by every caller of the instance. getSafeList adds an empty list for each scene id it
     * is asked about, reads included.
     */
    private static final Map<String, LinkedList<WeakReference<TemplateBase>>> sceneTemplatesMap = new HashMap<>();

    /**
     * Keeps the first template for each unique id, so ids a, b, a become a, b. The map only
     * records ids already seen, and its values are never read.
     */
    private static List<TemplateBase> filter(List<TemplateBase> templateBases) {
        if (templateBases != null && templateBases.size() > 0) {
            //非法的过滤掉
            TemplateFilter.filterInvalidTemplate(templateBases);
        }

        if (templateBases != null && templateBases.size() > 0) {
            //过滤掉相同uniqueId的卡片 保证同一个组件只出现一次
            Map<String, Integer> map = new HashMap<>();
            // Removing through the iterator lets the list shrink while it is being walked.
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

    public static TemplateDiskLruCache getInstance() {
        return TemplateDiskLruCache.Holder.mInstance;
    }

    /**
     * The field is created when getInstance first touches this class, and JVM class initialization
     * runs that exactly once.
     */
    private static class Holder {
        public static TemplateDiskLruCache mInstance = new TemplateDiskLruCache();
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

    /**
     * 清理磁盘缓存
     * id-list
     * uniqueid-TemplateBase
     */
    @Override
    public void clearDisData(String key) {
        List<String> templateJsons = TemplateIdDiskCache.getUniqueIdsFromPrefs(key);
        if (templateJsons != null) {
            for (String uniqueId : templateJsons) {
                if (!TextUtils.isEmpty(uniqueId)) {
                    // A template is deleted only if it loads. The key's id list is removed
                    // afterwards whether or not any template was found.
                    TemplateBase templateBases = TemplateDiskCacheUtil.getTemplate(uniqueId);
                    if (templateBases != null) {
                        TemplateDiskCacheUtil.clearTemplate(uniqueId);
                    }
                }
            }
        }
        TemplateIdDiskCache.clearUniqueIdsFromPrefs(key);
    }

    /**
     * 从磁盘读取模板
     */
    @Override
    public List<TemplateBase> getDiskData(String key) {
        List<TemplateBase> templates = new ArrayList<>();
        // Ids that are empty or whose template fails to load are skipped. Unlike the preferences
        // cache, this read does not refill the memory tier.
        List<String> templateIds = TemplateIdDiskCache.getUniqueIdsFromPrefs(key);
        if (templateIds != null) {
            for (String uniqueId : templateIds) {
                if (!TextUtils.isEmpty(uniqueId)) {
                    TemplateBase templateBase = TemplateDiskCacheUtil.getTemplate(uniqueId);
                    if (templateBase != null) {
                        TemplateParser.INSTANCE.addIntoList(templates, templateBase);
                    }
                }
            }
        }
        templates = filter(templates);
        printList("getMemoryData", templates);
        return templates;
    }

    /**
     * 取出内存缓存的模板
     */
    @Override
    public List<TemplateBase> getMemoryData(String sceneId) {
        List<TemplateBase> templates = new ArrayList<>();
        // An unknown scene id registers an empty list, so the result is an empty list rather than
        // null.
        LinkedList<WeakReference<TemplateBase>> cacheList = getSafeList(sceneTemplatesMap, sceneId);
        for (WeakReference<TemplateBase> templateBaseWeakReference : cacheList) {
            if (templateBaseWeakReference != null) {
                TemplateBase templateBase = templateBaseWeakReference.get();
                // References whose template has already been garbage collected are skipped.
                if (templateBase != null) {
                    templates.add(templateBase);
                }
            }
        }
        templates = filter(templates);
        printList("getMemoryData", templates);
        return templates;
    }

    /**
     * 在磁盘中缓存一份，需要指定key
     * 模板uniqueid另外存储，最大数量是100
     *
     * @param templateBaseList 等待缓存的模板
     */
    @Override
    public void saveDiskData(String sceneId, List<TemplateBase> templateBaseList) {
        if (templateBaseList != null && templateBaseList.size() > MAX_DISK_CACHE_COUNT) {
            return;
        }
        // Returns before anything is written, because both writes run on a worker thread. A
        // getDiskData call made right after may still see the previous data.
        AndroidThreadExecutor.getInstance().executeOnWorkThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Templates are written before the id list, so if a save throws partway, the
                    // key keeps its old id list.
                    for (TemplateBase template : templateBaseList) {
                        //缓存模板到磁盘
                        TemplateDiskCacheUtil.saveTemplate(template);
                    }

                    //缓存映射到磁盘
                    TemplateIdDiskCache.saveUniqueIdsFromPrefs(sceneId, templateBaseList);
                } catch (Exception e) {
                    // Failures are only logged, and the caller gets no signal.
                    Log.e(TAG, "保存卡片资源到缓存-发生错误" + e.toString());
                }
            }
        });
    }

    /**
     * 存一份在内存，根据sceneId
     *
     * @param templateBaseList 缓存模板
     */
    @Override
    public void saveMemoryData(String sceneId, List<TemplateBase> templateBaseList) {
        // Replaces the scene's previous entries, so each save holds only the given list.
        // getMemoryData's filter removes duplicates within it.
        LinkedList<WeakReference<TemplateBase>> cacheList = getSafeList(sceneTemplatesMap, sceneId);
        cacheList.clear();
        for (int i = 0; i < templateBaseList.size(); i++) {
            TemplateBase templateBase = templateBaseList.get(i);
            // Only weak references are kept, so a template the caller stops holding can be
            // collected and will vanish from later getMemoryData results.
            cacheList.addLast(new WeakReference<>(templateBase));
        }
    }
}

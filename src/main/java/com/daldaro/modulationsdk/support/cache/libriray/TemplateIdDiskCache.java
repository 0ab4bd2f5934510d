/*
 * Keeps a list of template unique IDs for each keyword through SharePrefs, as a JSON array string.
 * Each list sits under key keyword + "_id_list" in a prefs file named ID_FILE + keyword. Save
 * writes IDs taken from TemplateBase items, get parses them back, remove reads, edits and rewrites
 * the list on a worker thread, and clear drops the keyword's whole file.
 */
package com.daldaro.modulationsdk.support.cache.libriray;

import android.text.TextUtils;
import android.util.Log;

import com.daldaro.extlib.threadpool.AndroidThreadExecutor;
import com.daldaro.modulationsdk.TemplateSDK;
import com.daldaro.modulationsdk.model.base.TemplateBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/** 存储ID关联本地缓存 */
public class TemplateIdDiskCache {
    private static final String TAG = "TemplateIdDiskCache";
    private static final String KEY_POSTFIX = "_id_list";
    private static final String ID_FILE = "TemplateIdDiskCache_";

    public static void clearUniqueIdsFromPrefs(String keyword) {
        SharePrefs.clear(TemplateSDK.getContext().getApplicationContext(), ID_FILE + keyword);
    }

    /**
     * 查询场景列表缓存
     *
     * @param keyword 模板关键字
     * @return 返回缓存的场景id列表
     */
    public static List<String> getUniqueIdsFromPrefs(String keyword) {
        // The null default means a keyword with nothing stored falls through to the null return.
        String _result = (String) SharePrefs.get(ID_FILE + keyword,
                TemplateSDK.getContext().getApplicationContext(), keyword + KEY_POSTFIX, null);
        TemplateSDK.isDebug();
        if (!TextUtils.isEmpty(_result)) {
            try {
                JSONArray acts = new JSONArray(_result);
                if (acts.length() > 0) {
                    List<String> list = new ArrayList<>();
                    for (int m = 0; m < acts.length(); m++) {
                        // A non-string entry throws ClassCastException here, which is caught
                        // below, so the whole call returns null.
                        String b = (String) (acts.get(m));
                        if (!TextUtils.isEmpty(b)) {
                            list.add(b);
                        }
                    }
                    return list;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Returns null, not an empty list, for a missing, empty or unparseable value or a
        // zero-length array, so callers must null-check.
        return null;
    }

    /**
     * 从列表中移除id
     *
     * @param keyword 关键字
     * @param id    需要移除的id
     */
    public static void removeUniqueIdsFromPrefs(final String keyword, final String id) {
        // The write happens later on a worker thread, so a read made right after this returns may
        // still see the id.
        AndroidThreadExecutor.getInstance().executeOnWorkThread(() -> {
            try {
                // With nothing cached this is null, so the remove throws, the catch logs it, and
                // storage is left unchanged.
                List<String> _list = getUniqueIdsFromPrefs(keyword);
                // List.remove(Object) drops only the first equal entry, so duplicates of the id
                // stay.
                _list.remove(id);
                final JSONArray ids = new JSONArray();
                for (String temp : _list) {
                    if (temp != null && !TextUtils.isEmpty(temp)) {
                        ids.put(temp);
                    }
                }
                SharePrefs.put(ID_FILE + keyword, TemplateSDK.getContext().getApplicationContext(), keyword + KEY_POSTFIX, ids.toString());
            } catch (Exception e) {
                Log.e(TAG, "保存场景列表到缓存-发生错误" + e.toString());
            }
        });
    }

    /**
     * 保存场景ID列表到本地
     *
     * @param keyword   模板关键字
     * @param ids 场景id列表
     */
    public static void saveUniqueIdsFromPrefs(String keyword, List<TemplateBase> ids) {
        // A null or empty list leaves the stored value as it was rather than clearing it.
        if (ids != null && ids.size() > 0) {
            final JSONArray contentIds = new JSONArray();
            for (TemplateBase temp : ids) {
                // Items with a null or empty ID are skipped, so three items with one empty ID
                // store a two-element array.
                if (temp != null && !TextUtils.isEmpty(temp.getUniqueid())) {
                    contentIds.put(temp.getUniqueid());
                }
            }
            TemplateSDK.isDebug();
            SharePrefs.put(ID_FILE + keyword, TemplateSDK.getContext().getApplicationContext(), keyword + KEY_POSTFIX, contentIds.toString());
        }
    }

}

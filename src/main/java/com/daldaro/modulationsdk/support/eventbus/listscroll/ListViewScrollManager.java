/*
 * Singleton registry that passes RecyclerView scroll positions to listeners stored under string
 * keys. notifyDataChanged matches by substring, so every listener whose key contains keyStr is
 * called. addListener keeps the first listener for a key and ignores empty keys. removeListener
 * frees the key so a new listener can take it.
 */
package com.daldaro.modulationsdk.support.eventbus.listscroll;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 用来传递列表滑动事件，给注册的使用方
 */
public class ListViewScrollManager {

    private Map<String, ScrollListener> mListeners = new HashMap<>();

    private ListViewScrollManager() {}

    /**
     * The instance is built when Holder is first loaded, on the first getInstance call, and JVM
     * class initialization builds it once.
     */
    private static class Holder {
        private static ListViewScrollManager instance = new ListViewScrollManager();
    }

    public static ListViewScrollManager getInstance() {
        return Holder.instance;
    }

    public void addListener(String keyStr, ScrollListener slt) {
        if (!TextUtils.isEmpty(keyStr) && !mListeners.containsKey(keyStr)) {
            mListeners.put(keyStr, slt);
        }
    }

    public void notifyDataChanged(String keyStr, RecyclerView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mListeners.size() > 0) {
            for (String key : mListeners.keySet()) {
                if (TextUtils.isEmpty(key)
                        || !key.contains(keyStr)) continue;

                ScrollListener scrollListener = mListeners.get(key);
                if (scrollListener != null) {
                    scrollListener.onScroll(listView, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        }
    }

    public void removeListener(String keyStr) {
        if (!TextUtils.isEmpty(keyStr)) {
            mListeners.remove(keyStr);
        }
    }

    public interface ScrollListener {
        void onScroll(RecyclerView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }
}

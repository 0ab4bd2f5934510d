/*
 * Lazily created singleton that holds weakly referenced click callbacks, keyed by module code
 * joined with an index. notifyItemClick calls every live callback and removes entries whose target
 * is gone or whose host Activity is finishing. notifyItemClickById calls only the one key and
 * leaves the map unchanged. register and the notify methods go through the instance, while
 * unregister and unregisterAll are static and act on the same static map.
 */
package com.daldaro.modulationsdk.support.eventbus.tableitemclick;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * @description 事件点击 管理类
 */
public class TableItemClickManager {

    public boolean isFloatViewJump = false;

    private static TableItemClickManager tableItemClickManager = null;

    /**
     * Static map created when the class loads and assigned again in the constructor, so the static
     * unregister methods work before getInstance has been called.
     */
    private static Map<String, WeakReference<OnNotifyTableItemClickListener>> notifyClickMap = new HashMap<>();

    private TableItemClickManager() {
        notifyClickMap = new HashMap<>();
    }

    /**
     * Same rule as in SceneListScrollTopManager: only null or a finishing host Activity makes it
     * return false.
     */
    private static boolean checkInterfaceValid(OnNotifyTableItemClickListener listener) {
        if (listener != null) {
            if (listener instanceof Activity) {
                Activity activity = (Activity) listener;
                return !activity.isFinishing();
            } else if (listener instanceof View) {
                View view = (View) listener;
                return view.getContext() == null || !(view.getContext() instanceof Activity) || !((Activity) view.getContext()).isFinishing();
            } else if (listener instanceof Fragment) {
                Fragment fragment = (Fragment) listener;
                return fragment.getActivity() == null || !fragment.getActivity().isFinishing();
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public static TableItemClickManager getInstance() {
        if (tableItemClickManager == null) {
            synchronized (TableItemClickManager.class) {
                if (tableItemClickManager == null) {
                    tableItemClickManager = new TableItemClickManager();
                }
            }
        }
        return tableItemClickManager;
    }


    /**
     * 添加 点击回调
     *
     * @param moudleCode
     * @param index
     * @param listener
     */
    public void register(String moudleCode, int index, OnNotifyTableItemClickListener listener) {
        // The key is plain concatenation, so module "tab" with index 12 gives "tab12", the same
        // key as module "tab1" with index 2. A null module gives just "12". Registering again
        // under a key replaces the earlier callback.
        String key = moudleCode == null ? ("" + index) : (moudleCode + index);
        notifyClickMap.put(key, new WeakReference<>(listener));
    }

    /**
     * 通知 点击回调
     */
    public void notifyItemClick() {
        Iterator<Map.Entry<String, WeakReference<OnNotifyTableItemClickListener>>> iterator = notifyClickMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, WeakReference<OnNotifyTableItemClickListener>> next = iterator.next();
            WeakReference<OnNotifyTableItemClickListener> weakReference = next.getValue();
            if (weakReference != null) {
                OnNotifyTableItemClickListener listener = weakReference.get();
                // A cleared reference or a finishing host fails the check, and its entry is
                // removed through the iterator, the only way the map may change during this loop.
                // Calling register or unregister from inside a callback makes the iterator throw
                // ConcurrentModificationException.
                if (checkInterfaceValid(listener)) {
                    listener.onNotifyTableItemClick();
                } else {
                    // 接口是无效的，移除
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 通知 点击回调
     */
    public void notifyItemClickById(String moudleCode, int index) {
        String key = moudleCode == null ? ("" + index) : (moudleCode + index);
        WeakReference<OnNotifyTableItemClickListener> weakReference = notifyClickMap.get(key);
        if (weakReference != null) {
            OnNotifyTableItemClickListener listener = weakReference.get();
            // Unlike notifyItemClick, a dead or finishing target is only skipped, and its entry
            // stays until unregister or a later register under the same key.
            if (checkInterfaceValid(listener)) {
                listener.onNotifyTableItemClick();
            }
        }
    }



    /**
     * 删除 点击回调事件
     */
    public static void unregister(String moudleCode, int index) {
        // Rebuilds the key the same way as register, so it needs the same module code and index.
        String key = moudleCode == null ? ("" + index) : (moudleCode + index);
        notifyClickMap.remove(key);
    }

    /**
     * 清除所有点击回调事件
     */
    public static void unregisterAll() {
        notifyClickMap.clear();
    }
}

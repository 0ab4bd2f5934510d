/*
 * Singleton that forwards scroll-to-top requests to implementations registered under a key made of
 * the scene code plus an optional scene type. Listeners are held through WeakReference, so
 * registering does not keep an Activity, View or Fragment alive. notifyScrollTotop calls each live
 * target whose key contains the given string and whose host Activity is not finishing. Cleared
 * references stay in the map until unregister removes them or a later register under the same key
 * replaces them.
 */
package com.daldaro.modulationsdk.support.eventbus.listscrolltop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     用来回到顶部的通知
 * </pre>
 */
public class SceneListScrollTopManager {

    private Map<String, WeakReference <SceneListScrollTopInterface>> mListeners = new HashMap<>();

    private SceneListScrollTopManager() {}

    private static class Holder {
        private static SceneListScrollTopManager instance = new SceneListScrollTopManager();
    }

    public static  SceneListScrollTopManager getInstance() {
        return Holder.instance;
    }

    /**
     * Returns false only for null, for a finishing Activity, for a View whose context is a
     * finishing Activity, or for a Fragment attached to a finishing Activity. A View with a
     * non-Activity context, a detached Fragment, or any other type counts as valid.
     */
    private static boolean checkInterfaceValid(SceneListScrollTopInterface slsti) {
        if (slsti != null) {
            if (slsti instanceof Activity) {
                Activity a = (Activity) slsti;
                return !a.isFinishing();
            } else if (slsti instanceof View) {
                View view = (View) slsti;
                return view.getContext() == null || !(view.getContext() instanceof Activity) || !((Activity) view.getContext()).isFinishing();
            } else if (slsti instanceof Fragment) {
                Fragment fragment = (Fragment) slsti;
                return fragment.getActivity() == null || !fragment.getActivity().isFinishing();
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public void notifyScrollTotop(String keyStr, int index) {
        if (mListeners.size() > 0) {
            for (String key : mListeners.keySet()) {
                // Substring match: keyStr "home" reaches keys "home" and "homefeed". A null keyStr
                // throws NullPointerException.
                if (TextUtils.isEmpty(key)
                        || !key.contains(keyStr)) continue;

                WeakReference<SceneListScrollTopInterface> scrollListener = mListeners.get(key);
                if (scrollListener != null) {
                    SceneListScrollTopInterface inter = scrollListener.get();
                    // A cleared reference gives null here and fails the check, but its entry is
                    // left in the map.
                    if (checkInterfaceValid(inter)) {
                        inter.onScrollToTop(index);
                    }
                }
            }
        }
    }

    /**
     * 注册到场景管理中心，有事件通知时，会执行注册方法。
     * @param sceneCode 场景码
     * @param sceneType 场景类型
     * @param slsti 置顶刷新的实现接口
     */
    public void register(String sceneCode, String sceneType, SceneListScrollTopInterface slsti) {
        // sceneType is appended directly: code "A1" with type "tab" gives key "A1tab". With a null
        // sceneCode and a non-empty type, the key starts with "null".
        if (!TextUtils.isEmpty(sceneType)) {
            sceneCode = sceneCode + sceneType;
        }
        // An existing key keeps its original listener unless its reference has been cleared.
        if (!TextUtils.isEmpty(sceneCode)
                && (!mListeners.containsKey(sceneCode) || mListeners.get(sceneCode).get() == null)) {
            mListeners.put(sceneCode, new WeakReference<>(slsti));
        }
    }

    public void unregister(String sceneCode, String sceneType) {
        if (!TextUtils.isEmpty(sceneType)) {
            sceneCode = sceneCode + sceneType;
        }
        // The key must be rebuilt exactly as register built it, or nothing is removed.
        if (!TextUtils.isEmpty(sceneCode)
                && mListeners.containsKey(sceneCode)) {
            mListeners.remove(sceneCode);
        }
    }
}

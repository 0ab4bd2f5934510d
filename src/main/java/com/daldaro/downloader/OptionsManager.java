/*
 * Keeps Options per download id in one lazily created, process-wide instance backed by a
 * SparseArray. add rejects null options and replaces an earlier entry for the same id. get returns
 * null for an unknown id and when nothing is stored, and exist is true when get finds options.
 */
package com.daldaro.downloader;

import android.util.SparseArray;

/**
 * 下载选项管理器
 */
class OptionsManager {
    private final SparseArray<Options> container = new SparseArray<>();

    static OptionsManager instance() {
        return HOLDER.INSTANCE;
    }

    void add(int downloadId, Options options) {
        Utils.checkNotNull(options, "options == null");
        container.put(downloadId, options);
    }

    boolean exist(int downloadId) {
        return get(downloadId) != null;
    }

    Options get(int downloadId) {
        return container.size() != 0 ? container.get(downloadId) : null;
    }

    private OptionsManager() {

    }

    private static final class HOLDER {
        private static final OptionsManager INSTANCE = new OptionsManager();
    }
}

/*
 * Keeps one DefaultCallback per download id and fans each download event out to every listener
 * registered for that id. Downloader.start adds the caller's callback here and hands the engine
 * the pooled DefaultCallback, so several listeners can follow one download. The pool is a
 * process-wide singleton that the holder class creates lazily on the first pool() call. Completion
 * and failure events also send app-wide broadcasts through DownloadBroadcastHandler before any
 * listener runs.
 */
package com.daldaro.downloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A Callback convert to {@link DownloadCallback}
 */

class CallbackPool {
  /**
   * Maps each download id to its fan-out callback. No method of this class removes an entry, even
   * after its last listener is removed.
   */
  private final ConcurrentHashMap<Integer, DefaultCallback> myPool;

  private boolean isInPool(int id) {
    return myPool.containsKey(id);
  }
  private CallbackPool() {
    myPool = new ConcurrentHashMap<>();
  }

  static CallbackPool pool() {
    return HOLDER.INSTANCE;
  }

  /**
   * Creates the id's DefaultCallback on first use, then registers the listener. A null or already
   * registered listener leaves the list unchanged.
   */
  void add(int id, DownloadCallback<DownloadModel> callback) {
    DefaultCallback defaultCallback = getDefaultCallback(id);
    if (defaultCallback == null) {
      defaultCallback = new DefaultCallback();
      myPool.put(id, defaultCallback);
    }
    if (!defaultCallback.exist(callback)) {
      defaultCallback.add(callback);
    }
  }

  @Nullable
  DefaultCallback getDefaultCallback(int id) {
    // Returns null for an id that never had a listener added. DownloadTask.start passes that null
    // straight on to the engine.
    if (isInPool(id)) {
      return myPool.get(id);
    }
    return null;
  }

  /**
   * Ignores ids with no pooled entry. The entry itself stays even when its list becomes empty.
   */
  void remove(int id, DownloadCallback<DownloadModel> callback) {
    DefaultCallback defaultCallback = getDefaultCallback(id);
    if (defaultCallback != null) {
      defaultCallback.remove(callback);
    }
  }

  private static final class HOLDER {
    private static final CallbackPool INSTANCE = new CallbackPool();
  }

  /**
   * default callback convert
   */
  static class DefaultCallback implements DownloadCallback<DownloadModel> {
    @Override public void onComplete(@NonNull DownloadModel model) {
      // Completion broadcast only for apps targeting Android O (API 26) or newer
      if (DownloaderUtil.getContext().getApplicationInfo().targetSdkVersion >= 26) {
        DownloadBroadcastHandler.sendCompletedBroadcast(model);
      }
      // The completion broadcast goes out before any listener runs. A null model makes
      // sendCompletedBroadcast throw, and then no listener is called.
      if (!callbacks.isEmpty()) {
        for (DownloadCallback<DownloadModel> callback : callbacks) {
          callback.onComplete(model);
        }
      }
    }

    @Override
    public void onConnected(@NonNull DownloadModel model, long totalBytes, long previousBytes) {
      if (!callbacks.isEmpty()) {
        for (DownloadCallback<DownloadModel> callback : callbacks) {
          callback.onConnected(model, totalBytes, previousBytes);
        }
      }
    }

    @Override
    public void onProgress(@NonNull DownloadModel model, long soFarBytes, long totalBytes) {
      if (!callbacks.isEmpty()) {
        for (DownloadCallback<DownloadModel> callback : callbacks) {
          callback.onProgress(model, soFarBytes, totalBytes);
        }
      }
    }

    @Override
    public void onProgress(@NonNull DownloadModel model, long soFarBytes, long totalBytes, int speed) {
      if (!callbacks.isEmpty()) {
        for (DownloadCallback<DownloadModel> callback : callbacks) {
          callback.onProgress(model, soFarBytes, totalBytes, speed);
        }
      }
    }

    @Override public void onStart(@NonNull DownloadModel model) {
      if (!callbacks.isEmpty()) {
        for (DownloadCallback<DownloadModel> callback : callbacks) {
          callback.onStart(model);
        }
      }
    }

    @Override
    public void onRetry(@NonNull DownloadModel model, Throwable l, int retryingTimes,
        long retryingInterval) {
      if (!callbacks.isEmpty()) {
        for (DownloadCallback<DownloadModel> callback : callbacks) {
          callback.onRetry(model, l, retryingTimes, retryingInterval);
        }
      }
    }

    @Override public void onFailure(@NonNull DownloadModel model, Throwable e) {
      // Unlike completion, the failure broadcast is sent regardless of target SDK, and before
      // listeners are told.
      DownloadBroadcastHandler.sendFailureBroadcast(model);
      if (!callbacks.isEmpty()) {
        for (DownloadCallback<DownloadModel> callback : callbacks) {
          callback.onFailure(model, e);
        }
      }
    }

    @Override public void onPause(@NonNull DownloadModel model, long soFarBytes, long totalBytes) {
      if (!callbacks.isEmpty()) {
        for (DownloadCallback<DownloadModel> callback : callbacks) {
          callback.onPause(model, soFarBytes, totalBytes);
        }
      }
    }

    @Override public void onPending(@NonNull DownloadModel model) {
      if (!callbacks.isEmpty()) {
        for (DownloadCallback<DownloadModel> callback : callbacks) {
          callback.onPending(model);
        }
      }
    }

    /**
     * Copy-on-write list: each dispatch loop walks a snapshot, so a listener added or removed
     * during dispatch takes effect from the next event.
     */
    private final List<DownloadCallback<DownloadModel>> callbacks = new CopyOnWriteArrayList<>();

    void add(DownloadCallback<DownloadModel> callback) {
      // Duplicates are found with equals, so the same listener object is kept once per id.
      if (callback != null && !callbacks.contains(callback)) {
        callbacks.add(callback);
      }
    }

    boolean exist(DownloadCallback<DownloadModel> callback) {
      return !callbacks.isEmpty() && callbacks.contains(callback);
    }

    void remove(DownloadCallback<DownloadModel> callback) {
      if (callback != null && callbacks.contains(callback)) {
        callbacks.remove(callback);
      }
    }
  }
}

/*
 * Gives app code one static entry point to the downloader: every task query or command looks up
 * the AbstractDownloader stored in DownloadConfiguration and forwards the call unchanged, while
 * callback registration goes to CallbackPool. The component is looked up again on each call, so
 * nothing is cached here and all methods depend on initialization having set that component first.
 * It also builds the default OkHttp connection parameters, with optional custom SSL settings.
 */
package com.daldaro.downloader;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * util
 *
 */
public class DownloaderUtil {

    /**
     * add callback in pool
     *
     * @param id       task's id
     * @param callback the callback
     */
    public static void addDownloadCallback(int id, DownloadCallback<DownloadModel> callback) {
        // Callbacks are stored in the shared CallbackPool keyed by task id, so they can be added
        // before the task exists.
        CallbackPool.pool().add(id, callback);
    }

    /**
     * remove callback
     *
     * @param callback the callback
     * @param id       task's id
     */
    public static void removeDownloadCallback(int id, DownloadCallback<DownloadModel> callback) {
        // Both id and callback are passed so that only this listener is removed, not every
        // callback for the id.
        CallbackPool.pool().remove(id, callback);
    }

    /**
     * get the component
     *
     * @return the specific component
     */
    @NonNull
    static AbstractDownloader getComponent() {
        // Every public method below goes through here, so all of them share this check; the
        // message passed to Utils.checkNotNull names Downloader.init() as the step that must run
        // first.
        AbstractDownloader downloader = DownloadConfiguration.config().getComponent();
        return Utils.checkNotNull(downloader, "you should invoke method " +
                "(Downloader.init()) in Application for initialization");
    }

    /**
     * get the application's context
     *
     * @return Context
     */
    public static Context getContext() {
        // Returns the context the component holds, so it fails the same way as any other call
        // before initialization.
        return getComponent().getAppContext();
    }

    /**
     * get the status of the specific url which is downloaded
     *
     * @param id   task id
     * @param path the local file's path
     * @return the downloader status
     */
    public static int getStatus(int id, String path) {
        // The result is an int status code whose meaning is set by the component's implementation.
        return getComponent().getStatus(id, path);
    }

    /**
     * clear the task
     *
     * @param id   task id
     * @param path the local file's path
     */
    public static void clear(int id, @NonNull String path) {
        getComponent().clear(id, path);
    }

    /**
     * get the url's file id
     *
     * @param url url
     * @return task's id
     */
    public static int id(@NonNull String url) {
        // The id is derived by the component from the url alone, so callers can compute it before
        // a task is created and use it with the id-based methods here.
        return getComponent().id(url);
    }

    /**
     * pause all tasks
     */
    public static void pauseAll() {
        getComponent().pauseAll();
    }

    /**
     * pause the task with the id
     *
     * @param id task's id
     */
    public static void pause(int id) {
        getComponent().pause(id);
    }

    /**
     * get the url's task
     *
     * @param id task's id
     * @return DownloadTask
     */
    @NonNull
    public static DownloadTask getDownloadTask(int id) {
        return getComponent().getDownloadTask(id);
    }

    /**
     * get the total size of the url
     *
     * @param id task's id
     * @return the total size
     */
    public static long getTotalSize(int id) {
        return getComponent().getTotalSize(id);
    }

    /**
     * get the current size
     *
     * @param id task's id
     * @return the current size
     */
    public static long getCurrentSize(int id) {
        return getComponent().getCurrentSize(id);
    }

    /**
     * get the local file's path
     *
     * @param id the task's id
     * @return local file
     */
    @Nullable
    public static String getPath(int id) {
        return getComponent().getPath(id);
    }

    /**
     * get the uncompleted tasks which is not finished in downloading
     *
     * @return the uncompleted tasks
     */
    @NonNull
    public static List<DownloadTask> getUnCompletedTasks() {
        return getComponent().getUnCompletedTasks();
    }

    /**
     * get the default {@link ConnectionParams}
     *
     * @param sslSocket {@link HttpSSLSocket}
     * @return the default connection parameters
     */
    public static ConnectionParams defaultConnectionParams(@Nullable HttpSSLSocket sslSocket) {
        // Each call returns a new anonymous params object that captures sslSocket; a null
        // sslSocket keeps OkHttp's default TLS setup.
        return new ConnectionParams.OkHttpParams() {

            @Override
            public OkHttpClient.Builder getParams() {
                // A fresh builder is made on every getParams() call, so callers can change it
                // without affecting later calls; each timeout is 60 * 1000 ms, i.e. 60 seconds.
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        // add read timeout
                        .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                        // add write timeout
                        .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                        // add connection timeout
                        .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS);
                if (sslSocket != null) {
                    // Factory and trust manager come from the same sslParams() result type and are
                    // set together, as OkHttp's two-argument sslSocketFactory expects.
                    builder.sslSocketFactory(sslSocket.sslParams().sslSocketFactory, sslSocket.sslParams().x509TrustManager);
                }
                return builder;
            }
        };
    }
}

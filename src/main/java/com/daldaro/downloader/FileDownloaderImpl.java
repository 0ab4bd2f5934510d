/*
 * Adapts the FileDownloader library to the package's AbstractDownloader. init configures the
 * library once (output stream, id generator, per-task connection count, connection creator,
 * network thread limit), and the configuration applies to work done after it commits. Every later
 * call goes through FileDownloader.getImpl() or the library's database maintainer. download wraps
 * the caller's DownloadCallback into a library listener, optionally one that also posts system
 * notifications, then starts a task. Size and path queries prefer live engine figures and fall
 * back to stored FileDownloadModel records. Download ids come from the nested IdGenerator's hash
 * of the file path.
 */
package com.daldaro.downloader;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.stream.FileDownloadOutputStream;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Downloader backed by the FileDownloader engine reached through FileDownloader.getImpl(); every query falls back to
 * the persisted FileDownloadModel records when the live engine reports nothing.
 */
class FileDownloaderImpl extends AbstractDownloader {

    /**
     * Picks the connection factory from the params' runtime type. OkHttpParams with a builder
     * gives an OkHttp creator built from that builder. UrlConnectionParams with a builder gives a
     * URL connection creator carrying its proxy and both timeouts. Anything else falls through to
     * the default URL connection creator, including null params, since instanceof is false for
     * null, and a null builder.
     */
    @NonNull
    private FileDownloadHelper.ConnectionCreator getConnectionCreator(@Nullable ConnectionParams connectionParams) {
        if (connectionParams instanceof ConnectionParams.OkHttpParams) {
            final OkHttpClient.Builder params = ((ConnectionParams.OkHttpParams) connectionParams).getParams();
            if (params != null) return new OkHttpConnection.Creator(params);
        }
        if (connectionParams instanceof ConnectionParams.UrlConnectionParams) {
            final ConnectionParams.UrlConnectionParams.Builder params = ((ConnectionParams.UrlConnectionParams) connectionParams).getParams();
            if (params != null) {
                final FileDownloadUrlConnection.Configuration httpArgs = new FileDownloadUrlConnection.Configuration();
                httpArgs.proxy(params.proxy);
                httpArgs.connectTimeout(params.connectTimeout);
                httpArgs.readTimeout(params.readTimeout);
                return new FileDownloadUrlConnection.Creator(httpArgs);
            }
        }
        return new FileDownloadUrlConnection.Creator();
    }

    /**
     * Scans the library's stored download records in order and returns the first non-null one
     * whose id matches, or null when none does; the cost grows with the number of stored records.
     */
    @Nullable
    private FileDownloadModel getFileDownloadModel(int downloadId) {
        FileDownloadModel fileDownloadModel = null;
        final FileDownloadDatabase.Maintainer maintainer = CustomComponentHolder.getImpl()
                .getDatabaseInstance().maintainer();
        try {
            for (FileDownloadModel fileDownloadModel_It : maintainer) {
                if (fileDownloadModel_It != null && downloadId == fileDownloadModel_It.getId()) {
                    fileDownloadModel = fileDownloadModel_It;
                    break;
                }
            }
        } finally {
            // Runs in finally so the maintainer is finished both after the early break and when
            // iteration throws.
            maintainer.onFinishMaintain();
        }
        return fileDownloadModel;
    }


    @Override
    void clear(int id, @NonNull String path) {
        // Rejects a null path before it reaches FileDownloader.getImpl().clear, which takes both id and path.
        Utils.checkNotNull(path, "filePath == null");
        FileDownloader.getImpl().clear(id, path);
    }

    @Override
    public void download(String url,
                         String path,
                         final int autoRetryTimes,
                         boolean forceReDownloadIfExist,
                         boolean isWifiRequired,
                         final DownloadNotificationCreator creator,
                         final DownloadCallback<DownloadModel> callback) {
        // With a notification creator, callbacks are converted to the notification-aware listener
        // type; without one, a plain FileDownloadListener is used.
        final FileDownloadListener listener;
        if (creator != null) {
            // The notification branch converts the callback into a
            // FileDownloadNotificationListener through NotificationCallbackConverterFactory, which
            // builds one notification item per task through the anonymous NotificationItemCreator
            // below.
            listener = parseCallback(new NotificationCallbackConverterFactory(new com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper(), new NotificationItemCreator() {
                @Override
                public BaseNotificationItem create(final BaseDownloadTask task) {
                    // Each item is keyed by DownloaderUtil.id(path) and titled with the task's
                    // file name.
                    return new BaseNotificationItem(DownloaderUtil.id(path), task.getFilename(), null) {
                        @Override
                        public void show(boolean isStart, int status, boolean isUpdate) {
                            // The library's status int is narrowed to a byte before conversion,
                            // and the byte counts come from the item's own sofar and total.
                            final Notification notification = creator.create(isStart, DataConvertUtil.parseDownloadStatus((byte) status), isUpdate, getSofar(), getTotal(), DataConvertUtil.parseDownloadModel(task));
                            // When the caller's creator returns null, or the NotificationManager
                            // is unavailable, nothing is posted for this update.
                            if (notification != null) {
                                final NotificationManager manager = (NotificationManager) DownloaderUtil.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                                if (manager != null) {
                                    final int id = getId();
                                    // Posting again under the same id replaces the earlier
                                    // notification, so progress updates for one task do not stack.
                                    manager.notify(id, notification);
                                    PushAutoTrackHelper.onNotify(manager, id, notification);
                                }
                            }
                        }
                    };
                }
            }), com.liulishuo.filedownloader.notification.FileDownloadNotificationListener.class, callback);
        } else {
            listener = parseCallback(FileDownloadListener.class, callback);
        }
        // A null listener from parseCallback means no task is created or started.
        if (listener != null) {
            FileDownloader.getImpl().create(url)
                    .setPath(path)
                    .setWifiRequired(isWifiRequired)
                    .setAutoRetryTimes(autoRetryTimes)
                    .setListener(listener)
                    .setForceReDownload(forceReDownloadIfExist)
                    .start();
        }
    }

    @Override
    public Context getAppContext() {
        return FileDownloadHelper.getAppContext();
    }

    @Override
    long getCurrentSize(int id) {
        // Example: the engine reports 0 for a task it is not tracking, so the stored record's 1024
        // is returned instead. A negative stored value becomes 0. With no stored record, the
        // engine's own value is returned unchanged.
        long currentSize = FileDownloader.getImpl().getSoFar(id);
        if (currentSize <= 0) {
            FileDownloadModel fileDownloadModel = getFileDownloadModel(id);
            if (fileDownloadModel != null) {
                currentSize = fileDownloadModel.getSoFar();
                if (currentSize < 0) {
                    currentSize = 0;
                }
            }
        }
        return currentSize;
    }

    @Nullable
    @Override
    public String getPath(int id) {
        String path = null;
        FileDownloadModel fileDownloadModel = getFileDownloadModel(id);
        if (fileDownloadModel != null) {
            path = fileDownloadModel.getPath();
        }
        return path;
    }

    /**
     * A zero status from the engine is replaced with -3 when a file already exists at path; a null
     * path skips the file check. The resulting byte is then mapped by DataConvertUtil.
     */
    @Override
    public int getStatus(int id, String path) {
        byte status = FileDownloader.getImpl().getStatus(id, path);
        if (status == 0) {
            if (path != null && new File(path).exists()) {
                status = -3;
            }
        }
        return DataConvertUtil.parseDownloadStatus(status);
    }

    @Override
    long getTotalSize(int id) {
        // Same fallback as getCurrentSize: a non-positive engine total defers to the stored
        // record, whose negative total is clamped to 0.
        long total = FileDownloader.getImpl().getTotal(id);
        if (total <= 0) {
            FileDownloadModel fileDownloadModel = getFileDownloadModel(id);
            if (fileDownloadModel != null) {
                total = fileDownloadModel.getTotal();
                if (total < 0) {
                    total = 0;
                }
            }
        }
        return total;
    }

    @NonNull
    @Override
    List<DownloadTask> getUnCompletedTasks() {
        final List<DownloadTask> tasks = new ArrayList<>();
        final FileDownloadDatabase.Maintainer maintainer = CustomComponentHolder.getImpl()
                .getDatabaseInstance().maintainer();
        try {
            // Every non-null stored record becomes a task, built by getDownloadTask from its id,
            // whatever state that record holds.
            for (FileDownloadModel fileDownloadModel : maintainer) {
                if (fileDownloadModel != null) {
                    tasks.add(getDownloadTask(fileDownloadModel.getId()));
                }
            }
        } finally {
            maintainer.onFinishMaintain();
        }
        return tasks;
    }

    @Override
    public int id(@NonNull String path) {
        Utils.checkNotNull(path, "path is null when generate id");
        // Uses the library's registered id generator with no URL and pathAsDirectory false; once
        // init has registered IdGenerator, this reduces to the hash of the path alone.
        return CustomComponentHolder.getImpl().getIdGeneratorInstance().generateId(null, path, false);
    }

    /**
     * Sets up the library on the application with custom output streams, ids, connection counts
     * and connections, caps network threads at params.maxThreadCount, and then turns library
     * logging off.
     */
    @Override
    public void init(@NonNull final DownloadInitialParams params) {
        // 初始化参数
        FileDownloader.setupOnApplicationOnCreate(params.application)
                .outputStreamCreator(new FileDownloadHelper.OutputStreamCreator() {
                    @Override
                    public FileDownloadOutputStream create(File file) throws IOException {
                        // Each file gets a DownloaderOutputStream whose write is diverted to
                        // params.listener when one is set.
                        return new DownloaderOutputStream(file) {
                            @Override
                            public void write(byte[] data, int offset, int byteCount) throws IOException {
                                final OnOutputStreamWriteListener listener = params.listener;
                                if (listener != null) {
                                    final String path = this.file.getPath();
                                    // The task id is computed from the file path with its last
                                    // extension removed, for example "dir/a.apk.tmp" gives
                                    // id("dir/a.apk"). The listener writes to the same buffered
                                    // stream, so flushAndSync and close still apply to its bytes;
                                    // super.write is skipped.
                                    listener.write(out, id(path.substring(0, path.lastIndexOf("."))), data, offset, byteCount);
                                    return;
                                }
                                super.write(data, offset, byteCount);
                            }
                        };
                    }

                    @Override
                    public boolean supportSeek() {
                        // Reports seek support so the engine may call seek and setLength on these
                        // streams.
                        return true;
                    }
                })
                .idGenerator(new IdGenerator())
                .connectionCountAdapter(new FileDownloadHelper.ConnectionCountAdapter() {
                    @Override
                    public int determineConnectionCount(int downloadId, String url, String path, long totalBytes) {
                        // Example: with a default thread count of 3, stored options asking for 5
                        // use 5 connections. Options asking for 3, or no stored options at all,
                        // leave the choice to the library's default adapter, which decides from
                        // the URL, path and size.
                        final OptionsManager manager = OptionsManager.instance();
                        if (manager.exist(downloadId)) {
                            final int count = manager.get(downloadId).threadCount();
                            if (count != DefaultOptions.obtain().threadCount())
                                return count;
                        }
                        return new com.liulishuo.filedownloader.connection.DefaultConnectionCountAdapter().determineConnectionCount(downloadId, url, path, totalBytes);
                    }
                }).connectionCreator(getConnectionCreator(params.connectionParams))
                .maxNetworkThreadCount(params.maxThreadCount).commit();
        // Set after commit, so library logging stays off from here on.
        com.liulishuo.filedownloader.util.FileDownloadLog.NEED_LOG = false;
    }

    @Override
    public void pause(int downloadId) {
        FileDownloader.getImpl().pause(downloadId);
    }

    @Override
    public void pauseAll() {
        FileDownloader.getImpl().pauseAll();
    }

    @Override
    public void setMaxThreadCount(int count) {
        // Changes the engine's network thread limit after init, replacing the value init passed.
        FileDownloader.getImpl().setMaxNetworkThreadCount(count);
    }

    /**
     * File sink for the engine: a RandomAccessFile for positioning and length, plus a buffered
     * FileOutputStream on the same descriptor for writes.
     */
    private static class DownloaderOutputStream implements FileDownloadOutputStream {
        final File file;
        final FileDescriptor fd;
        final RandomAccessFile randomAccess;
        final BufferedOutputStream out;

        DownloaderOutputStream(File file) throws IOException {
            this.file = file;
            this.randomAccess = new RandomAccessFile(file, "rw");
            fd = randomAccess.getFD();
            // Both streams share one descriptor, so a seek on randomAccess moves the position at
            // which buffered bytes land when they are flushed.
            out = new BufferedOutputStream(new FileOutputStream(randomAccess.getFD()));
        }

        @Override
        public void close() throws IOException {
            try {
                // The buffer is flushed and closed first, and randomAccess is closed in finally
                // even if that throws.
                out.close();
            } finally {
                randomAccess.close();
            }
        }

        @Override
        public void flushAndSync() throws IOException {
            // The buffer must be flushed before sync, or bytes still held in memory would not be
            // forced to disk.
            out.flush();
            fd.sync();
        }

        @Override
        public void seek(long offset) throws IOException {
            randomAccess.seek(offset);
        }

        @Override
        public void setLength(long l) throws IOException {
            randomAccess.setLength(l);
        }

        @Override
        public void write(byte[] bytes, int start, int length) throws IOException {
            out.write(bytes, start, length);
        }
    }

    /**
     * Ids for the engine: directory-style paths use the library's default scheme, and file paths
     * hash the path alone, so the same file path always maps to the same id whatever its URL.
     */
    private class IdGenerator implements FileDownloadHelper.IdGenerator {
        @Override
        public int generateId(String url, String path, boolean pathAsDirectory) {
            if (pathAsDirectory)
                return new com.liulishuo.filedownloader.services.DefaultIdGenerator().generateId(url, path, true);
            return generateId(path);
        }

        @Override
        public int transOldId(int oldId, String url, String path, boolean pathAsDirectory) {
            // Computes the id from the current url and path, so oldId plays no part in the result.
            return generateId(url, path, pathAsDirectory);
        }

        int generateId(String path) {
            // Example: path "/sdcard/a.apk" is formatted to "p/sdcard/a.apk", MD5-hashed into a
            // string, and that string's hashCode is the id.
            return FileDownloadUtils.md5(FileDownloadUtils.formatString("p%s", path)).hashCode();
        }
    }

    /**
     * Library connection over OkHttp: headers and method accumulate in the request builder, and
     * execute runs one synchronous call whose response answers the later getters.
     */
    private static class OkHttpConnection implements FileDownloadConnection {
        private final okhttp3.Request.Builder mRequestBuilder;
        final okhttp3.OkHttpClient mClient;

        private okhttp3.Request mRequest;
        private okhttp3.Response mResponse;

        OkHttpConnection(okhttp3.Request.Builder builder, okhttp3.OkHttpClient client) {
            mRequestBuilder = builder;
            mClient = client;
        }

        @Override
        public boolean dispatchAddResumeOffset(String eTag, long offset) {
            // Returns false, so this connection adds no resume offset by itself.
            return false;
        }

        @Override
        public void addHeader(String name, String value) {
            mRequestBuilder.addHeader(name, value);
        }

        @Override
        public void ending() {
            // Drops the request and response so the getters act as if execute never ran.
            mRequest = null;
            mResponse = null;
        }

        @Override
        public void execute() throws IOException {
            // The request is built once and cached, so later calls reuse the same built request.
            if (mRequest == null) mRequest = mRequestBuilder.build();
            mResponse = mClient.newCall(mRequest).execute();
        }

        @Override
        public InputStream getInputStream() throws IOException {
            // Fails with IOException when execute has not run or the response has no body.
            if (mResponse == null) throw new IOException("Please invoke #execute first!");
            final okhttp3.ResponseBody body = mResponse.body();
            if (body != null) return body.byteStream();
            throw new IOException("No body found on response!");
        }

        @Override
        public Map<String, List<String>> getRequestHeaderFields() {
            if (mRequest == null) mRequest = mRequestBuilder.build();
            return mRequest.headers().toMultimap();
        }

        @Override
        public int getResponseCode() throws IOException {
            // Unlike getInputStream, a missing response here raises IllegalStateException.
            if (mResponse == null)
                throw new IllegalStateException("Please invoke #execute first!");
            return mResponse.code();
        }

        @Override
        public String getResponseHeaderField(String name) {
            // Both response-header getters return null before execute instead of throwing.
            return mResponse == null ? null : mResponse.header(name);
        }

        @Override
        public Map<String, List<String>> getResponseHeaderFields() {
            return mResponse == null ? null : mResponse.headers().toMultimap();
        }

        @Override
        public boolean setRequestMethod(String method) throws ProtocolException {
            // Sets the method with a null body and always reports success.
            mRequestBuilder.method(method, null);
            return true;
        }

        public OkHttpConnection(String url, okhttp3.OkHttpClient client) {
            this(new okhttp3.Request.Builder().url(url), client);
        }

        /**
         * Hands out OkHttpConnections that share one OkHttpClient, built on the first create from
         * the supplied or customized builder, or with default settings when there is none.
         */
        public static class Creator implements FileDownloadHelper.ConnectionCreator {
            private okhttp3.OkHttpClient mClient;
            private okhttp3.OkHttpClient.Builder mBuilder;

            public Creator() {

            }

            @Override
            public FileDownloadConnection create(String url) throws IOException {
                // Double-checked creation under the Creator class lock, so concurrent first calls
                // build the client once.
                if (mClient == null) {
                    synchronized (Creator.class) {
                        if (mClient == null) {
                            mClient = mBuilder != null ? mBuilder.build() : new okhttp3.OkHttpClient();
                            // The builder is released once the client exists; the client then
                            // stays fixed for every later connection from this creator.
                            mBuilder = null;
                        }
                    }
                }
                return new OkHttpConnection(url, mClient);
            }

            public okhttp3.OkHttpClient.Builder customize() {
                if (mBuilder == null) mBuilder = new okhttp3.OkHttpClient.Builder();
                return mBuilder;
            }

            Creator(okhttp3.OkHttpClient.Builder builder) {
                mBuilder = builder;
            }
        }
    }
}

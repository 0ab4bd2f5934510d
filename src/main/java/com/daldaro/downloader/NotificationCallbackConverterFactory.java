/*
 * Builds the library listener used when a download has a notification creator. The factory accepts
 * only the FileDownloadNotificationListener type and hands its helper and item creator to each
 * converter. The converter wraps one DownloadCallback in a listener whose every event first runs
 * the library's notification handling through super, then posts a Runnable to runOnExecutor. That
 * Runnable turns the task into a DownloadModel with parseDownloadModel and calls the matching
 * callback method. Notification items come from the supplied NotificationItemCreator.
 */
package com.daldaro.downloader;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/**
 * 通知栏的回调转换器工厂
 */
class NotificationCallbackConverterFactory extends ExecutorCallbackConverterFactory {
    /**
     * Notification factory that only produces converters for the FileDownloadNotificationListener type and passes the
     * helper and item creator to each one.
     */
    private final FileDownloadNotificationHelper helper;
    /**
     * Supplies the per-task notification item; passed unchanged to each converter this factory
     * makes.
     */
    private final NotificationItemCreator creator;

    NotificationCallbackConverterFactory(FileDownloadNotificationHelper helper, NotificationItemCreator creator) {
        // Passes null as the callback executor; the three-argument constructor below takes an
        // explicit one.
        super(null);
        this.helper = helper;
        this.creator = creator;
    }

    /**
     * Returns a converter only when the raw type is FileDownloadNotificationListener. Any other
     * type, such as the plain FileDownloadListener, fails with IllegalStateException.
     */
    @Override
    CallbackConverter<?, ?> downloadCallbackConverter(Type type) {
        final Class<?> rawType = CallbackConverter.Factory.getRawType(type);
        if (rawType != FileDownloadNotificationListener.class) {
            throw new IllegalStateException("illegal conversion type " + type.toString());
        }
        // Uses the executor held by the parent factory, so the two constructors differ only in
        // where callbacks are run.
        return new FileDownloaderNotificationCallbackConverter(callbackExecutor, helper, creator);
    }

    NotificationCallbackConverterFactory(Executor callbackExecutor, FileDownloadNotificationHelper helper, NotificationItemCreator creator) {
        super(callbackExecutor);
        this.helper = helper;
        this.creator = creator;
    }

    /**
     * Converter holding the helper and item creator so each converted listener shares them.
     */
    static class FileDownloaderNotificationCallbackConverter extends ExecutorCallbackConverter<FileDownloadNotificationListener> {
        private final FileDownloadNotificationHelper helper;
        private final NotificationItemCreator creator;

        FileDownloaderNotificationCallbackConverter(Executor callbackExecutor, FileDownloadNotificationHelper helper, NotificationItemCreator creator) {
            super(callbackExecutor);
            this.helper = helper;
            this.creator = creator;
        }

        @Override
        public FileDownloadNotificationListener convert(final DownloadCallback<DownloadModel> callback) throws IOException {
            // Each override runs the FileDownloadNotificationListener base behaviour first so the notification is updated, then
            // forwards to the user callback on the executor.
            return new FileDownloadNotificationListener(helper) {
                // Reports the bytes already downloaded and the total at connection time; the etag
                // and resume flag are not forwarded.
                @Override
                protected void connected(BaseDownloadTask task, String etag, boolean isResume, final int soFarBytes, final int totalBytes) {
                    super.connected(task, etag, isResume, soFarBytes, totalBytes);
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onConnected(parseDownloadModel(task), soFarBytes, totalBytes);
                            }
                        }
                    });
                }

                @Override
                protected BaseNotificationItem create(BaseDownloadTask task) {
                    // Delegates to the factory's creator, so item ids and titles are decided
                    // there.
                    return FileDownloaderNotificationCallbackConverter.this.creator.create(task);
                }

                @Override
                protected void error(final BaseDownloadTask task, final Throwable e) {
                    // The library handles the error notification first, and the callback then
                    // receives the throwable as is.
                    super.error(task, e);
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(parseDownloadModel(task), e);
                        }
                    });
                }

                @Override
                protected void paused(BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                    super.paused(task, soFarBytes, totalBytes);
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            DownloadCallback callback1 = callback;
                            if (callback1 != null) {
                                callback1.onPause(parseDownloadModel(task), soFarBytes, totalBytes);
                            }
                        }
                    });
                }

                @Override
                protected void pending(BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                    super.pending(task, soFarBytes, totalBytes);
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            DownloadCallback callback1 = callback;
                            if (callback1 != null) {
                                callback1.onPending(parseDownloadModel(task));
                            }
                        }
                    });
                }

                @Override
                protected void progress(BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                    super.progress(task, soFarBytes, totalBytes);
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            DownloadCallback callback1 = callback;
                            if (callback1 != null) {
                                callback1.onProgress(parseDownloadModel(task), soFarBytes, totalBytes);
                                // Each progress event calls both onProgress overloads, first
                                // without speed and then with the task's speed, which is 0 when
                                // task is null.
                                callback1.onProgress(parseDownloadModel(task), soFarBytes, totalBytes, null != task ? task.getSpeed() : 0);
                            }
                        }
                    });
                }

                @Override
                protected void retry(BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                    super.retry(task, ex, retryingTimes, soFarBytes);
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            DownloadCallback callback1 = callback;
                            if (callback1 != null) {
                                // Forwards the retry cause, the retry count and the bytes so far;
                                // the total is not passed.
                                callback1.onRetry(parseDownloadModel(task), ex, retryingTimes, soFarBytes);
                            }
                        }
                    });
                }

                @Override
                protected void started(BaseDownloadTask task) {
                    super.started(task);
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            DownloadCallback callback1 = callback;
                            if (callback1 != null) {
                                callback1.onStart(parseDownloadModel(task));
                            }
                        }
                    });
                }

                @Override
                protected void warn(final BaseDownloadTask task) {
                    super.warn(task);
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            // A warning is delivered as a failure. The cause is the task's error
                            // cause, or a new Throwable with a fixed message when task is null.
                            callback.onFailure(parseDownloadModel(task), null != task ? task.getErrorCause() : new Throwable("There is already an identical task being downloaded?"));
                        }
                    });
                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    super.completed(task);
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            DownloadCallback callback1 = callback;
                            if (callback1 != null) {
                                // Completion is passed on only after super.completed has handled
                                // the notification.
                                callback1.onComplete(parseDownloadModel(task));
                            }
                        }
                    });
                }
            };
        }
    }
}

/*
 * Adapts the library's DownloadCallback to FileDownloader's listener types. The factory picks a
 * converter by the exact raw listener type requested, either the int-based FileDownloadListener or
 * the long-based FileDownloadLargeFileListener. Each converter returns a listener whose every
 * event turns the BaseDownloadTask into a DownloadModel and forwards it to the matching
 * DownloadCallback method. The forwarding runs through runOnExecutor, so the callback runs on the
 * shared callbackExecutor, or on the listener's own thread when that executor is null.
 */
package com.daldaro.downloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloadListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/**
 * handle the callback and transform it to specific callback
 */
class ExecutorCallbackConverterFactory extends CallbackConverter.Factory {

    /**
     * Passed on unchanged to every converter this factory creates; may be null, in which case
     * callbacks run inline.
     */
    final Executor callbackExecutor;

    /**
     * Customize {@code callbackExecutor} to Execute your self logic
     *
     * @param callbackExecutor The {@link Executor}
     */
    ExecutorCallbackConverterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    CallbackConverter<?, ?> downloadCallbackConverter(final Type returnType) {
        // Matching uses ==, so only the exact class qualifies; a subclass of FileDownloadListener
        // falls through to the next check.
        if (getRawType(returnType) == FileDownloadListener.class) {
            return new FileDownloaderCallbackConverter(callbackExecutor);
        }
        // for large files
        if (getRawType(returnType) == FileDownloadLargeFileListener.class) {
            // For example, a returnType of FileDownloadLargeFileListener gives a converter whose
            // callbacks receive long byte counts, avoiding the int limit of about 2 GB.
            return new LargeFileDownloaderCallbackConverter(callbackExecutor);
        }
        // Any other listener type is rejected here rather than returning null.
        throw new IllegalStateException("Not support conversion type " + returnType.toString());
    }

    /**
     * Produces the int-based listener, where byte counts arrive as int values and are widened to
     * the callback's parameter types.
     */
    static class FileDownloaderCallbackConverter extends ExecutorCallbackConverter<FileDownloadListener> {

        /**
         * Customize {@code callbackExecutor} to Execute your self logic
         *
         * @param callbackExecutor The {@link Executor}
         */
        FileDownloaderCallbackConverter(Executor callbackExecutor) {
            super(callbackExecutor);
        }

        @Override
        public FileDownloadListener convert(final DownloadCallback<DownloadModel> callback) throws IOException {
            // A new listener is built per call and holds only the given callback, so each task
            // gets its own listener.
            return new FileDownloadListener() {

                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes,
                                       int totalBytes) {
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                // The model is built when the runnable executes, not when the
                                // event fires, so it reflects the task's state at that moment.
                                callback.onPending(parseDownloadModel(task));
                            }
                        }
                    });
                }

                @Override
                protected void connected(BaseDownloadTask task, final String etag, boolean isContinue,
                                         final int soFarBytes, final int totalBytes) {
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                // etag and isContinue from the library are not forwarded; only the
                                // byte counts reach the callback.
                                callback.onConnected(parseDownloadModel(task), soFarBytes, totalBytes);
                            }
                        }
                    });
                }

                @Override
                protected void started(BaseDownloadTask task) {
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onStart(parseDownloadModel(task));
                            }
                        }
                    });
                }

                @Override
                protected void progress(BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onProgress(parseDownloadModel(task), soFarBytes, totalBytes);
                                // Both onProgress overloads are called for each progress event;
                                // the second adds the task's speed and passes 0 when the task is
                                // null.
                                callback.onProgress(parseDownloadModel(task), soFarBytes, totalBytes, task != null ? task.getSpeed() : 0);
                            }
                        }
                    });
                }

                @Override
                protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes,
                                     final int soFarBytes) {
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                // retryingTimes and the bytes done so far are passed through as
                                // the library reports them.
                                callback.onRetry(parseDownloadModel(task), ex, retryingTimes, soFarBytes);
                            }
                        }
                    });
                }

                @Override
                protected void completed(final BaseDownloadTask task) {
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onComplete(parseDownloadModel(task));
                            }
                        }
                    });
                }

                @Override
                protected void paused(BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                // The paused counts let the callback show partial progress; they
                                // are passed through as reported.
                                callback.onPause(parseDownloadModel(task), soFarBytes, totalBytes);
                            }
                        }
                    });
                }

                @Override
                protected void error(final BaseDownloadTask task, final Throwable throwable) {
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            // Passes the library's throwable straight through as the failure
                            // cause.
                            callback.onFailure(parseDownloadModel(task), throwable);
                        }
                    });
                }

                @Override
                protected void warn(final BaseDownloadTask task) {
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            // warn events are reported to the callback as failures: the task's own
                            // error cause is used when a task is present, otherwise a new
                            // Throwable with a fixed message.
                            callback.onFailure(
                                    parseDownloadModel(task),
                                    task != null ? task.getErrorCause() : new Throwable("There is already an identical task being downloaded?")
                            );
                        }
                    });
                }
            };
        }
    }

    /**
     * for large files
     */
    static class LargeFileDownloaderCallbackConverter extends ExecutorCallbackConverter<FileDownloadLargeFileListener> {

        /**
         * Customize {@code callbackExecutor} to Execute your self logic
         *
         * @param callbackExecutor The {@link Executor}
         */
        LargeFileDownloaderCallbackConverter(Executor callbackExecutor) {
            // The executor is kept by the shared base class so runOnExecutor can use it.
            super(callbackExecutor);
        }

        @Override
        public FileDownloadLargeFileListener convert(final DownloadCallback<DownloadModel> callback) throws IOException {
            // Same event mapping as the int-based listener, but soFarBytes and totalBytes arrive
            // as long values, so large files keep exact counts.
            return new FileDownloadLargeFileListener() {

                @Override
                protected void pending(BaseDownloadTask task, long soFarBytes,
                                       long totalBytes) {
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onPending(parseDownloadModel(task));
                            }
                        }
                    });
                }

                @Override
                protected void connected(BaseDownloadTask task, final String etag, boolean isContinue,
                                         final long soFarBytes, final long totalBytes) {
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
                protected void started(BaseDownloadTask task) {
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onStart(parseDownloadModel(task));
                            }
                        }
                    });
                }

                @Override
                protected void progress(BaseDownloadTask task, final long soFarBytes, final long totalBytes) {
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onProgress(parseDownloadModel(task), soFarBytes, totalBytes);
                                // As in the int variant, both overloads fire per progress event,
                                // with speed 0 for a null task.
                                callback.onProgress(parseDownloadModel(task), soFarBytes, totalBytes, task != null ? task.getSpeed() : 0);
                            }
                        }
                    });
                }

                @Override
                protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes,
                                     final long soFarBytes) {
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                // retryingTimes stays an int here while the byte count is a long.
                                callback.onRetry(parseDownloadModel(task), ex, retryingTimes, soFarBytes);
                            }
                        }
                    });
                }

                @Override
                protected void completed(final BaseDownloadTask task) {
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onComplete(parseDownloadModel(task));
                            }
                        }
                    });
                }

                @Override
                protected void paused(BaseDownloadTask task, final long soFarBytes, final long totalBytes) {
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onPause(parseDownloadModel(task), soFarBytes, totalBytes);
                            }
                        }
                    });
                }

                @Override
                protected void error(final BaseDownloadTask task, final Throwable throwable) {
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            // Forwards the throwable unchanged, matching the int-based listener.
                            callback.onFailure(parseDownloadModel(task), throwable);
                        }
                    });
                }

                @Override
                protected void warn(final BaseDownloadTask task) {
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            // Same fallback as the int-based listener when no task is supplied.
                            callback.onFailure(
                                    parseDownloadModel(task),
                                    task != null ? task.getErrorCause() : new Throwable("There is already an identical task being downloaded?")
                            );
                        }
                    });
                }
            };
        }
    }

    /**
     * Holds the executor for both listener variants so they share one dispatch rule and differ
     * only in their event signatures.
     */
    static abstract class ExecutorCallbackConverter<T> implements CallbackConverter<DownloadModel, T> {

        /**
         * Package-visible and final so subclasses can read it but it cannot be swapped after
         * construction.
         */
        final Executor callbackExecutor;

        /**
         * Customize {@code callbackExecutor} to Execute your self logic in child's {@link CallbackConverter}, use
         * the method {@link #runOnExecutor(Runnable)} and pass {@code Runnable} which you want to execute
         * and trigger it in your {@link CallbackConverter}'s {@link CallbackConverter#convert(DownloadCallback)}.
         * The instance {@link #callbackExecutor} is that which the downloader create {@link Executor}
         * instance, you can input the {@link Executor} as you want.
         *
         * @param callbackExecutor The {@link Executor}
         */
        ExecutorCallbackConverter(Executor callbackExecutor) {
            this.callbackExecutor = callbackExecutor;
        }

        /**
         * Run on target {@link Executor}
         *
         * @param r The runnable which will execute in {@code callbackExecutor}'s thread
         */
        void runOnExecutor(Runnable r) {
            // A null runnable is ignored rather than run or queued.
            if (r != null) {
                if (callbackExecutor != null) {
                    // Execution is handed off, so the runnable may run later on the executor's
                    // thread, after the listener method has already returned.
                    callbackExecutor.execute(r);
                } else {
                    // Without an executor the callback runs at once on the thread that called the
                    // listener method.
                    r.run();
                }
            }
        }
    }

    @NonNull
    static DownloadModel parseDownloadModel(@Nullable BaseDownloadTask task) {
        // Accepts a null task and is marked @NonNull for its result; the conversion itself lives
        // in DataConvertUtil and is shared by both listener variants.
        return DataConvertUtil.parseDownloadModel(task);
    }

}

package com.daldaro.basicres.tracelog.upload;

import androidx.annotation.IntRange;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 通用的文件上传观察者
 * 带有流事件的内容
 */
public abstract class AbstractFileUploadObserver<T extends Object> implements Observer<T> {

    public abstract void onUploadSuccess(T t);

    public abstract void onUploadFailure(Throwable e);

    /**
     * 流状态
     */
    public abstract void onProgress(@IntRange(from = 0, to = 100) int percent);

    /**
     * The Disposable is not kept, so this observer cannot cancel the upload itself.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {
        // Forwards to the deprecated hook so subclasses that still override onCompleted are
        // notified.
        onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        onUploadFailure(e);
    }

    @Override
    public void onNext(T t) {
        // Every item emitted is reported as an upload success, not only the last one.
        onUploadSuccess(t);
    }

    /**
     * 状态
     */
    public void onProgressChanged(long bytesRead, long contentLength, boolean done) {
        // Long division truncates before rounding, so 50 of 200 bytes gives 25 and 199 of 200
        // gives 99. A contentLength of zero or less (unknown) reports only 100 once done.
        if (contentLength <= 0) {
            if (done) {
                onProgress(100);
            }
            return;
        }
        onProgress(Math.round(100 * bytesRead / contentLength));
    }

    /**
     * @see #onComplete()
     * @deprecated 建议统一放进 onComplete 回调中
     */
    @Deprecated
    public void onCompleted() {
    }
}

/*
 * Base RxJava observer for Retrofit responses: subclasses must implement onNext, while the
 * subscription and error hooks do nothing and onComplete forwards to the overridable onCompleted.
 */
package com.daldaro.common.retrofithttputil.callback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

// Retrofit 的 Observer，可对服务器响应的结果做进一步的处理.
public abstract class AbstractObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        //做一些通用处理，如果必要.
    }

    @Override
    public void onComplete() {
        onCompleted();
    }

    public void onCompleted() {

    }
}

/*
 * Holds a CompositeDisposable for RxJava subscriptions and ties it to the lifecycle callbacks.
 * onCreate passes it through RxUtils.getNewCompositeSubIfUnsubscribed, and onDestroy disposes it
 * first and then does the same; resume and pause do nothing.
 */
package com.daldaro.common.retrofithttputil.retrofit;

import com.daldaro.common.retrofithttputil.RxUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * <pre>
 *     @Description: rxjava取消订阅
 * </pre>
 */
public abstract class BaseRetrofitBImpl implements BaseRetrofit {
    protected CompositeDisposable mSubscriptions = new CompositeDisposable();

    @Override
    public void onCreate() {
        mSubscriptions = RxUtils.getNewCompositeSubIfUnsubscribed(mSubscriptions);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        mSubscriptions.dispose();
        mSubscriptions = RxUtils.getNewCompositeSubIfUnsubscribed(mSubscriptions);
    }
}

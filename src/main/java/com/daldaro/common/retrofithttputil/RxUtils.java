/*
 * Helpers for RxJava disposables: dispose one if present, or get a usable CompositeDisposable.
 */
package com.daldaro.common.retrofithttputil;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class RxUtils {

    public static void unsubscribeIfNotNull(Disposable subscription) {
        if (subscription != null) {
            subscription.dispose();
        }
    }

    /**
     * A disposed composite disposes anything added to it later, so a new one replaces it;
     * otherwise the same instance is returned.
     */
    public static CompositeDisposable getNewCompositeSubIfUnsubscribed(CompositeDisposable subscription){
        if(subscription == null || subscription.isDisposed()){
            return new CompositeDisposable();
        }
        return subscription;
    }

}

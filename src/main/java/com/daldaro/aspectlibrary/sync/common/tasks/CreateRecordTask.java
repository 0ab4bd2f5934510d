/*
 * Inserts one persistence object through a provider on an RxJava IO thread. The object comes from
 * the constructor or from setPersistenceObject and must be set before the scheduled work runs.
 */
package com.daldaro.aspectlibrary.sync.common.tasks;

import com.daldaro.aspectlibrary.sync.common.dao.Provider;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CreateRecordTask<PersistenceObject, Key> extends AbsTask {
    protected final Provider<PersistenceObject, Key> provider;
    /**
     * This field is mutable and not guarded; the map-based subclass assigns it from a background
     * thread just before calling execute.
     */
    protected PersistenceObject po;

    public CreateRecordTask(Provider<PersistenceObject, Key> provider) {
        this.provider = ObjectsCompat.requireNonNull(provider);
    }

    public CreateRecordTask(PersistenceObject po, Provider<PersistenceObject, Key> provider) {
        this.po = po;
        this.provider = ObjectsCompat.requireNonNull(provider);
    }

    public void setPersistenceObject(PersistenceObject po) {
        this.po = po;
    }

    @Override
    public void execute(Object... args) {

        // This returns as soon as the work is scheduled, so checkAndExecute reports true before
        // the insert has happened.
        Observable.just(1).subscribeOn(Schedulers.io()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                try {
                    // A null po throws here and, like any insert failure, is caught and printed
                    // rather than reported to the caller.
                    provider.insert(ObjectsCompat.requireNonNull(po));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }
}

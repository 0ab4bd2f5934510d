/*
 * Builds a record from a parameter map and inserts it. The map is converted to a persistence
 * object on an RxJava IO thread, and the parent's insert is then scheduled.
 */
package com.daldaro.aspectlibrary.sync.common.tasks;

import com.daldaro.aspectlibrary.sync.common.converts.RecorderConverter;
import com.daldaro.aspectlibrary.sync.common.dao.Provider;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CreateRecordByMapTask<PersistenceObject, Key> extends CreateRecordTask<PersistenceObject, Key> {
    private final Map<String, Object> params;
    private final RecorderConverter<Map, PersistenceObject> converter;

    public CreateRecordByMapTask(Map<String, Object> params, Provider<PersistenceObject, Key> provider, RecorderConverter<Map, PersistenceObject> converter) {
        super(provider);
        this.params = params;
        // Only the converter is null-checked here; params is stored as given.
        this.converter = ObjectsCompat.requireNonNull(converter);
    }

    @Override
    public void execute(final Object... args) {
        Observable.just(1).subscribeOn(Schedulers.io()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                try {
                    // This writes the inherited po field, which the parent's insert reads. If
                    // conversion throws, po keeps its earlier value, which is null with this
                    // constructor, so the insert then fails its null check and only prints the
                    // error.
                    po = converter.convert(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CreateRecordByMapTask.super.execute(args);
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

/*
 * Uploads pending local records for one table and deletes those that were posted successfully.
 * execute moves to an IO thread and claims the table's slot in a shared static pool. action then
 * queries up to max rows, hands them to a post executor, deletes the successful ids and frees the
 * slot. Every exit path of action must remove the key, or later uploads for that table are
 * skipped.
 */
package com.daldaro.aspectlibrary.sync.common.tasks;

import androidx.annotation.IntRange;

import com.daldaro.aspectlibrary.db.action.DataBaseContext;
import com.daldaro.aspectlibrary.sync.common.client.HttpClient;
import com.daldaro.aspectlibrary.sync.common.converts.RecorderConverter;
import com.daldaro.aspectlibrary.sync.common.dao.Provider;
import com.daldaro.aspectlibrary.sync.common.net.AbsRecordPostExecutor;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询本地记录并上传，上传成功后删除已上传的记录
 */
public class PostSpecifyTask<ValueObject, PersistenceObject extends DataBaseContext.BasePersistBean, Key> extends AbsTask {
    private final RecorderConverter<List<PersistenceObject>, ValueObject> converter;
    private final HttpClient<ValueObject> httpClient;
    private final Provider<PersistenceObject, Key> provider;
    /**
     * Maps database_table keys to the task currently uploading that table, and is shared by every
     * instance in the process, so at most one upload per table runs at a time.
     */
    private static Map<String, PostSpecifyTask> pool = Collections.synchronizedMap(new HashMap<String, PostSpecifyTask>());

    private int max;

    /**
     * The constructor is package-private, so code outside this package obtains instances through
     * Scheduler.create.
     */
    PostSpecifyTask(Provider<PersistenceObject, Key> provider, RecorderConverter<List<PersistenceObject>, ValueObject> converter, HttpClient<ValueObject> httpClient) {
        this.provider = ObjectsCompat.requireNonNull(provider);
        this.converter = ObjectsCompat.requireNonNull(converter);
        this.httpClient = ObjectsCompat.requireNonNull(httpClient);
    }

    public void setMax(@IntRange(from = 1) int max) {
        // Rejects zero and negatives with an ArithmeticException; if this is never called, max
        // stays 0.
        this.max = ObjectsCompat.requireNonNegativeNumber(max, "max == " + max);
    }

    private void action() {
        provider.query(max, new DataBaseContext.OnQueryInterface<PersistenceObject>() {
            @Override
            public void onQuerySuccess(List<PersistenceObject> result) {
                if (ObjectsCompat.isEmptyOrNull(result)) {
                    // An empty or null result leaves nothing to upload, so the slot is freed
                    // immediately.
                    pool.remove(key());
                    return;
                }

                new AbsRecordPostExecutor<ValueObject, PersistenceObject>(result, converter) {
                    @Override
                    protected HttpClient<ValueObject> getHttpClient() {
                        return httpClient;
                    }

                    @Override
                    protected void onPostSuccess(List<Long> successIds) {
                        try {
                            // Successful ids arrive as Long values and are passed to delete as the
                            // key array. Delete failures are only printed, and those records
                            // remain for a later run.
                            Key[] primaryKeys = (Key[]) successIds.toArray(new Long[successIds.size()]);
                            provider.delete(primaryKeys);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPostFinish() {
                        // Frees the table's slot once the post ends, letting the next execute
                        // start a new upload.
                        pool.remove(key());
                    }
                }.sync();
            }

            @Override
            public void onQueryFailure(Exception e) {
                // Frees the slot so that a failed query does not block future uploads.
                pool.remove(key());
            }
        });
    }

    private String key() {
        // For example, database "app" and table "log" give the key "app_log".
        return provider.getDatabaseName() + "_" + provider.getTableName();
    }

    @Override
    public void execute(Object... args) {
        Observable.just(1).subscribeOn(Schedulers.io()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                // isEnabled checked the pool earlier on another thread, so the check and the put
                // are repeated atomically here to stop two tasks from claiming the same table.
                synchronized (pool) {
                    if (pool.containsKey(key())) {
                        return;
                    }
                    pool.put(key(), PostSpecifyTask.this);
                }
                action();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public boolean isEnabled() {
        // Returns false while any instance is uploading this table, so checkAndExecute skips the
        // call.
        return !pool.containsKey(key());
    }
}

/*
 * Uploads a fixed batch of stored records. createParams converts the whole list into one request
 * value, and sync posts it with the executor itself as callback. On success the ids of all records
 * in the batch go to the subclass's onPostSuccess(List). Subclasses still supply the HTTP client.
 */
package com.daldaro.aspectlibrary.sync.common.net;

import com.daldaro.aspectlibrary.db.action.DataBaseContext;
import com.daldaro.aspectlibrary.sync.common.converts.RecorderConverter;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

import java.util.LinkedList;
import java.util.List;

/**
 * 推送数据库中的数据的执行者，推送成功后将对应数据的id交给子类处理
 */

public abstract class AbsRecordPostExecutor<ValueObject, PersistenceObject extends DataBaseContext.BasePersistBean> extends HttpExecutor<ValueObject> implements OnPostCallback {

    private final RecorderConverter<List<PersistenceObject>, ValueObject> converter;
    private final List<PersistenceObject> pos;

    public AbsRecordPostExecutor(List<PersistenceObject> pos,
                                 RecorderConverter<List<PersistenceObject>, ValueObject> converter) {
        this.pos = ObjectsCompat.requireNonNull(pos);
        this.converter = ObjectsCompat.requireNonNull(converter);
    }

    /**
     * 将待上传的数据转化为请求参数，转化失败时返回null
     */
    @Override
    protected ValueObject createParams() {
        try {
            // A conversion failure is printed and swallowed here, so the caller of createParams
            // sees only null.
            return converter.convert(pos);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 收集待上传数据的id
     */
    private List<Long> filter() {
        // Ids are read from pos when the post succeeds, in list order; records with ids 4, 7 and 9
        // give [4, 7, 9].
        List<Long> ids = new LinkedList<>();
        for (PersistenceObject persistenceObject : pos) {
            ids.add(persistenceObject.getId());
        }
        return ids;
    }

    /**
     * 通知ids中的id对应的数据已推送成功
     */
    protected abstract void onPostSuccess(List<Long> ids);

    @Override
    public void onPostSuccess() {
        onPostSuccess(filter());
    }

    /**
     * Failure and finish are ignored, so after a failed post no ids reach the subclass.
     */
    @Override
    public void onPostFailure(Throwable t) {

    }

    @Override
    public void onPostFinish() {

    }

    /**
     * 以自身作为回调提交请求
     */
    public void sync() {
        sync(this);
    }
}

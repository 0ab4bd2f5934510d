/*
 * Base for storage providers in two layers. Concrete helpers run insert, delete and paged reads on
 * a DBAction passed in. Abstract hooks without that argument are implemented by subclasses
 * supplying their own action. Insert and delete throw to the caller; query reports through a
 * callback.
 */
package com.daldaro.aspectlibrary.sync.common.dao;

import com.daldaro.aspectlibrary.db.action.DataBaseContext;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

import java.util.List;

/**
 * 数据库操作数据提供
 */

public abstract class Provider<PersistenceObject, Key> {

    /**
     * The keys array goes to the action as given, including an empty array when called with no
     * keys.
     */
    public void delete(DataBaseContext.DBAction<PersistenceObject, Key> action,
                       Key... keys) throws Exception {
        ObjectsCompat.requireNonNull(action).delete(keys);
    }

    public void insert(DataBaseContext.DBAction<PersistenceObject, Key> action,
                       PersistenceObject o) throws Exception {
        ObjectsCompat.requireNonNull(action).insert(o);
    }

    public void query(DataBaseContext.DBAction<PersistenceObject, Key> action, DataBaseContext.OnQueryInterface<PersistenceObject> callback,
                      int page) {
        // Exceptions from reading the page or from onQuerySuccess are caught, so query never
        // throws and the same callback can get onQueryFailure after a success call.
        try {
            List<PersistenceObject> list = ObjectsCompat.requireNonNull(action).get(page);
            // A null callback is allowed; the page is still read but its result is dropped.
            if (callback != null) {
                callback.onQuerySuccess(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onQueryFailure(e);
            }
        }
    }

    /**
     * 删除数据的具体实现接口
     *
     * @param keys 待删除数据的key
     */
    public abstract void delete(Key... keys) throws Exception;

    /**
     * @return 获取数据库名称
     */
    public abstract String getDatabaseName();

    /**
     * @return 获取数据表名
     */
    public abstract String getTableName();

    /**
     * 插入数据的具体实现接口
     *
     * @param o <PersistenceObject>  数据
     */
    public abstract void insert(PersistenceObject o) throws Exception;

    /**
     * 查询数据的具体实现接口
     *
     * @param page     页码
     * @param callback <PersistenceObject> 泛型数据获取成功后的通知接口
     */
    public abstract void query(int page, DataBaseContext.OnQueryInterface<PersistenceObject> callback);
}

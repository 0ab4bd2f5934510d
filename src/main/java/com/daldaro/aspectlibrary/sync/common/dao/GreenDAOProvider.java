/*
 * Adapts one GreenDA0Action to the Provider contract. The action passed at construction is kept
 * for the object's life. Each insert, delete and query forwards to the matching Provider helper
 * with that action. The database and table names are read straight from it.
 */
package com.daldaro.aspectlibrary.sync.common.dao;

import com.daldaro.aspectlibrary.db.action.DataBaseContext;
import com.daldaro.aspectlibrary.db.action.GreenDA0Action;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

/**
 * 实现{@link Provider}的GreenDAO数据库操作实现类
 */

public class GreenDAOProvider<PersistenceObject, Key> extends Provider<PersistenceObject, Key> {
    private final  GreenDA0Action<PersistenceObject, Key> action;

    public GreenDAOProvider(GreenDA0Action<PersistenceObject, Key> action) {
        this.action = ObjectsCompat.requireNonNull(action);
    }

    @Override
    public void delete(Key... keys) throws Exception {
        super.delete(action, keys);
    }

    @Override
    public String getDatabaseName() {
        return action.getDatabaseName();
    }

    @Override
    public String getTableName() {
        return action.getTableName();
    }

    @Override
    public void insert(PersistenceObject o) throws Exception {
        super.insert(action, o);
    }

    /**
     * Reorders the arguments into the base helper's (action, callback, page) form; failures reach
     * the callback rather than the caller.
     */
    @Override
    public void query(int page, DataBaseContext.OnQueryInterface<PersistenceObject> callback) {
        super.query(action, callback, page);
    }

}

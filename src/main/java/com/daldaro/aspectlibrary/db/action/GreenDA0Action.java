/*
 * Wraps one greenDAO AbstractDao, fixed at construction, and carries out the DBAction contract
 * through it: single and batch inserts, key deletes, a limited read, a full wipe and a raw column
 * update. Subclasses pass in their DAO from the shared DAO session and add table-specific queries
 * on the protected dao field. The raw update does not go through the DAO; it writes through the
 * underlying SQLiteDatabase instead.
 */
package com.daldaro.aspectlibrary.db.action;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import com.daldaro.aspectlibrary.AspectLibApp;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * base action with insert, delete, update and get methods
 */
public abstract class GreenDA0Action<PersistenceObject, Key> implements DataBaseContext.DBAction<PersistenceObject, Key> {

    protected final AbstractDao<PersistenceObject, Key> dao;

    public GreenDA0Action(AbstractDao<PersistenceObject, Key> dao) {
        this.dao = ObjectsCompat.requireNonNull(dao);
    }

    @Override
    public void insert(PersistenceObject t) throws Exception {
        // Null is rejected before the DAO is called, so the DAO only receives a real entity.
        if (t == null) {
            throw new IllegalArgumentException("args == null");
        }
        dao.insert(t);
    }

    @Override
    public void delete(Key id) throws RemoteException {
        dao.deleteByKey(id);
    }

    @Override
    public void delete(Key... args) throws Exception {
        // An empty or null varargs call is an error instead of a silent no-op; otherwise all given
        // keys are deleted in one transaction.
        if ((args != null && args.length != 0)) {
            dao.deleteByKeyInTx(args);
        } else {
            throw new IllegalArgumentException("args == null || args.length ==0");
        }
    }

    @Override
    public void insert(final List<PersistenceObject> t) throws Exception {
        if (ObjectsCompat.isEmptyOrNull(t)) {
            throw new IllegalArgumentException("args == null");
        }

        // All inserts share one transaction, so an exception from any of them rolls back the rows
        // already inserted from this list.
        dao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (Object object : t) {
                    dao.insert((PersistenceObject) object);
                }
            }
        });
    }

    @Override
    public List<PersistenceObject> get(int limit) throws RemoteException {
        // No ordering is applied, so a limit of 3 returns whichever three rows the query yields
        // first.
        return dao.queryBuilder().limit(limit).build().list();
    }

    /**
     * delete all object
     */
    public void deleteAll() {
        dao.deleteAll();
    }

    /**
     * manual update table data
     *
     * @param tableName   tableName
     * @param whereField  whereField
     * @param whereKey    whereKey
     * @param whereValues values to set
     */
    public void update(String tableName, String whereField, String whereKey, ContentValues whereValues) {
        SQLiteDatabase database = (SQLiteDatabase) dao.getDatabase().getRawDatabase();
        // When the database is closed the update is skipped without an error; whereKey is passed
        // as a bound argument, while whereField is joined into the SQL text.
        if (database.isOpen()) {
            database.update(tableName, whereValues, whereField + "=? ", new String[]{whereKey});
        }
    }

    /**
     * @return database name
     */
    public String getDatabaseName() {
        return AspectLibApp.getDatabaseName();
    }

    public String getTableName() {
        return dao.getTablename();
    }

}

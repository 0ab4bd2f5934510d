/*
 * Ties the greenDAO schema at version 5 to three DAOs: aspect info, customer role privileges and
 * table sync records. The constructor registers each DAO's config, and both newSession overloads
 * hand that config map to a DaoSession. createAllTables and dropAllTables act on all three tables
 * together. OpenHelper builds the tables when a database is first created and then seeds a sync
 * row through DbManager.initDefaultData. DevOpenHelper handles any version change by dropping
 * every table and running onCreate again, which discards all stored rows.
 */
package com.daldaro.aspectlibrary.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daldaro.aspectlibrary.db.dao.AspectInfoDao;
import com.daldaro.aspectlibrary.db.dao.CustomerRolePrivDao;
import com.daldaro.aspectlibrary.db.dao.TbManagerSyncDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both helper constructors; raising it makes DatabaseOpenHelper call onUpgrade on
     * databases created with an older version.
     */
    public static final int SCHEMA_VERSION = 5;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A new DAO must be added here, in dropAllTables and in the constructor, or its table and
        // session entry go missing.
        AspectInfoDao.createTable(db, ifNotExists);
        CustomerRolePrivDao.createTable(db, ifNotExists);
        TbManagerSyncDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        AspectInfoDao.dropTable(db, ifExists);
        CustomerRolePrivDao.dropTable(db, ifExists);
        TbManagerSyncDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Because it uses DevOpenHelper, opening a database with an older schema version erases
        // its data.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration puts each DaoConfig into daoConfigMap; DaoSession looks up all three, so
        // leaving one out makes the session constructor fail.
        registerDaoClass(AspectInfoDao.class);
        registerDaoClass(CustomerRolePrivDao.class);
        registerDaoClass(TbManagerSyncDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Identity scope defaults to Session, so repeated loads of the same key within one session
        // return the same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false, so no IF NOT EXISTS is added; onCreate runs either on a new database
            // or right after dropAllTables.
            createAllTables(db, false);
            // The seed row is written each time onCreate runs, so a rebuilt database gets exactly
            // one fresh row.
            DbManager.initDefaultData(db);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            String message = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
            // Drops with IF EXISTS and then rebuilds and reseeds through onCreate.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}

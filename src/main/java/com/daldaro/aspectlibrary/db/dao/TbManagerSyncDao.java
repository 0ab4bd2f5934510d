/*
 * Maps TbManagerSync entities to the tb_manager_sync table for greenDAO: it creates and removes
 * the table, reads cursor rows into entities and binds entity fields into statements. The column
 * order id, tableName, syncStatus, isUpdate, updateTime is shared by the CREATE TABLE text, the
 * cursor offsets, the bind indexes and the Properties ordinals, so a column change must touch all
 * four. table_name is declared UNIQUE, which allows only one record per synced table name.
 */
package com.daldaro.aspectlibrary.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daldaro.aspectlibrary.db.DaoSession;
import com.daldaro.aspectlibrary.db.entity.TbManagerSync;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TbManagerSyncDao extends AbstractDao<TbManagerSync, Long> {

    public static final String TABLENAME = "tb_manager_sync";

    public TbManagerSyncDao(DaoConfig config) {
        super(config);
    }

    public TbManagerSyncDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because of the UNIQUE constraint, inserting a second record with the same table_name
        // fails, while SQLite still allows several rows whose table_name is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"tb_manager_sync\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"table_name\" TEXT UNIQUE ," + // 1: tableName
                "\"sync_status\" INTEGER," + // 2: syncStatus
                "\"is_update\" INTEGER," + // 3: isUpdate
                "\"update_time\" TEXT);"); // 4: updateTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes every sync record; with ifExists false, a missing table raises an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_manager_sync\"";
        db.execSQL(sql);
    }

    @Override
    protected final Long updateKeyAfterInsert(TbManagerSync entity, long rowId) {
        // Writes the row id that SQLite assigned back into the entity, so the entity can be
        // updated or deleted by key later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TbManagerSync entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TbManagerSync entity) {
        // A null id marks an entity that has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, which start at offset in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TbManagerSync readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, with SQL NULL becoming null; updateTime stays
        // text as stored, and with offset 0 it comes from cursor column 4.
        TbManagerSync entity = new TbManagerSync(//
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tableName
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // syncStatus
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // isUpdate
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // updateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TbManagerSync entity, int offset) {
        // Overwrites all five fields of an existing entity, using the same offsets as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTableName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSyncStatus(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIsUpdate(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setUpdateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TbManagerSync entity) {
        // Clearing first matters because statements are reused: a null field left unbound is
        // written as NULL rather than the prior entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind index is ordinal plus one, so id is 1 and updateTime is 5; with no id bound,
            // SQLite picks a new row id.
            stmt.bindLong(1, id);
        }

        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(2, tableName);
        }

        Integer syncStatus = entity.getSyncStatus();
        if (syncStatus != null) {
            stmt.bindLong(3, syncStatus);
        }

        Integer isUpdate = entity.getIsUpdate();
        if (isUpdate != null) {
            stmt.bindLong(4, isUpdate);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(5, updateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TbManagerSync entity) {
        // Identical binding to the DatabaseStatement overload, for callers that hold an Android
        // SQLiteStatement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(2, tableName);
        }

        Integer syncStatus = entity.getSyncStatus();
        if (syncStatus != null) {
            stmt.bindLong(3, syncStatus);
        }

        Integer isUpdate = entity.getIsUpdate();
        if (isUpdate != null) {
            stmt.bindLong(4, isUpdate);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(5, updateTime);
        }
    }

    /**
     * Properties of entity TbManagerSync.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * Each ordinal must equal the column's position in createTable and its cursor offset;
         * UpdateTime is a String while SyncStatus and IsUpdate are Integers.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TableName = new Property(1, String.class, "tableName", false, "table_name");
        public final static Property SyncStatus = new Property(2, Integer.class, "syncStatus", false, "sync_status");
        public final static Property IsUpdate = new Property(3, Integer.class, "isUpdate", false, "is_update");
        public final static Property UpdateTime = new Property(4, String.class, "updateTime", false, "update_time");

    }

}

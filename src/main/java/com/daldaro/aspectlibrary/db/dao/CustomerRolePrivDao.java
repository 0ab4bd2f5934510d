/*
 * Maps CustomerRolePriv entities to the customer_role_priv SQLite table for greenDAO: it creates
 * and drops the table, reads cursor rows into entities and binds entity fields into insert and
 * update statements. Every step relies on one fixed column order, id, opId, roleId, priv, isValid,
 * playTime, shared by the CREATE TABLE text, the cursor offsets, the bind indexes and the
 * Properties ordinals. Keys are Long row ids that SQLite assigns on insert and that
 * updateKeyAfterInsert writes back into the entity.
 */
package com.daldaro.aspectlibrary.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daldaro.aspectlibrary.db.DaoSession;
import com.daldaro.aspectlibrary.db.entity.CustomerRolePriv;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CustomerRolePrivDao extends AbstractDao<CustomerRolePriv, Long> {

    public static final String TABLENAME = "customer_role_priv";

    public CustomerRolePrivDao(DaoConfig config) {
        super(config);
    }

    public CustomerRolePrivDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table leaves the table and its rows
        // untouched instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"customer_role_priv\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"op_id\" TEXT," + // 1: opId
                "\"role_id\" TEXT," + // 2: roleId
                "\"priv\" INTEGER," + // 3: priv
                "\"is_valid\" INTEGER," + // 4: isValid
                "\"play_time\" INTEGER);"); // 5: playTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes all rows along with the table; with ifExists false, a missing table is
        // an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"customer_role_priv\"";
        db.execSQL(sql);
    }

    @Override
    protected final Long updateKeyAfterInsert(CustomerRolePriv entity, long rowId) {
        // Storing the new row id lets later update or delete calls find the row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CustomerRolePriv entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomerRolePriv entity) {
        // A null id marks an entity that has no row key yet, such as one not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so a joined query can place
        // them after other columns; the key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CustomerRolePriv readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, with SQL NULL becoming a null field;
        // with offset 2, playTime comes from cursor column 7.
        CustomerRolePriv entity = new CustomerRolePriv(//
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // opId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // roleId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // priv
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // isValid
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // playTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CustomerRolePriv entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the constructing
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOpId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoleId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPriv(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIsValid(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPlayTime(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomerRolePriv entity) {
        // Statements are reused across entities, so bindings are cleared first; a null field then
        // stays unbound and is written as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above each Property ordinal; an unbound id lets SQLite
            // assign a new row id.
            stmt.bindLong(1, id);
        }

        String opId = entity.getOpId();
        if (opId != null) {
            stmt.bindString(2, opId);
        }

        String roleId = entity.getRoleId();
        if (roleId != null) {
            stmt.bindString(3, roleId);
        }

        Integer priv = entity.getPriv();
        if (priv != null) {
            stmt.bindLong(4, priv);
        }

        Integer isValid = entity.getIsValid();
        if (isValid != null) {
            stmt.bindLong(5, isValid);
        }

        Integer playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindLong(6, playTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomerRolePriv entity) {
        // Same binding as the DatabaseStatement overload, for callers that hold an Android
        // SQLiteStatement directly.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String opId = entity.getOpId();
        if (opId != null) {
            stmt.bindString(2, opId);
        }

        String roleId = entity.getRoleId();
        if (roleId != null) {
            stmt.bindString(3, roleId);
        }

        Integer priv = entity.getPriv();
        if (priv != null) {
            stmt.bindLong(4, priv);
        }

        Integer isValid = entity.getIsValid();
        if (isValid != null) {
            stmt.bindLong(5, isValid);
        }

        Integer playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindLong(6, playTime);
        }
    }

    /**
     * Properties of entity CustomerRolePriv.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal must match the column's position in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OpId = new Property(1, String.class, "opId", false, "op_id");
        public final static Property RoleId = new Property(2, String.class, "roleId", false, "role_id");
        public final static Property Priv = new Property(3, Integer.class, "priv", false, "priv");
        public final static Property IsValid = new Property(4, Integer.class, "isValid", false, "is_valid");
        public final static Property PlayTime = new Property(5, Integer.class, "playTime", false, "play_time");
    }

}

/*
 * Maps CustomerRolePriv beans to the customer_role_priv SQLite table for greenDAO, using the Long
 * id as primary key. createTable and dropTable issue the DDL. bindValues writes a bean's six
 * fields into statement slots 1 to 6, and readKey and readEntity read them back from a cursor
 * starting at a column offset. Properties, the CREATE statement, bindValues and readEntity all use
 * the same 0-based column order, so a new column must go at the same position in every one of
 * them. After an insert, updateKeyAfterInsert stores the new row id in the bean.
 */
package com.daldaro.aspectlibrary.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CustomerRolePrivDao extends AbstractDao<CustomerRolePriv, Long> {

    public static final String TABLENAME = "customer_role_priv";
    /**
     * Properties of entity CustomerRolePriv.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key; its column is named _id while the bean field is id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OpId = new Property(1, String.class, "opId", false, "op_id");
        public final static Property RoleId = new Property(2, String.class, "roleId", false, "role_id");
        public final static Property Priv = new Property(3, Integer.class, "priv", false, "priv");
        public final static Property IsValid = new Property(4, Integer.class, "isValid", false, "is_valid");
        public final static Property PlayTime = new Property(5, Integer.class, "playTime", false, "play_time");
    }

    public CustomerRolePrivDao(DaoConfig config) {
        super(config);
    }
    
    public CustomerRolePrivDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a second call
        // does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"customer_role_priv\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"op_id\" TEXT," + // 1: opId
                "\"role_id\" TEXT," + // 2: roleId
                "\"priv\" INTEGER," + // 3: priv
                "\"is_valid\" INTEGER," + // 4: isValid
                "\"play_time\" INTEGER);"); // 5: playTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"customer_role_priv\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomerRolePriv entity) {
        // Clearing first matters because null fields are skipped below; without it, a reused
        // statement would keep the previous bean's value in that slot instead of binding NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so property ordinal 0 goes to slot 1; a null id leaves
            // slot 1 NULL, which lets AUTOINCREMENT assign the key on insert.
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
            // The Integer is unboxed and widened to long; a null priv leaves the slot NULL rather
            // than writing the bean default of 1.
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
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement;
        // both overloads must change together.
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

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset shifts every read. With offset 3, the key comes from column 3, and readEntity
        // would take playTime from column 8.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CustomerRolePriv readEntity(Cursor cursor, int offset) {
        // Columns are read by position into the all-arguments constructor. isNull is checked
        // before each getter, so a NULL column becomes null rather than 0. The bean's default
        // values are overwritten either way.
        CustomerRolePriv entity = new CustomerRolePriv( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // opId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // roleId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // priv
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // isValid
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // playTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CustomerRolePriv entity, int offset) {
        // Refills an existing bean in place, in the same column order, so cursor data replaces all
        // six fields, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOpId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoleId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPriv(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIsValid(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPlayTime(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CustomerRolePriv entity, long rowId) {
        // Stores the SQLite row id as the key; with an INTEGER PRIMARY KEY column, the row id and
        // _id are the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CustomerRolePriv entity) {
        // Returns null for a null bean instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CustomerRolePriv entity) {
        // Unlike getKey, this dereferences the bean directly, so the argument must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update calls on these beans.
        return true;
    }
    
}

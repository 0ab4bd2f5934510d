/*
 * Maps AspectInfo objects to rows of the SQLite table tb_aspectinfo through greenDAO's
 * AbstractDao, with a Long primary key. The nested Properties table, the CREATE TABLE statement,
 * both bindValues methods and both readEntity methods all use one fixed column order, from 0 for
 * the id up to 38. Writes go through bindValues, which fills a reused statement from the entity's
 * getters. Reads go through readEntity, which turns a cursor row back into an entity starting at a
 * given column offset. After an insert, updateKeyAfterInsert stores the new row id in the entity,
 * so later updates and deletes can find the row by its key.
 */
package com.daldaro.aspectlibrary.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daldaro.aspectlibrary.db.DaoSession;
import com.daldaro.aspectlibrary.db.entity.AspectInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tb_aspectinfo".
*/
public class AspectInfoDao extends AbstractDao<AspectInfo, Long> {

    /**
     * Table name used by the base class for its generated SQL. It must equal the quoted name in
     * createTable and dropTable, because those two methods write the name out again instead of
     * reading this constant.
     */
    public static final String TABLENAME = "tb_aspectinfo";

    /**
     * Properties of entity AspectInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, whether it is the primary key,
         * and its column name. The ordinal is also the cursor offset read by readEntity, and
         * ordinal plus one is the bind index used by bindValues. Only Id passes true for the
         * primary key flag, which makes "_id" the key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CustomerId = new Property(1, String.class, "customerId", false, "customer_id");
        public final static Property SessionId = new Property(2, String.class, "sessionId", false, "session_id");
        /**
         * QueryBuilder conditions take the column name from the last argument, so "trigger_ype"
         * has to match the createTable column exactly. If only one of the two spellings changes,
         * queries on this property will name a column that does not exist.
         */
        public final static Property TriggerType = new Property(3, String.class, "triggerType", false, "trigger_ype");
        public final static Property TriggerName = new Property(4, String.class, "triggerName", false, "trigger_name");
        public final static Property ActionId = new Property(5, String.class, "actionId", false, "action_id");
        public final static Property Keyword = new Property(6, String.class, "keyword", false, "keyword");
        public final static Property ItemIndex = new Property(7, String.class, "itemIndex", false, "item_index");
        public final static Property Param = new Property(8, String.class, "param", false, "param");
        public final static Property ScenarioPush = new Property(9, String.class, "scenarioPush", false, "scenarioPush");
        public final static Property RefId = new Property(10, String.class, "refId", false, "ref_id");
        public final static Property RefType = new Property(11, String.class, "refType", false, "ref_ype");
        public final static Property BrowseType = new Property(12, String.class, "browseType", false, "browse_type");
        public final static Property BrowseTypeUrl = new Property(13, String.class, "browseTypeUrl", false, "browse_type_url");
        public final static Property BrowTypeSource = new Property(14, String.class, "browTypeSource", false, "brow_type_source");
        public final static Property BrowseTypeSourceUrl = new Property(15, String.class, "browseTypeSourceUrl", false, "browse_type_source_url");
        public final static Property ToLocation = new Property(16, String.class, "toLocation", false, "to_location");
        public final static Property SrcLocation = new Property(17, String.class, "srcLocation", false, "src_location");
        public final static Property OpIp = new Property(18, String.class, "opIp", false, "op_ip");
        public final static Property OpenTime = new Property(19, String.class, "openTime", false, "open_time");
        public final static Property OpDesc = new Property(20, String.class, "opDesc", false, "op_desc");
        public final static Property NetVersion = new Property(21, String.class, "netVersion", false, "net_version");
        public final static Property Telecom = new Property(22, String.class, "telecom", false, "telecom");
        public final static Property ProVersion = new Property(23, String.class, "proVersion", false, "pro_version");
        /**
         * Latitude and Longitude are the only properties that are not String or Long. They are
         * Float in Java and REAL in the table, which is why bindValues uses bindDouble and
         * readEntity uses getFloat for ordinals 24 and 25.
         */
        public final static Property Latitude = new Property(24, Float.class, "latitude", false, "latitude");
        public final static Property Longitude = new Property(25, Float.class, "longitude", false, "longitude");
        public final static Property OsVersion = new Property(26, String.class, "osVersion", false, "os_version");
        public final static Property TVersion = new Property(27, String.class, "tVersion", false, "t_version");
        public final static Property VisitSiteId = new Property(28, String.class, "visitSiteId", false, "visit_site_id");
        public final static Property OpSource = new Property(29, String.class, "opSource", false, "op_source");
        public final static Property DeviceToken = new Property(30, String.class, "deviceToken", false, "device_token");
        public final static Property CurrentDate = new Property(31, String.class, "currentDate", false, "current_date");
        public final static Property Token = new Property(32, String.class, "token", false, "token");
        public final static Property TimeZone = new Property(33, String.class, "timeZone", false, "time_zone");
        /**
         * The column name "op_Usr" has mixed case. SQLite compares column names without regard to
         * case, but keeping this spelling the same as createTable avoids any doubt.
         */
        public final static Property OpUsr = new Property(34, String.class, "opUsr", false, "op_Usr");
        public final static Property RefActionId = new Property(35, String.class, "refActionId", false, "ref_action_id");
        public final static Property SubKeyword = new Property(36, String.class, "subKeyword", false, "sub_keyword");
        public final static Property ResultType = new Property(37, String.class, "resultType", false, "result_type");
        public final static Property SortType = new Property(38, String.class, "sortType", false, "sort_type");
    }


    /**
     * Constructor for use without a session. The DaoConfig holds the database and the column data
     * that the base class builds its statements from.
     */
    public AspectInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor for use inside a DaoSession. Passing the session lets the base class work within
     * that session, for example when sharing its identity scope.
     */
    public AspectInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean picks between a CREATE that fails when the table already exists and one that
        // does nothing in that case. Passing true is needed when the call can run against a
        // database that already has this table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are in double quotes so SQLite reads each as a plain identifier. Without
        // the quotes, current_date is an SQLite keyword for today's date and cannot serve as a
        // column name. INTEGER PRIMARY KEY AUTOINCREMENT makes "_id" the rowid and stops SQLite
        // from reusing the id of a deleted row. The order of the columns here must match the
        // Property ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"tb_aspectinfo\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"customer_id\" TEXT," + // 1: customerId
                "\"session_id\" TEXT," + // 2: sessionId
                "\"trigger_ype\" TEXT," + // 3: triggerType
                "\"trigger_name\" TEXT," + // 4: triggerName
                "\"action_id\" TEXT," + // 5: actionId
                "\"keyword\" TEXT," + // 6: keyword
                "\"item_index\" TEXT," + // 7: itemIndex
                "\"param\" TEXT," + // 8: param
                "\"scenarioPush\" TEXT," + // 9: scenarioPush
                "\"ref_id\" TEXT," + // 10: refId
                "\"ref_ype\" TEXT," + // 11: refType
                "\"browse_type\" TEXT," + // 12: browseType
                "\"browse_type_url\" TEXT," + // 13: browseTypeUrl
                "\"brow_type_source\" TEXT," + // 14: browTypeSource
                "\"browse_type_source_url\" TEXT," + // 15: browseTypeSourceUrl
                "\"to_location\" TEXT," + // 16: toLocation
                "\"src_location\" TEXT," + // 17: srcLocation
                "\"op_ip\" TEXT," + // 18: opIp
                "\"open_time\" TEXT," + // 19: openTime
                "\"op_desc\" TEXT," + // 20: opDesc
                "\"net_version\" TEXT," + // 21: netVersion
                "\"telecom\" TEXT," + // 22: telecom
                "\"pro_version\" TEXT," + // 23: proVersion
                "\"latitude\" REAL," + // 24: latitude
                "\"longitude\" REAL," + // 25: longitude
                "\"os_version\" TEXT," + // 26: osVersion
                "\"t_version\" TEXT," + // 27: tVersion
                "\"visit_site_id\" TEXT," + // 28: visitSiteId
                "\"op_source\" TEXT," + // 29: opSource
                "\"device_token\" TEXT," + // 30: deviceToken
                "\"current_date\" TEXT," + // 31: currentDate
                "\"token\" TEXT," + // 32: token
                "\"time_zone\" TEXT," + // 33: timeZone
                "\"op_Usr\" TEXT," + // 34: opUsr
                "\"ref_action_id\" TEXT," + // 35: refActionId
                "\"sub_keyword\" TEXT," + // 36: subKeyword
                "\"result_type\" TEXT," + // 37: resultType
                "\"sort_type\" TEXT);"); // 38: sortType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Same pattern as createTable. With ifExists false, dropping a table that does not exist
        // throws an SQL error instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_aspectinfo\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AspectInfo entity) {
        // The base class reuses one prepared statement for many entities. Clearing it first means
        // every field that is skipped below because it is null ends up as SQL NULL. Without the
        // clear, such a field would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null id is left unbound, so the statement inserts NULL into "_id" and SQLite picks a
        // new rowid, which updateKeyAfterInsert then copies back. A non-null id is written as
        // given. Bind indexes start at 1, so each is the Property ordinal plus one: id is ordinal
        // 0 at index 1, and customerId is ordinal 1 at index 2.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(2, customerId);
        }
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(3, sessionId);
        }
 
        String triggerType = entity.getTriggerType();
        if (triggerType != null) {
            stmt.bindString(4, triggerType);
        }
 
        String triggerName = entity.getTriggerName();
        if (triggerName != null) {
            stmt.bindString(5, triggerName);
        }
 
        String actionId = entity.getActionId();
        if (actionId != null) {
            stmt.bindString(6, actionId);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(7, keyword);
        }
 
        String itemIndex = entity.getItemIndex();
        if (itemIndex != null) {
            stmt.bindString(8, itemIndex);
        }
 
        String param = entity.getParam();
        if (param != null) {
            stmt.bindString(9, param);
        }
 
        String scenarioPush = entity.getScenarioPush();
        if (scenarioPush != null) {
            stmt.bindString(10, scenarioPush);
        }
 
        String refId = entity.getRefId();
        if (refId != null) {
            stmt.bindString(11, refId);
        }
 
        String refType = entity.getRefType();
        if (refType != null) {
            stmt.bindString(12, refType);
        }
 
        String browseType = entity.getBrowseType();
        if (browseType != null) {
            stmt.bindString(13, browseType);
        }
 
        String browseTypeUrl = entity.getBrowseTypeUrl();
        if (browseTypeUrl != null) {
            stmt.bindString(14, browseTypeUrl);
        }
 
        String browTypeSource = entity.getBrowTypeSource();
        if (browTypeSource != null) {
            stmt.bindString(15, browTypeSource);
        }
 
        String browseTypeSourceUrl = entity.getBrowseTypeSourceUrl();
        if (browseTypeSourceUrl != null) {
            stmt.bindString(16, browseTypeSourceUrl);
        }
 
        String toLocation = entity.getToLocation();
        if (toLocation != null) {
            stmt.bindString(17, toLocation);
        }
 
        String srcLocation = entity.getSrcLocation();
        if (srcLocation != null) {
            stmt.bindString(18, srcLocation);
        }
 
        String opIp = entity.getOpIp();
        if (opIp != null) {
            stmt.bindString(19, opIp);
        }
 
        String openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindString(20, openTime);
        }
 
        String opDesc = entity.getOpDesc();
        if (opDesc != null) {
            stmt.bindString(21, opDesc);
        }
 
        String netVersion = entity.getNetVersion();
        if (netVersion != null) {
            stmt.bindString(22, netVersion);
        }
 
        String telecom = entity.getTelecom();
        if (telecom != null) {
            stmt.bindString(23, telecom);
        }
 
        String proVersion = entity.getProVersion();
        if (proVersion != null) {
            stmt.bindString(24, proVersion);
        }
 
        // SQLite has no single-precision type, so the Float is widened to double. A float such as
        // 31.2f becomes the double 31.200000762939453, which readEntity narrows back to the same
        // float with getFloat.
        Float latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(25, latitude);
        }
 
        Float longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(26, longitude);
        }
 
        String osVersion = entity.getOsVersion();
        if (osVersion != null) {
            stmt.bindString(27, osVersion);
        }
 
        String tVersion = entity.getTVersion();
        if (tVersion != null) {
            stmt.bindString(28, tVersion);
        }
 
        String visitSiteId = entity.getVisitSiteId();
        if (visitSiteId != null) {
            stmt.bindString(29, visitSiteId);
        }
 
        String opSource = entity.getOpSource();
        if (opSource != null) {
            stmt.bindString(30, opSource);
        }
 
        String deviceToken = entity.getDeviceToken();
        if (deviceToken != null) {
            stmt.bindString(31, deviceToken);
        }
 
        // currentDate is stored as text exactly as the entity holds it. Nothing here parses or
        // checks its format, so any ordering or date comparison in SQL depends on how the caller
        // formats the string.
        String currentDate = entity.getCurrentDate();
        if (currentDate != null) {
            stmt.bindString(32, currentDate);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(33, token);
        }
 
        String timeZone = entity.getTimeZone();
        if (timeZone != null) {
            stmt.bindString(34, timeZone);
        }
 
        String opUsr = entity.getOpUsr();
        if (opUsr != null) {
            stmt.bindString(35, opUsr);
        }
 
        String refActionId = entity.getRefActionId();
        if (refActionId != null) {
            stmt.bindString(36, refActionId);
        }
 
        String subKeyword = entity.getSubKeyword();
        if (subKeyword != null) {
            stmt.bindString(37, subKeyword);
        }
 
        String resultType = entity.getResultType();
        if (resultType != null) {
            stmt.bindString(38, resultType);
        }
 
        // Index 39 is the last placeholder and matches ordinal 38. Adding a column means adding a
        // bind step here with the next index, and doing the same in the SQLiteStatement version
        // below.
        String sortType = entity.getSortType();
        if (sortType != null) {
            stmt.bindString(39, sortType);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AspectInfo entity) {
        // Same binding as the DatabaseStatement version, but for the platform SQLiteStatement
        // type. The two methods must stay the same field for field, because the base class can use
        // either one depending on which statement type it has.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(2, customerId);
        }
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(3, sessionId);
        }
 
        String triggerType = entity.getTriggerType();
        if (triggerType != null) {
            stmt.bindString(4, triggerType);
        }
 
        String triggerName = entity.getTriggerName();
        if (triggerName != null) {
            stmt.bindString(5, triggerName);
        }
 
        String actionId = entity.getActionId();
        if (actionId != null) {
            stmt.bindString(6, actionId);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(7, keyword);
        }
 
        String itemIndex = entity.getItemIndex();
        if (itemIndex != null) {
            stmt.bindString(8, itemIndex);
        }
 
        String param = entity.getParam();
        if (param != null) {
            stmt.bindString(9, param);
        }
 
        String scenarioPush = entity.getScenarioPush();
        if (scenarioPush != null) {
            stmt.bindString(10, scenarioPush);
        }
 
        String refId = entity.getRefId();
        if (refId != null) {
            stmt.bindString(11, refId);
        }
 
        String refType = entity.getRefType();
        if (refType != null) {
            stmt.bindString(12, refType);
        }
 
        String browseType = entity.getBrowseType();
        if (browseType != null) {
            stmt.bindString(13, browseType);
        }
 
        String browseTypeUrl = entity.getBrowseTypeUrl();
        if (browseTypeUrl != null) {
            stmt.bindString(14, browseTypeUrl);
        }
 
        String browTypeSource = entity.getBrowTypeSource();
        if (browTypeSource != null) {
            stmt.bindString(15, browTypeSource);
        }
 
        String browseTypeSourceUrl = entity.getBrowseTypeSourceUrl();
        if (browseTypeSourceUrl != null) {
            stmt.bindString(16, browseTypeSourceUrl);
        }
 
        String toLocation = entity.getToLocation();
        if (toLocation != null) {
            stmt.bindString(17, toLocation);
        }
 
        String srcLocation = entity.getSrcLocation();
        if (srcLocation != null) {
            stmt.bindString(18, srcLocation);
        }
 
        String opIp = entity.getOpIp();
        if (opIp != null) {
            stmt.bindString(19, opIp);
        }
 
        String openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindString(20, openTime);
        }
 
        String opDesc = entity.getOpDesc();
        if (opDesc != null) {
            stmt.bindString(21, opDesc);
        }
 
        String netVersion = entity.getNetVersion();
        if (netVersion != null) {
            stmt.bindString(22, netVersion);
        }
 
        String telecom = entity.getTelecom();
        if (telecom != null) {
            stmt.bindString(23, telecom);
        }
 
        String proVersion = entity.getProVersion();
        if (proVersion != null) {
            stmt.bindString(24, proVersion);
        }
 
        // Same float-to-double widening as in the other bindValues. Both methods must use
        // bindDouble for ordinals 24 and 25 so the stored type is REAL either way.
        Float latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(25, latitude);
        }
 
        Float longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(26, longitude);
        }
 
        String osVersion = entity.getOsVersion();
        if (osVersion != null) {
            stmt.bindString(27, osVersion);
        }
 
        String tVersion = entity.getTVersion();
        if (tVersion != null) {
            stmt.bindString(28, tVersion);
        }
 
        String visitSiteId = entity.getVisitSiteId();
        if (visitSiteId != null) {
            stmt.bindString(29, visitSiteId);
        }
 
        String opSource = entity.getOpSource();
        if (opSource != null) {
            stmt.bindString(30, opSource);
        }
 
        String deviceToken = entity.getDeviceToken();
        if (deviceToken != null) {
            stmt.bindString(31, deviceToken);
        }
 
        String currentDate = entity.getCurrentDate();
        if (currentDate != null) {
            stmt.bindString(32, currentDate);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(33, token);
        }
 
        String timeZone = entity.getTimeZone();
        if (timeZone != null) {
            stmt.bindString(34, timeZone);
        }
 
        String opUsr = entity.getOpUsr();
        if (opUsr != null) {
            stmt.bindString(35, opUsr);
        }
 
        String refActionId = entity.getRefActionId();
        if (refActionId != null) {
            stmt.bindString(36, refActionId);
        }
 
        String subKeyword = entity.getSubKeyword();
        if (subKeyword != null) {
            stmt.bindString(37, subKeyword);
        }
 
        String resultType = entity.getResultType();
        if (resultType != null) {
            stmt.bindString(38, resultType);
        }
 
        // Final binding, ordinal 38 at index 39. It must match the last line of the other
        // bindValues.
        String sortType = entity.getSortType();
        if (sortType != null) {
            stmt.bindString(39, sortType);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset and returns null when it is SQL NULL. With
        // offset 0 this is the "_id" column. A larger offset is used when this entity's columns
        // start later in the cursor, for example after another table's columns in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AspectInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from cursor columns offset through offset + 38, passed in Property
        // ordinal order to the all-fields constructor. Each isNull check turns SQL NULL into a
        // Java null instead of the 0 or empty value a getter would return. For example, a NULL
        // latitude comes back as null rather than 0.0f. The cursor must already be on the wanted
        // row.
        AspectInfo entity = new AspectInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // customerId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sessionId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // triggerType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // triggerName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // actionId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // keyword
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // itemIndex
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // param
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // scenarioPush
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // refId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // refType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // browseType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // browseTypeUrl
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // browTypeSource
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // browseTypeSourceUrl
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // toLocation
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // srcLocation
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // opIp
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // openTime
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // opDesc
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // netVersion
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // telecom
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // proVersion
            cursor.isNull(offset + 24) ? null : cursor.getFloat(offset + 24), // latitude
            cursor.isNull(offset + 25) ? null : cursor.getFloat(offset + 25), // longitude
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // osVersion
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // tVersion
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // visitSiteId
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // opSource
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // deviceToken
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // currentDate
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // token
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // timeZone
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // opUsr
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // refActionId
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // subKeyword
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // resultType
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38) // sortType
        );
        // The entity is returned without being attached to any cache. Any identity-scope handling
        // is done by the base class after this returns.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AspectInfo entity, int offset) {
        // Refills an existing entity in place from the same column layout as the constructor-based
        // readEntity. Every setter is called, so each field gets the stored value, and a NULL
        // column sets its field to null instead of leaving the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCustomerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSessionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTriggerType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTriggerName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setActionId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setKeyword(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setItemIndex(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setParam(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setScenarioPush(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRefId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRefType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBrowseType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBrowseTypeUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBrowTypeSource(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBrowseTypeSourceUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setToLocation(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSrcLocation(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOpIp(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setOpenTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setOpDesc(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setNetVersion(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTelecom(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setProVersion(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // getFloat narrows the stored double back to float. A REAL written from outside this class
        // with more precision than a float holds comes back rounded.
        entity.setLatitude(cursor.isNull(offset + 24) ? null : cursor.getFloat(offset + 24));
        entity.setLongitude(cursor.isNull(offset + 25) ? null : cursor.getFloat(offset + 25));
        entity.setOsVersion(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTVersion(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setVisitSiteId(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setOpSource(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setDeviceToken(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCurrentDate(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setToken(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setTimeZone(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setOpUsr(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setRefActionId(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSubKeyword(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setResultType(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        // The last column read is offset + 38. If the cursor has fewer columns than the offset
        // plus 39, this call fails, so queries that feed this method must select all columns in
        // order.
        entity.setSortType(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AspectInfo entity, long rowId) {
        // Called after an insert with the rowid SQLite assigned. Because "_id" is INTEGER PRIMARY
        // KEY, the rowid is the id. Storing it on the entity lets later update, refresh and delete
        // calls find the row by this key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AspectInfo entity) {
        // Null-safe: a null entity gives a null key instead of throwing. An entity that has not
        // been inserted also gives null, because its id is still unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AspectInfo entity) {
        // Unlike getKey, this reads the entity directly, so the entity passed in must not be null.
        // An entity with a non-null id is taken to already have a key, whether or not a row with
        // that id exists.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true to tell the base class that instances can be changed in place. This matches
        // the in-place readEntity and updateKeyAfterInsert, which both call setters on an existing
        // entity.
        return true;
    }
    
}

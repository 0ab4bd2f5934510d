/*
 * Maps AspectInfo objects to rows of the SQLite table tb_aspectinfo through greenDAO's
 * AbstractDao, keyed by a nullable Long id. The Properties ordinals, the column list in
 * createTable, the bind indexes in both bindValues overloads and the cursor offsets in both
 * readEntity methods all describe the same 39 columns in the same order. The field with ordinal n
 * is bound at statement index n + 1 and read from cursor column offset + n. On insert the base
 * class binds the entity and executes the statement, then passes the new row id to
 * updateKeyAfterInsert; on load it reads rows back through readKey and readEntity. Adding,
 * removing or reordering a column means changing every one of these places together, or values
 * land in the wrong column without any error.
 */
package com.daldaro.aspectlibrary.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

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
     * The same table name also appears as a literal inside the createTable and dropTable SQL, so
     * renaming the table means changing all three strings together.
     */
    public static final String TABLENAME = "tb_aspectinfo";

    /**
     * Properties of entity AspectInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property whose fourth argument is true, which marks the primary key; it
         * maps to the "_id" column that createTable declares INTEGER PRIMARY KEY AUTOINCREMENT.
         * The first argument is the ordinal: it equals the cursor offset readEntity uses for this
         * field (offset + 0) and is one below its bind index (1).
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each Property pairs the Java field name (third argument) with the SQL column name (last
         * argument). Query conditions built from a Property emit the column name, so that name
         * must equal the one declared in createTable character for character, e.g. CustomerId uses
         * customer_id.
         */
        public final static Property CustomerId = new Property(1, String.class, "customerId", false, "customer_id");
        public final static Property SessionId = new Property(2, String.class, "sessionId", false, "session_id");
        public final static Property TriggerType = new Property(3, String.class, "triggerType", false, "trigger_ype");
        public final static Property TriggerName = new Property(4, String.class, "triggerName", false, "trigger_name");
        public final static Property ActionId = new Property(5, String.class, "actionId", false, "action_id");
        public final static Property Keyword = new Property(6, String.class, "keyword", false, "keyword");
        /**
         * ItemIndex is a String stored in a TEXT column, so ordering by it compares text rather
         * than numbers: "10" sorts before "9".
         */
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
        /**
         * OpenTime and CurrentDate are also plain TEXT, so range conditions and ordering on them
         * are lexical and only match time order when every stored value uses the same fixed-width
         * format.
         */
        public final static Property OpenTime = new Property(19, String.class, "openTime", false, "open_time");
        public final static Property OpDesc = new Property(20, String.class, "opDesc", false, "op_desc");
        public final static Property NetVersion = new Property(21, String.class, "netVersion", false, "net_version");
        public final static Property Telecom = new Property(22, String.class, "telecom", false, "telecom");
        public final static Property ProVersion = new Property(23, String.class, "proVersion", false, "pro_version");
        /**
         * Latitude and Longitude are the only Float properties and the only REAL columns; every
         * other field is a String in a TEXT column.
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
         * SQLite matches column identifiers case-insensitively, so hand-written SQL that spells
         * this column op_usr still reaches the same column.
         */
        public final static Property OpUsr = new Property(34, String.class, "opUsr", false, "op_Usr");
        public final static Property RefActionId = new Property(35, String.class, "refActionId", false, "ref_action_id");
        public final static Property SubKeyword = new Property(36, String.class, "subKeyword", false, "sub_keyword");
        public final static Property ResultType = new Property(37, String.class, "resultType", false, "result_type");
        /**
         * SortType has the highest ordinal, 38; it binds at index 39 and is read from offset + 38,
         * so one entity occupies 39 consecutive cursor columns.
         */
        public final static Property SortType = new Property(38, String.class, "sortType", false, "sort_type");
    }


    /**
     * Builds the DAO from a DaoConfig alone and passes no session to the base class; the config
     * carries the database and the table metadata the base class prepares its statements from.
     */
    public AspectInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands daoSession to the base class, tying this DAO to that session; nothing else in
     * this class uses it.
     */
    public AspectInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the prefix turns the statement into a no-op if the table
        // already exists; when it is false, an existing table makes the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order from 0 to 38. Because _id is INTEGER PRIMARY KEY
        // it aliases the SQLite rowid, and AUTOINCREMENT stops SQLite from handing out the id of a
        // deleted row again, so each new row gets an id larger than any the table has held. No
        // column is NOT NULL, so any field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"tb_aspectinfo\" (" +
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
        // With ifExists false, dropping a table that is not there fails. In either case all stored
        // rows are lost, so code that drops the table has to call createTable again before
        // anything inserts.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_aspectinfo\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity's fields into a compiled insert or update statement in column order, at
     * bind index ordinal + 1 because SQLite parameters are numbered from 1. This overload takes
     * greenDAO's DatabaseStatement and the next one takes Android's SQLiteStatement; the base
     * class calls whichever matches its statement type, so the two must stay identical field for
     * field.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AspectInfo entity) {
        // Compiled statements are reused across calls and keep their bindings. Clearing first
        // makes every parameter NULL, so a null field on this entity is stored as NULL instead of
        // inheriting the previous entity's value. For example, insert A with keyword "x" and then
        // B with keyword null: without this line, B's row would also get "x".
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so _id receives NULL and SQLite assigns the next
        // AUTOINCREMENT value. A non-null id is written as given, and under a plain insert an id
        // that already exists fails the primary-key constraint.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String customerId = entity.getCustomerId();
        // Only null is skipped; an empty string is bound as a value, so "" and NULL stay distinct
        // in the table.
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
 
        // A Float widens exactly to a double for bindDouble, and the REAL column holds that
        // double. For example, 0.1f is stored as 0.10000000149011612, and getFloat in readEntity
        // narrows it back to the same 0.1f.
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
 
        String sortType = entity.getSortType();
        if (sortType != null) {
            // Index 39 is the highest bind index and equals the number of properties, so every
            // placeholder of a statement built over the 39 columns is covered.
            stmt.bindString(39, sortType);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, for Android's SQLiteStatement
     * type; any change to one overload has to be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AspectInfo entity) {
        // Needed here too: without it, a null field would keep whatever value the reused statement
        // held from its previous entity.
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
 
        String sortType = entity.getSortType();
        if (sortType != null) {
            stmt.bindString(39, sortType);
        }
    }

    /**
     * Reads only the primary key, without building an entity, from column offset + 0. The offset
     * is where this table's columns start in the cursor and is non-zero when they follow other
     * columns, as in a join. A NULL cell yields null rather than the number Cursor.getLong would
     * return.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Called after an insert with SQLite's row id. Since _id aliases the rowid, rowId is exactly
     * the new row's primary key, and storing it in the entity makes hasKey true, so later updates
     * and deletes of this object find its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(AspectInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity that has not been saved, so callers
     * cannot tell those two cases apart from the result.
     */
    @Override
    public Long getKey(AspectInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity, so entity must not be null. An entity counts as
     * keyed only once its id is set, either by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(AspectInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the greenDAO base class that AspectInfo objects may be changed in
     * place; the setters called by updateKeyAfterInsert and the three-argument readEntity are what
     * make that possible.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Builds a new AspectInfo from one cursor row, passing all 39 columns to the constructor in
     * ordinal order. The constructor's parameter order must therefore match the Properties
     * ordinals exactly: swapping two adjacent String arguments would still compile and silently
     * exchange their data. Each cell is checked with isNull first, so a NULL cell becomes a null
     * field rather than whatever the Cursor getter gives back for NULL.
     */
    @Override
    public AspectInfo readEntity(Cursor cursor, int offset) {
        AspectInfo entity = new AspectInfo(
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
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at the given offset, so an object
     * can be refreshed in place instead of allocating a new one. It uses the same offsets as the
     * other readEntity, and the two must change together.
     */
    @Override
    public void readEntity(Cursor cursor, AspectInfo entity, int offset) {
        // The id is overwritten as well, so reading a row that belongs to a different record turns
        // this object into that record.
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
        // A NULL latitude becomes null rather than 0.0f, which keeps "no coordinate"
        // distinguishable from a real coordinate of 0.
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
        // This is the last column, at offset + 38, so the cursor must provide at least offset + 39
        // columns or this read fails.
        entity.setSortType(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
     }
    

}

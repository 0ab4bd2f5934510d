/*
 * Keeps one process-wide DaoMaster and DaoSession for the library's database. Both are opened
 * through DaoOpenHelper with the context and database name from AspectLibApp. The getters create
 * them on first use and reuse them afterwards. init builds both eagerly and replaces any existing
 * pair.
 */
package com.daldaro.aspectlibrary.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daldaro.aspectlibrary.AspectLibApp;
import com.daldaro.aspectlibrary.db.util.DaoOpenHelper;
import com.daldaro.commlibrary.TimeUtils;

import org.greenrobot.greendao.database.Database;

public class DbCore {
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    //GreenDao core framework init
    public static DaoMaster getDaoMaster() {
        if (null == daoMaster) {
            // Lazily opened through DaoOpenHelper, the same helper init uses, so upgrades
            // are handled the same way whichever runs first.
            DaoOpenHelper helper = new DaoOpenHelper(AspectLibApp.getContext(), AspectLibApp.getDatabaseName());
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;

    }

    public static DaoSession getDaoSession() {
        if (null == daoSession) {
            if (null == daoMaster) {
                daoMaster = getDaoMaster();
            }
            // Created once and reused; a later init call replaces it with a session on a new
            // DaoMaster.
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }
    /**
     * Unlike the getters, init always opens a new helper and replaces both static fields, even
     * when they are already set.
     */
    public static void init(){

        Context context=AspectLibApp.getContext();
        String dbName =AspectLibApp.getDatabaseName();
        // Opened through the same DaoOpenHelper as getDaoMaster.
        DaoOpenHelper helper = new DaoOpenHelper(context, dbName);
        SQLiteDatabase db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }


    /**
     * Inserts one row per call with no check for an existing row, so repeated calls add duplicate
     * customer_role_priv rows; the current time is spliced into the SQL as a quoted literal.
     */
    public static void initDefaultData(Database db){
        db.execSQL("insert into tb_manager_sync(table_name,sync_status,is_update,update_time) values('customer_role_priv',0,0,'"+ TimeUtils.getCurrentTime() + "');");

        return;
    }

}

/*
 * Opens the greenDAO database through DaoMaster.OpenHelper and, on any version change, only adds
 * the tables that do not exist yet.
 */
package com.daldaro.aspectlibrary.db.util;

import android.content.Context;

import com.daldaro.aspectlibrary.db.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * The library's OpenHelper: creates and seeds the tables like DaoMaster.OpenHelper, and on a
 * schema upgrade keeps the stored rows, creating only the tables that are missing.
 */
public class DaoOpenHelper extends DaoMaster.OpenHelper {

    public DaoOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // True makes each table creation conditional on the table being absent. Existing tables
        // keep their rows and their current columns.
        DaoMaster.createAllTables(db, true);
    }
}

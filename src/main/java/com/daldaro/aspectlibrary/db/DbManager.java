/*
 * Seeds tb_manager_sync with one customer_role_priv row (values 0, 0 and the current time);
 * DaoMaster.OpenHelper calls it after creating tables.
 */
package com.daldaro.aspectlibrary.db;

import com.daldaro.commlibrary.TimeUtils;

import org.greenrobot.greendao.database.Database;

public class DbManager {
    public static void initDefaultData(Database db){
        db.execSQL("insert into tb_manager_sync(table_name,sync_status,is_update,update_time) values('customer_role_priv',0,0,'"+ TimeUtils.getCurrentTime() + "');");

        return;
    }

}

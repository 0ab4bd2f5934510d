/*
 * Reads and writes per-table sync records in tb_manager_sync: it looks a record up by table name
 * and stamps a new status together with the current time.
 */
package com.daldaro.aspectlibrary.db.action;

import android.content.ContentValues;

import com.daldaro.aspectlibrary.db.DbCore;
import com.daldaro.aspectlibrary.db.dao.TbManagerSyncDao;
import com.daldaro.aspectlibrary.db.entity.TbManagerSync;
import com.daldaro.commlibrary.TimeUtils;

public class TbManagerSyncAction extends GreenDA0Action<TbManagerSync, Long> {

    public TbManagerSyncAction() {
        super(DbCore.getDaoSession().getTbManagerSyncDao());
    }

    public TbManagerSync findByName(String tableName) {
        // limit(1) keeps unique() from failing on several matches; the result is null when no
        // record names the table.
        return dao.queryBuilder().where(TbManagerSyncDao.Properties.TableName.eq(tableName)).limit(1).unique();
    }

    /**
     * update the sync status and update time of a table
     *
     * @param tableName  tableName
     * @param syncStatus syncStatus
     */
    public void udpate(String tableName, String syncStatus) {
        ContentValues values = new ContentValues();
        values.put(TbManagerSyncDao.Properties.SyncStatus.columnName, syncStatus);
        values.put(TbManagerSyncDao.Properties.UpdateTime.columnName, TimeUtils.getCurrentTime());
        // Matches rows on table_name; if no row matches, nothing changes and no record is
        // inserted.
        update(TbManagerSyncDao.TABLENAME, TbManagerSyncDao.Properties.TableName.columnName, tableName, values);
    }

}

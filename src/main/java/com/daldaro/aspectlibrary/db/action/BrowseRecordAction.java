/*
 * Hands the shared DAO session's AspectInfo DAO to the generic Long-keyed actions and reports the
 * database name from AspectLibApp.
 */
package com.daldaro.aspectlibrary.db.action;

import com.daldaro.aspectlibrary.AspectLibApp;
import com.daldaro.aspectlibrary.db.DbCore;
import com.daldaro.aspectlibrary.db.entity.AspectInfo;

public class BrowseRecordAction extends GreenDA0Action<AspectInfo, Long> {

    public BrowseRecordAction() {
        super(DbCore.getDaoSession().getAspectInfoDao());
    }

    @Override
    public String getDatabaseName() {
        return AspectLibApp.getDatabaseName();
    }

}

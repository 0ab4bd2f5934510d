/*
 * Gives one session access to the three DAOs. For each entity, the constructor clones the master's
 * DaoConfig so every session keeps its own identity cache. It then sets the cache's scope type,
 * builds the DAO on that config, and registers it under its entity class for generic lookups.
 * clear empties all three caches without touching stored rows.
 */
package com.daldaro.aspectlibrary.db;

import com.daldaro.aspectlibrary.db.dao.AspectInfoDao;
import com.daldaro.aspectlibrary.db.dao.CustomerRolePrivDao;
import com.daldaro.aspectlibrary.db.dao.TbManagerSyncDao;
import com.daldaro.aspectlibrary.db.entity.AspectInfo;
import com.daldaro.aspectlibrary.db.entity.CustomerRolePriv;
import com.daldaro.aspectlibrary.db.entity.TbManagerSync;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig aspectInfoDaoConfig;
    private final DaoConfig customerRolePrivDaoConfig;
    private final DaoConfig tbManagerSyncDaoConfig;

    private final AspectInfoDao aspectInfoDao;
    private final CustomerRolePrivDao customerRolePrivDao;
    private final TbManagerSyncDao tbManagerSyncDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps sessions from sharing identity caches; if the class has no entry in the
        // map, get returns null and clone throws a NullPointerException.
        aspectInfoDaoConfig = daoConfigMap.get(AspectInfoDao.class).clone();
        aspectInfoDaoConfig.initIdentityScope(type);

        customerRolePrivDaoConfig = daoConfigMap.get(CustomerRolePrivDao.class).clone();
        customerRolePrivDaoConfig.initIdentityScope(type);

        tbManagerSyncDaoConfig = daoConfigMap.get(TbManagerSyncDao.class).clone();
        tbManagerSyncDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config's identity scope has been set, so the DAO uses
        // the chosen scope.
        aspectInfoDao = new AspectInfoDao(aspectInfoDaoConfig, this);
        customerRolePrivDao = new CustomerRolePrivDao(customerRolePrivDaoConfig, this);
        tbManagerSyncDao = new TbManagerSyncDao(tbManagerSyncDaoConfig, this);

        registerDao(AspectInfo.class, aspectInfoDao);
        registerDao(CustomerRolePriv.class, customerRolePrivDao);
        registerDao(TbManagerSync.class,tbManagerSyncDao);
    }

    /**
     * Only cached entity objects are dropped; later loads read rows from the database again.
     */
    public void clear() {
        aspectInfoDaoConfig.clearIdentityScope();
        customerRolePrivDaoConfig.clearIdentityScope();
        tbManagerSyncDaoConfig.clearIdentityScope();
    }

    public AspectInfoDao getAspectInfoDao() {
        return aspectInfoDao;
    }

    public CustomerRolePrivDao getCustomerRolePrivDao() {
        return customerRolePrivDao;
    }

    public TbManagerSyncDao getTbManagerSyncDao() {
        return tbManagerSyncDao;
    }
}

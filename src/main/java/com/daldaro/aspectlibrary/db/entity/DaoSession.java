/*
 * Gives one unit of work its own DAO instances. The constructor clones each config registered in
 * the master's map, so identity caches belong to this session. It then sets up the requested
 * identity scope on each clone, builds the three DAOs around those clones and registers each under
 * its entity class. clear empties those caches without closing the database.
 */
package com.daldaro.aspectlibrary.db.entity;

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

        // Cloning keeps this session's identity scope apart from the master's shared config. If
        // AspectInfoDao were missing from the map, get would return null and clone would throw.
        aspectInfoDaoConfig = daoConfigMap.get(AspectInfoDao.class).clone();
        aspectInfoDaoConfig.initIdentityScope(type);

        customerRolePrivDaoConfig = daoConfigMap.get(CustomerRolePrivDao.class).clone();
        customerRolePrivDaoConfig.initIdentityScope(type);

        tbManagerSyncDaoConfig = daoConfigMap.get(TbManagerSyncDao.class).clone();
        tbManagerSyncDaoConfig.initIdentityScope(type);

        aspectInfoDao = new AspectInfoDao(aspectInfoDaoConfig, this);
        customerRolePrivDao = new CustomerRolePrivDao(customerRolePrivDaoConfig, this);
        tbManagerSyncDao = new TbManagerSyncDao(tbManagerSyncDaoConfig, this);

        // Registering lets base-session methods that take only a bean find the right DAO from the
        // bean's class.
        registerDao(AspectInfo.class, aspectInfoDao);
        registerDao(CustomerRolePriv.class, customerRolePrivDao);
        registerDao(TbManagerSync.class, tbManagerSyncDao);
    }
    
    public void clear() {
        // Evicts cached beans, so later loads read rows again from the database instead of
        // returning earlier instances.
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

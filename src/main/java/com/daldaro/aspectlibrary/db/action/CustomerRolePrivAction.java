package com.daldaro.aspectlibrary.db.action;

import com.daldaro.aspectlibrary.db.DbCore;
import com.daldaro.aspectlibrary.db.dao.CustomerRolePrivDao;
import com.daldaro.aspectlibrary.db.entity.CustomerRolePriv;

import java.util.List;

/**
 * Action over customer_role_priv, keyed by the autoincrement _id.
 */
public class CustomerRolePrivAction extends GreenDA0Action<CustomerRolePriv, Long> {

    public CustomerRolePrivAction() {
        super(DbCore.getDaoSession().getCustomerRolePrivDao());
    }

    public void addList(List<CustomerRolePriv> list) throws Exception {
        try {
            // An empty list is skipped here because the base insert(List) throws on empty input.
            if (!list.isEmpty()) {
                insert(list);
            }
        } catch (Exception e) {
            // Wraps any insert failure, including a null list, so callers see one exception type
            // with the cause kept.
            throw new Exception("CustomerRolePrivAction addList exception", e);
        }
    }

    /**
     * clear all customer role privilege data
     */
    public void clearData() {
        dao.deleteAll();
    }

    /**
     * get all customer full privilege data
     *
     * @return List<CustomerRolePriv>
     */
    public List<CustomerRolePriv> findAllData() {
        // Only rows whose priv and is_valid both equal 1 are returned, sorted by op_id; op_id is
        // TEXT, so the order is textual.
        return dao.queryBuilder()
                .where(CustomerRolePrivDao.Properties.Priv.eq("1"), CustomerRolePrivDao.Properties.IsValid.eq("1"))
                .orderAsc(CustomerRolePrivDao.Properties.OpId).list();
    }

    /**
     * customer role privilege
     *
     * @param priv   op id
     * @param roleId roleId
     * @return CustomerRolePriv
     */
    public CustomerRolePriv findRolePrivData(String priv, String roleId) {
        // unique() throws if more than one row matches the op id and role id pair, and returns
        // null when none does.
        return dao.queryBuilder()
                .where(CustomerRolePrivDao.Properties.OpId.eq(priv), CustomerRolePrivDao.Properties.RoleId.eq(roleId)).unique();
    }

    /**
     * select customer role privilege
     *
     * @param priv   op id
     * @param roleId roleId
     * @return CustomerRolePriv
     */
    public CustomerRolePriv selectRolePriv(int priv, int roleId) {
        // Same lookup as findRolePrivData but with int arguments compared against the TEXT op_id
        // and role_id columns.
        return dao.queryBuilder()
                .where(CustomerRolePrivDao.Properties.OpId.eq(priv), CustomerRolePrivDao.Properties.RoleId.eq(roleId)).unique();
    }

    /**
     * customer role video play time, zero if no privilege is found
     *
     * @param priv   op id
     * @param roleId roleId
     * @return int playTime
     */
    public int videoPlayTime(int priv, int roleId) {
        // A missing row and a null play_time both give 0, so callers cannot tell them apart.
        CustomerRolePriv rolePriv = selectRolePriv(priv, roleId);
        if (rolePriv == null) {
            return 0;
        }
        Integer playTime = rolePriv.getPlayTime();
        return playTime == null ? 0 : playTime;
    }
}

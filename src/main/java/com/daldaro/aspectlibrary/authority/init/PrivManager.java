/*
 * Keeps a local table of customer role privileges in step with a server and turns its rows into
 * per-operation permission entries. loadRolePriv checks the "customer_role_priv" sync record and
 * either reuses the stored rows or has the subclass's loadPriv fetch new ones. Fetched rows go to
 * synTask, which replaces the table on a background thread, marks it synced and resets
 * permissions. Subclasses supply the role lookup, the request and parsing, and the level rule.
 */
package com.daldaro.aspectlibrary.authority.init;

import com.daldaro.aspectlibrary.AspectLibApp;
import com.daldaro.aspectlibrary.authority.cfg.Level;
import com.daldaro.aspectlibrary.authority.cfg.roles.Role;
import com.daldaro.aspectlibrary.authority.entity.OperateCollection;
import com.daldaro.aspectlibrary.authority.entity.RoleSet;
import com.daldaro.aspectlibrary.db.action.CustomerRolePrivAction;
import com.daldaro.aspectlibrary.db.action.TbManagerSyncAction;
import com.daldaro.aspectlibrary.db.entity.CustomerRolePriv;
import com.daldaro.aspectlibrary.db.entity.TbManagerSync;
import com.daldaro.aspectlibrary.permission.PermissionJavaApiInvoker;
import com.daldaro.commlibrary.CollectionUtils;
import com.daldaro.commlibrary.TimeUtils;
import com.daldaro.commlibrary.data.DataUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public  abstract class PrivManager {

    private static final String TAG = "PrivManager";
    CustomerRolePrivAction privAction;
    TbManagerSyncAction syncAction;

    /**
     * Orders two dates by millisecond time: 1 if the first is later, -1 if earlier, 0 if equal. A
     * null argument throws inside the try and also ends in 0.
     */
    public static int compareDate(Date str11,Date str2) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        try {
            if(str11.getTime()>str2.getTime()){
                return 1;
            }else if(str11.getTime()<str2.getTime()){
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return 0;
    }
    public static Date getBeforeDate(Date time,int doffset){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        // Calendar is lenient, so going below day 1 rolls into the previous month: March 3 minus 5
        // days gives February 26 in a non-leap year.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - doffset);
        return  calendar.getTime();
    }

    private static Date getBeforeDateMin(Date time,int doffset){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        // The same roll-over applies to minutes: 10:05 minus 30 becomes 09:35.
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) - doffset);
        return  calendar.getTime();
    }
    /**
     * The local named roleId is read from getOpId and authId from getRoleId, so both maps are
     * keyed by operation id.
     */
    private void resetAuthorityCongfig() {

        Map<Integer, RoleSet> map = new HashMap<>();
        Map<Integer, Level> levelMap = new HashMap<>();


        List<CustomerRolePriv> list = getPrivAction().findAllData();
        if (list != null && list.size() != 0) {
            int size = list.size();
            CustomerRolePriv priv;
            for (int i = 0; i < size; i++) {
                priv = list.get(i);
                // Only rows that are valid and granted (priv 1) count. A non-numeric id makes
                // parseInt throw, which ends the whole rebuild.
                if (priv.getIsValid() == 1 && priv.getPriv() == 1) {
                    int roleId = Integer.parseInt(priv.getOpId());
                    int authId = Integer.parseInt(priv.getRoleId());

                    String key = "rrr----" + roleId + "-----" + authId;
                    Level rl = levelMap.get(roleId);
                    RoleSet roleSet;
                    if (map.get(roleId) != null) {
                        roleSet = map.get(roleId);
                    } else {
                        roleSet = new RoleSet();
                    }
                    // validateLevel returns null to keep the level already recorded, so only a
                    // replacing level is stored. An operation with no stored level is registered
                    // as VISITOR below.
                    if (validateLevel(authId, rl) != null)
                        levelMap.put(roleId, validateLevel(authId, rl));
                    roleSet.add(getRole(authId));
                    map.put(roleId, roleSet);
                }
            }

            for (Map.Entry<Integer, RoleSet> entry : map.entrySet()) {
                int id = entry.getKey();
                RoleSet rss = entry.getValue();
                OperateCollection.addAuthBean(id, levelMap.get(id) == null ? Level.VISITOR : levelMap.get(id), rss);
            }
            for (int i = 0; i < list.size(); i++) {
                int opid = DataUtils.convertToInt(list.get(i).getOpId(), 0);
                if (OperateCollection.getAuthBean(opid) != null) {
                    String key = "operate authority list----" + OperateCollection.getAuthBean(opid).getCode()
                            + ":" + OperateCollection.getAuthBean(opid).getLevel() + "-----" + OperateCollection.getAuthBean(opid).getRoles();
                }
            }
        }
    }

    /**
     * Starts a new thread on each call. With syns true and a list, the table is cleared before
     * adding so only the new rows remain, and then it is marked synced. Permissions are reset in
     * every case, so (null, false) just refreshes from stored rows.
     */
    private void synTask(final List<CustomerRolePriv> list, final boolean syns) {
        new Thread() {
            @Override
            public void run() {
                try {
                    if (syns && list != null) {
                        getPrivAction().clearData();
                        getPrivAction().addList(list);
                        //更新表同步状态
                        getSyncAction().udpate("customer_role_priv", "1");
                    }
                    PermissionJavaApiInvoker.resetPermissions();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    public abstract Role getRole(int id);

    public abstract void loadPriv(PrivCallBack callBack);

    /**
     * Returns 0 when no row exists for the role and operation pair.
     */
    public int getPlayTime(String roleId, String opId) {
        CustomerRolePriv CustomerRolePriv = getPrivAction().findRolePrivData(roleId, opId);
        if (CustomerRolePriv == null) {
            return 0;
        }
        return CustomerRolePriv.getPlayTime();
    }

    //校验用户级别是否合理，不合理时返回其应有的最高级别
    public abstract Level validateLevel(int authId, Level rl);

    /**
     * Creates the action on the first call and returns the same instance afterwards, as
     * getSyncAction does too.
     */
    public CustomerRolePrivAction getPrivAction() {
        if (privAction == null) {
            privAction = new CustomerRolePrivAction();
        }
        return privAction;
    }

    public TbManagerSyncAction getSyncAction() {
        if (syncAction == null) {
            syncAction = new TbManagerSyncAction();
        }
        return syncAction;
    }
    public void loadRolePriv() {
        //从本地取
        TbManagerSync tbManagerSync = getSyncAction().findByName("customer_role_priv");


        if(tbManagerSync!=null) {
            Date now = new Date();
            // The window starts at now minus the configured sync period in minutes.
            Date beforeDate = getBeforeDateMin(now, AspectLibApp.getAuthoritySyncPeriod());
            Date updtime = TimeUtils.stringToDate(tbManagerSync.getUpdateTime(), "yyyy-MM-dd HH:mm") ;
            // Example: with a 30-minute period at 10:00 the start is 09:30. A synced table updated
            // at 09:45 compares as -1 and its rows are reused, while an update at 09:00 compares
            // as 1 and triggers a fetch.
            if (tbManagerSync.getSyncStatus() != 0 && PrivManager.compareDate(beforeDate, updtime) <= 0) {
                synTask(null, false);
            } else {
                loadPriv(new PrivCallBack() {
                    @Override
                    public void loadPriv(List<CustomerRolePriv> list) {

                        // An empty or null result leaves the stored rows and permissions
                        // unchanged.
                        if (!CollectionUtils.isEmpty(list))
                            synTask(list, true);
                    }
                });
            }
        }
    }

    interface PrivCallBack {
        void loadPriv(List<CustomerRolePriv> list);
    }

}

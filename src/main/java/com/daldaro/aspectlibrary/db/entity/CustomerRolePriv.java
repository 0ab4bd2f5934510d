/*
 * Holds one row linking an operator id to a role id, with a privilege value, a validity flag and a
 * play time. CustomerRolePrivDao reads and writes it.
 */
package com.daldaro.aspectlibrary.db.entity;

public class CustomerRolePriv {
    private Long id;
    private String opId;
    private String roleId;
    /**
     * Defaults to 1 only when the no-argument constructor is used; the full constructor overwrites
     * it, even with null.
     */
    private Integer priv=1;
    /**
     * Same rule as priv: 1 from the no-argument constructor, replaced by whatever the full
     * constructor receives.
     */
    private Integer isValid=1;
    private Integer playTime;
    /**
     * Parameter order matches the column order that CustomerRolePrivDao.readEntity passes, from id
     * through playTime.
     */
    public CustomerRolePriv(Long id, String opId, String roleId, Integer priv, Integer isValid, Integer playTime) {
        this.id = id;
        this.opId = opId;
        this.roleId = roleId;
        this.priv = priv;
        this.isValid = isValid;
        this.playTime = playTime;
    }
    public Long getId() {
        return this.id;
    }
    public Integer getIsValid() {
        return this.isValid;
    }
    public String getOpId() {
        return this.opId;
    }
    public Integer getPlayTime() {
        return this.playTime;
    }
    public Integer getPriv() {
        return this.priv;
    }
    public String getRoleId() {
        return this.roleId;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
    }
    public void setOpId(String opId) {
        this.opId = opId;
    }
    public void setPlayTime(Integer playTime) {
        this.playTime = playTime;
    }
    public void setPriv(Integer priv) {
        this.priv = priv;
    }
    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public CustomerRolePriv() {
    }
}

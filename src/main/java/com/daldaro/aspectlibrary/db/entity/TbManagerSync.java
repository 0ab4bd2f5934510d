/*
 * Holds one sync-tracking record per table name, with numeric sync and update flags and an update
 * time kept as text. DaoMaster and DaoSession register a DAO for it.
 */
package com.daldaro.aspectlibrary.db.entity;

public class TbManagerSync {
    private Long id;
    private String tableName;
    /**
     * Starts at 0 only through the no-argument constructor; the full constructor replaces both
     * flag defaults, even with null.
     */
    private Integer syncStatus = 0;
    private Integer isUpdate = 0;
    private String updateTime;

    /**
     * Assigns every field as given, without null checks, so null flags stay null.
     */
    public TbManagerSync(Long id, String tableName, Integer syncStatus, Integer isUpdate, String updateTime) {
        this.id = id;
        this.tableName = tableName;
        this.syncStatus = syncStatus;
        this.isUpdate = isUpdate;
        this.updateTime = updateTime;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getIsUpdate() {
        return this.isUpdate;
    }

    public Integer getSyncStatus() {
        return this.syncStatus;
    }

    public String getTableName() {
        return this.tableName;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsUpdate(Integer isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setSyncStatus(Integer syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    public TbManagerSync() {
    }

}

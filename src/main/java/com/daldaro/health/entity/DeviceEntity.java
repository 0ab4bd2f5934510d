/*
 * Serializable record of one wearable device: tutorial link, name, MAC address, wearing position,
 * orientation, limb side, connection state, group identifiers and an attached BLEDevice. Its
 * members are plain getters and setters with no validation, so whatever is set is returned
 * unchanged.
 */
package com.daldaro.health.entity;

import com.daldaro.bluetooth.BLEDevice;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so the referenced BLEDevice must itself be
 * serializable for an instance to serialize.
 */
public class DeviceEntity implements Serializable {
    private String  wearUrl; // 穿戴教程
    private String name; // 设备名称
    private String macAddress; // mac
    private String position; // 佩戴位置
    private String orientation; // 佩戴方向
    private String affectedSide ; // 佩戴肢体侧
    private int side ;//肢体侧 0/1 表示左/右
    /**
     * Starts at 0 until setState is called.
     */
    private int state = 0; // 连接状态
    private BLEDevice bleDevice;
    /**
     * Primitive long, so it reads 0 until setId is called, never null.
     */
    private long id;
    private String groupIndex;
    private String groupCode;

    public String getAffectedSide() {
        return affectedSide;
    }

    /**
     * Returned as stored; no setter for it appears in this class.
     */
    public BLEDevice getBleDevice() {
        return bleDevice;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupIndex() {
        return groupIndex;
    }

    public long getId() {
        return id;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getName() {
        return name;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getPosition() {
        return position;
    }

    public int getSide() {
        return side;
    }

    public int getState() {
        return state;
    }

    public String getWearUrl() {
        return wearUrl;
    }

    public void setAffectedSide(String affectedSide) {
        this.affectedSide = affectedSide;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGroupIndex(String groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setWearUrl(String wearUrl) {
        this.wearUrl = wearUrl;
    }
}

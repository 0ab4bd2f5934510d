package com.daldaro.aspectlibrary.sync.aspect.entity;

import com.google.gson.l.c;

/**
 * @Description: 埋点数据上传对象中的trackList节点
 */
public class BrowseRecordSelf {
    @c(value = "brand")
    private String brand;
    @c(value = "browTypeSource")
    private String browTypeSource;
    @c(value = "browseType")
    private String browseType;
    @c(value = "browseTypeSourceUrl")
    private String browseTypeSourceUrl;
    @c(value = "browseTypeUrl")
    private String browseTypeUrl;
    @c(value = "keyword")
    private String keyword;
    /**
     * latitude and longitude are primitive floats, so an unset position is sent as 0.0 instead of
     * being left out.
     */
    @c(value = "latitude")
    private float latitude;
    @c(value = "longitude")
    private float longitude;
    @c(value = "netVersion")
    private String netVersion;
    @c(value = "opDesc")
    private String opDesc;
    @c(value = "opIp")
    private String opIp;
    @c(value = "opUsr")
    private String opUsr;
    /**
     * The value is held as openTime but uploaded under the key createTime, so code reading the
     * payload must look for createTime.
     */
    @c(value = "createTime")
    private String openTime;//上传到服务器的字段名改成createTime
    @c(value = "param")
    private String param;
    @c(value = "proVersion")
    private String proVersion;
    @c(value = "refActionId")
    private String refActionId;
    @c(value = "refId")
    private String refId;
    @c(value = "refType")
    private String refType;
    @c(value = "resultType")
    private String resultType;
    /**
     * Serialized as pushMessageId; the getter and setter use the field name scenarioPush.
     */
    @c(value = "pushMessageId")
    private String scenarioPush;
    @c(value = "sessionId")
    private String sessionId;
    @c(value = "sortType")
    private String sortType;
    @c(value = "srcLocation")
    private String srcLocation;
    @c(value = "subKeyword")
    private String subKeyword;
    @c(value = "telecom")
    private String telecom;
    @c(value = "timeZone")
    private String timeZone;
    @c(value = "toLocation")
    private String toLocation;
    @c(value = "triggerName")
    private String triggerName;
    @c(value = "triggerType")
    private String triggerType;
    private String customerId;
    private String locationId;
    private String actionId;

    /**
     * The no-argument constructor leaves every field unset; callers fill the record through the
     * setters.
     */
    public BrowseRecordSelf() {
    }

    public String getActionId() {
        return actionId;
    }

    public String getBrand() {
        return brand;
    }

    public String getBrowTypeSource() {
        return browTypeSource;
    }

    public String getBrowseType() {
        return browseType;
    }

    public String getBrowseTypeSourceUrl() {
        return browseTypeSourceUrl;
    }

    public String getBrowseTypeUrl() {
        return browseTypeUrl;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getKeyword() {
        return keyword;
    }

    public float getLatitude() {
        return latitude;
    }

    public String getLocationId() {
        return locationId;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getNetVersion() {
        return netVersion;
    }

    public String getOpDesc() {
        return opDesc;
    }

    public String getOpIp() {
        return opIp;
    }

    public String getOpUsr() {
        return opUsr;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getParam() {
        return param;
    }

    public String getProVersion() {
        return proVersion;
    }

    public String getRefActionId() {
        return refActionId;
    }

    public String getRefId() {
        return refId;
    }

    public String getRefType() {
        return refType;
    }

    public String getResultType() {
        return resultType;
    }

    public String getScenarioPush() {
        return scenarioPush;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSortType() {
        return sortType;
    }

    public String getSrcLocation() {
        return srcLocation;
    }

    public String getSubKeyword() {
        return subKeyword;
    }

    public String getTelecom() {
        return telecom;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getToLocation() {
        return toLocation;
    }

    public String getTriggerName() {
        return triggerName;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrowTypeSource(String browTypeSource) {
        this.browTypeSource = browTypeSource;
    }

    public void setBrowseType(String browseType) {
        this.browseType = browseType;
    }

    public void setBrowseTypeSourceUrl(String browseTypeSourceUrl) {
        this.browseTypeSourceUrl = browseTypeSourceUrl;
    }

    public void setBrowseTypeUrl(String browseTypeUrl) {
        this.browseTypeUrl = browseTypeUrl;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setNetVersion(String netVersion) {
        this.netVersion = netVersion;
    }

    public void setOpDesc(String opDesc) {
        this.opDesc = opDesc;
    }

    public void setOpIp(String opIp) {
        this.opIp = opIp;
    }

    public void setOpUsr(String opUsr) {
        this.opUsr = opUsr;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setProVersion(String proVersion) {
        this.proVersion = proVersion;
    }

    public void setRefActionId(String refActionId) {
        this.refActionId = refActionId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setScenarioPush(String scenarioPush) {
        this.scenarioPush = scenarioPush;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setSrcLocation(String srcLocation) {
        this.srcLocation = srcLocation;
    }

    public void setSubKeyword(String subKeyword) {
        this.subKeyword = subKeyword;
    }

    public void setTelecom(String telecom) {
        this.telecom = telecom;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public void setTriggerName(String triggerName) {
        this.triggerName = triggerName;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }
}

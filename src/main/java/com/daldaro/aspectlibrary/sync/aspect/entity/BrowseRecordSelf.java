/*
 * Describes one entry of the trackList array in an upload batch. It is a mutable bean filled
 * through its setters and written to JSON by Gson, using the keys in its SerializedName
 * annotations. Besides openTime, scenarioPush is written under a different key. Three trailing
 * fields carry no annotation at all. Nothing is validated, so each entry holds exactly what its
 * caller set.
 */
package com.daldaro.aspectlibrary.sync.aspect.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 埋点数据上传对象中的trackList节点
 */
public class BrowseRecordSelf {
    @SerializedName(value = "brand")
    private String brand;
    /**
     * The JSON key keeps the spelling browTypeSource, unlike browseType and the two browseType URL
     * keys beside it, so readers must match it exactly.
     */
    @SerializedName(value = "browTypeSource")
    private String browTypeSource;
    @SerializedName(value = "browseType")
    private String browseType;
    @SerializedName(value = "browseTypeSourceUrl")
    private String browseTypeSourceUrl;
    @SerializedName(value = "browseTypeUrl")
    private String browseTypeUrl;
    @SerializedName(value = "keyword")
    private String keyword;
    /**
     * Primitive float, so it defaults to 0 and Gson always writes it, even when setLatitude was
     * never called; a missing location therefore reads as 0, not as absent.
     */
    @SerializedName(value = "latitude")
    private float latitude;
    /**
     * Same float precision limit as latitude: near 121 degrees the gap between adjacent float
     * values is 2^-17, about 0.0000076 degrees, so digits past the fifth decimal place are rounded
     * away.
     */
    @SerializedName(value = "longitude")
    private float longitude;
    @SerializedName(value = "netVersion")
    private String netVersion;
    @SerializedName(value = "opDesc")
    private String opDesc;
    @SerializedName(value = "opIp")
    private String opIp;
    @SerializedName(value = "opUsr")
    private String opUsr;
    @SerializedName(value = "createTime")
    private String openTime;//上传到服务器的字段名改成createTime
    @SerializedName(value = "param")
    private String param;
    @SerializedName(value = "proVersion")
    private String proVersion;
    @SerializedName(value = "refActionId")
    private String refActionId;
    @SerializedName(value = "refId")
    private String refId;
    @SerializedName(value = "refType")
    private String refType;
    @SerializedName(value = "resultType")
    private String resultType;
    /**
     * Written under the key pushMessageId, not scenarioPush; JSON consumers see only that key.
     */
    @SerializedName(value = "pushMessageId")
    private String scenarioPush;
    @SerializedName(value = "sessionId")
    private String sessionId;
    @SerializedName(value = "sortType")
    private String sortType;
    @SerializedName(value = "srcLocation")
    private String srcLocation;
    @SerializedName(value = "subKeyword")
    private String subKeyword;
    @SerializedName(value = "telecom")
    private String telecom;
    @SerializedName(value = "timeZone")
    private String timeZone;
    @SerializedName(value = "toLocation")
    private String toLocation;
    @SerializedName(value = "triggerName")
    private String triggerName;
    @SerializedName(value = "triggerType")
    private String triggerType;
    /**
     * No SerializedName annotation, so Gson writes this and the next two fields under their Java
     * names unless its naming policy says otherwise.
     */
    private String customerId;
    private String locationId;
    private String actionId;

    /**
     * Every field starts null or 0; callers fill only the ones an event needs, and a default Gson
     * instance drops the null ones from the JSON.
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

    /**
     * Returns the stored float, which may differ slightly from the double the caller began with
     * because setLatitude takes a float.
     */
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

    /**
     * Setters return nothing and do no checks, so null or empty strings are stored as given.
     */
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

    /**
     * Takes a float, so a double such as 31.2304567 must be narrowed by the caller; between 16 and
     * 32 adjacent floats are 2^-19, about 0.0000019, apart, so the stored value is within about
     * 0.00000095 of the input.
     */
    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    /**
     * Narrowed to float like latitude; setting a longitude of exactly 0 cannot be told apart from
     * leaving it unset, since both read 0.
     */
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

    /**
     * Sets the value the JSON carries as createTime; the string is passed through unchanged, so
     * its format is whatever the caller supplies.
     */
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

    /**
     * Fills the pushMessageId key of the upload.
     */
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

    /**
     * Like every setter here it overwrites any earlier value, so calling it twice keeps only the
     * second.
     */
    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }
}

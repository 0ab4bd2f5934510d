/*
 * Holds one upload batch of tracking data for JSON serialization with Gson. The constructor sets
 * the device and session fields once. A list of BrowseRecordSelf entries is written under the key
 * trackList. Only brand can change after construction, through setBrand; every other field is
 * read-only once built.
 */
package com.daldaro.aspectlibrary.sync.aspect.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description: 埋点数据上传对象
 */
public class BrowseRecord {
    /**
     * Not set by the constructor, so it stays null until setBrand is called; a default Gson
     * instance then leaves the brand key out of the JSON.
     */
    @SerializedName(value = "brand")
    private String brand;
    @SerializedName(value = "osVersion")
    private String osVersion;
    @SerializedName(value = "tVersion")
    private String tVersion;
    /**
     * The Java name differs from the JSON key, so anything reading the payload must look for
     * siteId.
     */
    @SerializedName(value = "siteId")
    private String visitSiteId;
    @SerializedName(value = "opSource")
    private String opSource;
    @SerializedName(value = "deviceToken")
    private String deviceToken;
    @SerializedName(value = "currentDate")
    private String currentDate;
    @SerializedName(value = "token")
    private String token;
    @SerializedName(value = "trackList")
    private List<com.daldaro.aspectlibrary.sync.aspect.entity.BrowseRecordSelf> browseRecordSelfList;

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list appear in
     * the serialized trackList.
     */
    public BrowseRecord(String osVersion, String tVersion, String visitSiteId,
                        String opSource, String deviceToken, String currentDate, String token, List<BrowseRecordSelf> browseRecordSelfList) {
        this.osVersion = osVersion;
        this.tVersion = tVersion;
        this.visitSiteId = visitSiteId;
        this.opSource = opSource;
        this.deviceToken = deviceToken;
        this.currentDate = currentDate;
        this.token = token;
        this.browseRecordSelfList = browseRecordSelfList;
    }


    public String getBrand() {
        return brand;
    }

    public List<BrowseRecordSelf> getBrowseRecordSelfList() {
        return browseRecordSelfList;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getOpSource() {
        return opSource;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getToken() {
        return token;
    }

    public String getVisitSiteId() {
        return visitSiteId;
    }

    public String gettVersion() {
        return tVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}

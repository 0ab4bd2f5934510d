/*
 * Holds one recorded user-interaction event as a mutable bean that a persistence layer can store
 * through its inherited base type. Every field is a boxed wrapper or a String with no default
 * value. A bean built by the no-argument constructor therefore has every value null until setters
 * fill it in. Callers either fill it field by field through the setters or pass every value at
 * once to the positional constructor. Getters return exactly what was stored, with no parsing,
 * trimming or validation. Latitude and longitude are the only numbers besides the id; indexes,
 * times and sort codes are all kept as text.
 */
package com.daldaro.aspectlibrary.db.entity;

import com.daldaro.aspectlibrary.db.action.DataBaseContext;

/**
 * Extends the persistence base nested in DataBaseContext, which declares the id accessors
 * overridden below, so code written against that base can read and assign the key without knowing
 * this concrete type.
 */
public class AspectInfo extends DataBaseContext.BasePersistBean {
    /**
     * Boxed Long so that null can stand for an id that has not been assigned; it is written only
     * through setId and the two constructors that take an id.
     */
    private Long id;

    //用户id
    private String customerId;

    //session Id
    private String sessionId;

    //触发类型
    private String triggerType;

    //触发位置
    private String triggerName;

    //操作行为 上报原生产品的描述
    private String actionId;

    //搜索关键词
    private String keyword;

    //显示位置 滑动后的index加1
    private String itemIndex;

    //其他参数
    private String param;

    //系统自动推送
    private String scenarioPush;

    //跳转$(referal)页面标识
    private String refId;

    //模块类型
    private String refType;

    //浏览类型
    private String browseType;

    //当前访问地址
    private String browseTypeUrl;

    //来源浏览类型
    private String browTypeSource;

    //浏览记录地址
    private String browseTypeSourceUrl;

    //目标位置
    private String toLocation;

    //来源位置
    private String srcLocation;

    //操作ip
    private String opIp;

    //操作时间
    private String openTime;

    //操作描述
    private String opDesc;

    //设备联网类型
    private String netVersion;

    //运营商
    private String telecom;

    //操作系统版本
    private String proVersion;

    //纬度
    private Float latitude;

    //经度
    private Float longitude;

    //操作系统类型
    private String osVersion;

    //手机型号
    private String tVersion;

    //用户渠道码
    private String visitSiteId;

    //操作端，#URLConst.APP_TYPE_ANDROID  安卓 ，#URLConst.APP_TYPE_IOS ios
    private String opSource;

    //token
    private String deviceToken;

    // currentDate
    private String currentDate;

    //token
    private String token;

    //时区
    private String timeZone;

    //userName
    private String opUsr;

    //refActionId
    private String refActionId;

    //二级关键词
    private String subKeyword;

    //筛选标识
    private String resultType;

    //排序类型 0--时间排序 1--重合度排序
    private String sortType;

    /**
     * Leaves every field null; needed wherever a bean is created first and filled through setters
     * afterwards.
     */
    public AspectInfo() {
    }

    public String getActionId() {
        return actionId;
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

    public String getCurrentDate() {
        return currentDate;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * Overrides the base-class accessor, so a caller holding the base type gets this bean's key;
     * returns null when no id has been set.
     */
    @Override
    public Long getId() {
        return id;
    }

    public String getItemIndex() {
        return itemIndex;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Returns the boxed value, which may be null; assigning it to a primitive float would throw
     * NullPointerException on unboxing.
     */
    public Float getLatitude() {
        return latitude;
    }

    /**
     * Same as latitude: may be null, so unbox only after a null check.
     */
    public Float getLongitude() {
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

    public String getOpSource() {
        return opSource;
    }

    public String getOpUsr() {
        return opUsr;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getOsVersion() {
        return osVersion;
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

    /**
     * getTVersion and gettVersion both read the same tVersion field, so either name returns the
     * same value; a change to that field affects both.
     */
    public String getTVersion() {
        return tVersion;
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

    public String getToken() {
        return token;
    }

    public String getTriggerName() {
        return triggerName;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public String getVisitSiteId() {
        return visitSiteId;
    }

    /**
     * Second getter for tVersion under the lower-case t spelling; returns the same value as
     * getTVersion.
     */
    public String gettVersion() {
        return tVersion;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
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

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * Overrides the base-class mutator, letting base-typed code store a key into this bean;
     * passing null clears it.
     */
    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public void setItemIndex(String itemIndex) {
        this.itemIndex = itemIndex;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Accepts null to mean no coordinate; no range check is made, so a value outside -90 to 90 is
     * stored as given.
     */
    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    /**
     * Accepts null as well; a value outside -180 to 180 is stored unchanged.
     */
    public void setLongitude(Float longitude) {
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

    public void setOpSource(String opSource) {
        this.opSource = opSource;
    }

    public void setOpUsr(String opUsr) {
        this.opUsr = opUsr;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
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

    /**
     * setTVersion and settVersion write the same field, so whichever is called last wins.
     */
    public void setTVersion(String tVersion) {
        this.tVersion = tVersion;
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

    public void setToken(String token) {
        this.token = token;
    }

    public void setTriggerName(String triggerName) {
        this.triggerName = triggerName;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public void setVisitSiteId(String visitSiteId) {
        this.visitSiteId = visitSiteId;
    }

    /**
     * Same effect as setTVersion under the lower-case spelling.
     */
    public void settVersion(String tVersion) {
        this.tVersion = tVersion;
    }

    /**
     * Sets only the id and leaves every other field null, for cases where only the key is known.
     */
    public AspectInfo(Long id) {
        this.id = id;
    }


    /**
     * Parameters follow the field declaration order from id through sortType, 39 in all. Most of
     * them are String, so swapping two neighbours still compiles and silently stores each value in
     * the wrong field. Positional callers must keep this order exactly, and a new field needs a
     * parameter at the matching position.
     */
    public AspectInfo(Long id, String customerId, String sessionId, String triggerType, String triggerName,
                      String actionId, String keyword, String itemIndex, String param, String scenarioPush, String refId,
                      String refType, String browseType, String browseTypeUrl, String browTypeSource, String browseTypeSourceUrl,
                      String toLocation, String srcLocation, String opIp, String openTime, String opDesc, String netVersion,
                      String telecom, String proVersion, Float latitude, Float longitude, String osVersion, String tVersion,
                      String visitSiteId, String opSource, String deviceToken, String currentDate, String token, String timeZone,
                      String opUsr, String refActionId, String subKeyword, String resultType, String sortType) {
        // References are copied as given, with no null checks or defaults, so a null argument
        // leaves the matching field null.
        this.id = id;
        this.customerId = customerId;
        this.sessionId = sessionId;
        this.triggerType = triggerType;
        this.triggerName = triggerName;
        this.actionId = actionId;
        this.keyword = keyword;
        this.itemIndex = itemIndex;
        this.param = param;
        this.scenarioPush = scenarioPush;
        this.refId = refId;
        this.refType = refType;
        this.browseType = browseType;
        this.browseTypeUrl = browseTypeUrl;
        this.browTypeSource = browTypeSource;
        this.browseTypeSourceUrl = browseTypeSourceUrl;
        this.toLocation = toLocation;
        this.srcLocation = srcLocation;
        this.opIp = opIp;
        this.openTime = openTime;
        this.opDesc = opDesc;
        this.netVersion = netVersion;
        this.telecom = telecom;
        this.proVersion = proVersion;
        // Float arguments stay boxed, so a null latitude or longitude passes through the
        // constructor unchanged.
        this.latitude = latitude;
        this.longitude = longitude;
        this.osVersion = osVersion;
        // The constructor writes tVersion directly, bypassing both setter spellings.
        this.tVersion = tVersion;
        this.visitSiteId = visitSiteId;
        this.opSource = opSource;
        this.deviceToken = deviceToken;
        this.currentDate = currentDate;
        this.token = token;
        this.timeZone = timeZone;
        this.opUsr = opUsr;
        this.refActionId = refActionId;
        this.subKeyword = subKeyword;
        this.resultType = resultType;
        this.sortType = sortType;
    }


}

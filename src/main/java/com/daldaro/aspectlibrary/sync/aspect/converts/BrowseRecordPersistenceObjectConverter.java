/*
 * Turns a loosely typed event map into an AspectInfo entity. Each property is read by a fixed key
 * and stored as text, except latitude and longitude, which are stored as floats. Absent keys
 * become empty strings or 0.0f, so no null from the map reaches the setters.
 */
package com.daldaro.aspectlibrary.sync.aspect.converts;

import com.daldaro.aspectlibrary.db.entity.AspectInfo;
import com.daldaro.aspectlibrary.sync.common.converts.RecorderConverter;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

import java.util.Map;

class BrowseRecordPersistenceObjectConverter implements RecorderConverter<Map, AspectInfo> {

    /**
     * Parses the value's toString() as a float. Null and unparsable values both give 0.0f. For
     * example, the Double 31.5 gives 31.5f, while the text north prints a stack trace and gives
     * 0.0f.
     */
    private float getFloatValue(Object o) {
        if (o == null)
            return 0.0f;
        try {
            return Float.valueOf(o.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0f;
        }
    }

    /**
     * Null becomes the empty string, and anything else uses toString(), so the Integer 3 becomes
     * "3".
     */
    private String getStringValue(Object o) {
        if (o == null)
            return "";
        return o.toString();
    }

    @Override
    public AspectInfo convert(Map map) throws Exception {

        ObjectsCompat.requireNonNull(map);

        //属性值
        Object customerId = map.get("customerId");
        Object opUsr = map.get("opUsr");
        Object osVersion = map.get("osVersion");
        Object tVersion = map.get("tVersion");
        // When present, visitSiteId, netVersion, telecom and proVersion must hold Integer values,
        // and latitude and longitude must hold Double values. Any other type makes the cast throw
        // ClassCastException, which convert passes to its caller. A missing key gives null, which
        // the helpers turn into a default.
        Integer visitSiteId = (Integer) map.get("visitSiteId");
        Object opIp = map.get("opIp");
        Object opSource = map.get("opSource");
        Object opAdvice = map.get("opAdvice");
        Integer netVersion = (Integer) map.get("netVersion");
        Integer telecom = (Integer) map.get("telecom");
        Integer proVersion = (Integer) map.get("proVersion");
        Object deviceToken = map.get("deviceToken");
        Object sessionId = map.get("sessionId");
        Object currentDate = map.get("currentDate");
        Object token = map.get("token");
        Double latitude = (Double) map.get("latitude");
        Double longitude = (Double) map.get("longitude");
        Object triggerType = map.get("triggerType");
        Object triggerName = map.get("triggerName");
        Object keyword = map.get("keyword");
        Object actionId = map.get("actionId");
        Object param = map.get("param");
        Object scenarioPush = map.get("scenarioPush");
        Object refId = map.get("refId");
        Object refType = map.get("refType");
        Object srcLocation = map.get("srcLocation");
        Object toLocation = map.get("toLocation");
        Object browTypeSource = map.get("browTypeSource");
        Object browseTypeSourceUrl = map.get("browseTypeSourceUrl");
        Object browseType = map.get("browseType");
        Object browseTypeUrl = map.get("browseTypeUrl");
        // containsKey decides, not the value. A map with locationId 5 and no itemIndex key yields
        // "5". A map whose itemIndex key maps to null yields an empty string, even if locationId
        // is set.
        Object itemIndex = map.containsKey("itemIndex") ? map.get("itemIndex") : map.get("locationId");
        Object openTime = map.get("openTime");
        Object opDesc = map.get("opDesc");
        Object timeZone = map.get("timeZone");
        Object refActionId = map.get("refActionId");
        Object subKeyword = map.get("subKeyword");
        Object resultType = map.get("resultType");
        Object sortType = map.get("sortType");

        //装箱
        AspectInfo info = new AspectInfo();
        info.setCustomerId(getStringValue(customerId));
        info.setOpUsr(getStringValue(opUsr));
        info.setOsVersion(getStringValue(osVersion));
        info.setTVersion(getStringValue(tVersion));
        info.setVisitSiteId(getStringValue(visitSiteId));
        info.setOpIp(getStringValue(opIp));
        info.setOpSource(getStringValue(opSource));
        info.setNetVersion(getStringValue(netVersion));
        info.setTelecom(getStringValue(telecom));
        info.setProVersion(getStringValue(proVersion));
        info.setDeviceToken(getStringValue(deviceToken));
        info.setSessionId(getStringValue(sessionId));
        info.setCurrentDate(getStringValue(currentDate));
        info.setToken(getStringValue(token));
        // Latitude and longitude are the only fields kept as numbers. A missing coordinate is
        // stored as 0.0f, the same as a real zero.
        info.setLatitude(getFloatValue(latitude));
        info.setLongitude(getFloatValue(longitude));
        info.setTriggerType(getStringValue(triggerType));
        info.setTriggerName(getStringValue(triggerName));
        info.setKeyword(getStringValue(keyword));
        info.setActionId(getStringValue(actionId));
        info.setParam(getStringValue(param));
        info.setScenarioPush(getStringValue(scenarioPush));
        info.setRefId(getStringValue(refId));
        info.setRefType(getStringValue(refType));
        info.setToLocation(getStringValue(toLocation));
        info.setBrowTypeSource(getStringValue(browTypeSource));
        info.setSrcLocation(getStringValue(srcLocation));
        info.setBrowseType(getStringValue(browseType));
        info.setOpenTime(getStringValue(openTime));
        info.setOpDesc(getStringValue(opDesc));
        info.setTimeZone(getStringValue(timeZone));
        info.setBrowseTypeSourceUrl(getStringValue(browseTypeSourceUrl));
        info.setBrowseTypeUrl(getStringValue(browseTypeUrl));
        info.setItemIndex(getStringValue(itemIndex));
        info.setRefActionId(getStringValue(refActionId));
        info.setSubKeyword(getStringValue(subKeyword));
        info.setResultType(getStringValue(resultType));
        info.setSortType(getStringValue(sortType));
        return info;
    }
}

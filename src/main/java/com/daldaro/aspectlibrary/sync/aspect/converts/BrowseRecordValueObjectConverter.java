/*
 * Packs a batch of stored AspectInfo entries into one BrowseRecord for upload. The first entry
 * supplies the record-level fields. Every entry, including the first, becomes a BrowseRecordSelf
 * in the record's list, in input order.
 */
package com.daldaro.aspectlibrary.sync.aspect.converts;

import android.text.TextUtils;

import com.daldaro.aspectlibrary.db.entity.AspectInfo;
import com.daldaro.aspectlibrary.sync.aspect.entity.BrowseRecord;
import com.daldaro.aspectlibrary.sync.aspect.entity.BrowseRecordSelf;
import com.daldaro.aspectlibrary.sync.common.converts.RecorderConverter;
import com.daldaro.aspectlibrary.util.SystemUtil;

import java.util.LinkedList;
import java.util.List;

class BrowseRecordValueObjectConverter implements RecorderConverter<List<AspectInfo>, BrowseRecord> {

    @Override
    public BrowseRecord convert(List<AspectInfo> logList) throws Exception {
        // This list is passed to BrowseRecord while still empty and is filled inside the loop.
        List<BrowseRecordSelf> browList = new LinkedList<>();
        // Stays null for an empty input list, so convert then returns null.
        BrowseRecord browRecord = null;
        for (int i = 0; i < logList.size(); i++) {
            AspectInfo log = logList.get(i);
            // Record-level fields (OS and app version, site, source, device token, date, token)
            // come from the first entry only. Differing values in later entries are not sent.
            if (i == 0) {
                browRecord = new BrowseRecord(
                        log.getOsVersion(),
                        log.getTVersion(),
                        log.getVisitSiteId(),
                        log.getOpSource(),
                        log.getDeviceToken(),
                        log.getCurrentDate(),
                        log.getToken(),
                        browList);
            }
            BrowseRecordSelf self = new BrowseRecordSelf();
            self.setCustomerId(log.getCustomerId());
            self.setOpUsr(log.getOpUsr());
            self.setSessionId(log.getSessionId());
            self.setTriggerType(log.getTriggerType());
            self.setTriggerName(log.getTriggerName());
            self.setKeyword(log.getKeyword());

            //actionId 为空时置为 null
            String actionId = log.getActionId();
            // An empty or null actionId becomes null. AspectTrackHttpClient's Gson does not
            // serialize nulls, so the field is then left out of the JSON.
            self.setActionId(TextUtils.isEmpty(actionId) ? null : actionId);
            self.setParam(log.getParam());
            self.setScenarioPush(log.getScenarioPush());
            self.setRefId(log.getRefId());
            self.setRefType(log.getRefType());
            self.setBrowseType(log.getBrowseType());
            self.setToLocation(log.getToLocation());
            self.setBrowTypeSource(log.getBrowTypeSource());
            self.setSrcLocation(log.getSrcLocation());
            self.setOpIp(log.getOpIp());
            self.setOpenTime(log.getOpenTime());
            self.setOpDesc(log.getOpDesc());
            self.setNetVersion(log.getNetVersion());
            self.setTelecom(log.getTelecom());
            self.setProVersion(log.getProVersion());
            self.setLatitude(log.getLatitude());
            self.setLongitude(log.getLongitude());
            self.setTimeZone(log.getTimeZone());
            self.setBrowseTypeSourceUrl(log.getBrowseTypeSourceUrl());
            self.setBrowseTypeUrl(log.getBrowseTypeUrl());
            // The stored itemIndex is sent as locationId.
            self.setLocationId(log.getItemIndex());
            self.setRefActionId(log.getRefActionId());
            self.setSubKeyword(log.getSubKeyword());
            self.setResultType(log.getResultType());
            self.setSortType(log.getSortType());
            browList.add(self);

            // The device brand is read for every entry and written to both the entry and the
            // record, so the record ends with the brand read last.
            String deviceBrand = SystemUtil.getDeviceBrand();
            self.setBrand(deviceBrand);
            browRecord.setBrand(deviceBrand);
        }
        return browRecord;
    }
}

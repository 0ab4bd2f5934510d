/*
 * Supplies the two converters of the browse-record pipeline. persistenceObjectConverter turns an
 * event map into a stored AspectInfo, and valueObjectConverter turns a list of AspectInfo into one
 * BrowseRecord for upload. Each call returns a new instance.
 */
package com.daldaro.aspectlibrary.sync.aspect.converts;

import com.daldaro.aspectlibrary.db.entity.AspectInfo;
import com.daldaro.aspectlibrary.sync.aspect.entity.BrowseRecord;
import com.daldaro.aspectlibrary.sync.common.converts.RecorderConverter;

import java.util.List;
import java.util.Map;

public final class BrowseRecordConverterFactory extends RecorderConverter.Factory<AspectInfo, BrowseRecord> {

    @Override
    public RecorderConverter<Map, AspectInfo> persistenceObjectConverter() {
        return new BrowseRecordPersistenceObjectConverter();
    }

    @Override
    public RecorderConverter<List<AspectInfo>, BrowseRecord> valueObjectConverter() {
        return new BrowseRecordValueObjectConverter();
    }
}

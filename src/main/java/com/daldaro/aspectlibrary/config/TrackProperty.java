/*
 * Names the page-tracking fields, which the header comment ties to database table columns: page,
 * location, action, parameter, resource, source and target location, and trigger.
 */
package com.daldaro.aspectlibrary.config;

public class TrackProperty {

    /**************

       log sql

     **************/
    //页面埋点属性定义  对应库表字段
    public static final String PAGE_ID = "pageId";
    public static final String LOCATION_ID = "locationId";
    public static final String ACTION_ID = "actionId";
    public static final String PARAM = "param";

    /**
     * The stored strings differ from the Java names: RESOURCE_TYPE is refType and RESOURCE_ID is
     * refId, the same strings as in Tag.
     */
    public static final String RESOURCE_TYPE = "refType";

    public static final String RESOURCE_ID = "refId";

    public static final String SRC_LOCATION = "srcLocation";

    public static final String TO_LOCATION = "toLocation";

    public static final String TRIGGER_TYPE = "triggerType";

    public static final String TRIGGER_NAME = "triggerName";

}

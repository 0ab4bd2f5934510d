/*
 * Holds the library's shared constants and writable static fields: post-type strings, device and
 * location details, network class, database name, and default limits for log posting and
 * permission sync.
 */
package com.daldaro.aspectlibrary.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CommonData {

    /**
     * track post type
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogTrackPostType{

    }

    //提交版本,提交日志时用作过滤
    public static final String POST_TYPE_VERSION_0 = "version_0";

    //提交临时缓存里面已过期的通用埋点
    public static final String POST_TYPE_VERSION_1 = "version_1";



    //从后台自行定义的广告信息,显示与背景图相应的页面
    public static String ADVICE = "";


    /**
     * sp相关
     */
    //版本号
    public static int VERSIONCODE = 0;
    public static String SYSTEM_BRAND = "";
    //服务器地址
    public static String ADDRESS;
    // sim卡信息
    public static int IMSI = 0;
    //系统版本号
    public static String OS_VERSION = "";
    public static String SYSTEM_VERSION = "";

    public static double LATITUDE = 0;
    public static double LONGITUDE = 0;

    /**
     * Starts at 0, which matches none of the four network-class constants below.
     */
    public static int NETWORK_CLASS = 0;
    public static final int NETWORK_CLASS_WIFI = 1;
    public static final int NETWORK_CLASS_2_G = 2;
    public static final int NETWORK_CLASS_3_G = 3;
    public static final int NETWORK_CLASS_4_G = 4;


    public static final String DEFAULT_LOG_TRACK_DB_NAME = "BrowseRecordDB";


    /**
     * 默认行为日志单次提交最大量
     */
    public static final int DEFAULT_POST_LOG_MAX_COUNT = 50;

    /**
     * 默认权限刷新间隔，单位：min
     */
    public static final int DEFAULT_AUTHORITY_SYNC_PERIOD = 24*60;

    /**
     * Refers to POST_TYPE_VERSION_0, so changing that string also changes the default post type.
     */
    public static final String DEFAULT_POST_LOG_TYPE = POST_TYPE_VERSION_0;

}

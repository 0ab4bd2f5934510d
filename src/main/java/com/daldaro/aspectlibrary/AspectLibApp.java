/*
 * Holds the library's process-wide settings in static fields: context, visit site id, client IP,
 * URLs, SSL parameters, network framework choice, session and token values, and a page map. init
 * stores the core values, calls several Util methods and, unless told not to, DbCore.init; other
 * fields are set through their own setters. Several getters fill in defaults lazily, and
 * getContext throws until a context has been stored by init or setContext. getPageIndex combines
 * the page map with the visit site id to pick a per-site number.
 */
package com.daldaro.aspectlibrary;

import android.content.Context;

import androidx.annotation.IntRange;

import com.daldaro.aspectlibrary.authority.core.AbstractUserControl;
import com.daldaro.aspectlibrary.db.DbCore;
import com.daldaro.aspectlibrary.http.retrofit.RetrofitHelperImpl;
import com.daldaro.aspectlibrary.util.ObjectsCompat;
import com.daldaro.aspectlibrary.util.Util;
import com.daldaro.common.retrofithttputil.HttpsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 公用数据类
 */

public class AspectLibApp {

    /**
     * Values callers may pass as networkUtil to init; init stores the argument as given without
     * checking it against these.
     */
    public static final String NETWORKUTIL_OKHTTP = "okhttp";
    public static final String NETWORKUTIL_RETROFIT = "retrofit";

    private static Context sContext;
    private static int mVisitSiteId;//访问来源编码
    private static String mOpIp;//用户IP
    private static String mSessionId;//会话session
    private static String baseUrl;
    private static String tokenKey;
    private static String uploadPictureTokenkey;
    /**
     * Maps a page key to either a single integer or a comma-separated list of integers, as read by
     * getPageIndex.
     */
    private static Map<String, Object> page = new HashMap<>();
    private static String sourceLocation;
    private static String sourceLocationURL;
    /**
     * Starts as an empty string, so getDeviceToken returns non-null unless null is set explicitly.
     */
    private static String DEVICE_TOKEN = "";
    private static HttpsUtils.SSLParams sslParams;
    private static boolean isDebug = true;

    private static String logTrackPostType;//轨迹日志上传模式 区分版本

    private static boolean isTest = false;
    private static String mUrl;
    //网络框架类型
    private static String mNetworkUtil;
    /**
     * Zero means unset: getMaxPostLogCount replaces it with 50.
     */
    private static int maxPostLogCount;//轨迹日志上传，默认一次上传50条。

    /**
     * 用于测试
     */
    private static String testTrackUrl = "";
    /**
     * 浏览站点
     */
    private static String browseType;

    /**
     * 数据库名称
     */
    private static String databaseName;
    /**
     * 权限从服务端更新周期, 单位: 分钟
     */
    private static int authoritySyncPeriod = 24 * 60;

    public static void addPage(Map page1) {
        // Merges into the current map; keys already present take the new values.
        page.putAll(page1);
    }


    public static int getAuthoritySyncPeriod() {
        return authoritySyncPeriod;
    }


    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getBrowseType() {
        return browseType;
    }


    public static Context getContext() {
        if (sContext == null) {
            // Thrown while no context has been stored, by either init or setContext.
            throw new ExceptionInInitializerError("Please first initialize in Application");
        }
        return sContext;
    }

    public static String getDatabaseName() {
        if (databaseName == null) {
            // Filled lazily when unset, so setDatabaseName(null) brings the default back on the
            // next call.
            databaseName = "BrowseRecordDB";
        }
        return databaseName;
    }

    public static String getDeviceToken() {
        return DEVICE_TOKEN;
    }

    public static String getLogTrackPostType() {
        if (logTrackPostType == null) {
            logTrackPostType = "version_0";
        }
        return logTrackPostType;
    }

    public static int getMaxPostLogCount() {
        // Zero counts as unset, so setMaxPostLogCount(0) also yields 50; negative values are
        // returned as they are.
        if (maxPostLogCount == 0) {
            maxPostLogCount = 50;
        }
        return maxPostLogCount;
    }

    public static String getNetworkUtil() {
        return mNetworkUtil;
    }

    public static Map<String, Object> getPage() {
        return page;
    }

    /**
     * Returns 0 when the key is absent, or when the value is a list and the site id has no
     * matching entry.
     */
    public static Integer getPageIndex(String key) {
        int type = getmVisitSiteId();
        Object object = page.get(key);
        int position = 0;
        if (object!=null && object.toString().contains(",")) {
            String value = object.toString();
            // split drops trailing empty strings, so "3,5," has two entries; an empty middle
            // entry, as in "3,,7", stays and makes Integer.valueOf throw NumberFormatException
            // when picked.
            String[] values = value.split(",");
            if (values == null) {
                return position;
            } else {
                // Each supported site id picks one entry: for the value "3,5,7" and site id 9,
                // values[1] gives 5; with site id 19 there is no fourth entry, so 0 stays.
                switch (type) {
                    case 6:
                        if (values.length >= 1) {
                            position = Integer.valueOf(values[0]);
                        }
                        break;
                    case 9:
                        if (values.length >= 2) {
                            position = Integer.valueOf(values[1]);
                        }
                        break;
                    case 15:
                        if (values.length >= 3) {
                            position = Integer.valueOf(values[2]);
                        }
                        break;
                    case 19:
                        if (values.length >= 4) {
                            position = Integer.valueOf(values[3]);
                        }
                        break;
                    default:
                        break;
                }
            }
        }else if(object!=null){
            // A value without a comma is parsed whole for every site id, so "4" gives 4;
            // non-numeric text throws NumberFormatException.
            position = Integer.valueOf(object.toString());
        }

        return position;
    }

    public static String getSessionId() {
        // A null session id comes back as an empty string.
        return mSessionId == null ? "" : mSessionId;
    }

    public static String getSourceLocation() {
        return sourceLocation;
    }

    public static String getSourceLocationURL() {
        return sourceLocationURL;
    }

    public static HttpsUtils.SSLParams getSslParams() {
        return sslParams;
    }

    public static String getTestTrackUrl() {
        return testTrackUrl;
    }

    public static String getTokenKey() {
        return tokenKey;
    }

    public static String getUploadPictureTokenkey() {
        return uploadPictureTokenkey;
    }

    public static String getmCustomerId() {
        // A new AbstractUserControl is created on each call to read the user id.
        AbstractUserControl abstractUserControl = new AbstractUserControl();
        String userId = abstractUserControl.getUserId();
        return userId;
    }

    public static String getmOpIp() {
        return mOpIp;
    }

    public static String getmUrl() {
        return mUrl;
    }

    public static int getmVisitSiteId() {
        return mVisitSiteId;
    }


    /**
     * Delegates with null SSL parameters; the six-argument form then passes initDb as true.
     */
    public static synchronized void init(Context context, int visitSiteId, String opIp, String url, String networkUtil) {
        init(context, visitSiteId, opIp, url, networkUtil, null);
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static boolean isTest() {
        return isTest;
    }


    /**
     * 重置 Aspect 网络框架
     */
    public static void resetAspectLibRetrofit() {
        RetrofitHelperImpl.getInstance().resetRetrofit();
    }

    /**
     * The IntRange annotation is only checked by lint, so negative values are still stored.
     */
    public static void setAuthoritySyncPeriod(@IntRange(from = 0) int period) {
        AspectLibApp.authoritySyncPeriod = period;
    }

    public static void setBaseUrl(String baseUrl) {
        AspectLibApp.baseUrl = baseUrl;
    }

    public static void setBrowseType(String browseType) {
        AspectLibApp.browseType = browseType;
    }

    public static void setContext(Context context) {
        // Unlike init, this setter rejects a null context.
        ObjectsCompat.requireNonNull(context);
        AspectLibApp.sContext = context;
    }


    public static void setDatabaseName(String dbName) {
        databaseName = dbName;
    }

    public static void setDeviceToken(String device_token) {
        AspectLibApp.DEVICE_TOKEN = device_token;
    }

    public static void setIsDebug(boolean isDebug) {
        AspectLibApp.isDebug = isDebug;
    }

    public static void setIsTest(boolean isTest1) {
        isTest = isTest1;
    }

    public static void setLogTrackPostType(String logTrackPostType) {
        AspectLibApp.logTrackPostType = logTrackPostType;
    }

    public static void setMaxPostLogCount(int maxPostLogCount) {
        AspectLibApp.maxPostLogCount = maxPostLogCount;
    }

    public static void setPage(Map page) {
        // Replaces the map by reference, so later addPage calls write into the map passed here.
        AspectLibApp.page = page;
    }


    public static void setSessionId(String mSessionId) {
        AspectLibApp.mSessionId = mSessionId;
    }

    /**
     * Clearing the URL here means setSourceLocationURL must be called after this, not before, for
     * its value to remain.
     */
    public static void setSourceLocation(String location) {
        sourceLocation = location;
        sourceLocationURL = "";
    }


    public static void setSourceLocationURL(String setSourceLocationURL) {
        sourceLocationURL = setSourceLocationURL;
    }

    public static void setSslParams(HttpsUtils.SSLParams sslParams) {
        AspectLibApp.sslParams = sslParams;
    }

    public static void setTestTrackUrl(String testTrackUrl) {
        AspectLibApp.testTrackUrl = testTrackUrl;
    }

    public static void setTokenKey(String tokenKey) {
        AspectLibApp.tokenKey = tokenKey;
    }

    public static void setUploadPictureTokenkey(String uploadPictureTokenkey) {
        AspectLibApp.uploadPictureTokenkey = uploadPictureTokenkey;
    }

    public static void setVisitSiteId(int mVisitSiteId) {
        AspectLibApp.mVisitSiteId = mVisitSiteId;
    }

    public static void setmOpIp(String mOpIp) {
        AspectLibApp.mOpIp = mOpIp;
    }


    public static synchronized void init(Context context, int visitSiteId, String opIp, String url, String networkUtil, HttpsUtils.SSLParams sslParams) {
        init(context,visitSiteId,opIp,url,networkUtil, sslParams, true);
    }

    /**
     * Same as the one-argument form when the flag is true; false keeps the current URL.
     */
    public static void setSourceLocation(String setSourceLocation, boolean isSetSourceLocationURL) {
        sourceLocation = setSourceLocation;
        if (isSetSourceLocationURL) {
            sourceLocationURL = "";
        }
    }

    /**
     * Synchronized on the class, so concurrent init calls run one after another.
     */
    public static synchronized void init(Context context, int visitSiteId, String opIp, String url, String networkUtil, HttpsUtils.SSLParams sslParams, boolean initDb) {
        // Fields are assigned before the calls below, so any of those calls that read them through
        // this class's getters see the new values; sContext is stored without a null check.
        AspectLibApp.sContext = context;
        AspectLibApp.mVisitSiteId = visitSiteId;
        AspectLibApp.mOpIp = opIp;
        AspectLibApp.mUrl = url;
        AspectLibApp.sslParams = sslParams;
        AspectLibApp.mNetworkUtil = networkUtil;
        Util.getNetWorkType();
        Util.getSimOperatorInfo();
        Util.getSystemVersion();
        Util.getVersionCode();
        // Passing false skips DbCore.init.
        if (initDb) {
            DbCore.init();
        }
    }


}

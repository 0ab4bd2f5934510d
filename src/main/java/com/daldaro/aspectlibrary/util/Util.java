/*
 * Static helpers for the tracking layer: debug-only logging, the common map of every track record,
 * reflection over fields and @ParamTrack arguments, and device readers. Each device reader stores
 * what it reads in a CommonData field, and buildTrackBody reads several of those fields back.
 * buildTrackBody calls getSystemVersion and getVersionCode itself for every record. The network
 * class and IMSI it sends are whatever the last getNetWorkType and getSimOperatorInfo calls
 * stored.
 */
package com.daldaro.aspectlibrary.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.daldaro.aspectlibrary.AspectLibApp;
import com.daldaro.aspectlibrary.annotation.ParamTrack;
import com.daldaro.aspectlibrary.config.CommonData;

import org.aspectj.lang.reflect.MethodSignature;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Logging, track-body building and device info shared by the acquirers; device values are read
 * once (at AspectLibApp.init) into CommonData.
 */
public class Util {

    public static void i(String tag, String msg) {
        // Nothing is logged unless AspectLibApp reports debug. String.valueOf passes a null msg on
        // as the text "null".
        if (AspectLibApp.isDebug()) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (AspectLibApp.isDebug()) Log.e(tag, String.valueOf(msg));
    }

    /**
     * Returns obj unchanged, so a value can be checked and assigned in one expression. A null
     * throws NullPointerException carrying message.
     */
    public static <T> T checkNotNull(T obj, String message) {
        if (obj == null) throw new NullPointerException(message);
        return obj;
    }

    public static boolean isEmpty(Object obj) {
        // Empty means null, or an object whose toString() is empty. An empty list prints "[]", so
        // it is not empty here.
        return obj == null || TextUtils.isEmpty(obj.toString());
    }

    /**
     * The common part of every track record: user, device, site and time; the acquirers add the
     * action fields.
     */
    public static Map<String, Object> buildTrackBody() {
        Map<String, Object> track = new HashMap<>();
        // The same customer id fills both customerId and opUsr.
        String customerId = AspectLibApp.getmCustomerId();
        track.put("customerId", customerId);
        track.put("opUsr", customerId);
        track.put("osVersion", getSystemVersion());
        track.put("tVersion", String.valueOf(getVersionCode()));
        track.put("visitSiteId", AspectLibApp.getmVisitSiteId());
        track.put("opIp", AspectLibApp.getmOpIp());
        track.put("opSource", "android");
        track.put("opAdvice", CommonData.ADVICE);
        track.put("netVersion", CommonData.NETWORK_CLASS);
        track.put("telecom", CommonData.IMSI);
        track.put("proVersion", CommonData.VERSIONCODE);
        track.put("deviceToken", AspectLibApp.getDeviceToken());
        track.put("sessionId", AspectLibApp.getSessionId());
        // One timestamp, in the default locale and time zone, feeds currentDate, openTime and the
        // token, so all three agree to the second.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        track.put("currentDate", date);
        track.put("openTime", date);
        // The token is built by DesUtil.md5 from the formatted date and AspectLibApp's token key.
        track.put("token", DesUtil.md5(date, AspectLibApp.getTokenKey()));
        track.put("latitude", CommonData.LATITUDE);
        track.put("longitude", CommonData.LONGITUDE);
        track.put("timeZone", TimeZone.getDefault().getID());
        track.put("srcLocation", AspectLibApp.getSourceLocation());
        track.put("browseTypeSourceUrl", AspectLibApp.getSourceLocationURL());
        return track;
    }

    /**
     * Fields of the class and its superclasses by name; a subclass field hides a parent one.
     */
    public static Map<String, Field> getField(Class<?> clazz) {
        Map<String, Field> map = new HashMap<>();
        // Walks from clazz up the superclass chain and stops before Object, or at null for
        // interfaces and primitives. Subclasses come first, so the first field seen for a name is
        // the one kept. getDeclaredFields includes private and static fields.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!map.containsKey(field.getName())) map.put(field.getName(), field);
            }
        }
        return map;
    }

    /**
     * The call's arguments marked with @ParamTrack, by their tagName.
     */
    public static Map<String, Object> paramTrackValue(MethodSignature signature, Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // One annotation array per declared parameter, in declaration order, read from the method
        // behind the AspectJ signature.
        Annotation[][] annotations = signature.getMethod().getParameterAnnotations();
        // Stops at the shorter of the parameter and argument counts. A null args array gives an
        // empty map.
        for (int i = 0; i < annotations.length && args != null && i < args.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof ParamTrack) {
                    // When two parameters share a tagName, the later argument wins. A null
                    // argument is stored as a null value, which HashMap allows.
                    map.put(((ParamTrack) annotation).tagName(), args[i]);
                }
            }
        }
        return map;
    }

    /**
     * The action id built from the annotation's rule and the value of the argument tagged
     * actionIdRule.
     */
    public static String actionIdByRule(String rule, String value) {
        // For example, rule "home" and value "12" give "home_12". A null or empty rule returns
        // value unchanged, even when value is null.
        return TextUtils.isEmpty(rule) ? value : rule + "_" + value;
    }

    /**
     * The page key of a class: its name.
     */
    public static String location(String className) {
        return className;
    }

    /**
     * The page key of a started activity's class (from the Intent's component).
     */
    public static String location2(String className) {
        return location(className);
    }

    public static String getParams(Object[] args) {
        // A null array gives an empty string. Otherwise Arrays.toString gives text such as "[a,
        // 3]".
        return args == null ? "" : Arrays.toString(args);
    }

    public static int getNetWorkType() {
        ConnectivityManager cm = (ConnectivityManager) AspectLibApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Stays 0 when there is no ConnectivityManager or no connected active network.
        int type = 0;
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                type = CommonData.NETWORK_CLASS_WIFI;
            } else {
                // A connected network that is not Wi-Fi is classed by its subtype. GPRS, EDGE and
                // CDMA count as 2G and LTE as 4G. Every other subtype, NETWORK_TYPE_UNKNOWN
                // included, counts as 3G.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        type = CommonData.NETWORK_CLASS_2_G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        type = CommonData.NETWORK_CLASS_4_G;
                        break;
                    default:
                        type = CommonData.NETWORK_CLASS_3_G;
                }
            }
        }
        // buildTrackBody sends this stored value as netVersion.
        CommonData.NETWORK_CLASS = type;
        return type;
    }

    /**
     * The SIM operator code (MCC+MNC) as a number, 0 without a SIM.
     */
    public static int getSimOperatorInfo() {
        TelephonyManager tm = (TelephonyManager) AspectLibApp.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // A null TelephonyManager counts the same as no SIM.
        String operator = tm == null ? null : tm.getSimOperator();
        int imsi = 0;
        try {
            // Digits such as "12345" become 12345. An empty or null operator, or text that does
            // not parse as an int, leaves 0.
            if (!TextUtils.isEmpty(operator)) imsi = Integer.parseInt(operator);
        } catch (NumberFormatException ignored) {
        }
        // buildTrackBody sends this stored value as telecom.
        CommonData.IMSI = imsi;
        return imsi;
    }

    public static String getSystemVersion() {
        // A release string "X" becomes "Android X" in OS_VERSION, while SYSTEM_VERSION keeps the
        // bare "X".
        CommonData.OS_VERSION = "Android " + Build.VERSION.RELEASE;
        CommonData.SYSTEM_VERSION = Build.VERSION.RELEASE;
        return CommonData.OS_VERSION;
    }

    public static int getVersionCode() {
        try {
            Context context = AspectLibApp.getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // On any failure the error is logged and the method returns whatever
            // CommonData.VERSIONCODE already held, not 0.
            CommonData.VERSIONCODE = info.versionCode;
        } catch (Exception e) {
            e("Util", "getVersionCode: " + e);
        }
        return CommonData.VERSIONCODE;
    }
}

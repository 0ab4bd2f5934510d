/*
 * OkHttp interceptor that remembers, for each GET query, the date and tokens first seen in its
 * queryJson parameter, and replays the request from the HTTP cache with those values when the
 * device is offline. parseRequestUrl strips those changing fields from the JSON to build a stable
 * cache key and records their values in fields. intercept stores them once per key in the disk
 * cache and rebuilds the URL with encodeUrl, but only the offline path uses that URL. Requests
 * that are not GET, and one fixed probe URL, pass through untouched.
 */
package com.daldaro.common.retrofithttputil.cache;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.daldaro.commlibrary.LibApp;
import com.daldaro.commlibrary.data.DataUtils;
import com.daldaro.commlibrary.network.NetworkUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 正常请求时 缓存url tocken 到本地
 * 网络为空时读取
 */

public class BaseInterceptor implements Interceptor {
    private static final String TAG = "BaseInterceptor";

    /**
     * Stays null if the disk cache cannot be opened; intercept then stores nothing and the cached
     * value is empty, so the URL is not rebuilt.
     */
    private DiskLruCacheHelper diskLruCacheHelper;

    /**
     * These hold the values parsed from the last request's query JSON and are overwritten on every
     * call, so intercept copies them under a lock right after parsing.
     */
    private String currentDate, token, zuultoken;

    private String dataFrom;

    public BaseInterceptor() {
        try {
            diskLruCacheHelper = new DiskLruCacheHelper(LibApp.getContext());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        //监听服务器网络状况的判断字符串
        String matchObj = "http://ip.6655.com/ip.aspx";
        if (matchObj.equals(url)) {
            return chain.proceed(request);
        }
        //如果不是get请求直接返回
        if (!"GET".equals(request.method())) {
            return chain.proceed(request);
        }

        String parsedUrl;
        String currentDate, token, zuultoken, dataFrom;
        // Parsing and copying share one block because parseRequestUrl writes the shared fields; a
        // concurrent request could otherwise pair this URL's key with its own tokens.
        synchronized (this) {
            parsedUrl = parseRequestUrl(request.header("dataFrom"), url);
            currentDate = this.currentDate;
            token = this.token;
            zuultoken = this.zuultoken;
            dataFrom = this.dataFrom;
        }
        // The key is the query with date and tokens removed, so repeated calls for the same query
        // share one entry even when their tokens change.
        final String urlKey = "url:" + parsedUrl;
        // Only the first values seen for a key are kept, and later requests for that query reuse
        // them; a missing field is stored as the text null.
        if (null != diskLruCacheHelper && diskLruCacheHelper.get(urlKey) == null) {
            //存入当前时间和token
            diskLruCacheHelper.put(urlKey, currentDate + "," + token + "," + zuultoken);
        }
        //取出缓存的时间和token， 带上请求后台
        String cacheResult = null != diskLruCacheHelper ? diskLruCacheHelper.getAsString(urlKey) : "";
        // Only the offline branch below uses the rewritten url; the online branch sends the
        // original request.
        if (!TextUtils.isEmpty(cacheResult)) {
            url = encodeUrl(parsedUrl, cacheResult);
        }
        //判断网络状态
        if (!NetworkUtil.isNetworkAvailable()) {
            // Requests marked as network-only are sent unchanged even when offline, without the
            // forced cache read.
            if("dataSourceNetwork".equals(dataFrom)){
                return chain.proceed(request);
            }
            // Three days: 60 × 60 × 24 × 3 = 259,200 seconds of allowed staleness.
            int weatherSeconds =  60 * 60 * 24 * 3;
            // 无网络时强制读取缓存
            Response sourceResponse = chain.proceed(request.newBuilder()
                    .url(url)
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build());
            // Swaps the cached response's cache headers for only-if-cached with a three-day
            // max-stale before it is returned.
            Response response = sourceResponse.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + weatherSeconds)
                    .build();

            return response;
        } else {
            return chain.proceed(request);
        }
    }


    /**
     * 拼接当前时间，token等信息
     */
    private String encodeUrl(String url, String cacheResult) {
        // Expects a URL from parseRequestUrl, whose queryJson holds raw JSON. It takes that JSON
        // up to the first &, adds currentDate, token and zuultoken from the comma-separated cache
        // value, URL-encodes the result and puts the remaining parameters back. E.g. the cache
        // value d,t,z on queryJson={"a":1}&p=2 gives queryJson= followed by the encoded map of a,
        // currentDate d, token t and zuultoken z, then &p=2.
        try {
            StringBuilder sb = new StringBuilder();
            String[] tempArr = url.split("queryJson=");
            String tempStr = tempArr[1];
            // Keeps only the text up to the next & as the JSON; later query parameters are put back
            // after it.
            tempStr = tempArr.length > 1 && tempArr[1].indexOf("&") > 0 ? tempArr[1].substring(0, tempArr[1].indexOf("&")) : tempStr;

            Gson gson = new GsonBuilder().create();
            //URL传json
            HashMap map = parseGsonToMap(tempStr);
            String[] values = cacheResult.split(",");
            map.put("currentDate", values[0]);
            map.put("token", values[1]);
            map.put("zuultoken", values[2]);
            String json = gson.toJson(map);
            json = URLEncoder.encode(json, "utf-8");
            // The tail after the JSON starts with & or is empty.
            sb.append(tempArr[0]).append("queryJson=").append(json).append(tempArr[1].substring(tempStr.length()));
            return sb.toString();
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return url;
        }
    }

    /**
     * Parses the JSON text with fastjson into an untyped map, which Gson later writes back out.
     */
    private static HashMap parseGsonToMap(String json) {
        return JSON.parseObject(json, HashMap.class);
    }

    /**
     * Splits the URL at queryJson=, URL-decodes the JSON up to the first &, saves currentDate,
     * token, zuultoken and dataFrom into the fields, then removes those along with sessionId and
     * netVersion, and rebuilds the URL with the JSON left unencoded. E.g.
     * ?queryJson=%7B%22a%22%3A1%2C%22token%22%3A%22t%22%7D&p=2 becomes ?queryJson={"a":1}&p=2,
     * with token t recorded. Callers hold the instance lock.
     */
    private String parseRequestUrl(String dataFrom, String url) {
        try {
            StringBuilder sb = new StringBuilder();
            Gson gson = new GsonBuilder().create();
            //去除url中token等信息
            String[] tempArr = url.split("queryJson=");
            String tempStr = tempArr[1];
            if (tempArr.length > 1 && tempArr[1].indexOf("&") > 0) {
                tempStr = tempArr[1].substring(0, tempArr[1].indexOf("&"));
            }
            // Taken before decoding, so the cut point is measured on the still-encoded text.
            String otherParams = tempArr[1].substring(tempStr.length());
            tempStr = URLDecoder.decode(tempStr, "utf-8");

            //URL传json
            HashMap map = parseGsonToMap(tempStr);
            currentDate = DataUtils.convertToString(map.get("currentDate"));
            token = DataUtils.convertToString(map.get("token"));
            zuultoken = DataUtils.convertToString(map.get("zuultoken"));
            // A dataFrom inside the JSON takes precedence over the request header of the same name
            // and is left out of the key.
            if(map.containsKey("dataFrom")){
                this.dataFrom = DataUtils.convertToString(map.get("dataFrom"));
                map.remove("dataFrom");
            }else{
                this.dataFrom = dataFrom;
            }
            map.remove("sessionId");
            map.remove("currentDate");
            map.remove("netVersion");
            map.remove("zuultoken");
            map.remove("token");
            String json = gson.toJson(map);
            sb.append(tempArr[0]).append("queryJson=").append(json).append(otherParams);
            return sb.toString();
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return url;
        }
    }

    /**
     * 将url的参数 按照格式 转化成map
     */
    private HashMap<String, Object> urlToMap(String url) {
        HashMap map = new HashMap();
        String[] tempArr = url.split("queryJson=");
        String tempStr = tempArr[1];
        if (tempArr.length > 1 && tempArr[1].indexOf("&") > 0) {
            tempStr = tempArr[1].substring(0, tempArr[1].indexOf("&"));
        }
        try {
            tempStr = URLDecoder.decode(tempStr, "utf-8");
            map = parseGsonToMap(tempStr);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return map;
    }


}

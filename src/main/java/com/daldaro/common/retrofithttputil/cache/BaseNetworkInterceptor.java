/*
 * OkHttp interceptor that, while online, sends each GET with its queryJson date and tokens
 * replaced by the first values remembered for that query. It also rewrites the response's
 * Cache-Control to the request's own max-age. It uses the same scheme as BaseInterceptor:
 * parseRequestUrl builds a key without the changing fields and records them, intercept stores them
 * once per key, and encodeUrl rebuilds the URL. When offline, or when the query asks for cached
 * data, the request passes through unchanged, as do non-GET requests and one fixed probe URL.
 */
package com.daldaro.common.retrofithttputil.cache;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.daldaro.commlibrary.LibApp;
import com.daldaro.commlibrary.StringUtils;
import com.daldaro.commlibrary.data.DataUtils;
import com.daldaro.commlibrary.network.NetworkUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <pre>
 *     desc  : OkHttp网络拦截器
 * </pre>
 */

public class BaseNetworkInterceptor implements Interceptor {
    private static final String TAG = "BaseInterceptor";
    private DiskLruCacheHelper diskLruCacheHelper;
    /**
     * Set by parseRequestUrl for the current request and read back inside intercept's synchronized
     * block; every request through this instance shares them.
     */
    private String currentDate, token, zuultoken;
    private String dataFrom;

    public BaseNetworkInterceptor() {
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
        // The lock keeps one request's parse and its field reads together, so its key is never
        // paired with another request's tokens.
        synchronized (this) {
            parsedUrl = parseRequestUrl(request.header("dataFrom"), url);
            currentDate = this.currentDate;
            token = this.token;
            zuultoken = this.zuultoken;
            dataFrom = this.dataFrom;
        }
        // Date and tokens are not part of the key, so one query keeps one entry across token
        // changes.
        final String urlKey = "url:" + parsedUrl;
        // Only the first values for a key are stored; a field absent from the JSON is saved as the
        // text null.
        if (null != diskLruCacheHelper && diskLruCacheHelper.get(urlKey) == null) {
            //存入当前时间和token
            diskLruCacheHelper.put(urlKey, currentDate + "," + token + "," + zuultoken);
        }
        //取出缓存的时间和token， 带上请求后台
        String cacheResult = null != diskLruCacheHelper ? diskLruCacheHelper.getAsString(urlKey) : "";
        // The rewritten url is used only when the request goes to the network below.
        if (!TextUtils.isEmpty(cacheResult)) {
            url = encodeUrl(parsedUrl, cacheResult);
        }

        //判断网络状态
        if (!NetworkUtil.isNetworkAvailable() || "dataSourceCache".equals(dataFrom)) {
            Response olderResponse = chain.proceed(request);
            return olderResponse;
        } else {
            //有网络时 按请求的max-age重写响应的缓存头
            Request.Builder builder = request.newBuilder().url(url);
            // Forwards dataFrom, taken from the JSON or from the original header, as a request
            // header.
            if(StringUtils.isNotEmpty(dataFrom)){
                builder.header("dataFrom", dataFrom);
            }
            Request newRequest = builder.build();
            Response response = chain.proceed(newRequest);
            String cacheControl = newRequest.cacheControl().toString();
            // maxAgeSeconds is -1 when the request sets no max-age, and that value then goes into
            // the response header.
            int maxAge = newRequest.cacheControl().maxAgeSeconds();
            String tempCacheControl = "get cache-control=" + cacheControl;
            String tempMaxAge = "get cache-control.maxAge=" + maxAge;
            // Network-only requests get max-age=0, so their stored response is stale at once.
            if("dataSourceNetwork".equals(dataFrom)){
                maxAge = 0;
            }

            // E.g. a request with max-age=60 gives the response header public, max-age=60, in
            // place of whatever the server sent.
            cacheControl = "public, max-age=" + maxAge;

            // 替换响应中原有的缓存头
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", cacheControl)
                    .build();
            return response;
        }

    }


    /**
     * 拼接当前时间，token等信息
     */
    private String encodeUrl(String url, String cacheResult) {
        // Puts the cached date and tokens, split from text like d,t,z, back into the raw JSON from
        // parseRequestUrl, URL-encodes it and keeps the parameters after the first &.
        try {
            StringBuilder sb = new StringBuilder();
            String[] tempArr = url.split("queryJson=");
            String tempStr = tempArr[1];
            // An & at index 0 is not treated as a cut, so then the whole tail is taken as JSON.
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
     * Decodes the queryJson JSON up to the first &, records currentDate, token, zuultoken and
     * dataFrom in the fields, then removes those along with sessionId and netVersion to form the
     * key URL. E.g. queryJson=%7B%22a%22%3A1%2C%22zuultoken%22%3A%22z%22%7D&p=2 becomes
     * queryJson={"a":1}&p=2, with zuultoken z recorded.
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
            // Measured before decoding, so the cut point matches the encoded length of the JSON.
            String otherParams = tempArr[1].substring(tempStr.length());
            tempStr = URLDecoder.decode(tempStr, "utf-8");

            //URL传json
            HashMap map = parseGsonToMap(tempStr);
            currentDate = DataUtils.convertToString(map.get("currentDate"));
            token = DataUtils.convertToString(map.get("token"));
            zuultoken = DataUtils.convertToString(map.get("zuultoken"));
            // A dataFrom in the JSON takes precedence over the header value and is removed from
            // the key.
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

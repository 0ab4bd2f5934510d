/*
 * Turns a string into a String-to-Object map. Input containing "linkUrl" loses a leading "{" and a
 * trailing "}", has every colon changed to "=", and goes to StringUtil.getLinkMap; any other input
 * is parsed by GsonUtil.toMap.
 */
package com.daldaro.ptbasicres.utils;

import com.daldaro.extlib.utils.GsonUtil;
import com.daldaro.extlib.utils.StringUtil;

import java.util.Map;

/**
 * @描述 map<->json工具类
 */
public class MapTranslateUtils {

    /**
     * json转为map方法
     */
    public static Map<String, Object> jsonToMap(String jsonStr) {
        Map<String, Object> map;
        // A null jsonStr throws NullPointerException here.
        if (jsonStr.contains("linkUrl")) {
            if (jsonStr.startsWith("{") && jsonStr.endsWith("}")) {
                // For example, "{a:1}" becomes "a=1" before it is parsed.
                map = StringUtil.getLinkMap(jsonStr.substring(1, jsonStr.length() - 1).replace(":", "="));
            } else if (jsonStr.startsWith("{") && !jsonStr.endsWith("}")) {
                map = StringUtil.getLinkMap(jsonStr.substring(1, jsonStr.length()).replace(":", "="));
            } else if (!jsonStr.startsWith("{") && jsonStr.endsWith("}")) {
                map = StringUtil.getLinkMap(jsonStr.substring(0, jsonStr.length() - 1).replace(":", "="));
            } else {
                map = StringUtil.getLinkMap(jsonStr.substring(0, jsonStr.length()).replace(":", "="));
            }
        } else {
            return GsonUtil.toMap(jsonStr);
        }
        return map;
    }

}

package com.daldaro.extlib.utils;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class StringUtil {

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text) && !"null".equals(text);
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    /**
     * Gender code to text: "1" male, "2" female, anything else empty.
     */
    public static String formatSex(String sex) {
        if ("1".equals(sex)) {
            return "男";
        } else if ("2".equals(sex)) {
            return "女";
        }
        return "";
    }

    /**
     * Parses "key=value,key=value" into an ordered map; quotes around keys and values are dropped
     * and only the first '=' of an entry splits it.
     */
    public static Map<String, Object> getLinkMap(String text) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (TextUtils.isEmpty(text)) {
            return map;
        }
        for (String entry : text.split(",")) {
            int index = entry.indexOf('=');
            if (index <= 0) {
                continue;
            }
            String key = unquote(entry.substring(0, index).trim());
            String value = unquote(entry.substring(index + 1).trim());
            map.put(key, value);
        }
        return map;
    }

    private static String unquote(String text) {
        if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
            return text.substring(1, text.length() - 1);
        }
        return text;
    }
}

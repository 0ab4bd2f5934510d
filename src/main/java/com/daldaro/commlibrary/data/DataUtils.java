/*
 * Converts loosely typed values, such as parsed map entries, into numbers, strings, lists and
 * maps, and falls back to a default or an empty collection instead of throwing. Every convertTo
 * method first treats null, a string that is blank after trimming, or the text "null" as missing.
 * The numeric converters then try the exact type's parser and retry through Double, while the
 * collection converters return the given object itself when its runtime type fits. A separate
 * formatter turns byte counts into B, KB, MB or GB text.
 */
package com.daldaro.commlibrary.data;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 字符串转换工具类
 */

public class DataUtils {

    /**
     *  如果返回的字节数太长，以方便的单位返回结果大小
     *  Formats the given size as a String in B, KB, MB or GB.
     *
     * @param size the size, in bytes, to be formatted
     * @return the formatted size String
     */
    @SuppressLint("DefaultLocale")
    public static String byte2FitMemorySize(long size) {
        // Negative input yields this message text, not a size, so callers get a String either way.
        if (size < 0) {
            return "shouldn't be less than zero!";
        } else if (size < 1024) {
            // Each branch divides by its unit and adds 5E-4 before the %.3f rounding: 1025 bytes
            // gives 1.0009765625 + 0.0005 = 1.0014765625, shown as 1.001KB. The format uses the
            // default locale, so the decimal separator follows the device settings.
            return String.format("%.3fB", (double) size + 5E-4);
        } else if (size < 1048576) {
            return String.format("%.3fKB", (double) size / 1024 + 5E-4);
        } else if (size < 1073741824) {
            return String.format("%.3fMB", (double) size / 1048576 + 5E-4);
        } else {
            return String.format("%.3fGB", (double) size / 1073741824 + 5E-4);
        }
    }

    public static ArrayList<HashMap> convertToArrayListMaps(Object obj) {
        // Missing input gives a fresh empty list rather than null.
        if (null == obj || "".equals(obj.toString().trim()) || "null".equals(obj.toString().trim())) {
            return new ArrayList<HashMap>();
        }
        try {
            if (obj instanceof List) {
                // The same list object is returned, not a copy, and its elements are not checked.
                // A List that is not an ArrayList fails this cast with ClassCastException and
                // falls to the empty list below.
                return (ArrayList<HashMap>) obj;
            } else {
                return new ArrayList<HashMap>();
            }
        } catch (Exception e) {
            return new ArrayList<HashMap>();
        }
    }

    /**
     * 如果 obj 不能转换成float 则返回 defaultValue .
     *
     * @param obj          待转换类型.
     * @param defaultValue 默认值.
     * @return float .
     */
    public static float convertToFloat(Object obj, float defaultValue) {
        float converted;
        if (null == obj || "".equals(obj.toString().trim()) || "null".equals(obj.toString().trim())) {
            return defaultValue;
        }

        try {
            // The untrimmed toString text is parsed; on failure it is tried again through Double
            // before giving up.
            converted = Float.valueOf(obj.toString());
        } catch (Exception e) {
            try {
                converted = Double.valueOf(obj.toString()).floatValue();
            } catch (Exception e2) {
                return defaultValue;
            }
        }

        return converted;
    }

    /**
     * 如果 obj 不能转换为int, 则返回 defaultValue.
     *
     * @param obj          待转换的类型.
     * @param defaultValue 默认值.
     * @return int 类型.
     */
    public static int convertToInt(Object obj, int defaultValue) {
        int converted;
        if (null == obj || "".equals(obj.toString().trim()) || "null".equals(obj.toString().trim())) {
            return defaultValue;
        }

        try {
            // Integer.valueOf rejects decimals and surrounding spaces, so "3.7" falls to Double
            // and is truncated toward zero to 3, and "-3.7" to -3. Values beyond int range
            // saturate, so "1e10" becomes Integer.MAX_VALUE.
            converted = Integer.valueOf(obj.toString());
        } catch (Exception e) {
            try {
                converted = Double.valueOf(obj.toString()).intValue();
            } catch (Exception e2) {
                return defaultValue;
            }
        }

        return converted;
    }


    public static List<HashMap> convertToListMaps(Object obj) {
        if (null == obj || "".equals(obj.toString().trim()) || "null".equals(obj.toString().trim())) {
            return new ArrayList<HashMap>();
        }
        try {
            if (obj instanceof List) {
                // Any List type passes and is returned unchanged; the generic cast is not checked
                // at runtime, so wrong element types show up only when the elements are read.
                return (List<HashMap>) obj;
            } else {
                return new ArrayList<HashMap>();
            }
        } catch (Exception e) {
            return new ArrayList<HashMap>();
        }
    }

    public static long convertToLong(Object obj, long defaultValue) {
        long converted;
        if (null == obj || "".equals(obj.toString().trim()) || "null".equals(obj.toString().trim())) {
            return defaultValue;
        }

        try {
            // As for int, a decimal string such as "12.9" falls to the Double path and becomes 12.
            converted = Long.valueOf(obj.toString());
        } catch (Exception e) {
            try {
                converted = Double.valueOf(obj.toString()).longValue();
            } catch (Exception e2) {
                return defaultValue;
            }
        }

        return converted;
    }

    public static HashMap<String, Object> convertToMap(Object obj) {
        if (null == obj || "".equals(obj.toString().trim()) || "null".equals(obj.toString().trim())) {
            return new HashMap<String, Object>();
        }
        try {
            // Only HashMap and its subclasses pass; any other Map implementation gives an empty
            // map.
            if (obj instanceof HashMap) {
                return (HashMap<String, Object>) obj;
            } else {
                return new HashMap<String, Object>();
            }
        } catch (Exception e) {
            return new HashMap<String, Object>();
        }
    }

    /**
     * 如果 obj 不能转换为string, 则返回 “”
     *
     * @param obj 待转换的类型.
     * @return string.
     */
    public static String convertToString(Object obj) {
        return convertToString(obj, "");
    }

    /**
     * 将 obj 转换为 string.
     *
     * @param obj          待转换的类型.
     * @param defaultValue 默认值.
     * @return string.
     */
    public static String convertToString(Object obj, String defaultValue) {
        String converted;
        // Whitespace-only text also counts as missing, but text that passes is returned untrimmed:
        // " a " stays " a ".
        if (null == obj || "".equals(obj.toString().trim()) || "null".equals(obj.toString().trim())) {
            return defaultValue;
        }
        try {
            converted = obj.toString();
        } catch (Exception e) {
            return defaultValue;
        }
        return converted;
    }
}

/*
 * Trims surrounding spaces before parsing, so " 42 " gives 42, while "4.2" or a value beyond int
 * range gives defaultValue.
 */
package com.daldaro.modulationsdk.utils;

/**
 * String helpers of the SDK.
 */
public class StringUtils {

    /**
     * The int the string holds, or defaultValue when it is null or not a number.
     */
    public static int getIntValue(String value, int defaultValue) {
        if (value == null) return defaultValue;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}

/*
 * Tests whether all given strings are non-empty and equal ignoring case.
 */
package com.daldaro.basicres.tracelog.util;

import android.text.TextUtils;

public class StringUtils {

    /**
     * 字符串相等判断（忽略大小写，任一为空则不相等）
     */
    public static boolean isEquals(String... strings) {
        // Each string is compared with the one before it, so isEquals("a", "A", "a") is true, any
        // null or "" gives false, and no arguments gives true.
        String temp = null;
        for (String s : strings) {
            if (TextUtils.isEmpty(s))
                return false;
            if (temp != null) {
                if (!s.equalsIgnoreCase(temp))
                    return false;
            }
            temp = s;
        }
        return true;
    }
}

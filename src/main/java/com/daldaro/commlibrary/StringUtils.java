/*
 * String emptiness checks, integer parsing with a fallback, and MD5 hex digests.
 */
package com.daldaro.commlibrary;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 非空判断：null、空白串与 "null" 都算空
     */
    public static boolean isNotEmpty(String str) {
        // Both tests use the trimmed text, so "  null " and "   " count as empty.
        return str != null && str.trim().length() > 0 && !"null".equals(str.trim());
    }

    /**
     * 转换成 int，不能转换时返回 defaultValue
     */
    public static int getIntValue(String str, int defaultValue) {
        if (!isNotEmpty(str)) {
            return defaultValue;
        }
        try {
            // " 42 " gives 42; "4.2", or a value outside the int range, gives defaultValue.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 32 位小写 MD5，str 为 null 时返回 null
     */
    public static String md5Encrypt(String str) {
        if (str == null) {
            return null;
        }
        try {
            // The text is hashed as UTF-8, giving 16 bytes and so 32 hex characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The high nibble comes first. The & 0xf drops the sign bits, so the byte 0xa5
                // (-91) becomes the digits a and 5.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}

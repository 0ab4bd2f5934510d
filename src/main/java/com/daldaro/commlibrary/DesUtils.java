/*
 * Delegates to StringUtils.md5Encrypt, so null input gives null.
 */
package com.daldaro.commlibrary;

/**
 * 加密工具类
 */
public class DesUtils {

    /**
     * MD5 摘要（32 位小写十六进制）
     */
    public static String md5Encode(String str) {
        return StringUtils.md5Encrypt(str);
    }
}

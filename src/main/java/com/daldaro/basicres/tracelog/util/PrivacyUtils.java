/*
 * Encodes strings to Base64 and decodes them back with Android's Base64 in DEFAULT mode, using the
 * platform charset for the bytes.
 */
package com.daldaro.basicres.tracelog.util;

import android.util.Base64;

public class PrivacyUtils {

    /**
     * 字符串base64编码成字符串
     *
     */
    public static String encryptInfo(String text) {
        // DEFAULT mode wraps long output and ends it with a newline, which decodeInfo accepts.
        return Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
    }

    /**
     * 字符串base64解码成字符串
     *
     */
    public static String decryptInfo(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT));
    }
}

/*
 * Thin wrappers over java.net URL form encoding and android.util.Base64. The URL methods default
 * to UTF-8 and hand back the input untouched when the charset name is not supported. The Base64
 * methods all pass NO_WRAP, so encoded output has no line breaks.
 */
package com.daldaro.commlibrary.encode;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class EncodeUtils {
/*
URL编解码
Base64编解码

 */

    /*
     **********************************URL************************************
     */

    public static String urlEncode(String input) {
        return urlEncode(input, "UTF-8");
    }

    public static String urlEncode(String input, String charset) {
        try {
            // Form encoding turns spaces into "+" and reserved characters into %XX of their bytes
            // in the charset: "a b&c" becomes "a+b%26c".
            return URLEncoder.encode(input, charset);
        } catch (UnsupportedEncodingException e) {
            return input;
        }
    }

    public static String urlDecode(String input) {
        return urlDecode(input, "UTF-8");
    }

    /**
     * URL 解码
     *
     * @return String
     */
    public static String urlDecode(String input, String charset) {
        try {
            // Decoding turns "+" back into a space; a malformed escape such as "%zz" throws
            // IllegalArgumentException, which is not caught here.
            return URLDecoder.decode(input, charset);
        } catch (UnsupportedEncodingException e) {
            return input;
        }
    }

    /*
     ************************Base64编码********************************
     */

    /**
     * Base64编码
     *
     * @param input 要编码的字节数组
     * @return 编码后的字节数组
     */
    public static byte[] base64Encode(byte[] input) {
        return Base64.encode(input, Base64.NO_WRAP);
    }

    /**
     * Base64编码
     *
     * @param input 要编码的字符串
     * @return 编码后的字节数组
     */
    public static byte[] base64Encode(String input) {
        // getBytes() uses the platform default charset, so the encoded bytes depend on it, unlike
        // the URL methods, which name UTF-8.
        return base64Encode(input.getBytes());
    }

    /**
     * Base64编码，不换行
     *
     * @param input byte[] 要编码的字节数组
     * @return String
     */
    public static String base64EncodeString(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    /****************************Base64解码******************************/

    /**
     * Base64解码
     *
     * @param input 要解码的字节数组
     * @return 解码后的字节数组
     */
    public static byte[] base64Decode(byte[] input) {
        return Base64.decode(input, Base64.NO_WRAP);
    }

    /**
     * Base64解码
     *
     * @param input 要解码的字符串
     * @return 解码后的字节数组
     */
    public static byte[] base64Decode(String input) {
        // Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
        return Base64.decode(input, Base64.NO_WRAP);
    }

}

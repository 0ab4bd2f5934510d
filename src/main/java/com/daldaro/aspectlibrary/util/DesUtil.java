/*
 * Hashing and DES helpers. Two static MD5 functions return lowercase hex digests. Each instance
 * holds an encrypt cipher and a decrypt cipher built from one key, so strings can be turned into
 * hex ciphertext and back.
 */
package com.daldaro.aspectlibrary.util;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * @Description: des加解密工具类
 */
public class DesUtil {
    private Cipher ecipher;
    private Cipher dcipher;
    /**
     * Key used by the no-argument constructor.
     */
    private static String strDefaultKey = "national";

    public static void main(String[] args) {
        String time = "2016-11-22 18:22:30";
        String key = "YOUR_SECRET_KEY";// 密钥
        System.out.println("------>" + DesUtil.md5(time, key));
    }

    public static String md5(String time, String key) {
        // A null or empty time yields an empty string without hashing; otherwise the key is
        // appended to the time before digesting.
        if (time != null && !time.isEmpty()) {
            //密钥加盐
            String string = time + key;
            //md5签名运算
            MessageDigest messageDigest = null;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
                // getBytes here uses the platform default charset, so non-ASCII input can hash
                // differently between platforms, unlike md5Encode, which uses UTF-8.
                byte[] byteArray = messageDigest.digest(string.getBytes());

                String md5StrBuff = "";
                for (int i = 0; i < byteArray.length; i++) {
                    // Single-digit bytes get a leading zero so every byte gives two characters;
                    // for example, 0x0A becomes "0a", and the result is always 32 characters long.
                    if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                        md5StrBuff += "0" + Integer.toHexString(0xFF & byteArray[i]);
                    else
                        md5StrBuff += Integer.toHexString(0xFF & byteArray[i]);

                }
                return md5StrBuff;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            return "";
        } else {
            return "";
        }
    }

    /**
     * 返回字符串UTF-8编码的MD5十六进制串
     */
    public static String md5Encode(String origin) {
        String resultString = null;
        try {
            // A null origin throws NullPointerException. The checked exceptions below are rethrown
            // unchecked because every Java platform must support both MD5 and UTF-8.
            byte[] d = MessageDigest.getInstance("MD5").digest(origin.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(d.length * 2);
            for (byte b : d) {
                int bb = b & 0xFF;
                if (bb < 0x10)
                    sb.append('0');
                sb.append(Integer.toHexString(bb));
            }
            resultString = sb.toString();
        } catch (NoSuchAlgorithmException impossible) {
            throw new RuntimeException("Huh, MD5 should be supported?", impossible);
        } catch (UnsupportedEncodingException impossible) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", impossible);
        }
        return resultString;
    }

    public DesUtil() throws Exception {
        this(strDefaultKey);
    }

    public DesUtil(String strKey) {
        try {
            // Failures in key creation or cipher setup are printed and swallowed, leaving the
            // ciphers null, so later encrypt or decrypt calls throw NullPointerException.
            Key key = getKey(strKey.getBytes());
            ecipher = Cipher.getInstance("DES");
            ecipher.init(Cipher.ENCRYPT_MODE, key);
            dcipher = Cipher.getInstance("DES");
            dcipher.init(Cipher.DECRYPT_MODE, key);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String encrypt(String str) throws Exception {
        return byteArr2HexStr(encrypt(str.getBytes()));
    }

    public byte[] encrypt(byte[] arrB) throws Exception {
        return ecipher.doFinal(arrB);
    }

    public String decrypt(String strMsg) throws Exception {
        // The decrypted bytes are decoded with the platform default charset, matching the getBytes
        // call in encrypt.
        return new String(decrypt(hexStr2ByteArr(strMsg)));
    }

    public byte[] decrypt(byte[] arrB) throws Exception {
        return dcipher.doFinal(arrB);
    }


    private Key getKey(byte[] arrBTmp) throws Exception {
        // Takes the first 8 bytes of the key and zero-pads shorter keys, so "abc" becomes a, b, c
        // followed by five zero bytes; longer keys are truncated.
        byte[] arrB = new byte[8];
        for (int i = 0; i < arrBTmp.length && i < arrB.length; i++) {
            arrB[i] = arrBTmp[i];
        }
        return new SecretKeySpec(arrB, "DES");
    }

    public byte[] hexStr2ByteArr(String strIn) throws Exception {
        byte[] arrB = strIn.getBytes();
        int iLen = arrB.length;
        byte[] arrOut = new byte[iLen / 2];
        // Reads two characters per byte, so "0aff" gives 0x0A and 0xFF, which is stored as -1;
        // input of odd length throws when it reaches the last character.
        for (int i = 0; i < iLen; i = i + 2) {
            String strTmp = new String(arrB, i, 2);
            arrOut[i / 2] = (byte) Integer.parseInt(strTmp, 16);
        }
        return arrOut;
    }

    public String byteArr2HexStr(byte[] arrB) throws Exception {
        int iLen = arrB.length;

        StringBuffer sb = new StringBuffer(iLen * 2);
        for (int i = 0; i < iLen; i++) {
            int intTmp = arrB[i];
            // Lifts negative bytes into the range 0..255, so -1 becomes 255 and prints as "ff";
            // values under 16 get a leading zero.
            while (intTmp < 0) {
                intTmp = intTmp + 256;
            }
            if (intTmp < 16) {
                sb.append("0");
            }
            sb.append(Integer.toString(intTmp, 16));
        }
        return sb.toString();
    }
}

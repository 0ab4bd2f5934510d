/*
 * Static text helpers with no shared state. The two parsers, getLinkMap and replaceEscape, hand
 * their per-piece work to a private helper: unquote for trimmed keys and values, and unescape for
 * the letter after a backslash.
 */
package com.daldaro.extlib.utils;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class StringUtil {

    public static boolean isNotEmpty(String text) {
        // The literal text "null" counts as empty too: isNotEmpty("null") and isNotEmpty("") are
        // false, while isNotEmpty(" ") is true.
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
        // Every comma splits, even one inside quotes: "a=1,2" maps a to "1", and the piece "2" is
        // skipped because it has no '='.
        for (String entry : text.split(",")) {
            int index = entry.indexOf('=');
            // -1 means there is no '=', and 0 means an empty key; both skip the entry. A repeated
            // key keeps its first position in the map but takes the later value.
            if (index <= 0) {
                continue;
            }
            String key = unquote(entry.substring(0, index).trim());
            String value = unquote(entry.substring(index + 1).trim());
            map.put(key, value);
        }
        return map;
    }

    /**
     * Turns the JSON escapes (backslash b, r, n, t and backslash itself) back into the characters
     * they stand for, for those characters that chars holds; other escapes stay as they are.
     */
    public static String replaceEscape(String text, String chars) {
        if (text == null || text.indexOf('\\') < 0) {
            return text;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A backslash at the very end has no letter after it and is copied unchanged.
            if (c == '\\' && i + 1 < text.length()) {
                char unescaped = unescape(text.charAt(i + 1));
                if (unescaped != 0 && chars.indexOf(unescaped) >= 0) {
                    out.append(unescaped);
                    // Skipping the letter stops a decoded backslash from starting another escape:
                    // backslash, backslash, n with a backslash in chars gives backslash then n,
                    // not a newline.
                    i++;
                    continue;
                }
            }
            out.append(c);
        }
        return out.toString();
    }

    private static char unescape(char letter) {
        switch (letter) {
            case 'b': return '\b';
            case 'r': return '\r';
            case 'n': return '\n';
            case 't': return '\t';
            case '\\': return '\\';
            default: return 0;
        }
    }

    private static String unquote(String text) {
        if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
            return text.substring(1, text.length() - 1);
        }
        return text;
    }
}

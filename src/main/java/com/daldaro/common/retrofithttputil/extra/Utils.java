/*
 * Small precondition checks and a locale-aware format helper for this package.
 */
package com.daldaro.common.retrofithttputil.extra;

import android.text.TextUtils;

import java.util.Locale;

final class Utils {

    private Utils() {
    }

    /**
     * Returns its argument so the check can sit inline in an assignment.
     */
    static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /**
     * Returns the text when it is neither null nor empty, otherwise throws IllegalArgumentException.
     */
    static String nullOrNil(String text, String message) {
        // TextUtils.isEmpty is true for null and "" only, so whitespace such as "  " passes.
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException(message);
        }
        return text;
    }

    static boolean isArrayEmpty(Object[] array) {
        // Treats null and zero length alike as empty.
        return array == null || array.length == 0;
    }

    static String format(String format, Object... args) {
        // Uses the device's default locale, so numbers follow it. For example, "%.1f" of 1.5 gives
        // "1,5" under a German locale.
        return String.format(Locale.getDefault(), format, args);
    }
}

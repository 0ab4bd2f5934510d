/*
 * Clipboard helper that does nothing when the clipboard service is unavailable.
 */
package com.daldaro.extlib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class Utils {

    /**
     * Puts the text on the system clipboard.
     */
    public static void setPrimaryClip(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // A plain-text clip with a null label replaces whatever primary clip was there.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }
}

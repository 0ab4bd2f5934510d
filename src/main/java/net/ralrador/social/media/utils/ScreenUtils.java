/*
 * Reads the system brightness setting and applies a brightness to an Activity's window only,
 * leaving the system setting unchanged.
 */
package net.ralrador.social.media.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * The screen brightness (0–255) for the player's swipe gesture: read from the system setting, set on the
 * player's window only.
 */
public class ScreenUtils {

    public static int getScreenBrightness(Context context) {
        // Returns 125 when the setting is not found.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
    }

    public static void setLight(Context context, int brightness) {
        // Any non-Activity context is ignored without error.
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            // Maps the 0–255 value to the window's 0–1 range; for example, 128 gives about 0.502.
            params.screenBrightness = brightness / 255f;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }
}

// Stand-in for badgenumberlibrary (com.ibeiliao.badgenumberlibrary), which no registry here serves: the members this app calls.
package com.ibeiliao.badgenumberlibrary.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Shows a number on the app's launcher icon by the launcher badge broadcast.
 */
public class BadgeNumberManager {
    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    private final Context context;

    private BadgeNumberManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static BadgeNumberManager from(Context context) {
        return new BadgeNumberManager(context);
    }

    /** Sets the number on the launcher icon; 0 clears it. */
    public void setBadgeNumber(int number) {
        // Sends only the generic launcher badge broadcast, whatever the device, unlike
        // badgenumberlibrary, which picks a way of setting the badge that suits the device maker.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch == null ? null : launch.getComponent();
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", Math.max(number, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher == null ? "" : launcher.getClassName());
        context.sendBroadcast(intent);
    }
}

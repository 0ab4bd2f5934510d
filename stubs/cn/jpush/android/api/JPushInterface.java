// Stand-in for JPush (cn.jiguang.sdk:jpush), a push service that is not served and is not rebuilt here: the
// calls the app makes are accepted and go nowhere.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /**
     * Reports to the push service that the user opened a notification; there is no service here.
     */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
    }
}

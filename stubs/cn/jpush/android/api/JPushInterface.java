// Stand-in for JPush (cn.jiguang.sdk:jpush), a push service that is not served and is not rebuilt here. The app's
// calls are accepted; what the service would do on the phone (a registration id issued, a notification shown or
// tapped) is done by the stand-in-only methods below, which broadcast the event to the app's receiver as the SDK does.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "cn.jpush.android.KIND";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String KIND_ARRIVED = "notification_arrived";
    public static final String KIND_OPENED = "notification_opened";
    public static final String KIND_REGISTER = "register";

    /**
     * Reports to the push service that the user opened a notification; there is no service here.
     */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
    }

    /** Stand-in only: the service issued this registration id to the phone. */
    public static void register(Context context, String registrationId) {
        broadcast(context, KIND_REGISTER, registrationId);
    }

    /** Stand-in only: the notification reached the phone and shows. */
    public static void notificationArrived(Context context, NotificationMessage message) {
        broadcast(context, KIND_ARRIVED, message);
    }

    /** Stand-in only: the user tapped the notification. */
    public static void notificationOpened(Context context, NotificationMessage message) {
        broadcast(context, KIND_OPENED, message);
    }

    private static void broadcast(Context context, String kind, Serializable message) {
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE).addCategory(context.getPackageName())
                .setPackage(context.getPackageName()).putExtra(EXTRA_KIND, kind).putExtra(EXTRA_MESSAGE, message));
    }
}

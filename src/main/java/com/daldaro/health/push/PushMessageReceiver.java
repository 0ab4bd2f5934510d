/*
 * Handles JPush SDK callbacks for notifications, custom messages, commands, connection state and
 * registration. When a notification is opened, it reports the open to Sensors tracking, reads
 * `deepLinkPath` from the notification's extras JSON through `parsePushDeepLinkPath`, and passes
 * that path to `CommonJumpUtil`. Two paths save a push token in `SavePreferences` under
 * `device_token`: `onRegister` and a successful command 2005. Both then call
 * `PushUtil.createPushToken`, but only when a `device_id` is already stored, so that id must be
 * saved first for the token to be created here. The other callbacks build text strings and nothing
 * else.
 */
package com.daldaro.health.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.daldaro.basicres.notifydd.PerformanceReportManager;
import com.daldaro.biz.BadgeUtil;
import com.daldaro.biz.services.util.CommonJumpUtil;
import com.daldaro.commlibrary.SensorsManager;
import com.daldaro.commlibrary.StringUtils;
import com.daldaro.commlibrary.preferences.SavePreferences;
import com.daldaro.ptbasicres.utils.PushUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

// 自定义接收器
public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "JIGUANG-JPush";

    /**
     * 接收通知回调方法。
     *
     * @param context       上下文
     * @param notifyMessage 通知消息
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notifyMessage) {
        String msgContent = "收到通知回调==" + notifyMessage.notificationExtras;
        // Called on each arrival, before any field of the message is read, so the badge is removed
        // even when the extras are empty.
        BadgeUtil.removeBadgeCount(context);
    }

    /**
     * 接收点击通知栏消息后的回调方法
     *
     * @param context       上下文
     * @param notifyMessage 通知消息
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notifyMessage) {
        if (context != null && notifyMessage != null) {
            // Tracking needs both a context and a message; the extras, title and content go to the
            // helper as they are, with `null` as the last argument.
            PushAutoTrackHelper.trackJPushAppOpenNotification(notifyMessage.notificationExtras,
                    notifyMessage.notificationTitle, notifyMessage.notificationContent, null);
        }
        String msgContent = "[点击通知]== " + notifyMessage.toString();
        // The DingTalk robot's webhook comes from the setting health.dingtalk.url; unset, nothing is sent.
        String webhookUrl = System.getProperty("health.dingtalk.url");
        if (webhookUrl != null) {
            PerformanceReportManager.getInstance().notifyToDD("PUSH", "PushMessageReceiver -- push->" + "data = " + notifyMessage.toString(), webhookUrl, null);
        }
        // The extras are expected to hold a JSON object, and this method reads only its
        // `deepLinkPath` key.
        String alert = notifyMessage.notificationExtras;
        // With no context or empty extras, the method returns before parsing, so no jump is made.
        if (context == null || TextUtils.isEmpty(alert)) {
            return;
        }
        String targetUrl = parsePushDeepLinkPath(alert);
        // `parsePushDeepLinkPath` returns an empty string when the key is missing or the JSON is
        // invalid, and that empty string is still passed to `jump`.
        new CommonJumpUtil(context).jump(targetUrl, null, -1);

    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {

        String msgContent = "收到消息==" + customMessage.toString();

    }


    /**
     * 上报推送点击埋点事件
     */
    private void clickPushTrack(String deepLinkPath, String pushTitle, String pushContent, String pushExtras, String msgId, String eventName, String pageName) {
        // Only `eventName` reaches the tracker, and the property map sent with it is empty.
        HashMap<String, Object> map = new HashMap<>();
        SensorsManager.Companion.getInstance().trackSensors(eventName, map);
    }

    /**
     * Returns the `deepLinkPath` string from the JSON text, or "" when parsing fails. Example:
     * {"deepLinkPath":"home"} gives "home", and "abc" throws `JSONException`, which is printed
     * before "" is returned.
     */
    public static String parsePushDeepLinkPath(String alertData) {
        String deepLinkPath = "";
        try {
            JSONObject rootData = new JSONObject(alertData);
            // `optString` gives "" rather than throwing when the key is absent.
            deepLinkPath = rootData.optString("deepLinkPath");
            String tip = "deepLinkPath=" + deepLinkPath;
            return deepLinkPath;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return deepLinkPath;
    }


    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        // Reads the action extra from the intent's extras bundle; when it is absent, the method
        // returns at once.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        if (nActionExtra == null) {
            return;
        }
    }


    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        String msgContent = "[onCommandResult] " + cmdMessage;
        if (cmdMessage == null) {
            return;
        }
        String tip;
        // Only command codes 10000 and 2005 do anything; every other code falls to the empty
        // default.
        switch (cmdMessage.cmd) {
            case 10000:
                Bundle bundle = cmdMessage.extra;
                if (bundle != null) {
                    String token = bundle.getString("token");
                    // Maps the platform number to a display label for the token message. Numbers 1
                    // to 6 and 8 have labels, and any other number, 7 included, keeps "unkown".
                    int platform = cmdMessage.extra.getInt("platform");

                    String platformName = "unkown";
                    switch (platform) {

                        case 1:
                            platformName = "小米";
                            break;
                        case 2:
                            platformName = "华为";
                            break;
                        case 3:
                            platformName = "魅族";
                            break;
                        case 4:
                            platformName = "OPPO";
                            break;
                        case 5:
                            platformName = "VIVO";
                            break;
                        case 6:
                            platformName = "ASUS";
                            break;
                        case 8:
                            platformName = "FCM";
                            break;
                        default:

                    }

                    tip = "获取到 " + platformName + " 的token:" + token;

                }
                break;
            case 2005:

                // Only a zero `errorCode` with a non-null `msg` counts as success. Then `msg` is
                // saved as `device_token`, replacing any registration ID that `onRegister` saved
                // under the same key.
                if (cmdMessage.errorCode == 0 && null != cmdMessage.msg) {

                    tip = "三方通道注册 " + cmdMessage.msg;
                    SavePreferences.setData("device_token", cmdMessage.msg);

                    String deviceId = SavePreferences.getString("device_id");
                    tip = "deviceId" + " =  " + deviceId;
                    // Without a stored `device_id`, the new token is saved but no push token is
                    // created.
                    if (StringUtils.isNotEmpty(deviceId)) {
                        PushUtil.createPushToken(deviceId);
                    }

                }
                break;
            default:

                break;
        }

    }

    @Override
    public void onConnected(Context context, boolean isConnected) {

        String msgContent = "长连接状态回调==" + "isConnected==" + isConnected;

    }


    /**
     * 注册成功回调：保存 RegistrationID，已有设备 ID 时创建推送令牌。
     */
    @Override
    public void onRegister(Context context, String registrationId) {

        String msgContent = "注册成功回调==" + "registrationId==" + registrationId;
        // Uses the same key as command 2005, so whichever callback runs last decides the stored
        // token.
        SavePreferences.setData("device_token", registrationId);
        String deviceId = SavePreferences.getString("device_id");
        // Same guard as command 2005: token creation waits until a device id has been stored.
        if (StringUtils.isNotEmpty(deviceId)) {
            PushUtil.createPushToken(deviceId);
        }
    }


    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notifyMessage) {

        String msgContent = "清除通知回调==" + notifyMessage.toString();

    }
}

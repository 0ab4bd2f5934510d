/*
 * Registers Android notification channels on API 26 and later: createChannelId first creates the
 * shared default channel group, then picks a preset by channel id, puts the channel in that group
 * and hands it to the NotificationManager. Two private builders hold the presets: a loud
 * high-importance one with lights, badge and do-not-disturb bypass, and a silent
 * minimum-importance one. Any id outside the known constants falls back to the default channel, so
 * the created channel's id matches the argument only for the listed constants.
 */
package com.daldaro.ptbasicres.constants;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.daldaro.basicres.R;
import com.daldaro.ptbasicres.base.ApplicationContext;

import java.util.ArrayList;
import java.util.List;

public class NotificationChannelConfig {
    public static final String CHANNEL_GROUP_ID = "channel_group_default";
    private static final String CHANNEL_GROUP_NAME = "默认渠道组";
    public static final String CHANNEL_DEFAULT = "channel_default";
    private static final String CHANNEL_DEFAULT_NAME = "默认渠道";
    public static final String CHANNEL_TOCUREDT_IM = "channel_tocuredt_im";
    private static final String CHANNEL_TOCUREDT_IM_NAME = "诊疗IM";

    public static final String CHANNEL_IM_MESSAGE = "imMessageNotificationChannel";
    private static final String CHANNEL_IM_MESSAGE_NAME = "IM通知";

    public static final String CHANNEL_UM_MESSAGE = "channel_um_message";
    private static final String CHANNEL_UM_MESSAGE_NAME = "友盟推送";
    public static final String CHANNEL_UPLOAD_VIDEO = "channel_upload_video";
    private static final String CHANNEL_UPLOAD_VIDEO_NAME = "上传视频";
    /**
     * Callers must check for API 26 (O) first, and a null channelId throws NullPointerException at
     * the String switch. Each call registers the group again, and Android keeps an existing
     * channel's user-visible behaviour, so changed presets only reach new ids or fresh installs.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void createChannelId(String channelId, NotificationManager notificationManager) {
        List<NotificationChannelGroup> groups = new ArrayList<>();
        groups.add(new NotificationChannelGroup(CHANNEL_GROUP_ID, CHANNEL_GROUP_NAME));
        notificationManager.createNotificationChannelGroups(groups);
        NotificationChannel notificationChannel = null;
        switch (channelId) {
            case CHANNEL_IM_MESSAGE:
                notificationChannel = getDefaultNotificationChannel(channelId, CHANNEL_IM_MESSAGE_NAME);
                notificationChannel.enableVibration(true);
                // The pattern is in milliseconds: wait 0, vibrate 100, then pause 1000.
                notificationChannel.setVibrationPattern(new long[]{0, 100, 1000});
                break;
            case CHANNEL_TOCUREDT_IM:
                notificationChannel = getDefaultNotificationChannel(channelId, CHANNEL_TOCUREDT_IM_NAME);
                break;
            case CHANNEL_UM_MESSAGE:
                notificationChannel = getDefaultNotificationChannel(channelId, CHANNEL_UM_MESSAGE_NAME);
                break;
            case CHANNEL_UPLOAD_VIDEO:
                notificationChannel = getNoTipNotificationChannel(channelId, CHANNEL_UPLOAD_VIDEO_NAME);
                break;
            default:
                // Uses CHANNEL_DEFAULT rather than channelId, so an unknown id such as "x" creates
                // channel_default.
                notificationChannel = getDefaultNotificationChannel(CHANNEL_DEFAULT, CHANNEL_DEFAULT_NAME);
                break;
        }
        //设置通道组
        notificationChannel.setGroup(CHANNEL_GROUP_ID);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static NotificationChannel getDefaultNotificationChannel(String channelId, String group) {
        NotificationChannel channel;
        channel = new NotificationChannel(channelId, group, NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true); // 设置提示灯
        channel.setLightColor(ContextCompat.getColor(ApplicationContext.context, R.color.color_primary)); // 设置提示灯颜色
        channel.setShowBadge(true); // 显示角标
        channel.setBypassDnd(true);//绕过免打扰模式
        return channel;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static NotificationChannel getNoTipNotificationChannel(String channelId, String group) {
        NotificationChannel channel;
        // Minimum importance plus a null sound keeps this channel silent and low in the
        // notification shade.
        channel = new NotificationChannel(channelId, group, NotificationManager.IMPORTANCE_MIN);
        channel.setSound(null, null);
        return channel;
    }

}

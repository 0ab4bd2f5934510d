/*
 * Sorts push message payloads into display types and registers this device's push token with the
 * server. getMessageType parses the JSON payload and maps its messageFirstRelust and messageType
 * fields to one of four int constants, and the source-only MsgType annotation limits callers to
 * those constants. createPushToken adds the customer id, the stored device_token preference, the
 * site id and the device model to the shared base parameter map. It then posts that map on an IO
 * thread, and results come back on the main thread.
 */
package com.daldaro.ptbasicres.utils;

import android.os.Build;

import androidx.annotation.IntDef;

import com.daldaro.commlibrary.StringUtils;
import com.daldaro.commlibrary.preferences.SavePreferences;
import com.daldaro.common.retrofithttputil.callback.AbstractObserver;
import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil;
import com.daldaro.config.AppBizClient;
import com.daldaro.extlib.config.UserMgr;
import com.daldaro.extlib.http.entity.BaseResponse;
import com.daldaro.extlib.network.retrofit.RetrofitClient;
import com.daldaro.ptbasicres.api.CommApiService;
import com.daldaro.ptbasicres.base.WebFrontUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 推送工具类
 */
public class PushUtil {
    private static final String TAG = "JIGUANG-push";

    public static final int MSG_TYPE_COMPAT_INBOX_V1 = 0;      //老版本兼容，1-4的通知类型
    public static final int MSG_TYPE_COMPAT_INBOX_V5 = 1;      //老版本v5兼容，显示通知栏
    public static final int MSG_TYPE_COMPAT_BIG_PICTURE_V5 = 2; //老版本v5兼容，显示大图通知栏
    public static final int MSG_TYPE_ERROR = -1;


    @MsgType
    public static int getMessageType(String msg) {
        if (StringUtils.isNotEmpty(msg)) {
            try {
                String logsg = "=====msg====" + msg;
                JSONObject jsonObject = new JSONObject(msg);
                String imageUrl = jsonObject.optString("imageUrl");
                String messageFirstRelust = jsonObject.optString("messageFirstRelust");
                String messageType = jsonObject.optString("messageType");
                // Values 1 to 4 in messageFirstRelust, or a messageType of 2, win over a value of
                // 5. For example, {"messageFirstRelust":"5","messageType":"2"} returns
                // MSG_TYPE_COMPAT_INBOX_V1.
                if ("1".equals(messageFirstRelust) || "2".equals(messageFirstRelust) ||
                        "3".equals(messageFirstRelust) || "4".equals(messageFirstRelust) || "2".equals(messageType)) {
                    return MSG_TYPE_COMPAT_INBOX_V1;
                } else if ("5".equals(messageFirstRelust)) {
                    // optString returns an empty string for a missing key, so a payload with no
                    // imageUrl gets the plain inbox type.
                    if (StringUtils.isNotEmpty(imageUrl)) {
                        return MSG_TYPE_COMPAT_BIG_PICTURE_V5;
                    } else {
                        return MSG_TYPE_COMPAT_INBOX_V5;
                    }
                }
            } catch (Exception e) {
                // Text that is not a valid JSON object maps to the error type instead of throwing.
                return MSG_TYPE_ERROR;
            }
        }
        // Reached for null or empty input, and for valid JSON whose fields match none of the cases
        // above, such as messageFirstRelust "6".
        return MSG_TYPE_ERROR;
    }


    /**
     * Retained only in source, so it checks callers at lint and compile time and has no effect at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    @IntDef({MSG_TYPE_COMPAT_INBOX_V1, MSG_TYPE_COMPAT_INBOX_V5, MSG_TYPE_COMPAT_BIG_PICTURE_V5, MSG_TYPE_ERROR})
    @interface MsgType {

    }

    /**
     * 注册token
     */
    public static void createPushToken(final String multiLoginDeviceId) {
        UserMgr userMgr = UserMgr.INSTANCE;
        String customerId = userMgr.getCustomerId();
        String pushChannelId = SavePreferences.getString("device_token");
        HashMap baseParam = WebFrontUtil.INSTANCE.getBaseParam();
        // A null or empty customer id is sent as "0".
        baseParam.put("customerId", StringUtils.isNotEmpty(customerId) ? customerId : "0");
        baseParam.put("appCode", "patient-recovery");
        // deviceId carries the push channel id read from the device_token preference, not a
        // hardware id.
        baseParam.put("deviceId", pushChannelId);
        baseParam.put("pushSourceType", "2");  //2：极光
        baseParam.put("multiLoginDeviceId", multiLoginDeviceId);

        baseParam.put("sendSiteId", AppBizClient.Companion.getAPPConfig().getVisitSiteId());
        /**上报设备型号**/
        baseParam.put("onlineEquipment", Build.MODEL);

        String param = "param-->" + baseParam.toString();

        // The request starts as soon as it is subscribed. It runs on an RxJava IO thread, and the
        // callbacks below run on the Android main thread.
        RetrofitClient.INSTANCE.getApiService(CommApiService.class)
                .createPushToken(RetrofitUtil.requestBody(baseParam), "BASE_URL_ALLIN")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractObserver<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Passes the error to the base observer's handling; neither callback
                        // changes any state here.
                        super.onError(e);
                        String logsg = "注册token失败.onError-->" + e.toString();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String logsg = "注册token成.onSuccess-->" + baseResponse.toString();
                    }
                });
    }
}

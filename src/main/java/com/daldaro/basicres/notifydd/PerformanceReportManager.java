/*
 * Posts a text message as JSON to a chat-robot webhook on OkHttp's background threads, and the
 * caller gets no result. The single lazily created instance shares one OkHttpClient, and with it
 * one connection pool, across all reports.
 */
package com.daldaro.basicres.notifydd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 把运行信息以文本消息发给钉钉机器人（异步，结果不回传）
 */
public class PerformanceReportManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PerformanceReportManager instance;

    private final OkHttpClient client = new OkHttpClient();

    public static PerformanceReportManager getInstance() {
        if (instance == null) {
            synchronized (PerformanceReportManager.class) {
                if (instance == null) {
                    instance = new PerformanceReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param tag        消息标签
     * @param content    消息内容
     * @param webhookUrl 机器人地址（含 access_token）
     * @param atMobiles  需要 @ 的手机号，可为 null
     */
    public void notifyToDD(String tag, String content, String webhookUrl, List<String> atMobiles) {
        // Builds {"msgtype":"text","text":{"content":"[tag] content"}}, plus an "at" object
        // holding atMobiles when that list is given. For example, tag "cpu" and content "high"
        // send "[cpu] high".
        JSONObject body = new JSONObject();
        try {
            body.put("msgtype", "text");
            body.put("text", new JSONObject().put("content", "[" + tag + "] " + content));
            if (atMobiles != null) {
                body.put("at", new JSONObject().put("atMobiles", new JSONArray(atMobiles)));
            }
        } catch (JSONException e) {
            // If the JSON cannot be built, nothing is sent and the caller is not told.
            return;
        }
        // OkHttp's builder throws IllegalArgumentException to the caller for a URL it cannot
        // parse, before anything is enqueued.
        Request request = new Request.Builder()
                .url(webhookUrl)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8")))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are only printed; nothing is retried.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response is closed unread so that its connection goes back to the pool.
                response.close();
            }
        });
    }
}

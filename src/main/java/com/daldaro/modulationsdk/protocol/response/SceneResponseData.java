/*
 * Holds one parsed scene response: error code and message, timestamp, end state, the template
 * array, raw and data JSON, and the page UI parameters.
 */
package com.daldaro.modulationsdk.protocol.response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取到的每次解析好的接口，封装数据
 */
public class SceneResponseData {
    public long timestamp;
    public String errmsg;
    public int errcode;
    public int end_state;
    public int updateNum; //此次接口，更新卡片的数量
    public JSONArray templates;
    public JSONObject data;
    public JSONObject response;
    public SceneResponseParams sceneparams;
}

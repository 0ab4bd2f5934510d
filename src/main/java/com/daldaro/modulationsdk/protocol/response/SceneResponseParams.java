/*
 * Holds the page UI settings for a scene, read from a response JSON object with Gson: the
 * pull-down and pull-up switches, the pull-down mode, the background color and the divider style.
 * Each field starts from a default. The pull defaults come from public static fields that callers
 * can change, and a change shifts the defaults of every instance made afterwards.
 */
package com.daldaro.modulationsdk.protocol.response;

import com.daldaro.modulationsdk.protocol.request.SceneCommData;
import com.daldaro.modulationsdk.support.buildin.sceneparams.BuildIn_SceneParamsProxy;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * 页面UI设置参数
 */
public class SceneResponseParams {
    // 固定分割线类型 0：不隔断； 1：文字隔断；2：线隔断
    public static final int DIVIDER_TYPE0 = 0;
    public static final int DIVIDER_TYPE1 = 1;
    public static final int DIVIDER_TYPE2 = 2;
    public static final String PULL_DOWN_TYPE_REFRESSH = "refresh";
    public static final String PULL_DOWN_TYPE_APPEND = "append";
    public static final String BG_COLOR_DEFAULT = "#00000000";
    public static final String BG_COLOR_GRAY = "#F7F8F9";
    public static boolean PULL_DOWN_ENABLE = true;
    public static boolean PULL_UP_ENABLE = false;
    public static String PULL_DOWN_TYPE = PULL_DOWN_TYPE_REFRESSH;


    @SerializedName("pulldownEnable")
    public boolean pulldownEnable = PULL_DOWN_ENABLE;
    @SerializedName("pullupEnable")
    public boolean pullupEnable = PULL_UP_ENABLE;
    @SerializedName("pulldownType")
    public String pulldownType = PULL_DOWN_TYPE;
    @SerializedName("bgColor")
    public String bgColor = BG_COLOR_DEFAULT;//默认没有背景色（透明）
    @SerializedName("dividerType")
    public int dividerType = DIVIDER_TYPE0;//0 没有固定分割线文字，1分割文字，2线

    /**
     * Gson runs the implicit no-argument constructor, so keys missing from the JSON keep the
     * defaults above. A null params object, or a null Gson result, yields a
     * BuildIn_SceneParamsProxy built from the scene data instead.
     */
    public static SceneResponseParams build(JSONObject iParams, SceneCommData iSceneCommData) {
        if (iParams != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            SceneResponseParams iModel = (SceneResponseParams) gson.fromJson(iParams.toString(), SceneResponseParams.class);
            if (iModel != null) {
                return iModel;
            }
        }

        return new BuildIn_SceneParamsProxy(iSceneCommData);
    }

    public int getDividerType() {
        return dividerType;
    }

    public String getBgColor() {
        return bgColor;
    }

    public boolean getPulldownEnable() {
        return pulldownEnable;
    }

    public boolean getPullupEnable() {
        return pullupEnable;
    }

    public String getPulldownType() {
        return pulldownType;
    }
}

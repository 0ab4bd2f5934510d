/*
 * Describes the unified template request. Its address comes from TemplateApiService, and its body
 * parameters are a map built from the stored device id, the product, the scene fields of
 * SceneCommData and, when present, the two SessionData ids. A product set through reSetProduct
 * replaces the SDK-wide product in the body.
 */
package com.daldaro.modulationsdk.protocol.request.impl;

import android.text.TextUtils;

import com.daldaro.commlibrary.preferences.SavePreferences;
import com.daldaro.extlib.config.AppConfig;
import com.daldaro.modulationsdk.TemplateSDK;
import com.daldaro.modulationsdk.define.TemplateApiService;
import com.daldaro.modulationsdk.protocol.request.RequestBase;
import com.daldaro.modulationsdk.protocol.request.SceneCommData;
import com.daldaro.modulationsdk.protocol.support.SessionData;

import java.util.HashMap;
import java.util.Map;

/**
 * 统一的模板化、接口
 */
public class RequestTemplate extends RequestBase {

    public RequestTemplate(SceneCommData sceneCommData, SessionData mSessionData) {
        super(sceneCommData, mSessionData);
    }

    public RequestTemplate(SceneCommData sceneCommData) {
        super(sceneCommData);
    }

    @Override
    public Map<String, Object> getBodyParams() {
        Map<String, Object> bodyParams = new HashMap<>();
        // The device id saved in preferences serves as the visitor id; when none is stored, a
        // fixed fallback string is used, so "__QiSd" and "allin_uuid" always carry the same value.
        String iVisitorUserId = SavePreferences.getString(AppConfig.Companion.getDEVICE_ID());
        if (TextUtils.isEmpty(iVisitorUserId)) {
            iVisitorUserId = "9ea1-9s91-a5c2-02751011";
        }
        bodyParams.put("__QiSd", iVisitorUserId);
        if (TextUtils.isEmpty(mProduct)) {
            bodyParams.put("product", TemplateSDK.getProduct());
        } else {
            bodyParams.put("product", mProduct);
        }
        // Scene and action are sent as strings, and an empty or null channel is sent as an empty
        // string rather than left out.
        bodyParams.put("scene", "" + sceneCommData.scene);
        bodyParams.put("action", "" + sceneCommData.action);
        bodyParams.put("channel", TextUtils.isEmpty(sceneCommData.channel) ? "" : sceneCommData.channel);
        bodyParams.put("allin_uuid", iVisitorUserId);
        bodyParams.put("plantform", AppConfig.Companion.getVISIT_SITE_ID_ALLIN_ANDROID());

        // Without a SessionData, both session id keys are left out of the body.
        if (sessionData != null) {
            bodyParams.put("sceneSessionId", sessionData.getRcmSceneSessionId());
            bodyParams.put("requestSessionId", sessionData.getRcmActionSessionId());
        }
        bodyParams.put("client_vc", AppConfig.Companion.getAppVersionStr());
        return bodyParams;
    }

    @Override
    public String getURI() {
        return TemplateApiService.getRequestUrl();
    }

    @Override
    public void reSetProduct(String iProduct) {
        mProduct = iProduct;
    }

}

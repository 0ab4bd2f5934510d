/*
 * Holds the two session ids attached to a scene's requests and to the templates they return: a
 * scene session id and a per-request action session id. Both are random UUIDs created along with
 * the object and renewed by separate methods. refreshSessionData stamps them onto templates that
 * lack them. For pageAction 4, a renewed scene id is also saved to disk.
 */
package com.daldaro.modulationsdk.protocol.support;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.protocol.request.SceneCommData;
import com.daldaro.modulationsdk.support.cache.libriray.TemplateDiskCacheUtil;

import java.util.List;
import java.util.UUID;

/**
 * 每个场景、每次Request、response、能用到的数据、打包
 */
public class SessionData {
    private final SceneCommData mSceneCommData;
    private String rcmSceneSessionId;
    private String rcmActionSessionId;


    public SessionData(@Nullable SceneCommData sceneCommData) {
        mSceneCommData = sceneCommData;
        rcmSceneSessionId = UUID.randomUUID().toString();
        rcmActionSessionId = UUID.randomUUID().toString();
    }

    public String getRcmActionSessionId() {
        return rcmActionSessionId;
    }

    /**
     * 当前的场景下的sessionid
     */
    public String getRcmSceneSessionId() {
        return rcmSceneSessionId;
    }

    /**
     * 为未设置session的模板及其子元素补上当前的sessionid
     */
    public void refreshSessionData(List<? extends TemplateBase> iModels) {
        // Walks the template tree depth-first through getItems, skipping null models. It fills
        // only empty session fields, so templates already stamped by an earlier request keep their
        // original ids.
        if (iModels != null && iModels.size() > 0) {
            for (TemplateBase iModel : iModels) {
                if (iModel == null) {
                    continue;
                }
                if (TextUtils.isEmpty(iModel.getLocal_runtime_page_session())) {
                    iModel.setLocal_runtime_page_session(rcmSceneSessionId);
                }
                if (TextUtils.isEmpty(iModel.getLocal_runtime_request_session())) {
                    iModel.setLocal_runtime_request_session(rcmActionSessionId);
                }
                refreshSessionData(iModel.getItems());
            }
        }
    }

    /**
     * 刷新request的sessionid
     */
    public void updateRcmActionSessionId() {
        rcmActionSessionId = UUID.randomUUID().toString();
    }

    public void updateRcmSceneSessionId() {
        rcmSceneSessionId = UUID.randomUUID().toString();
        // Only persisted scenes write the new id through TemplateDiskCacheUtil; null scene data,
        // which the constructor allows, skips this step.
        if (mSceneCommData != null && mSceneCommData.pageAction == 4) {
            TemplateDiskCacheUtil.saveSceneSessionId(mSceneCommData.scene,
                    mSceneCommData.channel,rcmSceneSessionId);
        }
    }
}

/*
 * Singleton implementation of ITemplateCache that holds no data itself. Each call looks up
 * TemplateCachePolicy.getPolicy for the given scene id and forwards that same id and list to the
 * policy it gets back, so all behaviour comes from that policy.
 */
package com.daldaro.modulationsdk.support.cache;

import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.support.cache.policy.TemplateCachePolicy;

import java.util.List;

public class TemplateCacheManager implements ITemplateCache {
    private static final String TAG = "TemplateCacheManager";

    public static TemplateCacheManager getInstance() {
        return Holder.mInstance;
    }

    /**
     * The JVM initializes Holder only on the first getInstance call, so the single instance is
     * created lazily and thread-safely without explicit locking.
     */
    private static class Holder {
        public static TemplateCacheManager mInstance = new TemplateCacheManager();
    }


    @Override
    public void clearDisData(String sceneId) {
        TemplateCachePolicy.getPolicy(sceneId).clearDisData(sceneId);
    }

    @Override
    public List<TemplateBase> getDiskData(String sceneId) {
        return TemplateCachePolicy.getPolicy(sceneId).getDiskData(sceneId);
    }

    @Override
    public List<TemplateBase> getMemoryData(String sceneId) {
        return TemplateCachePolicy.getPolicy(sceneId).getMemoryData(sceneId);
    }

    @Override
    public void saveDiskData(String sceneId, List<TemplateBase> yisouMsgs) {
        TemplateCachePolicy.getPolicy(sceneId).saveDiskData(sceneId, yisouMsgs);
    }

    @Override
    public void saveMemoryData(String sceneId, List<TemplateBase> yisouMsgs) {
        TemplateCachePolicy.getPolicy(sceneId).saveMemoryData(sceneId, yisouMsgs);
    }
}

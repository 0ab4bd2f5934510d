/*
 * Contract for reading and saving lists of TemplateBase per scene key, both in memory and on disk,
 * and for clearing a key's disk copy. TemplateCacheManager implements it by delegating each call.
 */
package com.daldaro.modulationsdk.support.cache;

import com.daldaro.modulationsdk.model.base.TemplateBase;

import java.util.List;

public interface ITemplateCache {
    /**************************** 单屏(一屏数据)或单条模板内存or本地缓存 *****************************/
    public List<TemplateBase> getDiskData(String sceneKey);

    public List<TemplateBase> getMemoryData(String sceneKey);

    public void saveMemoryData(String sceneKey, List<TemplateBase> yisouMsgs);

    public void saveDiskData(String sceneKey, List<TemplateBase> yisouMsgs);

    public void clearDisData(String sceneKey);

}

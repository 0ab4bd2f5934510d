/*
 * Callback contract for template requests, receiving the originating request, the scene response
 * and the parsed template list.
 */
package com.daldaro.modulationsdk.protocol;

import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.protocol.request.RequestBase;
import com.daldaro.modulationsdk.protocol.response.SceneResponseData;

import java.util.List;

/**
 * <p>
 * 模板请求监听
 */
public interface RequestListener {
        void onResponse(RequestBase request, SceneResponseData response,
                                   List<TemplateBase> data);
    }

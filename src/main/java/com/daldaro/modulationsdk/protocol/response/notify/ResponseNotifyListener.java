/*
 * Callback for code that wants each finished scene response, receiving the request's scene data
 * together with the parsed response, error code included.
 */
package com.daldaro.modulationsdk.protocol.response.notify;

import com.daldaro.modulationsdk.protocol.request.SceneCommData;
import com.daldaro.modulationsdk.protocol.response.SceneResponseData;

public interface ResponseNotifyListener {
    /**
     * 一次完成的reponse，请求结束，并且其带错误码。
     * @param sceneData  的场景ID
     * @param sceneResponseData JSON 数据
     */
    void onSceneResponse(SceneCommData sceneData, SceneResponseData sceneResponseData);
}

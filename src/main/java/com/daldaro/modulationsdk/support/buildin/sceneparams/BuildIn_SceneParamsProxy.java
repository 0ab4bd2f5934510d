/*
 * Builds scene parameters from a SceneCommData request by copying its pull-down, pull-up, divider
 * and background fields into the fields inherited from SceneResponseParams.
 */
package com.daldaro.modulationsdk.support.buildin.sceneparams;

import com.daldaro.modulationsdk.protocol.request.SceneCommData;
import com.daldaro.modulationsdk.protocol.response.SceneResponseParams;
import com.daldaro.modulationsdk.support.SceneKeyUtil;

/**
 * BuildIn代理场景参数，参数值取自SceneCommData
 */
public class BuildIn_SceneParamsProxy extends SceneResponseParams {
    private String mSceneKey; //场景id

    public BuildIn_SceneParamsProxy(SceneCommData command) {
        // command must be non-null. The values are copied once, here in the constructor, so later
        // reassigning command's fields leaves this object unchanged.
        this.mSceneKey = SceneKeyUtil.getSceneId(command.scene);
        this.pulldownEnable = command.pulldownEnable;
        this.pulldownType = command.pulldownType;
        this.pullupEnable = command.pullupEnable;
        this.dividerType = command.dividerType;
        this.bgColor = command.bgColor;
    }
}

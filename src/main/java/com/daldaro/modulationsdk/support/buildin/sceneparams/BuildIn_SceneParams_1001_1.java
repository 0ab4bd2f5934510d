/*
 * Fixed scene parameters whose getters ignore the inherited fields and return constants:
 * background "#00000000", divider type 0, pull-down enabled with type "refresh", and pull-up
 * disabled.
 */
package com.daldaro.modulationsdk.support.buildin.sceneparams;

import com.daldaro.modulationsdk.protocol.response.SceneResponseParams;

public class BuildIn_SceneParams_1001_1 extends SceneResponseParams {
    @Override
    public String getBgColor() {
        return "#00000000";
    }

    @Override
    public int getDividerType() {
        return 0;
    }

    @Override
    public String getPulldownType() {
        return "refresh";
    }

    @Override
    public boolean getPulldownEnable() {
        return true;
    }

    @Override
    public boolean getPullupEnable() {
        return false;
    }
}

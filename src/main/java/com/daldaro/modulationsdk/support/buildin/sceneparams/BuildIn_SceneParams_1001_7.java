/*
 * Constant scene parameters whose getters ignore the inherited fields: background "#F7F8F9",
 * divider type 1, pull-down enabled with type "refresh", and pull-up disabled.
 */
package com.daldaro.modulationsdk.support.buildin.sceneparams;

import com.daldaro.modulationsdk.protocol.response.SceneResponseParams;

public class BuildIn_SceneParams_1001_7 extends SceneResponseParams {
    @Override
    public String getBgColor() {
        return "#F7F8F9";
    }

    @Override
    public int getDividerType() {
        return 1;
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

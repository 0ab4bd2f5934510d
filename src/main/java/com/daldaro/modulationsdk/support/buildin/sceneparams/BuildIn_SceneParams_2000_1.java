/*
 * Fixed SceneResponseParams whose getters always return background "#00000000", divider type 2,
 * and pull-down "refresh" enabled, with pull-up also enabled, regardless of the inherited fields.
 */
package com.daldaro.modulationsdk.support.buildin.sceneparams;

import com.daldaro.modulationsdk.protocol.response.SceneResponseParams;

public class BuildIn_SceneParams_2000_1 extends SceneResponseParams {
    @Override
    public String getBgColor() {
        return "#00000000";
    }

    @Override
    public int getDividerType() {
        return 2;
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
        return true;
    }
}

/*
 * Applies the same gate as the authentication-level check, but for the V2 (service) authentication
 * level. Doctor roles go to the granted or denied V2 hook depending on the current user's
 * isV2Auth. Other roles are rejected with code 400 through onAuthorityRejected.
 */
package com.daldaro.aspectlibrary.authority.invalidator.level.auth_v2;

import com.daldaro.aspectlibrary.authority.cfg.Level;
import com.daldaro.aspectlibrary.authority.cfg.roles.RoleUtils;
import com.daldaro.aspectlibrary.authority.core.AbstractUserControl;
import com.daldaro.aspectlibrary.authority.entity.Operate;
import com.daldaro.aspectlibrary.authority.exception.AuthorityException;
import com.daldaro.aspectlibrary.authority.invalidator.level.LevelInvalidator;

import java.util.Locale;

/**
 * 服务认证无效器
 *
 */
public abstract class AbstractV2AuthInvalidator extends LevelInvalidator {


    private boolean isV2Auth() {
        // Unlike the level check, V2 status is a single yes/no answer from the user control rather
        // than a comparison of level ids.
        return new AbstractUserControl().isV2Auth();
    }

    @Override
    protected Level getLevel() {
        return Level.AUTHENTICATION_V2;
    }


    @Override
    public void invalidate(Operate operate, String triggerName, boolean passive) {
        if (RoleUtils.matchDoctorRole()) {
            // Only the granted hook receives the passive flag.
            if (isV2Auth()) {//已认证
                onV2AuthAuthorityGranted(operate, triggerName, passive);
            } else {//未认证
                onV2AuthAuthorityDenied(operate, triggerName);
            }
        } else {
            // The role is read only to fill in the rejection message.
            onAuthorityRejected(400, new AuthorityException(400, String.format(Locale.CHINA, "只适用与医生相关角色,当前:%s", new AbstractUserControl().getRole().toString())));
        }
    }

    /**
     * 服务认证未通过
     * @param operate     操作信息
     * @param triggerName 操作方法名称
     */
    protected abstract void onV2AuthAuthorityDenied(Operate operate, String triggerName);

    /**
     * 服务认证通过
     * @param operate     操作信息
     * @param triggerName 操作方法名称
     * @param passive     是否为被动认证通过 true为被动
     */
    protected abstract void onV2AuthAuthorityGranted(Operate operate, String triggerName, boolean passive);

}

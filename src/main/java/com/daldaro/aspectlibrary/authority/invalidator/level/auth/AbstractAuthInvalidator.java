/*
 * Gates an operation on the authentication level for doctor roles. invalidate first checks the
 * role, then reads the current user's level and hands off to one of two abstract hooks, granted or
 * denied, that subclasses implement. A non-doctor role never reaches either hook; it is rejected
 * through onAuthorityRejected with code 400.
 */
package com.daldaro.aspectlibrary.authority.invalidator.level.auth;

import com.daldaro.aspectlibrary.authority.cfg.Level;
import com.daldaro.aspectlibrary.authority.cfg.roles.RoleUtils;
import com.daldaro.aspectlibrary.authority.core.AbstractUserControl;
import com.daldaro.aspectlibrary.authority.entity.Operate;
import com.daldaro.aspectlibrary.authority.exception.AuthorityException;
import com.daldaro.aspectlibrary.authority.invalidator.level.LevelInvalidator;

import java.util.Locale;

/**
 * 身份认证无效器
 * 未认证(未通过/拒绝)异常处理,认证通过(认证未通过)逻辑处理
 */
public abstract class AbstractAuthInvalidator extends LevelInvalidator {


    /**
     * A null level counts as not authenticated. Any level whose id is at least that of
     * AUTHENTICATION passes, so higher levels also count as authenticated.
     */
    private boolean isAuth() {
        Level level = new AbstractUserControl().getLevel();
        return level != null && (level.getId() >= Level.AUTHENTICATION.getId());
    }

    @Override
    protected Level getLevel() {
        return Level.AUTHENTICATION;
    }

    @Override
    public void invalidate(Operate operate, String triggerName, boolean passive) {
        if (RoleUtils.matchDoctorRole()) {

            // Only the granted hook receives the passive flag; the denied hook gets just the
            // operation and trigger name.
            if (isAuth()) {
                //已认证
                onAuthAuthorityGranted(operate, triggerName, passive);
            } else {
                //未认证
                onAuthAuthorityDenied(operate, triggerName);
            }
        } else {
            // The role is read again here only to fill in the rejection message.
            onAuthorityRejected(400, new AuthorityException(400, String.format(Locale.CHINA, "只适用与医生相关角色,当前:%s", new AbstractUserControl().getRole().toString())));
        }
    }

    /**
     * 身份认证未通过(用户认证未通过、用户认证未审核)
     * @param operate     操作信息
     * @param triggerName 操作方法名称
     */
    protected abstract void onAuthAuthorityDenied(Operate operate, String triggerName);

    /**
     * 身份认证通过
     * @param operate     操作信息
     * @param triggerName 操作方法名称
     * @param passive     是否为被动认证通过 true为被动
     */
    protected abstract void onAuthAuthorityGranted(Operate operate, String triggerName, boolean passive);
}

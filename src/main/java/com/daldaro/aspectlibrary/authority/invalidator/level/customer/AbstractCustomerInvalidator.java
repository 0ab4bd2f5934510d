/*
 * Decides the customer-level check by asking a new AbstractUserControl whether the user is online.
 * If online, it calls onCustomerAuthorityGranted and passes runOnUi along; if offline, it calls
 * onCustomerAuthorityDenied, which gets no runOnUi.
 */
package com.daldaro.aspectlibrary.authority.invalidator.level.customer;

import com.daldaro.aspectlibrary.authority.cfg.Level;
import com.daldaro.aspectlibrary.authority.core.AbstractUserControl;
import com.daldaro.aspectlibrary.authority.entity.Operate;
import com.daldaro.aspectlibrary.authority.invalidator.level.LevelInvalidator;

/**
 * 用户登录状态的校验(是否在线)校验器
 * <br/>
 * 校验上次是否在线 决定 {@link #onCustomerAuthorityDenied} {@link #onCustomerAuthorityGranted} 哪一条路线将被执行
 */
public abstract class AbstractCustomerInvalidator extends LevelInvalidator {

    /**
     * A new AbstractUserControl is created on every call, so the online state is read fresh at
     * each check.
     */
    private boolean isOnline() {
        return new AbstractUserControl().isOnline();
    }

    @Override
    protected Level getLevel() {
        return Level.CUSTOMER;
    }

    @Override
    public void invalidate(Operate operate, String triggerName, boolean runOnUi) {
        if (isOnline()) { //登录了直接走pass的流程
            onCustomerAuthorityGranted(operate, triggerName, runOnUi);
        } else {
            onCustomerAuthorityDenied(operate, triggerName);
        }
    }

    ///// 客户登录 回调
    /**
     * 客户登录状态（正常、被动登录后）校验通过
     *
     * @param runOnUi true 顶层保证了在主线程中执行 (完全被动执行)
     */
    protected abstract void onCustomerAuthorityGranted(Operate operate, String triggerName, boolean runOnUi);

    protected abstract void onCustomerAuthorityDenied(Operate operate, String triggerName);
}

/*
 * Handles the offline branch of the customer-level check and the hand-off after that check passes.
 * When offline, it either shows the configured offline prompt first (if Settings asks for a tip
 * before passive login) or goes straight to UserService login, and both login paths handle the
 * result the same way. A successful login on the UI path re-enters onCustomerAuthorityGranted,
 * which forwards to nextInvalidator.invalidatePreviously or, with no next invalidator, reports a
 * pass. A failure becomes onAuthorityRejected with the exception's code, or 501 when the exception
 * is null.
 */
package com.daldaro.aspectlibrary.authority.invalidator.level.customer;

import com.daldaro.aspectlibrary.authority.cfg.Settings;
import com.daldaro.aspectlibrary.authority.core.ExecuteAuthority;
import com.daldaro.aspectlibrary.authority.core.ExecuteResultCallback;
import com.daldaro.aspectlibrary.authority.core.UserService;
import com.daldaro.aspectlibrary.authority.entity.Operate;
import com.daldaro.aspectlibrary.authority.exception.AuthorityException;
import com.daldaro.aspectlibrary.authority.invalidator.Invalidator;
import com.daldaro.aspectlibrary.authority.invalidator.level.LevelInvalidator;
import com.daldaro.aspectlibrary.authority.prompts.AbstractOfflinePrompt;
import com.daldaro.aspectlibrary.authority.prompts.AdvancePrompt;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

/**
 * 用户登录状态的校验(是否在线)校验器
 */
public abstract class CustomerInvalidator extends AbstractCustomerInvalidator {

    private boolean isTipOffline() {
        return Settings.Current.isTipBeforePassiveLogin();
    }

    @Override
    protected void onCustomerAuthorityDenied(final Operate operate, final String triggerName) {
        // With the tip enabled, nothing else runs until the user answers the prompt; cancelling
        // only calls onCancelTip.
        if (isTipOffline()) { //提示的流程
            onBeforeTip();
            //提示用户
            showOffLinePrompt(operate, triggerName);
            //选择 是 -> 登录
            //选择 否 -> 取消
        } else { //直接被动登录流程
            toLogin(ExecuteAuthority.create(operate,
                    new ExecuteResultCallback() {
                        @Override
                        public void onFailure(AuthorityException e) {
                            // A null failure is replaced by code 501 with its own exception, so
                            // onAuthorityRejected is given a non-null exception here.
                            if(e == null) {
                                onAuthorityRejected(501, new AuthorityException(501, "用户被动登录失败"));
                            } else {
                                onAuthorityRejected(e.getCode(), e);
                            }
                        }

                        @Override
                        public void onSuccess(boolean runOnUi) {
                            // Per the runOnUi doc, true means the top level guarantees main-thread
                            // execution, so the rest of the chain is run now through
                            // onCustomerAuthorityGranted.
                            if (runOnUi) {
                                onCustomerAuthorityGranted(operate, triggerName, true);
                            } else {
                                // Off the UI path the chain is not continued here. Example: if the
                                // next invalidator is a valid LevelInvalidator and
                                // isNeedInvalidate(operate) returns true, the request is rejected
                                // with 800; every other case counts as a passive pass.
                                if(nextInvalidator != null && nextInvalidator.isValid() && nextInvalidator instanceof LevelInvalidator) { //还有下一个校验器
                                    if (((LevelInvalidator) nextInvalidator).isNeedInvalidate(operate)) {
                                        onAuthorityRejected(800, new AuthorityException(800, "需要其他的校验器的校验-当前(用户登录状态校验器)"));
                                    } else {
                                        onPassiveAuthorityPassed(operate, triggerName);
                                    }
                                } else {
                                    onPassiveAuthorityPassed(operate, triggerName);
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * The login outcome comes back through the ExecuteResultCallback wrapped inside
     * executeAuthority.
     */
    private void toLogin(ExecuteAuthority executeAuthority) {
        UserService.with(executeAuthority).toLogin();
    }

    @Override
    protected void onCustomerAuthorityGranted(Operate operate, String triggerName, boolean runOnUi) {
        // This instance is passed as last, so a next invalidator with nothing to check (see
        // VisitorInvalidator.invalidatePreviously) reports the pass back through this object.
        if(nextInvalidator != null) {
            nextInvalidator.invalidatePreviously(operate, triggerName, this, runOnUi);
        } else {
            // With no next invalidator, runOnUi picks between the passive and the normal pass
            // callback.
            if(runOnUi) {
                onPassiveAuthorityPassed(operate, triggerName);
            } else {
                onAuthorityPassed(operate, triggerName);
            }
        }
    }

    /**
     * 提示用户登录
     */
    private void showOffLinePrompt(final Operate operate, final String tag) {
        // The prompt from Settings goes through requireNonNull with a hint message for the case
        // where it was never set.
        AbstractOfflinePrompt offlinePrompt = ObjectsCompat.requireNonNull(Settings.getOfflinePrompt(),"you may be forget to set OfflinePrompt");
        offlinePrompt.build(getContext(), operate.getCode(), tag);
        offlinePrompt.setOnPageEventCallback(new AdvancePrompt.OnPageEventCallback() {
            @Override
            public void onCancelEvent(AdvancePrompt prompt) {
                onCancelTip();
            }

            @Override
            public void onExecuteEvent(AdvancePrompt prompt) {
                // Confirming the prompt starts the same login and result handling as the no-tip
                // path, with tag used as the trigger name.
                toLogin(ExecuteAuthority.create(operate, new ExecuteResultCallback() {
                    @Override
                    public void onFailure(AuthorityException exception) {
                        if(exception == null) {
                            onAuthorityRejected(501, new AuthorityException(501, "用户被动登录失败"));
                        } else {
                            onAuthorityRejected(exception.getCode(), exception);
                        }
                    }

                    @Override
                    public void onSuccess(boolean runOnUi) {
                        if (runOnUi) {
                            onCustomerAuthorityGranted(operate, tag, true);
                        } else {
                            if(nextInvalidator != null && nextInvalidator.isValid() && nextInvalidator instanceof LevelInvalidator) { //还有下一个校验器
                                if (((LevelInvalidator) nextInvalidator).isNeedInvalidate(operate)) {
                                    onAuthorityRejected(800, new AuthorityException(800, "需要其他的校验器的校验-当前(用户登录状态校验器)"));
                                } else {
                                    onPassiveAuthorityPassed(operate, tag);
                                }
                            } else {
                                onPassiveAuthorityPassed(operate, tag);
                            }
                        }
                    }
                }));
            }
        });
        // show is called last, after build and the event callback are in place.
        offlinePrompt.show();
    }
}

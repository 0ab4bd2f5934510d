/*
 * Handles the authenticated and not-authenticated outcomes decided by its parent. When the user is
 * authenticated, control passes to nextInvalidator if one is set; otherwise the passive or normal
 * pass callback is chosen by the flag. When the user is not authenticated, the certification state
 * picks the path. Pending review shows a prompt that can only be cancelled. A rejected review
 * shows a rejection prompt if the settings ask for it. In the remaining cases toAuthBefore either
 * shows a go-authenticate prompt or opens authentication at once. Every path that opens
 * authentication wraps the operation in an ExecuteAuthority, and its callback routes the result
 * back into the same grant or reject methods.
 */
package com.daldaro.aspectlibrary.authority.invalidator.level.auth;

import com.daldaro.aspectlibrary.authority.cfg.Settings;
import com.daldaro.aspectlibrary.authority.cfg.certification.CertificationUtils;
import com.daldaro.aspectlibrary.authority.core.ExecuteAuthority;
import com.daldaro.aspectlibrary.authority.core.ExecuteResultCallback;
import com.daldaro.aspectlibrary.authority.core.UserService;
import com.daldaro.aspectlibrary.authority.entity.Operate;
import com.daldaro.aspectlibrary.authority.exception.AuthorityException;
import com.daldaro.aspectlibrary.authority.prompts.AbstractNonAuthenticatePrompt;
import com.daldaro.aspectlibrary.authority.prompts.AbstractPendingReviewPrompt;
import com.daldaro.aspectlibrary.authority.prompts.AbstractReviewRejectedPrompt;
import com.daldaro.aspectlibrary.authority.prompts.AdvancePrompt;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

/**
 * 用户认证无效器处理类
 * <p>1.已认证 交给下一个无效器或回调通过</p>
 * <p>2.未审核 显示审核中提示页面</p>
 * <p>3.已拒绝或未认证 提示后跳转认证,在 {@link #toAuthBefore} 中处理</p>
 *
 */
public abstract class AuthInvalidator extends AbstractAuthInvalidator {
    private boolean isPendingReview() {
        return CertificationUtils.isPendingReview();
    }

    private boolean isReviewRejected() {
        return CertificationUtils.isReviewRejected();
    }

    private boolean isTipReviewRejected() {
        return Settings.Current.isTipAuthRejected();

    }

    private boolean isTipToAuth() {
        return Settings.Current.isTipBeforePassiveAuth();
    }

    /**
     * 显示未审核提示页面
     * @param operate     操作信息
     * @param triggerName 操作方法名
     */
    private void showPendingReviewTip(final Operate operate, final String triggerName) {
        // Prompts come from global Settings and must have been set beforehand; requireNonNull
        // fails with the given message otherwise. The prompt is built with the context and the
        // operation's code, then its callback is attached, and it is shown last.
        AbstractPendingReviewPrompt reviewPrompt = ObjectsCompat.requireNonNull(Settings.getPendingReviewPrompt(), "you may be forget to setPendingReviewPrompt");
        reviewPrompt.build(getContext(), operate.getCode(), triggerName);
        // This prompt handles only cancel, so it offers no way on to authentication; cancelling
        // just reports onCancelTip.
        reviewPrompt.setOnPageEventCallback(new AbstractPendingReviewPrompt.OnPendingReviewPageEventCallback() {

            @Override
            public void onCancelEvent(AdvancePrompt prompt) {
                onCancelTip();
            }
        });
        reviewPrompt.show();
    }

    /**
     * 显示审核拒绝提示页面
     * @param operate     操作信息
     * @param triggerName 操作方法名
     */
    private void showReviewRejectedTip(final Operate operate, final String triggerName) {
        AbstractReviewRejectedPrompt reviewRejectedPrompt = ObjectsCompat.requireNonNull(Settings.getReviewRejectedPrompt(), "you may be forget to setReviewRejectedPrompt");
        reviewRejectedPrompt.build(getContext(), operate.getCode(), triggerName);
        reviewRejectedPrompt.setOnPageEventCallback(new AdvancePrompt.OnPageEventCallback() {
            @Override
            public void onCancelEvent(AdvancePrompt advancePrompt) {
                onCancelTip();
            }

            @Override
            public void onExecuteEvent(AdvancePrompt advancePrompt) {
                // Confirming the rejection prompt starts authentication. Its result callback
                // matches the one in showToAuthTip and toAuthBefore: a failure without an
                // exception becomes code 603, otherwise the exception's own code is passed on.
                ExecuteAuthority executeAuthority = ExecuteAuthority.create(operate, new ExecuteResultCallback() {
                    @Override
                    public void onFailure(AuthorityException exception) {
                        if (exception == null) {
                            onAuthorityRejected(603, new AuthorityException(603, "用户被动认证失败"));
                        } else {
                            onAuthorityRejected(exception.getCode(), exception);
                        }
                    }

                    @Override
                    public void onSuccess(boolean isPassiveAuth) {
                        // A passive success re-enters onAuthAuthorityGranted with passive true, so
                        // any next invalidator still runs. The other case reports
                        // onPassiveAuthorityPassed directly and does not go through the chain.
                        if (isPassiveAuth) {
                            onAuthAuthorityGranted(operate, triggerName, true);
                        } else {
                            onPassiveAuthorityPassed(operate, triggerName);
                        }
                    }
                }
                );
                toAuth(executeAuthority);
            }
        });
        reviewRejectedPrompt.show();
    }

    /**
     * 显示去认证提示页面
     * @param operate     操作信息
     * @param triggerName 操作方法名
     */
    private void showToAuthTip(final Operate operate, final String triggerName) {
        // Follows the same build, callback and show order as the rejection prompt, but uses the
        // non-authenticated prompt from Settings.
        AbstractNonAuthenticatePrompt nonAuthenticatePrompt = ObjectsCompat.requireNonNull(Settings.getNonAuthenticatePrompt(), "You may be forget to setNonAuthenticatePrompt");
        nonAuthenticatePrompt.build(getContext(), operate.getCode(), triggerName);
        nonAuthenticatePrompt.setOnPageEventCallback(new AdvancePrompt.OnPageEventCallback() {
            @Override
            public void onCancelEvent(AdvancePrompt advancePrompt) {
                onCancelTip();
            }

            @Override
            public void onExecuteEvent(AdvancePrompt advancePrompt) {
                ExecuteAuthority executeAuthority = ExecuteAuthority.create(operate, new ExecuteResultCallback() {
                    @Override
                    public void onFailure(AuthorityException exception) {
                        if (exception == null) {
                            onAuthorityRejected(603, new AuthorityException(603, "用户被动认证失败"));
                        } else {
                            onAuthorityRejected(exception.getCode(), exception);
                        }
                    }

                    @Override
                    public void onSuccess(boolean isPassiveAuth) {
                        if (isPassiveAuth) {
                            onAuthAuthorityGranted(operate, triggerName, true);
                        } else {
                            onPassiveAuthorityPassed(operate, triggerName);
                        }
                    }
                }
                );
                toAuth(executeAuthority);
            }
        });
        nonAuthenticatePrompt.show();
    }

    /**
     * 跳转到认证
     * @param executeAuthority 执行权限
     */
    private void toAuth(final ExecuteAuthority executeAuthority) {
        UserService.with(executeAuthority).toAuth();
    }

    /**
     * 在跳转到认证前,按设置决定是否先显示提示
     * @param operate 操作
     */
    private void toAuthBefore(final Operate operate, final String triggerName) {
        // Settings decide whether the user sees a prompt first. Across this class, onBeforeTip is
        // called before each prompt is shown, here and in onAuthAuthorityDenied.
        if (isTipToAuth()) {

            onBeforeTip();

            showToAuthTip(operate, triggerName);
        } else {
            // Without a prompt, authentication starts at once, using a callback identical to the
            // prompted paths.
            ExecuteAuthority executeAuthority = ExecuteAuthority.create(operate, new ExecuteResultCallback() {
                @Override
                public void onFailure(AuthorityException exception) {
                    if (exception == null) {
                        onAuthorityRejected(603, new AuthorityException(603, "用户被动认证失败"));
                    } else {
                        onAuthorityRejected(exception.getCode(), exception);
                    }
                }

                @Override
                public void onSuccess(boolean isPassiveAuth) {
                    if (isPassiveAuth) {
                        onAuthAuthorityGranted(operate, triggerName, true);
                    } else {
                        onPassiveAuthorityPassed(operate, triggerName);
                    }
                }
            }
            );
            toAuth(executeAuthority);
        }
    }

    @Override
    protected void onAuthAuthorityDenied(Operate operate, String triggerName) {
        // Pending review is checked before rejection, so a user reported in both states sees only
        // the pending prompt. A rejected user with the rejection tip turned off, and a user in
        // neither state, both go through toAuthBefore.
        if (isPendingReview()) {//未审核状态

            onBeforeTip();

            showPendingReviewTip(operate, triggerName);
        } else if (isReviewRejected()) {//已拒绝

            if (isTipReviewRejected()) {

                onBeforeTip();

                showReviewRejectedTip(operate, triggerName);
            } else {
                toAuthBefore(operate, triggerName);
            }
        } else {
            toAuthBefore(operate, triggerName);
        }
    }

    @Override
    protected void onAuthAuthorityGranted(Operate operate, String triggerName, boolean passive) {
        // With a next invalidator set, the operation, this invalidator and the passive flag are
        // handed on, and no pass callback fires here. This invalidator reports a result only when
        // no next one is set.
        if (nextInvalidator != null) {
            nextInvalidator.invalidatePreviously(operate, triggerName, this, passive);
        } else {
            if (passive) {
                onPassiveAuthorityPassed(operate, triggerName);
            } else {
                onAuthorityPassed(operate, triggerName);
            }
        }
    }
}

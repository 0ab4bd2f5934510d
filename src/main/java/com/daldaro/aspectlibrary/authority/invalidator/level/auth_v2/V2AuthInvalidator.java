/*
 * Handles the V2 (service) authentication outcomes decided by its parent, in the same shape as the
 * authentication-level handler but with V2 prompts, V2 certification states and
 * UserService.toV2Auth. A granted user is handed to nextInvalidator when one is set; otherwise the
 * user is reported as passed, passive or normal according to the flag. A denied user is routed by
 * certification state. Pending review shows a cancel-only prompt, and a rejected review shows a
 * rejection prompt when settings ask for it. Every other case goes through toAuthBefore, which
 * either prompts first or opens V2 authentication at once. Each route that opens authentication
 * attaches a callback that feeds the result back into onV2AuthAuthorityGranted or the reject and
 * pass callbacks.
 */
package com.daldaro.aspectlibrary.authority.invalidator.level.auth_v2;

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
 * V2 认证等级(服务认证) 无效处理
 * <p>包括3种状态:</p>
 * <p>1.已认证 -> 处理下级无效器|回调鉴权通过</p>
 * <p>2.未审核 -> 显示审核中提示</p>
 * <p>3.已拒绝或未认证 -> 提示后跳转服务认证,在 {@link #toAuthBefore} 处理</p>
 */
public abstract class V2AuthInvalidator extends AbstractV2AuthInvalidator {

    /**
     * These tip switches are the shared ones from Settings.Current, not V2-specific, so the
     * authentication-level handler reads the same values.
     */
    private boolean isTipReviewRejected() {
        return Settings.Current.isTipAuthRejected();

    }

    private boolean isTipToAuth() {
        return Settings.Current.isTipBeforePassiveAuth();
    }

    /**
     * Review state comes from the V2 queries in CertificationUtils; the plain pending and rejected
     * states are not consulted here.
     */
    private boolean isV2PendingReview() {
        return CertificationUtils.isV2PendingReview();
    }

    private boolean isV2ReviewRejected() {
        return CertificationUtils.isV2ReviewRejected();
    }

    /**
     * 显示服务认证申请提交提示
     * @param operate     操作信息
     * @param triggerName 操作方法名
     */
    private void showToAuthTip(final Operate operate, final String triggerName) {
        // The V2 non-authenticated prompt must be set in Settings; requireNonNull fails with the
        // message otherwise. The prompt is built before its callback is attached, and show comes
        // last.
        AbstractNonAuthenticatePrompt nonAuthenticatePrompt = ObjectsCompat.requireNonNull(Settings.getV2NonAuthenticatePrompt(), "You may be forget to setV2NonAuthenticatePrompt");
        nonAuthenticatePrompt.build(getContext(), operate.getCode(), triggerName);
        nonAuthenticatePrompt.setOnPageEventCallback(new AdvancePrompt.OnPageEventCallback() {
            @Override
            public void onCancelEvent(AdvancePrompt advancePrompt) {
                onCancelTip();
            }

            @Override
            public void onExecuteEvent(AdvancePrompt advancePrompt) {
                // Confirming starts V2 authentication. A failure with no exception is reported as
                // code 603; otherwise the exception's code and the exception itself are passed on.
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
                        // A passive success re-enters onV2AuthAuthorityGranted with passive true,
                        // so the rest of the chain still runs. Otherwise onPassiveAuthorityPassed
                        // is reported directly.
                        if (isPassiveAuth) {
                            onV2AuthAuthorityGranted(operate, triggerName, true);
                        } else {
                            onPassiveAuthorityPassed(operate, triggerName);
                        }
                    }
                }
                );
                toV2Auth(executeAuthority);
            }
        });
        nonAuthenticatePrompt.show();
    }

    /**
     * 显示服务认证申请审核中提示
     * @param operate     操作信息
     * @param triggerName 操作方法名
     */
    private void showV2PendingReviewTip(final Operate operate, final String triggerName) {
        AbstractPendingReviewPrompt v2ReviewPrompt = ObjectsCompat.requireNonNull(Settings.getV2PendingReviewPrompt(), "you may be forget to setV2PendingReviewPrompt");
        v2ReviewPrompt.build(getContext(), operate.getCode(), triggerName);
        // Only cancel is handled, so this prompt cannot lead a user with a pending V2 review on to
        // authentication.
        v2ReviewPrompt.setOnPageEventCallback(new AbstractPendingReviewPrompt.OnPendingReviewPageEventCallback() {

            @Override
            public void onCancelEvent(AdvancePrompt prompt) {
                // The qualified this reaches the outer invalidator's method from inside the
                // anonymous callback. It behaves the same as the unqualified calls elsewhere in
                // this class.
                V2AuthInvalidator.this.onCancelTip();
            }
        });
        v2ReviewPrompt.show();
    }

    /**
     * 显示服务认证申请被拒绝提示
     * @param operate     操作信息
     * @param triggerName 操作方法名
     */
    private void showV2ReviewRejectedTip(final Operate operate, final String triggerName) {
        AbstractReviewRejectedPrompt reviewRejectedPrompt = ObjectsCompat.requireNonNull(Settings.getV2ReviewRejectedPrompt(), "you may be forget to setV2ReviewRejectedPrompt");
        reviewRejectedPrompt.build(getContext(), operate.getCode(), triggerName);
        reviewRejectedPrompt.setOnPageEventCallback(new AdvancePrompt.OnPageEventCallback() {
            @Override
            public void onCancelEvent(AdvancePrompt advancePrompt) {
                V2AuthInvalidator.this.onCancelTip();
            }

            @Override
            public void onExecuteEvent(AdvancePrompt advancePrompt) {
                // The confirm path of the rejection prompt is the same as in showToAuthTip: the
                // same 603 fallback, the same success routing and the same toV2Auth call.
                ExecuteAuthority executeAuthority = ExecuteAuthority.create(operate, new ExecuteResultCallback() {
                    @Override
                    public void onFailure(AuthorityException exception) {
                        if (exception == null) {
                            V2AuthInvalidator.this.onAuthorityRejected(603, new AuthorityException(603, "用户被动认证失败"));
                        } else {
                            V2AuthInvalidator.this.onAuthorityRejected(exception.getCode(), exception);
                        }
                    }

                    @Override
                    public void onSuccess(boolean isPassiveAuth) {
                        if (isPassiveAuth) {
                            V2AuthInvalidator.this.onV2AuthAuthorityGranted(operate, triggerName, true);
                        } else {
                            V2AuthInvalidator.this.onPassiveAuthorityPassed(operate, triggerName);
                        }
                    }
                }
                );
                toV2Auth(executeAuthority);
            }
        });
        reviewRejectedPrompt.show();
    }

    /**
     * 在跳转到服务认证前,按设置决定是否先显示提示
     * @param operate 操作信息
     */
    private void toAuthBefore(final Operate operate, final String triggerName) {
        // Settings decide whether a prompt is shown first. onBeforeTip runs before each prompt
        // this class shows.
        if (isTipToAuth()) {

            onBeforeTip();

            showToAuthTip(operate, triggerName);
        } else {
            // With the tip off, V2 authentication starts straight away, using the same result
            // callback as the prompted paths.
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
                        onV2AuthAuthorityGranted(operate, triggerName, true);
                    } else {
                        onPassiveAuthorityPassed(operate, triggerName);
                    }
                }
            }
            );
            toV2Auth(executeAuthority);
        }
    }

    /**
     * 跳转到到服务认证
     * @param executeAuthority 执行权限
     */
    private void toV2Auth(final ExecuteAuthority executeAuthority) {
        UserService.with(executeAuthority).toV2Auth();
    }

    @Override
    protected void onV2AuthAuthorityDenied(Operate operate, String triggerName) {
        // Pending review takes precedence over rejection when both are reported. A rejected user
        // with the tip off, and a user in neither state, both end in toAuthBefore.
        if (isV2PendingReview()) {//未审核状态

            onBeforeTip();

            showV2PendingReviewTip(operate, triggerName);
        } else if (isV2ReviewRejected()) {//审核拒绝状态

            if (isTipReviewRejected()) {

                onBeforeTip();

                showV2ReviewRejectedTip(operate, triggerName);
            } else {
                toAuthBefore(operate, triggerName);
            }
        } else {
            toAuthBefore(operate, triggerName);
        }
    }

    @Override
    protected void onV2AuthAuthorityGranted(Operate operate, String triggerName, boolean passive) {
        // When a next invalidator exists, it receives the operation, this invalidator and the
        // passive flag, and nothing is reported here. The pass callbacks fire only when no next
        // invalidator is set.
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

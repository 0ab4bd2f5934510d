/*
 * Checks that the user profile items an operate needs are complete, and if they are not, can send
 * the user off to complete them. invalidate passes on when ProfileUtils reports the operate's
 * profiles complete; otherwise Settings choose between rejecting with 700, showing a prompt first,
 * or going straight to UserService's profile completion. The completion result comes back through
 * ExecuteResultCallback: a failure rejects with 701, and a success on the UI path continues the
 * chain, while off that path any further valid invalidator causes rejection 800.
 * invalidatePreviously skips the check when the operate lists no profiles.
 */
package com.daldaro.aspectlibrary.authority.invalidator.other;

import androidx.annotation.Nullable;

import com.daldaro.aspectlibrary.authority.cfg.Settings;
import com.daldaro.aspectlibrary.authority.cfg.profiles.Profile;
import com.daldaro.aspectlibrary.authority.cfg.profiles.ProfileUtils;
import com.daldaro.aspectlibrary.authority.core.ExecuteAuthority;
import com.daldaro.aspectlibrary.authority.core.ExecuteResultCallback;
import com.daldaro.aspectlibrary.authority.core.UserService;
import com.daldaro.aspectlibrary.authority.entity.Operate;
import com.daldaro.aspectlibrary.authority.exception.AuthorityException;
import com.daldaro.aspectlibrary.authority.invalidator.Invalidator;
import com.daldaro.aspectlibrary.authority.prompts.AbstractPerfectDataPrompt;
import com.daldaro.aspectlibrary.authority.prompts.AdvancePrompt;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

import java.util.Arrays;
import java.util.Set;

/**
 * 用户资料完善度校验器
 */
public abstract class PerfectionInvalidator extends Invalidator {

    @Override
    protected void invalidate(final Operate operate, final String triggerName, final boolean runOnUi) {
        if (isUserProfileComplete(operate)) {
            onPerfectionAuthorityGranted(operate, triggerName, runOnUi);
        } else {
            if (Settings.isExecutePerfection()) {
                if (Settings.isTipBeforePerfectData()) {
                    onBeforeTip();
                    showTipBeforePerfectData(operate, triggerName);
                } else {
                    doPerfectData(operate, triggerName);
                }
            } else {
                // The message lists the required profiles through toArray, which returns an empty
                // array for a null operate or an empty set.
                onAuthorityRejected(700, new AuthorityException(700, "当前操作需要用户的一些资料"+ Arrays.toString(toArray(operate))+"必须完整,当前用户的部分资料丢失..."));
            }
        }
    }

    private void doPerfectData(Operate operate, String triggerName) {
        toPerfectionProfile(ExecuteAuthority.create(operate, new ExecuteResultCallback() {
            @Override
            public void onFailure(AuthorityException exception) {
                // The service's exception is not passed on; each failure here becomes 701.
                onAuthorityRejected(701, new AuthorityException(701, "用户被动完善资料失败"));
            }

            @Override
            public void onSuccess(boolean runOnUi) {
                if (runOnUi) {
                    onPerfectionAuthorityGranted(operate, triggerName, true);
                } else {
                    // Unlike the customer path, any valid next invalidator leads to 800, without
                    // asking whether it needs to check this operate.
                    if (nextInvalidator != null && nextInvalidator.isValid()) { //还有下一个校验器
                        onAuthorityRejected(800, new AuthorityException(800, "需要其他的校验器的校验-当前(资料完善度校验器)"));
                    } else {
                        onPassiveAuthorityPassed(operate, triggerName);
                    }
                }
            }
        }));
    }

    private boolean isUserProfileComplete(Operate operate) {
        Set<Profile> profiles = operate.getProfiles();
        //完善项空/全完善完毕
        return ProfileUtils.isPerfectionComplete(profiles);
    }

    /**
     * 资料完善度校验通过: 有下一个校验器则交给它, 否则回调通过
     *
     * @param runOnUi true 顶层保证了在主线程中执行 (完全被动执行)
     */
    private void onPerfectionAuthorityGranted(Operate operate, String triggerName, boolean runOnUi) {
        // This instance is passed as last, so a next invalidator with nothing to check reports the
        // pass back through this object.
        if(nextInvalidator != null) {
            nextInvalidator.invalidatePreviously(operate, triggerName, this, runOnUi);
        } else {
            if (runOnUi) {
                onPassiveAuthorityPassed(operate, triggerName);
            } else {
                onAuthorityPassed(operate, triggerName);
            }
        }
    }

    private void showTipBeforePerfectData(final Operate operate, final String triggerName) {
        // The prompt from Settings goes through requireNonNull with a hint message for the case
        // where it was never set.
        AbstractPerfectDataPrompt dataPrompt = ObjectsCompat.requireNonNull(Settings.getPerfectDataPrompt(), "you may be forget to setPerfectDataPrompt()");
        dataPrompt.build(getContext(), operate.getCode(), triggerName);
        dataPrompt.setOnPageEventCallback(new AdvancePrompt.OnPageEventCallback() {
            @Override
            public void onCancelEvent(AdvancePrompt prompt) {
                onCancelTip();
            }

            @Override
            public void onExecuteEvent(AdvancePrompt prompt) {
                // Confirming the prompt runs the same completion flow as the no-tip path.
                doPerfectData(operate, triggerName);
            }
        });
        dataPrompt.show();
    }

    private void toPerfectionProfile(ExecuteAuthority executeAuthority) {
        UserService.with(executeAuthority).toPerfectionProfile();
    }

    private Profile[] toArray(Operate operate) {
        if(operate == null || ObjectsCompat.isEmptyOrNull(operate.getProfiles())) {
            return new Profile[0];
        }
        Set<Profile> profileSet = operate.getProfiles();
        // Because the array is sized to the set, toArray fills it instead of allocating a new one.
        return profileSet.toArray(new Profile[profileSet.size()]);
    }

    /**
     * 当校验器链的上一个不为null 校验器已经执行过 校验逻辑后 本类如果有必要执行 校验逻辑那么继续执行 否则直接调执行通过后的回调
     * 资料完善度的校验/被动完善资料...
     */
    @Override
    public void invalidatePreviously(Operate operate, String triggerName, @Nullable Invalidator last, boolean runOnUi) {
        // Example: an operate with a null or empty profile set is not checked; with a previous
        // invalidator the pass goes through that invalidator, otherwise
        // onPerfectionAuthorityGranted continues the chain or reports the pass.
        if (ObjectsCompat.isEmptyOrNull(operate.getProfiles())) { //无需校验 OR 已经被校验过了
            if(last != null ) { //有上一个校验器(必然是已经执行过的了)
                if (runOnUi) {
                    last.onPassiveAuthorityPassed(operate, triggerName);
                } else {
                    last.onAuthorityPassed(operate, triggerName);
                }
            } else { //没有上一个校验器(还未执行过任何的校验逻辑)
                onPerfectionAuthorityGranted(operate, triggerName, runOnUi);
            }
        } else { //必须校验
            // A non-empty set always runs the full check; if the profiles turn out complete,
            // invalidate then forwards the grant.
            invalidate(operate, triggerName, runOnUi);
        }
    }
}

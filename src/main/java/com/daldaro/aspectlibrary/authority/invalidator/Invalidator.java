package com.daldaro.aspectlibrary.authority.invalidator;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaro.aspectlibrary.authority.core.AuthorityUtil;
import com.daldaro.aspectlibrary.authority.entity.Operate;
import com.daldaro.aspectlibrary.authority.exception.AuthorityException;
import com.daldaro.aspectlibrary.authority.interact.InteractInterface;

/**
 * 鉴权信息校验器
 */
public abstract class Invalidator {
    protected Invalidator nextInvalidator;
    protected InteractInterface target;
    /**
     * Starts valid; setEffectivness changes it before assembly to drop this level from the chain.
     */
    protected boolean isValid = true;

    /**
     * 鉴权处理
     *
     * @param operate  操作对象
     * @param params   外部传参
     * @param needAuth 是否需要请求权限
     */
    protected abstract void invalidate(Operate operate, String params, boolean needAuth);

    /**
     * 鉴权处理,兼容历史代码
     *
     * @param operate     操作对象
     * @param params      外部传参
     * @param invalidator 接收通过回调的校验器，为空时由自身接收
     * @param needAuth    是否需要请求权限
     */
    public abstract void invalidatePreviously(Operate operate, String params, @Nullable Invalidator invalidator, final boolean needAuth);

    /**
     * 鉴权处理,兼容历史代码
     *
     * @param operate 操作对象
     * @param params  外部传参
     */
    public void invalidatePreviously(Operate operate, String params, final boolean needAuth) {
        // A null receiver means this invalidator takes the pass callback itself.
        invalidatePreviously(operate, params, null, needAuth);
    }

    /**
     * 鉴权结果响应回调
     */
    public abstract void onAuthorityPassed(Operate operate, String params);

    /**
     * 主动鉴权失败回调
     *
     * @param tipsPermitCode 相关提示标识
     * @param tip            错误信息
     */
    public abstract void onAuthorityRejected(int tipsPermitCode, AuthorityException tip);

    /**
     * 被动鉴权结果响应回调
     */
    public abstract void onPassiveAuthorityPassed(Operate operate, String params);

    /**
     * 设置目标对象
     *
     * @param target 目标对象
     */
    public void setTarget(InteractInterface target) {
        this.target = target;
    }

    /**
     * 是否有效
     */
    public boolean isValid() {
        return isValid;
    }

    /**
     * 设置标签的有效性
     *
     * @param valid 是否有效
     */
    public void setEffectivness(boolean valid) {
        isValid = valid;
    }

    /**
     * 获取有效性标识，与isValid()结果不一致时先同步
     */
    public final int code() {
        // isValid() may be overridden, so the field is resynced to it and the code always reflects
        // the override. 1 means valid, 0 means invalid.
        if (isValid() != isValid) {
            isValid = isValid();
        }
        return isValid ? 1 : 0;
    }

    /**
     * 弹窗提示前回调，请在主线程中处理
     */
    protected void onBeforeTip() {
    }

    /**
     * 鉴权取消回调
     */
    protected void onCancelTip() {
    }

    /**
     * 获取上下文
     *
     * @return 上下文
     */
    @NonNull
    public final Context getContext() {
        // Falls back to AuthorityUtil's context when there is no target or the target returns
        // null. getAuthorityContext may be called twice.
        return target != null && target.getAuthorityContext() != null ? target.getAuthorityContext() : AuthorityUtil.getContext();
    }

    /**
     * 设置下节点对象
     *
     * @param nextInvalidator 下节点对象
     */
    @CallSuper
    public void setNextInvalidator(Invalidator nextInvalidator) {
        // Subclasses must call super so the field is set before they check it.
        this.nextInvalidator = nextInvalidator;
    }
}

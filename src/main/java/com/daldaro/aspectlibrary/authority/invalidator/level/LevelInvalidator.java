/*
 * Adds level gating to an invalidator: the check runs only when the operation's level id is at or
 * above this invalidator's level id, and otherwise the pass is reported at once. It also requires
 * that a chain of level invalidators never steps down to a lower level.
 */
package com.daldaro.aspectlibrary.authority.invalidator.level;

import androidx.annotation.Nullable;

import com.daldaro.aspectlibrary.authority.cfg.Level;
import com.daldaro.aspectlibrary.authority.entity.Operate;
import com.daldaro.aspectlibrary.authority.invalidator.Invalidator;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

/**
 * 权限等级拦截器
 */
public abstract class LevelInvalidator extends Invalidator {

    /**
     * 获取等级
     *
     * @return 等级
     */
    protected abstract Level getLevel();

    /**
     * 获取操作等级
     *
     * @param operate 操作
     * @return 等级
     */
    protected Level level(Operate operate) {
        // A null operation, or one with no level, is treated as VISITOR.
        return operate == null || operate.getLevel() == null ? Level.VISITOR : operate.getLevel();
    }

    /**
     * 判断是否需要鉴权
     *
     * @param operate 操作
     * @return true：需要，false：不需要
     */
    public boolean isNeedInvalidate(Operate operate) {
        // Compares level ids: with an operation id of 2, an invalidator whose own id is 2 or less
        // checks it, and one with a higher id lets it through unchecked.
        return level(operate).getId() >= ObjectsCompat.requireNonNull(getLevel(), "getLevel() not allowed return null").getId();
    }

    /**
     * 鉴权处理
     *
     * @param operate     操作对象
     * @param params      外部传参
     * @param invalidator 接收通过回调的校验器，为空时由自身接收
     * @param passive     是否直接调起被动鉴权(失败不会提示)
     */
    @Override
    public void invalidatePreviously(Operate operate, String params, @Nullable Invalidator invalidator, final boolean passive) {
        // The flag reaches invalidate unchanged.
        if (isNeedInvalidate(operate)) {
            //进行鉴权处理
            invalidate(operate, params, passive);
        } else {
            // A supplied receiver takes the pass instead of this invalidator; the overload without
            // it, used by Controller.invoke, passes null, so the pass goes to this invalidator
            // itself.
            if (invalidator != null) {
                if (passive) {
                    invalidator.onPassiveAuthorityPassed(operate, params);
                } else {
                    invalidator.onAuthorityPassed(operate, params);
                }
            } else {
                if (passive) {
                    onPassiveAuthorityPassed(operate, params);
                } else {
                    onAuthorityPassed(operate, params);
                }
            }
        }
    }

    @Override
    public void setNextInvalidator(Invalidator invalidator) {
        super.setNextInvalidator(invalidator);
        // Runs after super so it checks the stored link; a null next or one that is not a
        // LevelInvalidator skips the check. Equal levels are allowed: ids 2 then 2 pass, while 2
        // then 1 throws.
        if (nextInvalidator instanceof LevelInvalidator) {
            final Level lvl0 = ObjectsCompat.requireNonNull(((LevelInvalidator) nextInvalidator).getLevel(), "getLevel() not allowed return null");
            final Level lvl1 = ObjectsCompat.requireNonNull(getLevel(), "getLevel() not allowed return null");
            if (lvl0.getId() < lvl1.getId()) {
                throw new IllegalArgumentException("nextInvalidator level must >= currentInvalidator level");
            }
        }
    }

}

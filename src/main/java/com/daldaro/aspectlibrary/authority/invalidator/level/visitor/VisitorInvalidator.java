/*
 * A visitor-level invalidator that does no check of its own: invalidate hands the call to the next
 * invalidator, or reports a pass when there is none. Because invalidate is protected, the hand-off
 * is made by reflection, searching the next invalidator's class and its superclasses for
 * invalidate(Operate, String, boolean). Any reflection failure is turned into onAuthorityRejected
 * with code 300. invalidatePreviously runs invalidate only when the operate's level id is above
 * VISITOR's; otherwise it reports a pass through the previous invalidator if one is given, or
 * through itself.
 */
package com.daldaro.aspectlibrary.authority.invalidator.level.visitor;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.daldaro.aspectlibrary.authority.cfg.Level;
import com.daldaro.aspectlibrary.authority.entity.Operate;
import com.daldaro.aspectlibrary.authority.exception.AuthorityException;
import com.daldaro.aspectlibrary.authority.invalidator.Invalidator;
import com.daldaro.aspectlibrary.authority.invalidator.level.LevelInvalidator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 游客权限级别的校验器
 */
public abstract class VisitorInvalidator extends LevelInvalidator {


    @Override
    protected Level getLevel() {
        return Level.VISITOR;
    }

    @Override
    protected void invalidate(Operate operate, String triggerName, boolean runOnUi) {
        if(nextInvalidator != null) {
            Class<? extends Invalidator> tmpClass = nextInvalidator.getClass();
            // Both branches do the same lookup and invoke, and both reject with 300 on any of the
            // three exceptions; only the form of the catch clauses differs.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    // The lookup walks the class hierarchy, so a next invalidator that leaves
                    // invalidate protected is still found here.
                    Method nextMethod = findInvalidateMethod(tmpClass);
                    // setAccessible lets a protected or private invalidate be invoked from this
                    // class.
                    nextMethod.setAccessible(true);
                    // An exception thrown inside the next invalidator's invalidate arrives wrapped
                    // in InvocationTargetException and is also reported as rejection 300.
                    nextMethod.invoke(nextInvalidator, operate, triggerName, runOnUi);
                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                    e.printStackTrace();
                    // Falls back to the cause's message when the exception's own message is empty;
                    // an InvocationTargetException usually has a null message, with the real error
                    // as its cause.
                    String compatMsg = e.getMessage();
                    if(TextUtils.isEmpty(compatMsg) && null != e.getCause()) {
                        compatMsg = e.getCause().getMessage();
                    }
                    onAuthorityRejected(300, new AuthorityException(300, compatMsg));
                }
            } else {
                try {
                    Method nextMethod = findInvalidateMethod(tmpClass);
                    nextMethod.setAccessible(true);
                    nextMethod.invoke(nextInvalidator, operate, triggerName, runOnUi);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    String compatMsg = e.getMessage();
                    if(TextUtils.isEmpty(compatMsg) && null != e.getCause()) {
                        compatMsg = e.getCause().getMessage();
                    }
                    onAuthorityRejected(300, new AuthorityException(300, compatMsg));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    String compatMsg = e.getMessage();
                    if(TextUtils.isEmpty(compatMsg) && null != e.getCause()) {
                        compatMsg = e.getCause().getMessage();
                    }
                    onAuthorityRejected(300, new AuthorityException(300, compatMsg));
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    String compatMsg = e.getMessage();
                    if(TextUtils.isEmpty(compatMsg) && null != e.getCause()) {
                        compatMsg = e.getCause().getMessage();
                    }
                    onAuthorityRejected(300, new AuthorityException(300, compatMsg));
                }
            }
        } else {
            // With nothing after it, a visitor-level request is reported as a normal pass through
            // onAuthorityPassed.
            onAuthorityPassed(operate, triggerName);
        }
    }

    /**
     * Walks from clazz up through each superclass and returns the first invalidate(Operate,
     * String, boolean) it finds declared; getDeclaredMethod on one class alone would miss an
     * inherited method. If no class up to the root declares it, it throws NoSuchMethodException.
     */
    private static Method findInvalidateMethod(Class<?> clazz) throws NoSuchMethodException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod("invalidate", Operate.class, String.class, boolean.class);
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException("invalidate");
    }

    /**
     * 当校验器链的上一个校验器已经执行过 校验逻辑后 本类如果有必要执行 校验逻辑那么继续执行 否则直接调执行通过后的回调
     */
    @Override
    public void invalidatePreviously(Operate operate, String triggerName, @Nullable Invalidator last, boolean runOnUi) {
        // Example: an operate whose level id is greater than VISITOR's id needs the full check; an
        // equal or lower id is treated as already satisfied.
        if (level(operate).getId() > getLevel().getId()) { //必须校验
            invalidate(operate, triggerName, runOnUi);
        } else { //无需校验 OR 已经被校验过了
            // The pass is reported through last, so the outcome is delivered by the invalidator
            // that already ran its check.
            if(last != null ) { //有上一个校验器(必然是已经执行过的了)
                if (runOnUi) {
                    last.onPassiveAuthorityPassed(operate, triggerName);
                } else {
                    last.onAuthorityPassed(operate, triggerName);
                }
            } else { //没有上一个校验器(还未执行过任何的校验逻辑)
                if (runOnUi) {
                    onPassiveAuthorityPassed(operate, triggerName);
                } else {
                    onAuthorityPassed(operate, triggerName);
                }
            }
        }
    }
}

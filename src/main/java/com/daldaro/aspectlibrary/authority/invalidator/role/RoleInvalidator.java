/*
 * Checks whether the current user's role is among the roles an operation allows, and passes
 * success along a chain of invalidators. invalidatePreviously is the entry point: when no roles
 * are declared the check is skipped, otherwise invalidate compares the user's role by id against
 * the operation's role set. A match moves control to nextInvalidator, or to this object's own pass
 * hooks at the end of the chain. A mismatch calls onAuthorityRejected with code 400. The passive
 * flag travels unchanged and selects the passive or the normal pass hook.
 */
package com.daldaro.aspectlibrary.authority.invalidator.role;

import androidx.annotation.Nullable;

import com.daldaro.aspectlibrary.authority.cfg.roles.Role;
import com.daldaro.aspectlibrary.authority.core.AbstractUserControl;
import com.daldaro.aspectlibrary.authority.entity.Operate;
import com.daldaro.aspectlibrary.authority.entity.RoleSet;
import com.daldaro.aspectlibrary.authority.exception.AuthorityException;
import com.daldaro.aspectlibrary.authority.invalidator.Invalidator;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

public abstract class RoleInvalidator extends Invalidator {

    @Override
    protected void invalidate(Operate operate, String triggerAnnotation, boolean passiveInvalidate) {
        Role userRole = getUserRole();
        if (isFulfil(operate,userRole)) {
            onRoleAuthorityGranted(operate,triggerAnnotation,passiveInvalidate);
        }else {
            String msg = String.format(Locale.CHINA, "当前用户的角色[%s]不在该操作允许的角色范围内[%s]",
                    userRole==null?"null":userRole.getName(),
                    Arrays.toString(roles(operate).toArray()));
            // 400 is used both as the reject code and inside the exception; the message names the
            // user's role, or the text null, and lists the allowed roles.
            onAuthorityRejected(400,new AuthorityException(400,msg));
        }
    }


    @Override
    public void invalidatePreviously(Operate operate, String triggerAnnotation, @Nullable Invalidator invalidator, boolean passiveInvalidate) {
        if (ObjectsCompat.isEmptyOrNull(roles(operate))) {
            // With no roles this link imposes nothing: a calling link has its own pass hook
            // invoked and this link does not go on to its next invalidator, while a link with no
            // caller moves on as if granted.
            if (invalidator != null) {
                if (passiveInvalidate) invalidator.onPassiveAuthorityPassed(operate, triggerAnnotation);
                else invalidator.onAuthorityPassed(operate, triggerAnnotation);
            }else {
                onRoleAuthorityGranted(operate, triggerAnnotation, passiveInvalidate);
            }
        } else {
            invalidate(operate, triggerAnnotation, passiveInvalidate);
        }
    }


    private void onRoleAuthorityGranted(Operate operate, String triggerAnnotation, boolean passiveInvalidate) {
        if (nextInvalidator != null) {
            nextInvalidator.invalidatePreviously(operate, triggerAnnotation, this, passiveInvalidate);
        }else {
            if (passiveInvalidate) onPassiveAuthorityPassed(operate,triggerAnnotation);
            else onAuthorityPassed(operate,triggerAnnotation);
        }
    }


    /**
     * 判断Role是否符合操作的要求
     * @param operate 操作，包含设定的Role范围
     * @param role 当前用户Role
     * @return 是否符合
     */
    private boolean isFulfil(Operate operate, Role role) {
        HashSet<Role> setRole = roles(operate);
        // A null user role never matches once roles are declared.
        if (role == null) return false;
        for (Role dbRole : setRole) {
            // Roles match by id, not by equals; for example, allowed ids 1 and 3 with a user id of
            // 3 returns true.
            if (dbRole.getId() == role.getId()) return true;
        }
        return false;
    }


    /**
     * 获取当前用户的角色
     */
    private Role getUserRole() {
        // A fresh AbstractUserControl is created on every check, so the role is read anew each
        // time.
        return new AbstractUserControl().getRole();
    }


    /**
     * 获取注解定义的作用角色
     *
     * @return roles 作用角色列表
     */
    protected RoleSet<Role> roles(Operate operate) {
        RoleSet<Role> roles = operate != null ? operate.getRoles() : null;
        // Never returns null: a null operation or a null role set becomes an empty RoleSet, which
        // invalidatePreviously treats as no restriction.
        return roles == null ? new RoleSet<>() : roles;
    }
}

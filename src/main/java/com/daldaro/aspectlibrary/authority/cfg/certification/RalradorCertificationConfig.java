/*
 * Holds the auth-state rules where state 1 means different things depending on the user's role.
 * The pass and pending checks take a Role, and the one-argument overrides fetch the current user's
 * role from a new AbstractUserControl before delegating. The default state is -2, and -1 is kept
 * as a separate constant.
 */
package com.daldaro.aspectlibrary.authority.cfg.certification;

import com.daldaro.aspectlibrary.authority.cfg.roles.RalradorRoles;
import com.daldaro.aspectlibrary.authority.cfg.roles.Role;
import com.daldaro.aspectlibrary.authority.core.AbstractUserControl;

public class RalradorCertificationConfig extends CertificationConfig {

    public static final int AUTH_INFORMATION_INCOMPLETE = -1;     // 信息不完善

    public static final int AUTH_NOT_INFORMATION = -2;      // 未提交审核

    public static final int AUTH_AGAIN_SUBMIT = 0;          // 再次提交审核

    public static final int V1_PENDING_REVIEW = 1;      // 提交待审核

    public static final int AUTH_WAIT = 2;              // 证书待审核

    public static final int AUTH_DENIAL = 3;            // 证书审核拒绝

    @Override
    public boolean isAuthPassed(int authState) {
        final Role role = new AbstractUserControl().getRole();
        return isAuthPassed(authState, role);
    }

    @Override
    public boolean isPendingReview(int authState) {
        return isPendingReview(authState, new AbstractUserControl().getRole());
    }

    public boolean isAuthPassed(int authState, Role role) {
        // For example, state 1 with a manufacturers role passes, while state 1 with any other role
        // is pending. So for a given role, state 1 never counts as both.
        return authState == AUTH_WAIT || (authState == V1_PENDING_REVIEW && RalradorRoles.isManufacturersRole(role));
    }

    public boolean isPendingReview(int authState, Role role) {
        // State 0 is pending for every role.
        return authState == AUTH_AGAIN_SUBMIT || (authState == V1_PENDING_REVIEW && !RalradorRoles.isManufacturersRole(role));
    }

    @Override
    public boolean isReviewRejected(int authState) {
        return authState == AUTH_DENIAL;
    }

    @Override
    public int defaultValue() {
        return AUTH_NOT_INFORMATION;
    }
}

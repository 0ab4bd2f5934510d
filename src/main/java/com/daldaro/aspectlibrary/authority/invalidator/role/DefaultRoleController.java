/*
 * Supplies a concrete role invalidator whose three outcome hooks forward to the controller's
 * callback when one is set, passing the invalidator itself as the source. Normal and passive
 * passes both go to authorize, and only the final flag differs; rejections go to reject with their
 * code and exception. Both constructors defer to the parent, and the second hands the callback
 * over.
 */
package com.daldaro.aspectlibrary.authority.invalidator.role;

import androidx.annotation.Nullable;

import com.daldaro.aspectlibrary.authority.entity.Operate;
import com.daldaro.aspectlibrary.authority.exception.AuthorityException;

public class DefaultRoleController extends RoleController {

    @Override
    protected RoleInvalidator roleInvalidator() {
        // A new anonymous instance is built on each call; RoleController keeps the one it receives
        // during assembly.
        return new RoleInvalidator() {
            @Override
            public void onAuthorityPassed(Operate operate, @Nullable String triggerAnnotation) {
                if (callback != null)
                    callback.authorize(this, operate, triggerAnnotation, false);
            }

            @Override
            public void onAuthorityRejected(int rejectCode, AuthorityException ex) {
                if (callback != null)
                    callback.reject(this, rejectCode, ex);
            }

            @Override
            public void onPassiveAuthorityPassed(Operate operate, @Nullable String triggerAnnotation) {
                if (callback != null)
                    callback.authorize(this, operate, triggerAnnotation, true);
            }
        };
    }

    public DefaultRoleController() {
        super();
    }

    public DefaultRoleController(AuthorityCheckResultCallback<RoleInvalidator> callback) {
        super(callback);
    }
}

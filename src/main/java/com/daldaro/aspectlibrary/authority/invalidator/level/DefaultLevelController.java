/*
 * Builds the four level invalidators for LevelController as anonymous subclasses that pass each
 * outcome on to the controller's AuthorityCheckResultCallback. An active pass becomes
 * authorize(..., false) and a passive pass becomes authorize(..., true). A rejection becomes
 * reject with the same code and exception. For every level except visitor, the tip hooks become
 * onBeforeTip and onCancelTip. Each hook reads the callback field when it fires and does nothing
 * while it is null, so a callback set after construction still receives results.
 */
package com.daldaro.aspectlibrary.authority.invalidator.level;

import com.daldaro.aspectlibrary.authority.entity.Operate;
import com.daldaro.aspectlibrary.authority.exception.AuthorityException;
import com.daldaro.aspectlibrary.authority.invalidator.Controller;
import com.daldaro.aspectlibrary.authority.invalidator.level.auth.AuthInvalidator;
import com.daldaro.aspectlibrary.authority.invalidator.level.auth_v2.V2AuthInvalidator;
import com.daldaro.aspectlibrary.authority.invalidator.level.customer.CustomerInvalidator;
import com.daldaro.aspectlibrary.authority.invalidator.level.visitor.VisitorInvalidator;

/**
 * 默认权限管理控制器
 */
public class DefaultLevelController extends LevelController {

    /**
     * The superclass constructor runs assemblyInvalidator, which calls the four factory methods
     * below before any subclass constructor body has run, so those methods must not rely on state
     * set there.
     */
    public DefaultLevelController() {
        super();
    }

    /**
     * Controller stores the callback only after assemblyInvalidator has built the chain; the
     * anonymous invalidators still see it because they read the field each time an event fires,
     * not when they are created.
     */
    public DefaultLevelController(Controller.AuthorityCheckResultCallback<LevelInvalidator> callback) {
        super(callback);
    }

    @Override
    protected AuthInvalidator authInvalidator() {
        // Each hook passes this, the anonymous invalidator itself, so the callback can tell which
        // level produced the result.
        return new AuthInvalidator() {
            @Override
            public void onAuthorityPassed(Operate operate, String params) {
                if (callback != null) {
                    callback.authorize(this, operate, params, false);
                }
            }

            @Override
            public void onAuthorityRejected(int tipsPermitCode, AuthorityException tip) {
                if (callback != null) {
                    // The code and exception come from the invalidator unchanged; nothing is added
                    // here.
                    callback.reject(this, tipsPermitCode, tip);
                }
            }

            @Override
            protected void onBeforeTip() {
                if (callback != null) {
                    // Overriding the protected tip hook is what lets the callback hear of tips for
                    // this level; per the hook's contract it is expected on the main thread.
                    callback.onBeforeTip(this);
                }
            }

            @Override
            protected void onCancelTip() {
                if (callback != null) {
                    callback.onCancelTip(this);
                }
            }

            @Override
            public void onPassiveAuthorityPassed(Operate operate, String params) {
                if (callback != null) {
                    // Same authorize call as an active pass, but with true so the callback can
                    // tell a passive check apart.
                    callback.authorize(this, operate, params, true);
                }
            }
        };
    }

    @Override
    protected CustomerInvalidator customerInvalidator() {
        // Same forwarding as the auth level, with the customer invalidator as the reported source.
        return new CustomerInvalidator() {
            @Override
            public void onAuthorityPassed(Operate operate, String params) {
                if (callback != null) {
                    callback.authorize(this, operate, params, false);
                }
            }

            @Override
            public void onAuthorityRejected(int tipsPermitCode, AuthorityException tip) {
                if (callback != null) {
                    callback.reject(this, tipsPermitCode, tip);
                }
            }

            @Override
            protected void onBeforeTip() {
                if (callback != null) {
                    callback.onBeforeTip(this);
                }
            }

            @Override
            protected void onCancelTip() {
                if (callback != null) {
                    callback.onCancelTip(this);
                }
            }

            @Override
            public void onPassiveAuthorityPassed(Operate operate, String params) {
                if (callback != null) {
                    callback.authorize(this, operate, params, true);
                }
            }
        };
    }

    @Override
    protected V2AuthInvalidator v2AuthInvalidator() {
        // Same forwarding again, for the v2 auth level.
        return new V2AuthInvalidator() {
            @Override
            public void onAuthorityPassed(Operate operate, String params) {
                if (callback != null) {
                    callback.authorize(this, operate, params, false);
                }
            }

            @Override
            public void onAuthorityRejected(int tipsPermitCode, AuthorityException tip) {
                if (callback != null) {
                    callback.reject(this, tipsPermitCode, tip);
                }
            }

            @Override
            protected void onBeforeTip() {
                if (callback != null) {
                    callback.onBeforeTip(this);
                }
            }

            @Override
            protected void onCancelTip() {
                if (callback != null) {
                    callback.onCancelTip(this);
                }
            }

            @Override
            public void onPassiveAuthorityPassed(Operate operate, String params) {
                if (callback != null) {
                    callback.authorize(this, operate, params, true);
                }
            }
        };
    }

    @Override
    protected VisitorInvalidator visitorInvalidator() {
        // Unlike the other three, this invalidator does not override onBeforeTip or onCancelTip,
        // so tips at the visitor level are not passed to the callback from here.
        return new VisitorInvalidator() {
            @Override
            public void onAuthorityPassed(Operate operate, String params) {
                if (callback != null) {
                    callback.authorize(this, operate, params, false);
                }
            }

            @Override
            public void onAuthorityRejected(int tipsPermitCode, AuthorityException tip) {
                if (callback != null) {
                    callback.reject(this, tipsPermitCode, tip);
                }
            }

            @Override
            public void onPassiveAuthorityPassed(Operate operate, String params) {
                if (callback != null) {
                    callback.authorize(this, operate, params, true);
                }
            }
        };
    }
}

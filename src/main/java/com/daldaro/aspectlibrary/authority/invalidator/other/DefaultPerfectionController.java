/*
 * A ready-made PerfectionController whose invalidator forwards each outcome to callback. A normal
 * pass becomes authorize with false, a passive pass becomes authorize with true, and a rejection
 * becomes reject with the flag and exception. When callback is null, results are dropped without
 * notice.
 */
package com.daldaro.aspectlibrary.authority.invalidator.other;

import com.daldaro.aspectlibrary.authority.entity.Operate;
import com.daldaro.aspectlibrary.authority.exception.AuthorityException;
import com.daldaro.aspectlibrary.authority.invalidator.Controller;

/**
 * 默认用户资料完善度校验控制器(会且仅执行完善校验器)
 */
public class DefaultPerfectionController extends PerfectionController {

    public DefaultPerfectionController() {
        super();
    }

    public DefaultPerfectionController(Controller.AuthorityCheckResultCallback<PerfectionInvalidator> callback) {
        super(callback);
    }

    @Override
    protected PerfectionInvalidator perfectionInvalidator() {
        // A new anonymous invalidator is built on each call, and callback is read when each result
        // arrives.
        return new PerfectionInvalidator() {
            @Override
            public void onAuthorityPassed(Operate operate, String triggerName) {
                if (callback != null) {
                    callback.authorize(this, operate, triggerName, false);
                }
            }

            @Override
            public void onAuthorityRejected(int flag, AuthorityException exception) {
                if (callback != null) {
                    callback.reject(this, flag, exception);
                }
            }

            @Override
            public void onPassiveAuthorityPassed(Operate operate, String triggerName) {
                if (callback != null) {
                    callback.authorize(this, operate, triggerName, true);
                }
            }
        };
    }
}

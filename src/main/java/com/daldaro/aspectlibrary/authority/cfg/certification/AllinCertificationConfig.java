/*
 * Maps this site's integer auth states onto the checks of CertificationConfig. State 2 counts as
 * passed, 0 and 1 as pending review, 3 as rejected, and -1 is the default. Any other value fails
 * all three checks. The V2 checks are inherited unchanged.
 */
package com.daldaro.aspectlibrary.authority.cfg.certification;

public class AllinCertificationConfig extends CertificationConfig {

    public static final int AUTH_NOT_INFORMATION = -1;    // 未提交审核

    public static final int AUTH_AGAIN_SUBMIT = 0;

    public static final int V1_PENDING_REVIEW = 1;      // 提交待审核

    public static final int AUTH_WAIT = 2;          // 证书待审核

    public static final int AUTH_DENIAL = 3;          // 证书审核拒绝

    @Override
    public boolean isAuthPassed(int authState) {
        return authState == AUTH_WAIT;
    }

    @Override
    public boolean isPendingReview(int authState) {
        return authState == AUTH_AGAIN_SUBMIT || authState == V1_PENDING_REVIEW;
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

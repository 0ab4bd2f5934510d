/*
 * Auth-state rules where 2 counts as passed, 3 as rejected and -1 is the default. Pending review
 * covers 0, 1 and 4, so state 4 is handled exactly like a submission awaiting review. The V2
 * checks come unchanged from CertificationConfig.
 */
package com.daldaro.aspectlibrary.authority.cfg.certification;

public class YidingCertificationConfig extends CertificationConfig {

    public static final int AUTH_NOT_INFORMATION = -1;      // 信息不完善

    public static final int AUTH_AGAIN_SUBMIT = 0;          // 再次提交审核

    public static final int V1_PENDING_REVIEW = 1;          // 提交待审核

    public static final int AUTH_WAIT = 2;                  // 证书待审核

    public static final int AUTH_DENIAL = 3;                // 证书审核拒绝

    public static final int AUTH_AGAIN_INFORMATION = 4;     // 补充信息

    @Override
    public boolean isAuthPassed(int authState) {
        return authState == AUTH_WAIT;
    }

    @Override
    public boolean isPendingReview(int authState) {
        return authState == AUTH_AGAIN_SUBMIT || authState == AUTH_AGAIN_INFORMATION || authState == V1_PENDING_REVIEW;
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

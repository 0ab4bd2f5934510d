package com.daldaro.aspectlibrary.authority.cfg.certification;

/**
 * Per-site certification rules; V1 codes differ by subclass while V2 codes 7, 8 and 9 are shared
 * unless a subclass overrides them.
 */
public abstract class CertificationConfig {

    public static final int V2_AUTH_AGAIN_SUBMIT = 7; // V2 审核拒绝后再次提交审核
    public static final int V2_AUTH_SUCCESS = 8;      // V2 审核通过
    public static final int V2_AUTH_DENIAL = 9;       // V2 审核拒绝
    /**
     * 是否认证通过
     *
     * @param authState
     * @return
     */
    public abstract boolean isAuthPassed(int authState);

    public boolean isV2AuthPassed(int authState) {
        return authState == V2_AUTH_SUCCESS;
    }

    /**
     * 是否认证待审核
     * @param authState
     * @return
     */
    public abstract boolean isPendingReview(int authState);

    public boolean isV2PendingReview(int authState) {
        // Only 7 counts as pending in V2; 8 is passed and 9 is rejected, and any other value
        // matches none of the three.
        return authState == V2_AUTH_AGAIN_SUBMIT;   // V2 审核未处理的是审核拒绝后再次提交的状态
    }


    /**
     * 是否认证拒绝
     *
     * @param authState
     * @return
     */
    public abstract boolean isReviewRejected(int authState);


    /**
     *  是否认证拒绝 V2
     */
    public boolean isV2ReviewRejected(int authState) {
        return authState == V2_AUTH_DENIAL;
    }

    /**
     * State to assume when the user has none recorded; -1 or -2 depending on the site.
     */
    public abstract int defaultValue();
}

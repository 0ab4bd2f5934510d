/*
 * Configuration in which every review check, V1 and V2, throws IllegalStateException. Only
 * defaultValue works, and it returns -1. Code that asks whether a user passed, is pending or was
 * rejected must not reach this class.
 */
package com.daldaro.aspectlibrary.authority.cfg.certification;

public class TaldaNorPatientCertificationConfig extends CertificationConfig{

    public static final int AUTH_NOT_INFORMATION = -1;

    @Override
    public boolean isAuthPassed(int authState) {
        throw new IllegalStateException("TaldaNor Patient not support currently");
    }

    @Override
    public boolean isPendingReview(int authState) {
        throw new IllegalStateException("TaldaNor Patient not support currently");
    }

    @Override
    public boolean isReviewRejected(int authState) {
        throw new IllegalStateException("TaldaNor Patient not support currently");
    }

    /**
     * The V2 checks are overridden too, so the base-class state comparisons never run for this
     * configuration.
     */
    @Override
    public boolean isV2AuthPassed(int authState) {
        throw new IllegalStateException("TaldaNor Patient not support currently");
    }

    @Override
    public boolean isV2PendingReview(int authState) {
        throw new IllegalStateException("TaldaNor Patient not support currently");
    }

    @Override
    public boolean isV2ReviewRejected(int authState) {
        throw new IllegalStateException("TaldaNor Patient not support currently");
    }

    @Override
    public int defaultValue() {
        return AUTH_NOT_INFORMATION;
    }
}

/*
 * Static entry points that pick a CertificationConfig for the current site and forward auth-state
 * checks to it. getAuthConfig hands SiteUtil.matchCurSite a matcher whose callback for the current
 * site builds a new config object, so each check creates its own config and nothing is cached. The
 * no-argument checks read the state from a new AbstractUserControl, then delegate to the int
 * overloads, which call the same-named method on the chosen config. On the TaldaNor patient site
 * every check throws IllegalStateException, and only defaultValue returns normally.
 */
package com.daldaro.aspectlibrary.authority.cfg.certification;

import com.daldaro.aspectlibrary.authority.core.AbstractUserControl;
import com.daldaro.aspectlibrary.util.SiteUtil;

@Deprecated
public class CertificationUtils {

    public static int defaultValue() {
        return getAuthConfig().defaultValue();
    }

    public static CertificationConfig getAuthConfig() {
        // The five overrides cover the site variants this matcher handles, each returning a fresh
        // instance.
        return SiteUtil.matchCurSite(new SiteUtil.Matcher<CertificationConfig>() {

            @Override
            public CertificationConfig matchAllinSite() {
                return new AllinCertificationConfig();
            }

            @Override
            public CertificationConfig matchMedSite() {
                // RalradorCertificationConfig also reads the current user's role inside its pass
                // and pending checks, so those results depend on more than the state number.
                return new RalradorCertificationConfig();
            }

            @Override
            public CertificationConfig matchTaldaNorPatientSite() {
                return new TaldaNorPatientCertificationConfig();
            }

            @Override
            public CertificationConfig matchTocSite() {
                return new TocuredtCertificationConfig();
            }

            @Override
            public CertificationConfig matchYdSite() {
                return new YidingCertificationConfig();
            }
        });
    }

    /**
     * 是否认证通过
     *
     * @return
     */
    public static boolean isAuthPassed() {
        // The state is read at call time. With the Ralrador config, a second AbstractUserControl
        // is created inside the check to fetch the role.
        return isAuthPassed(new AbstractUserControl().getAuthState());
    }

    /**
     * 是否认证待审核
     * @return
     */
    public static boolean isPendingReview() {
        return isPendingReview(new AbstractUserControl().getAuthState());
    }

    /**
     * 是否认证拒绝
     *
     * @return
     */
    public static boolean isReviewRejected() {
        return isReviewRejected(new AbstractUserControl().getAuthState());
    }


    /**
     * 是否认证通过
     *
     * @return
     */
    public static boolean isV2AuthPassed() {
        // The V2 checks use the base-class comparisons on every site except TaldaNor patient,
        // which throws. For example, state 8 passes and state 7 counts as pending.
        return isV2AuthPassed(new AbstractUserControl().getAuthState());
    }

    /**
     * 是否认证待审核
     * @return
     */
    public static boolean isV2PendingReview() {
        return isV2PendingReview(new AbstractUserControl().getAuthState());
    }

    /**
     * 是否认证拒绝
     *
     * @return
     */
    public static boolean isV2ReviewRejected() {
        return isV2ReviewRejected(new AbstractUserControl().getAuthState());
    }



    /**
     * 是否认证通过
     *
     * @param authState
     * @return
     */
    public static boolean isAuthPassed(int authState) {
        // The int overloads let callers test a state they already hold without touching
        // AbstractUserControl, except that the Ralrador config still reads the role there.
        return getAuthConfig().isAuthPassed(authState);
    }

    /**
     * 是否认证待审核
     * @param authState
     * @return
     */
    public static boolean isPendingReview(int authState) {
        return getAuthConfig().isPendingReview(authState);
    }


    /**
     * 是否认证拒绝
     *
     * @param authState
     * @return
     */
    public static boolean isReviewRejected(int authState) {
        return getAuthConfig().isReviewRejected(authState);
    }


    /**
     * 是否认证通过
     *
     * @param authState
     * @return
     */
    public static boolean isV2AuthPassed(int authState) {
        return getAuthConfig().isV2AuthPassed(authState);
    }

    /**
     * 是否认证待审核
     * @param authState
     * @return
     */
    public static boolean isV2PendingReview(int authState) {
        return getAuthConfig().isV2PendingReview(authState);
    }


    /**
     * 是否认证拒绝
     *
     * @param authState
     * @return
     */
    public static boolean isV2ReviewRejected(int authState) {
        return getAuthConfig().isV2ReviewRejected(authState);
    }
}

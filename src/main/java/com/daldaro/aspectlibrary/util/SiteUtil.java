/*
 * Reads the current visit site id from AspectLibApp and compares it with fixed ids, either through
 * the boolean checks or by dispatching to the matching Matcher method.
 */
package com.daldaro.aspectlibrary.util;

import androidx.annotation.NonNull;

import com.daldaro.aspectlibrary.AspectLibApp;

public class SiteUtil {
    public static int getCurrentSite() {
        return AspectLibApp.getmVisitSiteId();
    }

    public static boolean isCurAllin() {
        return 6 == getCurrentSite();
    }

    public static boolean isCurMed() {
        return 9 == getCurrentSite();
    }

    public static boolean isCurToc() {
        return 19 == getCurrentSite();
    }

    public static boolean isCurYd() {
        return 15 == getCurrentSite();
    }

    public static boolean isCurTaldaNorPatient() {
        return 22 == getCurrentSite();
    }

    public static <T> T matchCurSite(@NonNull Matcher<T> matcher) {
        // A null matcher is rejected before the site id is read.
        Util.checkNotNull(matcher, "SiteRunner == null");

        int site = getCurrentSite();
        // Each id maps to the same constant as the matching isCur method; for example, 15 calls
        // matchYdSite, just as isCurYd tests for 15.
        switch (site) {
            case 6: {
                return matcher.matchAllinSite();
            }
            case 9: {
                return matcher.matchMedSite();
            }
            case 15: {
                return matcher.matchYdSite();
            }
            case 19: {
                return matcher.matchTocSite();
            }
            case 22: {
                return matcher.matchTaldaNorPatientSite();
            }

            default:
                // Any id other than the five listed here throws, so callers never receive a
                // default value.
                throw new SiteMismatchException("illegal site id " + site);
        }
    }

    private static class SiteMismatchException extends RuntimeException {
        SiteMismatchException(String message) {
            super(message);
        }
    }

    /**
     * Implementations supply one result per supported site, and each call invokes only the method
     * for the current site.
     */
    public interface Matcher<T> {
        T matchAllinSite();

        T matchMedSite();

        T matchYdSite();

        T matchTocSite();

        T matchTaldaNorPatientSite();
    }
}

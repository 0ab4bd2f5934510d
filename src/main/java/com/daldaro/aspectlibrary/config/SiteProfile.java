/*
 * Declares integer site identifiers, plus a SiteDef marker annotation that is kept only in source.
 */
package com.daldaro.aspectlibrary.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SiteProfile {

    /**
     * site define
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SiteDef{

    }


    /**
     * The values are not consecutive, so compare against these constants rather than ranges.
     */
    public static final int ALLIN_ANDROID = 6;
    public static final int YIDING_ANDROID = 15;
    public static final int TALDANOR_PATIENT_ANDROID = 22;
    public static final int RALRADOR_ANDROID = 9;
    public static final int TOCUREDT_ANDROID = 19;
}

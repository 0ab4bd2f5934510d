/*
 * Defines a single site-profile integer constant for use elsewhere.
 */
package com.daldaro.ptbasicres.constants;

/**
 * 站点适应
 */
public class SiteProfile {

    public static final int ALLIN_HEALTH_ANDROID = 110;
}

/*
 * Holds one fixed product identifier string as a constant.
 */
package com.daldaro.modulationsdk.define;

public class TemplateEnv {

    public static final String PRODUCT = "allin_patient_app";

}

/*
 * Shared strings: the toast text for a role mismatch and two property names.
 */
package com.daldaro.aspectlibrary.authority.cfg;

public class Config {

    public static final String TIP_ROLE_AUTHORIZATION_FAILURE = "暂无权限";
    public static final String PROPERTY_USER = "user_3000";
    public static final String PROPERTY_EXECUTE_AUTHORITY = "excute_authority_v2";

}

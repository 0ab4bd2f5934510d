/*
 * Integer results of authorization checks, grouped by hundreds: 200 for success, 300 and 301 for
 * general errors, 400 for role mismatch, the 500s for login, the 600s for certification and
 * review, the 700s for profile completion, and 800 for too few invalidators. Code limits annotated
 * int parameters to these values.
 */
package com.daldaro.aspectlibrary.authority.cfg;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class AuthorityCode {

    public static final int AUTHORIZATION_OK = 200;                 // 正常
    public static final int AUTHORIZATION_INTERNAL_ERROR = 301;     // 未知错误
    public static final int AUTHORIZATION_UNEXPECTED_ERROR = 300;  // 意向之外

    public static final int AUTHORIZATION_INVALIDATOR_INSUFFICIENT = 800;   // 授权行为执行器数量不足

    public static final int AUTHORIZATION_NOT_LOGGED_IN = 500;      // 未登录
    public static final int AUTHORIZATION_LOGGED_IN_FAILURE = 501;  // 登录失败

    public static final int AUTHORIZATION_AUTH_FAILURE = 603;       // 认证失败
    public static final int AUTHORIZATION_PENDING_REVIEW = 601;     // 待审核
    public static final int AUTHORIZATION_REVIEW_REJECTED = 602;    // 审核拒绝
    public static final int AUTHORIZATION_NOT_CERTIFIED = 600;      // 未认证 code=600

    public static final int AUTHORIZATION_PROFILE_NOT_COMPLETE = 700;      // 未完善资料
    public static final int AUTHORIZATION_PERFECTION_PROFILE_FAILURE = 701; // 资料完善失败

    public static final int AUTHORIZATION_ROLE_MISMATCH = 400;       // 角色不匹配

    /**
     * SOURCE retention means the annotation serves only source checks such as Android lint and is
     * gone at runtime. The PARAMETER target means it can mark method parameters, as nonAuthorized
     * and the level reject callback do, but not fields or return types.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    @IntDef(value = {AUTHORIZATION_OK
            , AUTHORIZATION_INTERNAL_ERROR
            , AUTHORIZATION_UNEXPECTED_ERROR
            , AUTHORIZATION_INVALIDATOR_INSUFFICIENT
            , AUTHORIZATION_NOT_LOGGED_IN
            , AUTHORIZATION_LOGGED_IN_FAILURE
            , AUTHORIZATION_AUTH_FAILURE
            , AUTHORIZATION_PENDING_REVIEW
            , AUTHORIZATION_REVIEW_REJECTED
            , AUTHORIZATION_NOT_CERTIFIED
            , AUTHORIZATION_PROFILE_NOT_COMPLETE
            , AUTHORIZATION_PERFECTION_PROFILE_FAILURE
            , AUTHORIZATION_ROLE_MISMATCH
    })
    public @interface Code {

    }
}

/*
 * Exposes a static jump method whose body takes no action on the parameter string it receives.
 */
package com.daldaro.modulationsdk.support.router;

/**
 * 路由类
 */

public class TemplateRouter {
    public static void jump(String params) {
    }
}

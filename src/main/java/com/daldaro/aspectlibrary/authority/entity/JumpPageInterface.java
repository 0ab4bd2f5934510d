/*
 * Lets an app take over navigation to the auth, login, perfection and V2 auth pages that
 * UserService opens. For each page, a UserService method first calls the matching
 * isUseDefault*Jump. When that returns false, UserService calls the matching onJump* callback with
 * the library context and ExecuteAuthority instead of starting the page configured in Settings.
 * The base class answers false for all four, so a direct subclass must handle every jump itself.
 * Each of the four nested classes answers true for three pages and leaves one page custom, so its
 * subclass implements only that one callback.
 */
package com.daldaro.aspectlibrary.authority.entity;

import android.content.Context;

import com.daldaro.aspectlibrary.authority.core.ExecuteAuthority;

public abstract class JumpPageInterface {

    /**
     * 使用默认认证页面跳转
     *
     * @return true：使用默认跳转，false：不使用默认跳转
     */
    public boolean isUseDefaultAuthJump() {
        // Every default in the base class is false, which sends every page to its onJump*
        // callback.
        return false;
    }

    /**
     * 使用默认登录页面跳转
     *
     * @return true：使用默认跳转，false：不使用默认跳转
     */
    public boolean isUseDefaultLoginJump() {
        return false;
    }

    /**
     * 使用默认完善信息页面跳转
     *
     * @return true：使用默认跳转，false：不使用默认跳转
     */
    public boolean isUseDefaultPerfectionJump() {
        return false;
    }

    /**
     * 使用默认V2认证页面跳转
     *
     * @return true：使用默认跳转，false：不使用默认跳转
     */
    public boolean isUseDefaultV2AuthJump(){
        return false;
    }

    /**
     * 自定义跳转入口
     *
     * @param context context
     * @param executeAuthority executeAuthority
     */
    public abstract void onJumpAuthPage(Context context, ExecuteAuthority executeAuthority);

    /**
     * 自定义跳转入口
     *
     * @param context context
     * @param excuteAuthority excuteAuthority
     */
    public abstract void onJumpLoginPage(Context context, ExecuteAuthority excuteAuthority);

    /**
     * 自定义跳转入口
     *
     * @param context context
     * @param excuteAuthority excuteAuthority
     */
    public abstract void onJumpPerfectionPage(Context context, ExecuteAuthority excuteAuthority);

    /**
     * 自定义跳转入口
     * @param context context
     * @param executeAuthority executeAuthority
     */
    public abstract void onJumpV2AuthPage(Context context, ExecuteAuthority executeAuthority);

    /**
     * Only the V2 auth jump stays custom, because isUseDefaultV2AuthJump keeps the base false;
     * subclasses implement onJumpV2AuthPage.
     */
    public static abstract class V2AuthJumpPageInterface extends JumpPageInterface {
        @Override
        public boolean isUseDefaultPerfectionJump() {
            return true;
        }

        @Override
        public boolean isUseDefaultAuthJump() {
            return true;
        }

        @Override
        public boolean isUseDefaultLoginJump() {
            return true;
        }

        /**
         * Left empty because UserService takes the default route for this page and never calls it
         * while isUseDefaultAuthJump returns true.
         */
        @Override
        public void onJumpAuthPage(Context context, ExecuteAuthority executeAuthority) {

        }

        @Override
        public void onJumpLoginPage(Context context, ExecuteAuthority excuteAuthority) {

        }

        @Override
        public void onJumpPerfectionPage(Context context, ExecuteAuthority excuteAuthority) {

        }
    }

    /**
     * Only the perfection jump stays custom; subclasses implement onJumpPerfectionPage.
     */
    public static abstract class PerfectionJumpPageInterface extends JumpPageInterface{
        @Override
        public boolean isUseDefaultAuthJump() {
            return true;
        }

        @Override
        public boolean isUseDefaultLoginJump() {
            return true;
        }

        @Override
        public boolean isUseDefaultV2AuthJump() {
            return true;
        }

        /**
         * Overriding any isUseDefault* here back to false would route that page to these empty
         * bodies, so no navigation would happen.
         */
        @Override
        public void onJumpAuthPage(Context context, ExecuteAuthority executeAuthority) {

        }

        @Override
        public void onJumpLoginPage(Context context, ExecuteAuthority excuteAuthority) {

        }

        @Override
        public void onJumpV2AuthPage(Context context, ExecuteAuthority executeAuthority) {

        }
    }

    /**
     * Only the login jump stays custom; subclasses implement onJumpLoginPage.
     */
    public static abstract class LoginJumpPageInterface extends JumpPageInterface {
        @Override
        public boolean isUseDefaultPerfectionJump() {
            return true;
        }

        @Override
        public boolean isUseDefaultAuthJump() {
            return true;
        }

        @Override
        public boolean isUseDefaultV2AuthJump() {
            return true;
        }

        @Override
        public void onJumpAuthPage(Context context, ExecuteAuthority executeAuthority) {

        }

        @Override
        public void onJumpV2AuthPage(Context context, ExecuteAuthority executeAuthority) {

        }

        @Override
        public void onJumpPerfectionPage(Context context, ExecuteAuthority excuteAuthority) {

        }
    }

    /**
     * Only the auth jump stays custom; subclasses implement onJumpAuthPage.
     */
    public static abstract class AuthJumpPageInterface extends JumpPageInterface {
        @Override
        public boolean isUseDefaultLoginJump() {
            return true;
        }

        @Override
        public boolean isUseDefaultPerfectionJump() {
            return true;
        }

        @Override
        public boolean isUseDefaultV2AuthJump() {
            return true;
        }

        @Override
        public void onJumpLoginPage(Context context, ExecuteAuthority excuteAuthority) {

        }

        @Override
        public void onJumpPerfectionPage(Context context, ExecuteAuthority excuteAuthority) {

        }

        @Override
        public void onJumpV2AuthPage(Context context, ExecuteAuthority executeAuthority) {

        }
    }

}

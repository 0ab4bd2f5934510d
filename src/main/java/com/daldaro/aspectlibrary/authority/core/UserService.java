/*
 * Routes the user to one of four pages (auth, login, profile perfection, V2 auth), either through
 * the app's registered JumpPageInterface or by starting the page class configured in Settings.
 * Each to* method first asks the interface whether that page keeps the default jump. Only when an
 * interface exists and answers false is its matching onJump* callback used. Otherwise getIntent
 * builds an intent for the configured class, carrying the ExecuteAuthority given to with(), and
 * the library context starts it. Instances are made only through with(), and the held
 * ExecuteAuthority may be null.
 */
package com.daldaro.aspectlibrary.authority.core;

import android.content.Intent;
import android.os.Bundle;

import com.daldaro.aspectlibrary.authority.cfg.Settings;
import com.daldaro.aspectlibrary.authority.entity.JumpPageInterface;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

public class UserService {

    /**
     * Passed unchanged to custom callbacks and packed into default intents; when it is null, no
     * extras are attached.
     */
    private ExecuteAuthority executeAuthority;

    private UserService(ExecuteAuthority executeAuthority) {
        this.executeAuthority = executeAuthority;
    }

    private  Intent getIntent(Class<?> clazz) {
        Intent intent = new Intent(AuthorityUtil.getContext(), clazz);
        // NEW_TASK lets startActivity succeed when AuthorityUtil's context is not an Activity,
        // which Android requires for non-Activity contexts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (executeAuthority != null) {
            Bundle bundle = new Bundle();
            // The target page must read the extra back with this same key.
            bundle.putParcelable("excute_authority_v2", executeAuthority);
            intent.putExtras(bundle);
        }
        return intent;
    }

    public static UserService with(ExecuteAuthority executeAuthority) {
        return new UserService(executeAuthority);
    }

    public void toAuth() {
        //判断用户是否重写了跳转方式
        JumpPageInterface iJumpPageInterface = Settings.getJumpPageInterface();
        // With no interface registered, or one whose isUseDefaultAuthJump returns true, control
        // falls to the default branch, which needs Settings.getAuthPage to be set;
        // ObjectsCompat.requireNonNull guards it with a message naming the missing page.
        if (iJumpPageInterface != null && !iJumpPageInterface.isUseDefaultAuthJump()) {
            //用户自定义跳转方式
            iJumpPageInterface.onJumpAuthPage(AuthorityUtil.getContext(), executeAuthority);
        } else {
            //系统默认跳转方式
            Intent intent = getIntent(ObjectsCompat.requireNonNull(Settings.getAuthPage(),
                    "you might be forget to set AuthPage"));
            AuthorityUtil.getContext().startActivity(intent);
        }
    }

    public void toLogin() {
        JumpPageInterface iJumpPageInterface = Settings.getJumpPageInterface();
        // Same choice as toAuth, keyed on isUseDefaultLoginJump and Settings.getLoginPage.
        if (iJumpPageInterface != null && !iJumpPageInterface.isUseDefaultLoginJump()){
            //用户自定义跳转方式
            iJumpPageInterface.onJumpLoginPage(AuthorityUtil.getContext(), executeAuthority);
        }else {
            //系统默认跳转方式
            Intent intent = getIntent(ObjectsCompat.requireNonNull(Settings.getLoginPage(),
                    "you might be forget to set LoginPage"));
            AuthorityUtil.getContext().startActivity(intent);
        }
    }

    public void toPerfectionProfile() {
        JumpPageInterface iJumpPageInterface = Settings.getJumpPageInterface();
        // Same choice as toAuth, keyed on isUseDefaultPerfectionJump and
        // Settings.getPerfectionPage.
        if (iJumpPageInterface != null && !iJumpPageInterface.isUseDefaultPerfectionJump()){
            //用户自定义跳转方式
            iJumpPageInterface.onJumpPerfectionPage(AuthorityUtil.getContext(), executeAuthority);
        }else {
            //系统默认跳转方式
            Intent intent = getIntent(ObjectsCompat.requireNonNull(Settings.getPerfectionPage(),
                    "you might be forget to set perfectionPage"));
            AuthorityUtil.getContext().startActivity(intent);
        }
    }

    public void toV2Auth(){
        JumpPageInterface iJumpPageInterface = Settings.getJumpPageInterface();
        // Same choice as toAuth, keyed on isUseDefaultV2AuthJump and Settings.getV2AuthPage.
        if (iJumpPageInterface != null && !iJumpPageInterface.isUseDefaultV2AuthJump()){
            //用户自定义跳转方式
            iJumpPageInterface.onJumpV2AuthPage(AuthorityUtil.getContext(), executeAuthority);
        }else {
            //系统默认跳转方式
            Intent intent = getIntent(ObjectsCompat.requireNonNull(Settings.getV2AuthPage(),
                    "you might be forget to set V2AuthPage"));
            AuthorityUtil.getContext().startActivity(intent);
        }
    }

}

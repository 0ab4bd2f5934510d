/*
 * Provides static helpers for the authority flow: getting the global context, logging out by
 * clearing the stored user, and recovering the ExecuteAuthority that was passed to an activity in
 * its launch intent.
 */
package com.daldaro.aspectlibrary.authority.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaro.aspectlibrary.AspectLibApp;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

public final class AuthorityUtil {

    /**
     * 获取全局的Context对象
     *
     * @return
     */
    @NonNull
    public static Context getContext() {

        // Fails with the given message instead of returning null when no application context is
        // available.
        return ObjectsCompat.requireNonNull(AspectLibApp.getContext(), "Context == null");
    }

    /**
     * 清除当前账号（可以理解为注销）
     */
    public static void logout(){
       new AbstractUserControl().clearUser();
    }

    @Nullable
    public static ExecuteAuthority parseIntent (Activity activityObj) {

        if (activityObj == null) {
            return null;
        }
        Intent paramsIntent = activityObj.getIntent();
        ExecuteAuthority executeAuthority = null;

        // Returns null for an activity launched without the extra. With the extra, the activity
        // also records its own class on the object, and addActivity copies that class to the other
        // activities' copies.
        if (paramsIntent.hasExtra("excute_authority_v2")) {
            executeAuthority = paramsIntent.getParcelableExtra("excute_authority_v2");
            //保存当前的Activity名称
            executeAuthority.addActivity(activityObj.getClass());
        }

        return executeAuthority;
    }
}

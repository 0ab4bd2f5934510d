/*
 * Application for running the module on its own: installs MultiDex and fills shared static holders
 * in attachBaseContext, then starts ARouter in onCreate.
 */
package com.daldaro.biz;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.daldaro.base.util.ForegroundCallbacks;
import com.daldaro.commlibrary.LibApp;
import com.daldaro.ptbasicres.base.ApplicationContext;

public class CommRunaloneApplication extends Application{



    private void initARouter() {
        ARouter.init(this);
    }

    @Override
    protected void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        // 分包
        MultiDex.install(this);
        // The holders are set in attachBaseContext, before LibApp.init and ForegroundCallbacks.get
        // run and before onCreate.
        ApplicationContext.application = this;
        ApplicationContext.context = this;
        LibApp.init(this);
        ForegroundCallbacks.get(this);

    }


    @Override
    public void onCreate() {
        super.onCreate();
        initARouter();

    }

}

/*
 * Runnable that starts analytics through SensorsManager, passing the application context, the
 * server address constant, a debug flag taken from the build type, then null and true.
 */
package com.daldaro.health;

import com.daldaro.commlibrary.SensorsManager;
import com.daldaro.extlib.http.EnvUtil;
import com.daldaro.ptbasicres.base.ApplicationContext;

/**
 * 用户同意协议后执行的启动任务：初始化需要用户同意后才能启动的神策统计
 */
public class StartUpTask implements Runnable {
    /**
     * 神策数据接收地址，未配置时 SDK 只在本地记录、不上报
     */
    private static final String SA_SERVER_URL = "";

    @Override
    public void run() {
        SensorsManager.Companion.getInstance().initSensors(ApplicationContext.context, SA_SERVER_URL, null,
                EnvUtil.isDebugBuildType(), true);
    }
}

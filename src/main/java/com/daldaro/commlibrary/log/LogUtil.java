/*
 * Holds one process-wide flag that switches development-mode logging on or off; it starts off.
 */
package com.daldaro.commlibrary.log;

/**
 * 日志开关
 */
public class LogUtil {

    private static boolean sDevelopMode = false;

    /**
     * 开发模式下输出日志
     */
    public static void setDevelopMode(boolean developMode) {
        sDevelopMode = developMode;
    }
}

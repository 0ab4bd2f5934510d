/*
 * Tells which build type the com.daldaro.common.service BuildConfig was built with by comparing
 * its BUILD_TYPE to four fixed names. Each check is true for exactly one name, and any other name
 * makes all four false.
 */
package com.daldaro.extlib.http;

import com.daldaro.common.service.BuildConfig;

/**
 * The build type the libraries were built with.
 */
public class EnvUtil {
    private static final String BUILD_TYPE_DEBUG = "debug";
    private static final String BUILD_TYPE_TEST = "test";
    private static final String BUILD_TYPE_PRE_ONLINE = "preOnline";
    private static final String BUILD_TYPE_RELEASE_CHANNEL = "release_channel";

    public static boolean isDebugBuildType() {
        // The constant comes first, so a null BUILD_TYPE gives false instead of throwing.
        return BUILD_TYPE_DEBUG.equals(BuildConfig.BUILD_TYPE);
    }

    public static boolean isTestBuildType() {
        return BUILD_TYPE_TEST.equals(BuildConfig.BUILD_TYPE);
    }

    public static boolean isPreOnlineBuildType() {
        return BUILD_TYPE_PRE_ONLINE.equals(BuildConfig.BUILD_TYPE);
    }

    public static boolean isReleaseChannelBuildType() {
        return BUILD_TYPE_RELEASE_CHANNEL.equals(BuildConfig.BUILD_TYPE);
    }
}

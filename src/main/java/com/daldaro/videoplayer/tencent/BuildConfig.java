package com.daldaro.videoplayer.tencent;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.daldaro.videoplayer.tencent";
  public static final String BUILD_TYPE = "release_channel";
}

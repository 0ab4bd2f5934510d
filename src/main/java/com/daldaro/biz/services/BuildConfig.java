package com.daldaro.biz.services;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.daldaro.biz.services";
  public static final String BUILD_TYPE = "release_channel";

  public static final boolean IS_DEBUG = false;
  public static final boolean UM_ONLINE = true;
  public static final boolean BUGLY_ONLINE = true;
  public static final boolean API_ONLINE = true;
  public static final boolean API_DETEST = false;
}

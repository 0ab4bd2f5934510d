package com.daldaro.ptbasicres;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean IS_DEBUG = false;
  public static final boolean API_DETEST = false;
  public static final boolean BUGLY_ONLINE = true;
  public static final boolean API_ONLINE = true;
  public static final boolean UM_ONLINE = true;
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.daldaro.ptbasicres";
  public static final String BUILD_TYPE = "release_channel";
}

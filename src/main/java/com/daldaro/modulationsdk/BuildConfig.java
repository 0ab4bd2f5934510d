package com.daldaro.modulationsdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.daldaro.modulationsdk";
  public static final String BUILD_TYPE = "release_channel";
  public static final boolean IS_DEBUG = false;
  //全局是否是正式环境
  public static final boolean API_ONLINE = true;
  //全局是否是能API变量
  public static final boolean API_DETEST = false;
  //BUGLY是否是正式环境
  public static final boolean BUGLY_ONLINE = true;
  //友盟是否是正式环境
  public static final boolean UM_ONLINE = true;
}

package com.daldaro.common.service;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.daldaro.common.service";
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String BUILD_TYPE = "release_channel";
  /**
   * Boolean 全指令 API接口  测试、生产 环境
   */
  public static final boolean API_DETEST = false;
  /**
   * Boolean 全指令 API接口  有值：测试、生产 环境
   */
  public static final boolean API_ONLINE = true;
  /**
   * Boolean 全指令 友盟  测试、生产 环境
   */
  public static final boolean UM_ONLINE = true;
  /**
   * Boolean 全指令 Bugly  测试、生产 环境
   */
  public static final boolean BUGLY_ONLINE = true;
  /**
   * Boolean 全指令 正常 测试、生产 环境
   */
  public static final boolean IS_DEBUG = false;
}

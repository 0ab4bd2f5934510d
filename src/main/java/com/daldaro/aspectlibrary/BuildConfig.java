package com.daldaro.aspectlibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.daldaro.aspectlibrary";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final int VERSION_CODE = 112;
  // Field from default config.
  public static final String VERSION_NAME = "1.1.2";
}

package com.velbevan.chinaums;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.velbevan.chinaums";
  public static final String BUILD_TYPE = "debug";
}

package com.fenlazo.contentfiltering.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenlazo.contentfiltering.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "avast";
  public static final int VERSION_CODE = 1000000;
  public static final String VERSION_NAME = "1.0.0.0";
  public static final int CONNECTION_TIMEOUT = 20;
  public static final int READ_TIMEOUT = 30;
}

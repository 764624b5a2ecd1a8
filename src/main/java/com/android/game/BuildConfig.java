package com.android.game;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.android.game";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.69";
  public static final String TRACKING_MODE = "off";
  public static final String DEFAULT_FLAVOR_TAG = "default";
  public static final String EXTRA_TAG = "";
  public static final String SDK_TAG = "";
  public static final int VERSION_REVISION = 1;
  public static final String VERSION_LABEL = "1.0.69";
  public static final String GIT_TAG = "";
  public static final String BUILD_HASH = "";
  public static final String CHANNEL = "";
  public static final String MARKET = "";
}

package com.telrivio.telugu.currentaffairsengish;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.telrivio.telugu.currentaffairsengish";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.10";
  public static final int VERSION_CODE = 11;
}

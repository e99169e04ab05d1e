package com.cyrira.beneficiaryoutreach;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.cyrira.citizenoutreach";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 204;
  public static final String VERSION_NAME = "20.4";
}

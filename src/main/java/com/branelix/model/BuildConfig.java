package com.branelix.model;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.branelix.model";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://ap.vendor.example/";

  public static final int PAGE_SIZE = 20;
  public static final String KEY_FIRST_LOGIN = "key_first_login";

  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
}

/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.valderen.video.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sereal.short.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10380003;
  public static final String VERSION_NAME = "1.38.0";
  // Field from build type: release
  public static final String SHARE_HOST = "/play?contentId=%s";
}

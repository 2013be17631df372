package com.drarenex.mt_home;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.drarenex.mt_home";
  public static final String BUILD_TYPE = "release";
  public static final boolean LOG_DEBUG = false;
  public static final String Api_Java_Host = "https://api-host.example:1983";
  public static final String Api_NewMTMes_Host = "http://api-host.example:50318";
  public static final String Api_WebService_Host = "http://api-host.example:8086";
  public static final int VERSION_CODE = 276;
  public static final String VERSION_NAME = "2.0.101";
}

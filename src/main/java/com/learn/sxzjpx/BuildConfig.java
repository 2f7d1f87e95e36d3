package com.learn.sxzjpx;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.learn.zkzjpx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zkzjapp";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String url = "http://learning.example";
  public static final String url_apk = "http://cdn.learning.example/apk/zk.apk";
}

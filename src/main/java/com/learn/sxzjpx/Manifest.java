/*
 * Exposes the app-defined permission name as a string constant.
 */
package com.learn.sxzjpx;

@SuppressWarnings("all")
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.learn.zkzjpx.permission.JPUSH_MESSAGE";
  }
}

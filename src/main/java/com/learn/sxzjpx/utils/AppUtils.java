/*
 * Reads the app's version name from the package manager, and gives an empty string if the lookup
 * fails.
 */
package com.learn.sxzjpx.utils;

import android.content.Context;

public class AppUtils {
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}

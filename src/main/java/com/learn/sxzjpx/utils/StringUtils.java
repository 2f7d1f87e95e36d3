/*
 * True if any given string is null or empty; an empty argument list gives false.
 */
package com.learn.sxzjpx.utils;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isEmpty(String... texts) {
        for (String text : texts) {
            if (TextUtils.isEmpty(text)) {
                return true;
            }
        }
        return false;
    }
}

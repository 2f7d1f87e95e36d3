/*
 * String get and put over the private sxzjpx preferences. Each i() call builds a new wrapper and
 * needs MyApplication's context to be set. put saves in the background, yet later reads see the
 * value at once.
 */
package com.learn.sxzjpx.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.learn.sxzjpx.MyApplication;

public class SharedPreUtil {
    private final SharedPreferences preferences = MyApplication.getContext().getSharedPreferences("sxzjpx", Context.MODE_PRIVATE);

    public static SharedPreUtil i() {
        return new SharedPreUtil();
    }

    public String get(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}

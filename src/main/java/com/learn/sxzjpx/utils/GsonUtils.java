/*
 * Shares one Gson that leaves characters such as < and = unescaped in its output.
 */
package com.learn.sxzjpx.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtils {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static Gson gson() {
        return GSON;
    }
}

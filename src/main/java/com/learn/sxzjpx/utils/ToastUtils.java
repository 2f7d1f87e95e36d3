/*
 * Shows one short toast at a time: any toast still on screen is cancelled before the new one
 * appears.
 */
package com.learn.sxzjpx.utils;

import android.widget.Toast;

import com.learn.sxzjpx.MyApplication;

public class ToastUtils {
    private static Toast toast;

    public static void show(String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}

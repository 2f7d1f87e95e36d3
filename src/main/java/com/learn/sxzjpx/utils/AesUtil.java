/*
 * Encrypts request data: valueJson turns a map into JSON with the shared Gson, and encrypt
 * AES-encrypts UTF-8 text with the fixed key and returns Base64 without line breaks.
 */
package com.learn.sxzjpx.utils;

import android.util.Base64;

import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    public static final String KEY = "sxzjpx@learn2018";

    public static String valueJson(Map<String, Object> map) {
        return GsonUtils.gson().toJson(map);
    }

    public static String encrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
            return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            // Crypto and encoding failures surface unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}

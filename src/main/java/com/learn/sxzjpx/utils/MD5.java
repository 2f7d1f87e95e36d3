/*
 * Returns the MD5 of a string's UTF-8 bytes as 32 lowercase hex digits; the %032x format restores
 * leading zeros that BigInteger drops.
 */
package com.learn.sxzjpx.utils;

import java.math.BigInteger;
import java.security.MessageDigest;

public class MD5 {
    public static String toMd5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

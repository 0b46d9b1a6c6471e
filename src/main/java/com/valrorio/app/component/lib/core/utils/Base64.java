/*
 * Decodes a Base64 string to bytes by handing it to Android's Base64 decoder with the DEFAULT
 * flags.
 */
package com.valrorio.app.component.lib.core.utils;

/**
 * Base64 解码
 */
public class Base64 {

    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}

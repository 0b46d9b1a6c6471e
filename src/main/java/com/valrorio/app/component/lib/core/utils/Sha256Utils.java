/*
 * Hashes a string with SHA-256 or SHA-512 and returns the digest as lowercase hex, two characters
 * per byte, so 64 or 128 characters. Null or empty input, or an algorithm the platform lacks,
 * returns "".
 */
package com.valrorio.app.component.lib.core.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha256Utils {
    public static String SHA256(String input) {
        return SHA(input, "SHA-256");
    }

    public static String SHA512(String input) {
        return SHA(input, "SHA-512");
    }

    private static String SHA(String input, final String mode) {
        String result = "";
        if (input != null && input.length() > 0) {
            try {
                MessageDigest sha256 = MessageDigest.getInstance(mode);
                // getBytes() with no argument uses the platform default charset, so the digest of
                // non-ASCII text depends on that charset.
                sha256.update(input.getBytes());
                byte[] byteResult = sha256.digest();
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < byteResult.length; i++) {
                    // Masking with 0xFF undoes sign extension, and single-digit results get a
                    // leading '0', so byte 0x0a becomes "0a".
                    String temp = Integer.toHexString(0xFF & byteResult[i]);
                    if (temp.length() == 1) {
                        sb.append('0');
                    }
                    sb.append(temp);
                }
                result = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

        }
        return result;
    }
}

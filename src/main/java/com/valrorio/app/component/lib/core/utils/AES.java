/*
 * Encrypts and decrypts text with AES in ECB mode with PKCS5 padding, carrying ciphertext as
 * uppercase hex. encrypt turns UTF-8 bytes into ciphertext and then hex, and decrypt reverses the
 * hex and cipher steps. Both build the key from the raw bytes of the given string and return null
 * after logging any failure. generateKey makes 16 random bytes and hex-encodes them.
 */
package com.valrorio.app.component.lib.core.utils;

import android.text.TextUtils;
import android.util.Log;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AES {
    private static final String ALGORITHM = "AES";
    private static final String ALGORITHM_STR = "AES/ECB/PKCS5Padding";
    private static final String SHA1PRNG = "SHA1PRNG";

    public static String encrypt(String secretKey, String msg) {
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(ALGORITHM_STR);
            cipher.init(Cipher.ENCRYPT_MODE, genKey(secretKey));
            byte[] result = cipher.doFinal(msg.getBytes("UTF-8"));
            String r = parseByte2HexStr(result);
            return r;
        } catch (Exception e) {
            Log.e("AES", e.getMessage(), e);
        }
        return null;
    }

    public static String decrypt(String secretKey, String msg) {
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(ALGORITHM_STR);
            cipher.init(Cipher.DECRYPT_MODE, genKey(secretKey));
            return new String(cipher.doFinal(parseHexStr2Byte(msg)));
        } catch (Exception e) {
            Log.e("AES", e.getMessage(), e);
        }
        return null;
    }

    /**
     * A null or empty key is replaced by a fixed built-in key; the key string's byte length must
     * be 16, 24 or 32 for AES, otherwise init throws and the caller returns null.
     */
    private static SecretKeySpec genKey(String secretKey) {
        if (TextUtils.isEmpty(secretKey)) {
            secretKey = "YOUR_AES_KEY_16B";
        }

        return new SecretKeySpec(secretKey.getBytes(), ALGORITHM);
    }

    private static String parseByte2HexStr(byte bs[]) {
        StringBuffer sb = new StringBuffer();
        String tmp;
        for (int i = 0; i < bs.length; i++) {
            // Masking with 0xFF turns a signed byte into 0..255, so -1 becomes 255, then "ff",
            // then "FF"; single digits get a leading zero, so 10 becomes "0A".
            tmp = Integer.toHexString(bs[i] & 0xFF);
            if (tmp.length() == 1) {
                tmp = "0" + tmp;
            }

            sb.append(tmp.toUpperCase());
        }

        String r = sb.toString();
        return r;
    }

    private static byte[] parseHexStr2Byte(String hex_str) {
        if (hex_str.length() < 1) {
            return null;
        }

        // Reads two characters per byte, so "0A" gives 0*16+10 = 10; an odd trailing character is
        // ignored and a non-hex character throws NumberFormatException.
        byte[] result = new byte[hex_str.length() / 2];
        for (int i = 0; i < hex_str.length() / 2; i++) {
            int high = Integer.parseInt(hex_str.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(hex_str.substring(i * 2 + 1, i * 2 + 2), 16);
            result[i] = (byte) (high * 16 + low);
        }

        return result;
    }

    public static String byte2String(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuffer buf = new StringBuffer(data.length * 2);

        for (int i = 0; i < data.length; i++) {
            appendHex(buf, data[i]);
        }

        return buf.toString();
    }
    private static final String HEX = "0123456789ABCDEF";
    private static void appendHex(StringBuffer sb, byte b) {
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }


    /**
     * The 32 hex characters returned give a 32-byte key when passed to encrypt or decrypt; null is
     * returned if SHA1PRNG is unavailable.
     */
    public static String generateKey() {
        try {
            SecureRandom localSecureRandom = SecureRandom.getInstance(SHA1PRNG);
            byte[] bytes_key = new byte[16];
            localSecureRandom.nextBytes(bytes_key);
            String str_key = byte2String(bytes_key);
            return str_key;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}

/*
 * Helpers for the QA module: masking a phone number for display, and building a signed JSON
 * request body. getTokenRequestBody signs the data with sha, a SHA-256 hex digest over the static
 * key, the token, the data JSON and a time-based nonce, and sends those three values beside the
 * data.
 */
package com.valrorio.app.component.qa.utils;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Utils {

    public static String getHiddenPhoneNumber(String orignial) {
        // Null, empty or strings shorter than 7 characters are returned as given.
        if (TextUtils.isEmpty(orignial) || orignial.length() < 7) {
            return orignial;
        }
        StringBuilder sb = new StringBuilder();
        char a;
        for (int i = 0; i < orignial.length(); i++) {
            a = orignial.charAt(i);
            // Positions 3 to 6 become '*': "abcdefghij" becomes "abc****hij".
            if (i >= 3 && i <= 6) {
                sb.append("*");
            } else {
                sb.append(a);
            }
        }
        return sb.toString();
    }



    public static RequestBody getTokenRequestBody(JsonObject data, String token, String staticKey) {
        // The nonce is the current time in milliseconds, so two bodies built within the same
        // millisecond share it.
        String nonce = String.valueOf(System.currentTimeMillis());
        String dataStr = data.toString();
        // The signature covers this exact concatenation, labels and no separators, so changing the
        // order, the labels or how data serializes changes the sign.
        String requestsign = sha(staticKey + "from=" + token + "data=" + dataStr + "nonce=" + nonce);
        JsonObject json = new JsonObject();
        json.addProperty("token", token);
        json.addProperty("sign", requestsign);
        json.addProperty("nonce", nonce);
        json.add("data", data);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
    }

    public static String sha(String str) {
        // Empty or null input gives an empty string rather than a digest; the signed text above
        // always starts with labels, so it is never empty.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        MessageDigest messageDigest;
        String encodeStr = "";
        try {
            messageDigest = MessageDigest.getInstance("sha-256");
            byte[] digest = messageDigest.digest(str.getBytes());
            for (byte b : digest) {
                // Masking with 0xFF maps negative bytes to 0–255, and the zero pad keeps every
                // byte at two hex digits, giving 64 characters for the 32-byte digest.
                String temp = Integer.toHexString(b & 0xFF);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                encodeStr += temp;
            }
            return encodeStr;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}

/*
 * Builds a log tag from the calling class's simple name, adds a prefix and caps its length.
 */
package com.valrorio.app.component.jwt;

public class LogUtils {
    private static final int TAG_MAX_LENGTH = 20;
    private static final String TAG_PREFIX = "JWT.";

    public static String getTag() {
        String fullClassName = Thread.currentThread().getStackTrace()[3].getClassName();
        int iIndexOf = fullClassName.lastIndexOf('.');
        fullClassName = iIndexOf > 0 ? fullClassName.substring(iIndexOf + 1) : fullClassName;
        fullClassName = TAG_PREFIX + fullClassName;
        // E.g. JwtSummaryActivity gives JWT.JwtSummaryActivity (22 chars), which is cut to
        // JWT.JwtSummaryActivi.
        return fullClassName.length() > TAG_MAX_LENGTH ? fullClassName.substring(0, TAG_MAX_LENGTH) : fullClassName;
    }
}

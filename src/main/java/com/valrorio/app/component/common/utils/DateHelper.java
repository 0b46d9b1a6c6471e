package com.valrorio.app.component.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads the dates the server and the date fields hold.
 */
public class DateHelper {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"};

    /**
     * "yyyy-MM-dd" with or without a time, "yyyy-MM", or milliseconds since 1970. Null when the
     * text is empty or none of these.
     */
    public static Date getDate(String time) {
        if (TextUtils.isEmpty(time)) return null;
        time = time.trim();
        if (time.matches("\\d{9,}")) return new Date(Long.parseLong(time));
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}

/*
 * Appends request parameters to a URL as a query string, with each value encoded as UTF-8 form
 * text.
 */
package com.valrorio.app.component.common.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 拼接 url 和请求参数
 */
public class UrlUtils {

    /**
     * Starts the query with "&" if the URL already has a "?", else with "?"; e.g. "a?x=1" with {k:
     * "a b"} gives "a?x=1&k=a+b". Keys go in as given, in the map's iteration order.
     */
    public static String getUrl(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        builder.append(url.contains("?") ? "&" : "?");
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!first) {
                builder.append("&");
            }
            first = false;
            builder.append(entry.getKey()).append("=").append(encode(entry.getValue()));
        }
        return builder.toString();
    }

    /**
     * A null value becomes an empty one, giving "k=".
     */
    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}

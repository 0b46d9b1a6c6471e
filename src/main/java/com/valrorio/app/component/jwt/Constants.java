/*
 * Holds the JSON media type and request URL, the result codes that pick a screen state, and the
 * intent extra keys.
 */
package com.valrorio.app.component.jwt;

import okhttp3.MediaType;

public class Constants {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final String JWT_URL = "https://auth-api.example/api/jwt/applications";

    /**
     * BaseActivity.displayErrorInfo matches these values, one screen state each.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_NO_SEARCH = 1;
    public static final int RESULT_ERROR_NETWORK = 2;
    public static final int RESULT_ERROR_NORMAL = 3;

    public static final String ID = "id";
    public static final String ID_TYPE = "id_type";
    public static final String APPLICATION = "application";
}

/*
 * Shared keys and codes: intent extra keys, the result codes that BaseActivity.displayErrorInfo
 * switches on to choose a panel, and a JSON media type.
 */
package com.valrorio.app.component.p5213;

import okhttp3.MediaType;

public class Constants {
	public final static String P5213_URL =     "https://auth-api.example/api/5213/projects";
    public final static String ID = "id";
    public final static String PROJECT = "project";

    /**
     * Result codes that ProjectListActivity passes straight to displayErrorInfo.
     */
    public final static int RESULT_SUCCESS = 0;
    public final static int RESULT_NO_SEARCH = 1;
    public final static int RESULT_ERROR_NETWORK = 2;
    public final static int RESULT_ERROR_NORMAL = 3;


    public final static MediaType JSON = MediaType.parse("application/json; charset=utf-8");
}

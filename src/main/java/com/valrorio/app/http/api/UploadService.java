/*
 * Declares one upload call whose URL is given on each call. It sends the token as a header, plus a
 * version header built from USER_API_VERSION.
 */
package com.valrorio.app.http.api;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UploadService {
    String USER_API_VERSION = "1.0.0";

    /**
     * The header text is fixed when the code is compiled, so changing USER_API_VERSION changes it
     * for every upload.
     */
    @Headers("version: " + USER_API_VERSION)
    @POST
    Observable<ResponseBody> getUploadPostResponse(@Header("token") String token,@Url String user, @Body MultipartBody multipartBody);
}

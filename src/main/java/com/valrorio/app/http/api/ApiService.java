/*
 * Defines a single POST to a URL given at call time, with any object as the body, the token
 * header, and a fixed version header matching VERSION.
 */
package com.valrorio.app.http.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    String VERSION ="1.0.0";

    @Headers("version:1.0.0")
    @POST
    Observable<ResponseBody> post(@Header("token") String token, @Url String url, @Body Object requestBody);
}

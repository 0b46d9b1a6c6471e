/*
 * Declares a POST and a GET whose URL is supplied on each call. Each one appends the type argument
 * as the query parameter type.
 */
package com.valrorio.app.http.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserInfoService {
    String VERSION = "1.0.0";

    @POST
    Observable<ResponseBody> post(@Url String url,
                                  @Query("type") String type);

    /**
     * Same shape as post; only the HTTP method differs.
     */
    @GET
    Observable<ResponseBody> get(@Url String url,
                               @Query("type") String type);
}

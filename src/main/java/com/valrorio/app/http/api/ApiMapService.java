/*
 * Defines Retrofit calls whose full or relative URL is passed at call time through @Url, served by
 * the map Retrofit through NetWork.getMapApi. It covers GET with query parameters, multipart
 * upload of a single part, JSON-body POST, and DELETE with query parameters; each map entry
 * becomes one query parameter.
 */
package com.valrorio.app.http.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiMapService {

    String VERSION ="1.0.0";

    @GET
    Observable<ResponseBody> get(@Url String url);

    @GET
    @Headers({"Content-type:application/json"})
    Observable<ResponseBody> getMap( @Url String url, @QueryMap Map<String, String> params);

    /**
     * Only one part is sent per call; several files need several calls or a different signature.
     */
    @Multipart
    @POST
    Observable<ResponseBody> upload(@Url String url, @Part MultipartBody.Part body);

    @POST
    @Headers({"Content-type:application/json"})
    Observable<ResponseBody> postMap(@Url String url, @Body RequestBody body);

    @DELETE
    @Headers({"Content-type:application/json"})
    Observable<ResponseBody> deleteMap(@Url String url, @QueryMap Map<String, String> params);
}

/*
 * Retrofit endpoint that POSTs a prebuilt multipart body to a URL given on each call and returns
 * the raw response body.
 */
package com.valrorio.app.component.network.upload;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 上传Service
 *
 */

public interface UploadService {

    @POST
    Observable<ResponseBody> upload(@Url String url, @Body MultipartBody body);

}

/*
 * Defines a form-encoded POST to a URL given at call time; each map entry becomes one form field.
 */
package com.valrorio.app.http.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CommonService {

    String VERSION ="1.0.0";

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> post(@Url String url, @FieldMap Map<String, String> form);
}

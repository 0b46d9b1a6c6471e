/*
 * Uploads one file as a multipart form. Callers set headers, form fields, the file and a listener
 * through setters, then call upload(). upload() builds the form, posts it to action on a lazily
 * created Retrofit client, and reports start, byte progress, the raw response text or an error to
 * the listener. setFile must succeed before upload, because upload reads filePair and mediaType
 * without checking them. Headers are read by the interceptor at request time, so a later
 * setRequestHeaderParams call affects later uploads on the same client.
 */
package com.valrorio.app.component.network.upload;

import android.text.TextUtils;
import android.util.Pair;

import com.valrorio.app.component.network.RetrofitBuilder;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

/**
 * Retrofit单文件上传
 */

public class RetrofitUpload implements UploadInterface {

    /**
     * Built on the first upload and then cached, so baseUrl and the interceptor are fixed for the
     * life of this instance.
     */
    private Retrofit retrofit;
    private String baseUrl;
    private String action;
    /**
     * Read by the interceptor on every request rather than copied at setup, so replacing the map
     * changes later requests.
     */
    private Map<String, String> headers;
    private Map<String, String> formParams;
    /**
     * first is the form field name and second is the file; it is stored only after passing
     * setFile's checks.
     */
    private Pair<String, File> filePair;
    /**
     * Parsed by UploadObserverRequestBody with MediaType.parse when upload runs.
     */
    private String mediaType;
    private UploadListener uploadListener;

    public RetrofitUpload(String baseUrl, String action) {
        this.baseUrl = baseUrl;
        this.action = action;
    }

    @Override
    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void setRequestHeaderParams(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public void setParams(Map<String, String> params) {
        this.formParams = params;
    }

    @Override
    public void setFile(Pair<String, File> filePair, String mediaType) throws IllegalStateException{
        // Validates before storing, so upload can rely on a non-null pair, an existing file and a
        // non-empty media type; a failed call leaves earlier values in place.
        if (filePair == null) throw new IllegalStateException("filePair must not be null");
        if (TextUtils.isEmpty(mediaType)) throw new IllegalStateException("mediaType must not be null or \"\"");
        if (filePair.second == null) throw new IllegalStateException("file must not be null!");
        if(!filePair.second.exists()){
            throw new IllegalStateException("要上传的文件不存在");
        }
        this.filePair = filePair;
        this.mediaType = mediaType;
    }

    @Override
    public void upload() {
        // Plain form fields are added first and the file part last, so the file is the final part
        // of the body.
        MultipartBody.Builder requestBody = createMultipartBody(formParams);
        // FORM makes the body multipart/form-data.
        requestBody.setType(MultipartBody.FORM);
        // Wrapping the file body lets byte counts reach uploadListener while OkHttp writes the
        // request.
        UploadObserverRequestBody uploadObserverRequestBody =
                new UploadObserverRequestBody(mediaType, filePair.second, uploadListener);
        // The file's own name is sent as the part filename; e.g. photo.jpg under field "file"
        // gives filename="photo.jpg".
        requestBody.addFormDataPart(filePair.first, filePair.second.getName(), uploadObserverRequestBody);
        Observable<ResponseBody> observable = getRetrofit().create(UploadService.class)
                .upload(action, requestBody.build());
        // The body is read to a string inside map, so a failed read reaches onError just like a
        // network failure.
        observable.compose(RxSchedulerHelper.<ResponseBody>transMain())
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        return responseBody.string();
                    }
                })
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // start fires on subscription, before any bytes are sent.
                        if(uploadListener != null){
                            uploadListener.start();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if(uploadListener != null){
                            uploadListener.complete(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(uploadListener != null){
                            // e.getMessage() may be null, so the Throwable is passed as well.
                            uploadListener.error(e.getMessage(), e);
                        }
                    }

                    // Nothing is needed here because the single response was already delivered in
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                });

    }

    private Retrofit getRetrofit(){
        // Lazy creation means the first upload pays the build cost and later uploads reuse the
        // client.
        if (retrofit == null){
            retrofit = initRetrofitClient();
        }
        return retrofit;
    }

    private Retrofit initRetrofitClient() {
        return new RetrofitBuilder(baseUrl)
                .addInterceptor(createRequestInterceptor())
                .create();
    }

    private Interceptor createRequestInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request()
                        .newBuilder();
                if (headers != null){
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        // addHeader appends rather than replaces, so a name already on the request
                        // is sent twice.
                        requestBuilder.addHeader(entry.getKey(), entry.getValue());
                    }
                }
                // The rebuilt request carries the added headers; the original request object is
                // left unchanged.
                return chain.proceed(requestBuilder.build());
            }
        };
    }


    /**
     * A null map yields an empty builder; each entry becomes a text form field in the map's
     * iteration order.
     */
    private MultipartBody.Builder createMultipartBody(Map<String, String> maps){
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        if (maps != null){
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        return multipartBuilder;
    }
}

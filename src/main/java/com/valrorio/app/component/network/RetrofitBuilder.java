/*
 * Assembles a Retrofit instance over OkHttp with 30-second timeouts, RxJava2 call adapters and
 * FastJson conversion. Callers construct it with a base URL, add interceptors, then call create.
 * The base URL passes through NetWork.server before Retrofit uses it. Each create builds a new
 * OkHttpClient from the one shared builder, so interceptors added before a create apply to that
 * client.
 */
package com.valrorio.app.component.network;

import com.valrorio.app.http.api.NetWork;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * Retrofit 构建：OkHttp + RxJava2 + FastJson
 */
public class RetrofitBuilder {

    private final String baseUrl;
    private final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS);

    public RetrofitBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Interceptors run in the order they were added. They stay in the shared builder, so every
     * later create includes them too.
     */
    public RetrofitBuilder addInterceptor(Interceptor interceptor) {
        clientBuilder.addInterceptor(interceptor);
        return this;
    }

    public Retrofit create() {
        return new Retrofit.Builder()
                .baseUrl(NetWork.server(baseUrl))
                .client(clientBuilder.build())
                .addConverterFactory(new RequestBodyPassConverterFactory())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 声明为 Object 的 @Body 传入 RequestBody（如 MultipartBody）时原样发送，其余交给 FastJson
     */
    private static class RequestBodyPassConverterFactory extends Converter.Factory {
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // nextRequestBodyConverter skips this factory and returns the converter that the later
            // factories would give. Here that is FastJson's, which handles values that are not
            // already a RequestBody.
            final Converter<Object, RequestBody> next =
                    retrofit.nextRequestBodyConverter(this, type, parameterAnnotations, methodAnnotations);
            return new Converter<Object, RequestBody>() {
                @Override
                public RequestBody convert(Object value) throws IOException {
                    // A RequestBody, such as a MultipartBody, is sent unchanged. Anything else,
                    // such as a map, is serialized by FastJson.
                    return value instanceof RequestBody ? (RequestBody) value : next.convert(value);
                }
            };
        }
    }
}

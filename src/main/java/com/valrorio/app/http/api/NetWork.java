/*
 * Holds lazily built Retrofit instances, one per backend, each cached in a static field on first
 * use and reused afterwards. The static settings BASE_URL, ENCRITY and the host strings are read
 * only when an instance is first built. They must therefore be assigned before the first call to
 * the matching getter; later changes do not affect cached instances. The public getters return a
 * new service proxy from Retrofit.create on every call. Every client except the upload one shares
 * the same logging interceptor.
 */
package com.valrorio.app.http.api;

import android.util.Log;

import com.valrorio.app.component.network.RetrofitBuilder;
import com.valrorio.app.http.interceptor.AesInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class NetWork {

    /**
     * Has no initializer; it must be set before getApi or getUploadApiService is first called,
     * because those instances capture it as their base URL.
     */
    public static String BASE_URL;
    public static String Business_BASE_URL = "http://process.service.example/";
    public static String Business_BASE_TEST_URL = "http://process-test.service.example/";
    public static String POLICY_BASE_URL="https://auth.service.example/";

    public static String USERINFO_BASE_URL = "http://process.service.example/";


    public static String MAP_BASE_URL = "http://auth.service.example/";
    public static String COMMON_BASE_URL = "http://common.service.example:8066/";
    /**
     * When true, adds AesInterceptor to the user and upload clients and also picks
     * Business_BASE_URL over Business_BASE_TEST_URL in getBusinessRetrofit.
     */
    public static boolean ENCRITY;
    /**
     * Checked on every log line inside the logger, so unlike ENCRITY it can be switched at any
     * time and takes effect at once.
     */
    public static boolean PRINT_LOG;

    /** With the JVM property "server" set (e.g. http://127.0.0.1:8080/), a server URL goes to that address, path kept. */
    public static String server(String url) {
        String to = System.getProperty("server");
        // Replaces the scheme and host, with one following slash, once at the start of url. A
        // slash is added to the property value if it lacks one, so the kept path joins cleanly. A
        // null url or an unset property returns url unchanged.
        return to == null || url == null ? url : url.replaceFirst("^https?://[^/]+/?", to.endsWith("/") ? to : to + "/");
    }


    /**
     * Served by the Retrofit built on BASE_URL, the same one used by getUserRequestService.
     */
    public static ApiService getApi() {
        return getUserRequestService(ApiService.class);
    }

    public static ApiMapService getMapApi() {
        return getMapRequestService(ApiMapService.class);
    }
    public static CommonService getCommonApi() {
        return getCommonRequestService(CommonService.class);
    }

    public static UserInfoService getUserInfoApi() {
        return getUserInfoRequestService(UserInfoService.class);
    }


    public static <T> T getUserRequestService(Class<T> Tclass) {
        return getUserRetrofit().create(Tclass);
    }

    public static <T> T getMapRequestService(Class<T> Tclass) {
        return getMapRetrofit().create(Tclass);
    }

    public static <T> T getCommonRequestService(Class<T> Tclass) {
        return getCommonRetrofit().create(Tclass);
    }

    public static <T> T getUserInfoRequestService(Class<T> Tclass) {
        return getUserInfoRetrofit().create(Tclass);
    }

    public static UploadService getUploadApiService() {
        return getUploadRequestService(UploadService.class);
    }

    public static <T> T getUploadRequestService(Class<T> Tclass) {
        return getUploadRetrofit().create(Tclass);
    }


    private static Retrofit mUploadRetrofit;

    /**
     * Builds its own OkHttpClient with two-minute connect, write and read timeouts and retry on
     * connection failure. It uses the FastJson converter and adds no logging interceptor, unlike
     * the RetrofitBuilder-based clients.
     */
    private static Retrofit getUploadRetrofit() {
        if (mUploadRetrofit == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .writeTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .retryOnConnectionFailure(true);

            // The AES interceptor is added only when ENCRITY is true at the moment this instance
            // is first built.
            if (ENCRITY)
                clientBuilder.addInterceptor(getEncodeDecodeInterceptor());

            mUploadRetrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(clientBuilder.build())
                    .build();
        }
        return mUploadRetrofit;
    }

    private static Retrofit retrofit;
    private static Retrofit mapRetrofit;
    private static Retrofit commonRetrofit;

    private static Retrofit userInfoRetrofit;

    private static HttpLoggingInterceptor loggingInterceptor;

    /**
     * Adds the shared logging interceptor, and adds the AES interceptor only if ENCRITY is set
     * when this first runs.
     */
    private static Retrofit getUserRetrofit() {
        if (retrofit == null) {
            RetrofitBuilder builder = new RetrofitBuilder(BASE_URL)
                    .addInterceptor(getLoggingInterceptor());
            if (ENCRITY)
                builder.addInterceptor(getEncodeDecodeInterceptor());
            retrofit = builder.create();
        }
        return retrofit;
    }

    /**
     * Bound to MAP_BASE_URL; no AES interceptor is ever added, whatever ENCRITY holds.
     */
    private static Retrofit getMapRetrofit() {
        if (mapRetrofit == null) {
            mapRetrofit = new RetrofitBuilder(MAP_BASE_URL)
                    .addInterceptor(getLoggingInterceptor())
                    .create();
        }
        return mapRetrofit;
    }

    private static Retrofit getCommonRetrofit() {
        if (commonRetrofit == null) {
            commonRetrofit = new RetrofitBuilder(COMMON_BASE_URL)
                    .addInterceptor(getLoggingInterceptor())
                    .create();
        }
        return commonRetrofit;
    }

    /**
     * USERINFO_BASE_URL holds the same host as Business_BASE_URL, but this instance is built and
     * cached separately.
     */
    private static Retrofit getUserInfoRetrofit() {
        if (userInfoRetrofit == null) {
            userInfoRetrofit = new RetrofitBuilder(USERINFO_BASE_URL)
                    .addInterceptor(getLoggingInterceptor())
                    .create();
        }
        return userInfoRetrofit;
    }


    /**
     * One instance at BODY level is shared by every RetrofitBuilder client, so all their traffic
     * logs under one tag when PRINT_LOG is on.
     */
    private static HttpLoggingInterceptor getLoggingInterceptor() {
        if (loggingInterceptor == null) {
            HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
            loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    if (PRINT_LOG)
                        Log.d("okHttp_message", message);
                }
            }).setLevel(logLevel);
        }
        return loggingInterceptor;
    }

    private static Interceptor getEncodeDecodeInterceptor() {
        // A new AesInterceptor is made per call, so the user and upload clients each hold their
        // own instance.
        return new AesInterceptor();
    }




    /*
     *政策问答
     * */
    private static Retrofit mPolicyRetrofit;


    /**
     * Built on POLICY_BASE_URL with logging only, and serves PolicyApiService.
     */
    private static Retrofit getPolicyRetrofit() {
        if (mPolicyRetrofit == null) {
            mPolicyRetrofit = new RetrofitBuilder(POLICY_BASE_URL)
                    .addInterceptor(getLoggingInterceptor())
                    .create();
        }
        return mPolicyRetrofit;
    }

    public static <T> T getPolicyRequestService(Class<T> Tclass) {
        return getPolicyRetrofit().create(Tclass);
    }

    public static PolicyApiService getPolicyApiService() {
        return getPolicyRequestService(PolicyApiService.class);
    }

    /*
     *问答墙
     * */
    private static Retrofit mQaRetrofit;

    public static String QA_BASE_URL ="https://auth.service.example/";

    /**
     * QA_BASE_URL currently holds the same host as POLICY_BASE_URL, but the Q&A instance is cached
     * separately and can point elsewhere if reassigned before first use.
     */
    private static Retrofit getQaRetrofit() {
        if (mQaRetrofit == null) {
            mQaRetrofit = new RetrofitBuilder(QA_BASE_URL)
                    .addInterceptor(getLoggingInterceptor())
                    .create();
        }
        return mQaRetrofit;
    }

    public static <T> T getQaRequestService(Class<T> Tclass) {
        return getQaRetrofit().create(Tclass);
    }

    public static QaApiService getQaApiService() {
        return getQaRequestService(QaApiService.class);
    }

    /*
     *业务
     * */
    private static Retrofit mBusinessRetrofit;

    private static Retrofit getBusinessRetrofit() {
        if (mBusinessRetrofit == null) {
            // The host is chosen once: ENCRITY true gives Business_BASE_URL and false gives
            // Business_BASE_TEST_URL. Changing ENCRITY after the first business call has no
            // effect.
            String domin = ENCRITY?Business_BASE_URL: Business_BASE_TEST_URL;
            mBusinessRetrofit = new RetrofitBuilder(domin)
                    .addInterceptor(getLoggingInterceptor())
                    .create();
        }
        return mBusinessRetrofit;
    }

    public static <T> T getBusinessRequestService(Class<T> Tclass) {
        return getBusinessRetrofit().create(Tclass);
    }

    /**
     * Each call returns a new proxy, so RequestBusiness gets a fresh one per request over the
     * single cached business Retrofit.
     */
    public static BusinessApiService getBusinessApiService() {
        return getBusinessRequestService(BusinessApiService.class);
    }

}

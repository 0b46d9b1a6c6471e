package com.valrorio.app.component.p5213.http;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.util.Log;

import com.valrorio.app.component.p5213.Constants;
import com.valrorio.app.component.p5213.LogUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * OKHttpTask posts the given id with OKHttp and returns the response
 * body as a JSON string when the request completes.
 *
 * When the AsyncTask finishes execution, OKHttpTask calls the callback's
 * updateFromDownload() method and passes in a Result object holding the JSON.
 */
public class OKHttpTask extends AsyncTask<String, Integer, OKHttpTask.Result>
{
    private final String TAG = LogUtils.getTag();

    private HttpCallback<Result> mCallback;

    /**
     * Constructor taking a callback to the UI.
     */
    public OKHttpTask(HttpCallback<Result> callback)
    {
        setCallback(callback);
    }

    /**
     * Result of a request: result type, HTTP status code and response JSON.
     * Types: 0 success, 1 not found or empty body, 2 no network, 3 failure.
     */
    public class Result
    {
        /**
         * -1 means "not set". Constructors that take no code leave code at -1, so Result(2) has
         * code -1 and a null json.
         */
        private int type = -1;
        private int code = -1;
        private String json;
        Result(int type, int code, String json)
        {
            this.type = type;
            this.code = code;
            this.json = json;
        }
        Result(int type)
        {
            // Used for the no-network and exception outcomes, which have no HTTP status.
            this(type, -1, null);
        }
        Result(int type, int code)
        {
            this(type, code, null);
        }

        public int getType() {
            return type;
        }

        public int getCode() {
            return code;
        }

        public String getJson() {
            return json;
        }

        @NonNull
        @Override
        public String toString() {
            return "Result{" +
                    "type=" + type +
                    ", code=" + code +
                    ", json='" + json + '\'' +
                    '}';
        }
    }

    /**
     * 设置应用层接口
     * @param callback 回调接口
     */
    private void setCallback(HttpCallback<Result> callback)
    {
        mCallback = callback;
    }

    /**
     * Before doInBackground is called, OKHttpTask checks for no network
     */
    @Override
    protected void onPreExecute()
    {
        Log.d(TAG, "---- onPreExecute ----");
        // Without a callback the network check is skipped and the request runs anyway.
        if (mCallback != null) {
            NetworkInfo networkInfo = mCallback.getActiveNetworkInfo();

            // disconnect if MOBILE or WiFi network unavailable
            if (networkInfo == null || !networkInfo.isConnected() ||
                    (networkInfo.getType() != ConnectivityManager.TYPE_WIFI
                            && networkInfo.getType() != ConnectivityManager.TYPE_MOBILE)
                    ) {
                // callback UI the disconnect code, then cancel OKHttpTask
                mCallback.updateFromDownload(new Result(2));
                // Cancelling here makes doInBackground return without a request. AsyncTask then
                // calls onCancelled instead of onPostExecute, so the callback gets only the type 2
                // result and never finishDownloading.
                cancel(true);
            }
        }
    }

    /**
     * Handles the HTTP request in the background and wraps the response in a Result.
     */
    @Override
    protected Result doInBackground(String... id) {
        Log.d(TAG, "---- doInBackground ----");

        // Failure (3) is the default. It is returned unchanged when the task is cancelled or no id
        // was passed.
        Result result = new Result(3);

        if (!isCancelled() && id != null && id.length > 0) {
            // Only the first argument is sent; any further ones are ignored.
            String userid = id[0];

            try {
                OkHttpClient client = new OkHttpClient();
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("id", userid);


                RequestBody body = RequestBody.create(Constants.JSON, jsonObj.toString());
                Request request = new Request.Builder()
                        .url(com.valrorio.app.http.api.NetWork.server("https://auth-api.example/api/5213/projects"))
                        .post(body)
                        .build();
                Response response = client.newCall(request).execute();

                Log.d(TAG, "status code: " + response.code());


                // string() reads the body to its end, so it can be read only once.
                if (response.isSuccessful() && response.body() != null) {
                    result = new Result(0, response.code(), response.body().string());
                }
                else if (response.code() == 404 || response.body() == null) {
                    result = new Result(1, response.code());
                }
                else {
                    result = new Result(3, response.code());
                }
                if (response.body() != null) {
                    response.body().close();
                }
            }
            catch (Exception e) {
                // some exception or error occurred. pass it up to the UI
                e.printStackTrace();
                // An exception gives type 3 with code -1. A server error gives type 3 with its
                // status code, so the two can be told apart.
                result = new Result(3);
            }

        }

        Log.d(TAG, "---- doInBackground result: " + result.toString());
        return result;
    }

    /**
     * Updates the UI
     * @param result handling the result of the download
     */
    @Override
    protected void onPostExecute(Result result) {
        Log.d(TAG, "---- onPostExecute ----");
        Log.d(TAG, "---- onPostExecute result: " + result);

        // updateFromDownload always runs before finishDownloading. Neither runs if the task was
        // cancelled.
        if (result != null && mCallback != null) {
            mCallback.updateFromDownload(result);
            mCallback.finishDownloading();
        }

    }

}

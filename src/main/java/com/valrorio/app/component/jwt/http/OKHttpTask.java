/*
 * Runs one signed JSON POST off the main thread and reports the outcome to an HttpCallback as a
 * Result. onPreExecute asks the callback for the active network; without a connected Wi-Fi or
 * mobile link it reports RESULT_NETWORK_NO and cancels. doInBackground builds and signs the
 * request and sorts the response into a Result type, and onPostExecute passes the Result to the
 * callback and then calls finishDownloading. The arguments to execute must be id, id_type, secret
 * and access token, in that order.
 */
package com.valrorio.app.component.jwt.http;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.util.Log;

import com.valrorio.app.component.jwt.Constants;
import com.valrorio.app.component.jwt.LogUtils;
import com.valrorio.app.component.lib.core.utils.Sha256Utils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class OKHttpTask extends AsyncTask<String, Integer, OKHttpTask.Result> {
    private final String TAG = LogUtils.getTag();

    private HttpCallback<Result> mCallback;

    public OKHttpTask(HttpCallback<Result> callback) {
        setCallback(callback);
    }

    private void setCallback(HttpCallback<Result> callback) {
        mCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        Log.d(TAG, "---- onPreExecute ----");

        if (mCallback != null) {
            NetworkInfo networkInfo = mCallback.getActiveNetworkInfo();

            if (networkInfo == null || !networkInfo.isConnected() ||
                    (networkInfo.getType() != ConnectivityManager.TYPE_WIFI
                            && networkInfo.getType() != ConnectivityManager.TYPE_MOBILE)) {
                mCallback.updateFromDownload(new Result(Result.RESULT_NETWORK_NO));
                // After cancelling, AsyncTask skips onPostExecute, so the callback gets only the
                // network result and no finishDownloading call.
                cancel(true);
            }
        }
    }

    @Override
    protected Result doInBackground(String... args) {
        Log.d(TAG, "---- doInBackground ----");

        // The default of RESULT_EXCEPTION with code -1 covers a cancelled task and fewer than four
        // arguments, where no request is made.
        Result result = new Result(Result.RESULT_EXCEPTION);
        if (!isCancelled() && args != null && args.length > 3) {
            String id = args[0];
            String id_type = args[1];
            String secret = args[2];
            String access_token = args[3];

            try {
                OkHttpClient client = new OkHttpClient();

                JSONObject data = new JSONObject();
                data.put("id", id);
                data.put("id_type", id_type);

                // The nonce is the current time in milliseconds.
                String nonce = String.valueOf(System.currentTimeMillis());
                String dataJson = data.toString();

                // With secret "s", token "t" and nonce 1000, the signed text is "sfrom=tdata="
                // followed by the data JSON and then "nonce=1000". Its SHA-256 goes into the body
                // as sign, beside token, nonce and data.
                String sign_text = secret + "from=" + access_token
                        + "data=" + dataJson + "nonce=" + nonce;
                String sign = Sha256Utils.SHA256(sign_text);

                JSONObject json = new JSONObject();
                json.put("sign", sign);
                json.put("token", access_token);
                json.put("nonce", nonce);
                json.put("data", data);

                RequestBody body = RequestBody.create(Constants.JSON, json.toString());

                Request request = new Request.Builder()
                        .url(com.valrorio.app.http.api.NetWork.server("https://auth-api.service.example/api/jwt/applications"))
                        .post(body)
                        .build();

                Response response = client.newCall(request).execute();

                // A successful status with a body gives RESULT_OK and the body text. A 404 or an
                // absent body gives RESULT_ERROR_DATA_NO. Any other status, such as 500, gives
                // RESULT_EXCEPTION with that status code.
                if (response.isSuccessful() && response.body() != null) {
                    result = new Result(Result.RESULT_OK, response.code(), response.body().string());

                } else if (response.code() == 404 || response.body() == null) {
                    result = new Result(Result.RESULT_ERROR_DATA_NO, response.code());

                } else {
                    result = new Result(Result.RESULT_EXCEPTION, response.code());
                }
                // Closing the body releases the connection whatever the outcome.
                if (response.body() != null) {
                    response.body().close();
                }

            } catch (Exception e) {
                e.printStackTrace();
                // A failure while building the JSON, signing or calling the network ends as
                // RESULT_EXCEPTION with code -1, and any status already read is dropped.
                result = new Result(Result.RESULT_EXCEPTION);
            }

        }
        Log.d(TAG, "---- doInBackground result: " + result.toString());
        return result;
    }

    /**
     * onPostExecute displays the results of the AsyncTask.
     */
    @Override
    protected void onPostExecute(Result result) {
        Log.d(TAG, "---- onPostExecute ----");
        Log.d(TAG, "---- onPostExecute result: " + result);

        if (result != null && mCallback != null) {
            mCallback.updateFromDownload(result);
            mCallback.finishDownloading();
        }
    }

    /**
     * Outcome of one task: type is one of the RESULT_ constants, code is the HTTP status or -1
     * when no response was read, and json is set only for RESULT_OK.
     */
    public class Result {
        public final static int RESULT_NO = -1;
        public final static int RESULT_OK = 0;
        public final static int RESULT_ERROR_DATA_NO = 1;
        public final static int RESULT_NETWORK_NO = 2;
        public final static int RESULT_EXCEPTION = 3;

        private int type = RESULT_NO;
        private int code = -1;
        private String json = null;

        Result(int state, int code, String json) {
            type = state;
            this.code = code;
            this.json = json;
        }

        Result(int resultType) {
            this(resultType, -1, null);
        }

        Result(int resultType, int code) {
            this(resultType, code, null);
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
}

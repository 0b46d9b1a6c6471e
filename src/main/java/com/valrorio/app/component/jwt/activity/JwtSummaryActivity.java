/*
 * Requests a summary record for the id and id type in the launching intent and shows it as a list
 * of one basic-info row plus one row per application. Each onStart starts a fresh OKHttpTask and
 * onStop cancels it, so the data reloads whenever the screen returns. Tapping the no-network panel
 * retries with the same extras. The task reports back through the HttpCallback methods:
 * updateFromDownload turns the result into a screen state, getActiveNetworkInfo supplies
 * connectivity, and finishDownloading drops the task.
 */
package com.valrorio.app.component.jwt.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valrorio.app.component.common.utils.LoginUtil;
import com.valrorio.app.component.jwt.Constants;
import com.valrorio.app.component.jwt.LogUtils;
import com.valrorio.app.component.jwt.R;
import com.valrorio.app.component.jwt.adapter.JwtSummaryAdapter;
import com.valrorio.app.component.jwt.http.HttpCallback;
import com.valrorio.app.component.jwt.http.OKHttpTask;
import com.valrorio.app.component.jwt.json.JwtInfo;

public class JwtSummaryActivity extends BaseActivity implements HttpCallback<OKHttpTask.Result> {
    /**
     * Computed once when the class loads, so getTag sees this class's static initializer as its
     * caller.
     */
    private static final String TAG = LogUtils.getTag();

    private LoginUtil mLoginUtil;
    private JwtSummaryAdapter mAdapter;
    private OKHttpTask mHttpTask;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        // Created in onCreate, which runs before onStart, so startTask finds it set.
        mLoginUtil = new LoginUtil();
    }

    private void initViews() {
        setContentView(R.layout.jwt_activity_summary);
        setTitle(R.string.jwt_activity_summary_title);

        RecyclerView rvApplicationList = (RecyclerView) findViewById(R.id.rv_application_list);
        rvApplicationList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new JwtSummaryAdapter();
        rvApplicationList.setAdapter(mAdapter);

        mErrorNoNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "reloadData");
                startTask(getIntent().getStringExtra(Constants.ID), getIntent().getStringExtra(Constants.ID_TYPE));
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        startTask(getIntent().getStringExtra(Constants.ID), getIntent().getStringExtra(Constants.ID_TYPE));
    }

    @Override
    protected void onStop() {
        cancelTask();
        super.onStop();
    }

    @Override
    public void updateFromDownload(OKHttpTask.Result result) {
        Log.d(TAG, "---- updateFromDownload ---- " + result.toString());
        // A failed task's code goes straight to displayErrorInfo; only RESULT_SUCCESS reaches the
        // parsing.
        if (result.getType() != Constants.RESULT_SUCCESS) {
            displayErrorInfo(result.getType());
        } else {
            Gson gson = new Gson();
            try {
                JwtInfo jwtInfo = gson.fromJson(result.getJson(), JwtInfo.class);
                // Gson yields null for empty JSON input, which is shown as the no-search panel
                // rather than as an error.
                if (jwtInfo == null) {
                    displayErrorInfo(Constants.RESULT_NO_SEARCH);
                } else {
                    displayErrorInfo(Constants.RESULT_SUCCESS);
                    mAdapter.setData(jwtInfo);
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON leads to the normal error panel.
                e.printStackTrace();
                // JSON 格式不正确
                displayErrorInfo(Constants.RESULT_ERROR_NORMAL);
            }
        }
    }

    @Override
    public NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }

    @Override
    public void finishDownloading() {
        cancelTask();
    }

    /**
     * Shows the loading bar and cancels any running task, so at most one is active. It then passes
     * id, id type, phone and login token to the new task in that order.
     */
    private void startTask(String id, String idType) {
        Log.d(TAG, "---- startDownload ----");
        displayLoadingBar();
        cancelTask();
        mHttpTask = new OKHttpTask(this);
        mHttpTask.execute(id, idType, mLoginUtil.getPhone(), mLoginUtil.loginInfo().getLoginToken());
    }

    /**
     * Does nothing when no task is held, so onStop and finishDownloading may both call it.
     */
    private void cancelTask() {
        Log.d(TAG, "---- cancelTask ----");
        if (mHttpTask != null) {
            mHttpTask.cancel(true);
            mHttpTask = null;
        }
    }
}

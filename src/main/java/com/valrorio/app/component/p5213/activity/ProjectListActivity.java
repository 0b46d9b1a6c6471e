/*
 * Loads the project list for the id carried by the launching intent and shows it through
 * ProjectAdapter. On every onStart, startTask shows the spinner, cancels any running OKHttpTask
 * and starts a new one with the activity as its HttpCallback; onStop cancels it.
 * updateFromDownload parses the JSON with Gson into P5213Info and then shows the content or an
 * error panel. Tapping the no-network panel retries with the same id.
 */
package com.valrorio.app.component.p5213.activity;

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
import com.valrorio.app.component.p5213.Constants;
import com.valrorio.app.component.p5213.LogUtils;
import com.valrorio.app.component.p5213.R;
import com.valrorio.app.component.p5213.adapter.ProjectAdapter;
import com.valrorio.app.component.p5213.http.HttpCallback;
import com.valrorio.app.component.p5213.http.OKHttpTask;
import com.valrorio.app.component.p5213.json.P5213Info;

public class ProjectListActivity extends BaseActivity implements
        HttpCallback<OKHttpTask.Result> {

    private OKHttpTask      mHttpTask;
    private ProjectAdapter  mAdapter;

    /**
     * Static, so the tag is computed once, when the class is initialized.
     */
    private final static String TAG = LogUtils.getTag();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    private void initViews() {
        setContentView(R.layout.p5213_activity_project_list);
        setTitle(R.string.p5213_activity_project_list_title);

        RecyclerView rv = findViewById(R.id.rv_project_list);
        rv.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new ProjectAdapter();
        rv.setAdapter(mAdapter);

        // Retry reads the id from the intent again, so it uses the same id as the first load.
        mErrorNoNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "reloadData");
                String id = getIntent().getStringExtra(Constants.ID);
                startTask(id);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        String id = getIntent().getStringExtra(Constants.ID);

        // Runs on every onStart, so coming back to this screen fetches the data again.
        startTask(id);
    }

    @Override
    protected void onStop() {
        // Pairs with the start in onStart, so no task outlives the visible period.
        cancelTask();
        super.onStop();
    }

    @Override
    public void updateFromDownload(OKHttpTask.Result result) {
        Log.d(TAG, "---- updateFromDownload ---- " + result.toString());

        // Any code other than success goes straight to displayErrorInfo, so it must be one of the
        // Constants result codes.
        if (result.getType() != Constants.RESULT_SUCCESS) {
            displayErrorInfo(result.getType());
        } else {
            Gson gson = new Gson();
            try {
                P5213Info info = gson.fromJson(result.getJson(), P5213Info.class);

                // Gson returns null for null or empty JSON input, and that case is shown as the
                // no-results panel.
                if (info == null) {
                    displayErrorInfo(Constants.RESULT_NO_SEARCH);
                } else {
                    // Content is made visible before the adapter gets its data.
                    displayErrorInfo(Constants.RESULT_SUCCESS);
                    mAdapter.setData(info);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                displayErrorInfo(Constants.RESULT_ERROR_NORMAL);
            }
        }
    }

    @Override
    public NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    @Override
    public void finishDownloading() {
        cancelTask();
    }

    private void startTask(String id) {
        Log.d(TAG, "---- startDownload ----");
        // 设置进度条

        displayLoadingBar();

        // 启动异步线程（注意要取消之前的异步线程）
        cancelTask();

        // The previous task was cancelled just above, so mHttpTask holds at most one task at a
        // time.
        mHttpTask = new OKHttpTask(this);
        mHttpTask.execute(id);
    }

    private void cancelTask() {
        Log.d(TAG, "---- cancelTask ----");
        if (mHttpTask != null) {
            mHttpTask.cancel(true);
            // Clearing the field makes repeated calls, such as from finishDownloading and then
            // onStop, do nothing.
            mHttpTask = null;
        }
    }

}

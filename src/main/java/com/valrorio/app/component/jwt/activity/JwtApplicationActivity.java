/*
 * Shows the history entries of one application, passed in as an ApplyInfo extra, in a divided
 * vertical list titled with the application's title; without that extra it shows the normal error
 * panel.
 */
package com.valrorio.app.component.jwt.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valrorio.app.component.jwt.Constants;
import com.valrorio.app.component.jwt.R;
import com.valrorio.app.component.jwt.adapter.JwtApplicationAdapter;
import com.valrorio.app.component.jwt.json.ApplyInfo;

public class JwtApplicationActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jwt_activity_application);
        RecyclerView rvHistoryList = (RecyclerView) findViewById(R.id.rv_history_list);
        rvHistoryList.setLayoutManager(new LinearLayoutManager(this));
        rvHistoryList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        JwtApplicationAdapter adapter = new JwtApplicationAdapter();
        rvHistoryList.setAdapter(adapter);

        // The extra is set when an application row in JwtSummaryAdapter is tapped.
        ApplyInfo applyInfo = (ApplyInfo) getIntent().getSerializableExtra(Constants.APPLICATION);
        if (applyInfo != null) {
            setTitle(applyInfo.getTitle());
            adapter.setData(applyInfo);
        } else {
            // The adapter then keeps zero rows, and the error panel hides the content container.
            displayErrorInfo(Constants.RESULT_ERROR_NORMAL);
        }
    }
}

/*
 * Wraps each subclass screen in one shared frame: a toolbar with a centred title and a back button
 * that finishes the activity, a content container, a progress bar and three error panels. The
 * setContentView overrides put a subclass layout into the container instead of replacing the
 * frame. Subclasses must therefore call super.onCreate first, since the container and the title
 * view are looked up there. After that, displayLoadingBar and displayErrorInfo switch between the
 * loading, content and error states.
 */
package com.valrorio.app.component.jwt.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrorio.app.component.jwt.Constants;
import com.valrorio.app.component.jwt.R;

public class BaseActivity extends AppCompatActivity {
    private RelativeLayout mDecorView;
    private FrameLayout mContentView;
    private ProgressBar mProgressBar;
    private RelativeLayout mErrorNoSearch;
    /**
     * Package-private, unlike the other panels, so JwtSummaryActivity can attach a retry click
     * listener to it.
     */
    RelativeLayout mErrorNoNetwork;
    private RelativeLayout mErrorNormal;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The super call installs the frame itself; the override in this class would add it into
        // mContentView, which is still null at this point.
        super.setContentView(R.layout.jwt_base_activity);
        mDecorView = (RelativeLayout) findViewById(R.id.root_view);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_loading);
        mContentView = (FrameLayout) findViewById(R.id.content_view);
        mErrorNoNetwork = (RelativeLayout) findViewById(R.id.layout_error_no_network);
        mErrorNormal = (RelativeLayout) findViewById(R.id.layout_error_normal);
        mErrorNoSearch = (RelativeLayout) findViewById(R.id.layout_search_no_content);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar title is hidden, so only the centred TextView written by the setTitle
        // overrides shows a title.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.public_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        // Both setTitle overrides write into the centred TextView, so they work only after
        // onCreate has found mDecorView.
        TextView titleTextView = (TextView) mDecorView.findViewById(R.id.title_in_center);
        titleTextView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        TextView titleTextView = (TextView) mDecorView.findViewById(R.id.title_in_center);
        titleTextView.setText(titleId);
    }

    @Override
    public void setContentView(int layoutId) {
        // The layout is inflated without a parent, so its root layout params are dropped and
        // MATCH_PARENT is applied; each call adds another child rather than replacing one.
        View contentView = getLayoutInflater().inflate(layoutId, null);
        mContentView.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view) {
        mContentView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View contentView, ViewGroup.LayoutParams params) {
        mContentView.addView(contentView, params);
    }

    /**
     * In the loading state only the progress bar stays visible.
     */
    void displayLoadingBar() {
        mProgressBar.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
        mErrorNoNetwork.setVisibility(View.GONE);
        mErrorNormal.setVisibility(View.GONE);
        mErrorNoSearch.setVisibility(View.GONE);
    }

    /**
     * Each of the four known codes shows exactly one of the content or an error panel; for example
     * RESULT_ERROR_NETWORK (2) shows only mErrorNoNetwork. An unknown code leaves the panels as
     * they were.
     */
    void displayErrorInfo(int resultCode) {
        switch (resultCode) {
            case Constants.RESULT_SUCCESS:
                mErrorNoNetwork.setVisibility(View.GONE);
                mErrorNormal.setVisibility(View.GONE);
                mErrorNoSearch.setVisibility(View.GONE);
                mContentView.setVisibility(View.VISIBLE);
                break;
            case Constants.RESULT_NO_SEARCH:
                mErrorNoNetwork.setVisibility(View.GONE);
                mErrorNormal.setVisibility(View.GONE);
                mErrorNoSearch.setVisibility(View.VISIBLE);
                mContentView.setVisibility(View.GONE);
                break;
            case Constants.RESULT_ERROR_NETWORK:
                mErrorNoNetwork.setVisibility(View.VISIBLE);
                mErrorNormal.setVisibility(View.GONE);
                mErrorNoSearch.setVisibility(View.GONE);
                mContentView.setVisibility(View.GONE);
                break;
            case Constants.RESULT_ERROR_NORMAL:
                mErrorNoNetwork.setVisibility(View.GONE);
                mErrorNormal.setVisibility(View.VISIBLE);
                mErrorNoSearch.setVisibility(View.GONE);
                mContentView.setVisibility(View.GONE);
                break;
        }
        // The progress bar is hidden for every code, known or not.
        mProgressBar.setVisibility(View.GONE);
    }
}

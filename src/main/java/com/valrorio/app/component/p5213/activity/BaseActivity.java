/*
 * Base screen that wraps each subclass's layout in a shared frame holding a toolbar with a
 * centered title, a loading spinner and three error panels. onCreate inflates that frame and
 * caches its views. The setContentView overrides then add the subclass's layout into the content
 * container rather than replacing the frame, so subclasses must call super.onCreate before
 * setContentView. displayLoadingBar and displayErrorInfo switch which of the spinner, the content
 * and the panels is visible, keyed by the Constants result codes.
 */
package com.valrorio.app.component.p5213.activity;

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

import com.valrorio.app.component.p5213.Constants;
import com.valrorio.app.component.p5213.R;

public class BaseActivity extends AppCompatActivity {

    private FrameLayout     mContentView;
    private RelativeLayout  mDecorView;
    private ProgressBar     mProgressBar;

    private RelativeLayout mErrorNoSearch;
    private RelativeLayout mErrorNormal;
    /**
     * Package-private, unlike the other panels, so ProjectListActivity can attach a retry click
     * listener to it.
     */
    RelativeLayout         mErrorNoNetwork;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Calls the superclass directly because the override below would try to add the frame into
        // mContentView, which is still null at this point.
        super.setContentView(R.layout.p5213_base_activity);
        mDecorView = findViewById(R.id.root_view);
        mProgressBar = findViewById(R.id.pb_loading);
        mContentView = findViewById(R.id.content_view);

        mErrorNoNetwork = findViewById(R.id.layout_error_no_network);
        mErrorNormal = findViewById(R.id.layout_error_normal);
        mErrorNoSearch = findViewById(R.id.layout_search_no_content);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The action bar's own title is hidden; both setTitle overrides write to the centered
            // TextView instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The back arrow just finishes this activity.
        toolbar.setNavigationIcon(R.drawable.public_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void setTitle(CharSequence title) {
        // Looks the view up on every call, so it needs onCreate to have set mDecorView first.
        TextView tvTitle = mDecorView.findViewById(R.id.title_in_center);

        tvTitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        TextView tvTitle = mDecorView.findViewById(R.id.title_in_center);

        tvTitle.setText(titleId);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with a null parent, so the layout root's own layout params are dropped; -1 is
        // MATCH_PARENT, so the view fills the container.
        View view = getLayoutInflater().inflate(layoutResID, null);

        mContentView.addView(view, new ViewGroup.LayoutParams(-1,-1));
    }

    @Override
    public void setContentView(View view) {
        mContentView.addView(view, new ViewGroup.LayoutParams(-1,-1));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Only this overload honours caller-supplied layout params.
        mContentView.addView(view, params);
    }

    /**
     * Shows only the spinner; the content and every error panel are hidden until displayErrorInfo
     * is called.
     */
    void displayLoadingBar() {
        mProgressBar.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);

        mErrorNoNetwork.setVisibility(View.GONE);
        mErrorNormal.setVisibility(View.GONE);
        mErrorNoSearch.setVisibility(View.GONE);
    }



    /**
     * For each known code, shows exactly one of the three panels or the content and hides the
     * rest. An unknown code leaves the panels and the content as they were, but the spinner below
     * is still hidden.
     */
    void displayErrorInfo(int type) {
        switch (type) {
            case Constants.RESULT_ERROR_NORMAL:
                mErrorNoNetwork.setVisibility(View.GONE);
                mErrorNormal.setVisibility(View.VISIBLE);
                mErrorNoSearch.setVisibility(View.GONE);
                mContentView.setVisibility(View.GONE);
                break;
            case Constants.RESULT_ERROR_NETWORK:
                mErrorNoNetwork.setVisibility(View.VISIBLE);
                mErrorNormal.setVisibility(View.GONE);
                mErrorNoSearch.setVisibility(View.GONE);
                mContentView.setVisibility(View.GONE);
                break;
            case Constants.RESULT_NO_SEARCH:
                mErrorNoNetwork.setVisibility(View.GONE);
                mErrorNormal.setVisibility(View.GONE);
                mErrorNoSearch.setVisibility(View.VISIBLE);
                mContentView.setVisibility(View.GONE);
                break;
            case Constants.RESULT_SUCCESS:
                mErrorNoNetwork.setVisibility(View.GONE);
                mErrorNormal.setVisibility(View.GONE);
                mErrorNoSearch.setVisibility(View.GONE);
                mContentView.setVisibility(View.VISIBLE);
                break;
        }

        mProgressBar.setVisibility(View.GONE);
    }

}

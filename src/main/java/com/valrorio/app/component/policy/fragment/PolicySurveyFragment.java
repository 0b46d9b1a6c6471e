/*
 * Shows a survey web page inside a titled screen with pull-to-refresh. initView installs the
 * pull-down listener and loads the page once. After that only a pull reloads it, because here
 * lodaUrl is not called from onStart. The uid passed to instantiate is kept in the arguments.
 */
package com.valrorio.app.component.policy.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.policy.R;
import com.valrorio.app.module.framework.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PolicySurveyFragment extends AbsTitleFragment {

    public static BaseFragment instantiate(int uid) {
        Bundle args = new Bundle();
        PolicySurveyFragment policySurveyFragment = new PolicySurveyFragment();
        policySurveyFragment.setArguments(args);
        args.putInt("uid", uid);
        return policySurveyFragment;
    }

    private TextView tvContent;
    private WebView mWebview;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.policy_layout_survey;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initTitleView((TitleView) rootView.findViewById(R.id.user_title));
        setTitle(getString(R.string.policy_activity_title_survey));    // 设置中间文字
        tvContent = (TextView) rootView.findViewById(R.id.tv_content);
        tvContent.setVisibility(View.GONE);    // GONE:完全不存在、占位不显示、INVISIBLE:占位可见不可显示
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.srl_policy_survey_refresh);
        mWebview = (WebView) rootView.findViewById(R.id.wv_survey);
        // An empty WebViewClient is set so that links tapped in the page load inside this WebView
        // instead of being handed to another app.
        mWebview.setWebViewClient(new WebViewClient() {    // 设置网页停留
        });
        refresh();
        lodaUrl();
    }

    private void refresh() {
        refreshLayout.setEnableLoadMore(false);    // 禁止加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {    // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                lodaUrl();
            }
        });
    }

    private void lodaUrl() {
        mWebview.getSettings();
        // No cache mode is set here, so the WebView uses its default one, unlike the policy text
        // page.
        mWebview.loadUrl("http://survey.example/");
        // loadUrl returns before the page has loaded, so the header closes as soon as the load
        // starts.
        refreshLayout.finishRefresh();    // 结束头部刷新
    }
}

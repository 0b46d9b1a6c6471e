/*
 * Shows one policy document as a web page inside a titled screen with pull-to-refresh. The pid
 * given to instantiate is read back from the arguments in lodaUrl, which builds the page address
 * and loads it. onStart calls lodaUrl on every start, the pull-down listener installed by refresh
 * calls it again, and so does the throttled tvContent click. initView has to run first, because it
 * assigns mWebview, refreshLayout and tvContent, which all three paths use.
 */
package com.valrorio.app.component.policy.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.policy.R;
import com.valrorio.app.http.api.NetWork;
import com.valrorio.app.module.framework.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PolicyOriginalFragment extends AbsTitleFragment {

    /**
     * Creates the fragment with the pid stored under the "pid" key, which is the key lodaUrl reads
     * back.
     */
    public static BaseFragment instantiate(int pid) {
        Bundle args = new Bundle();
        PolicyOriginalFragment policyOriginalFragment = new PolicyOriginalFragment();
        policyOriginalFragment.setArguments(args);
        args.putInt("pid", pid);
        return policyOriginalFragment;
    }

    private TextView tvContent;
    private WebView mWebview;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.policy_layout_original;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initTitleView((TitleView) rootView.findViewById(R.id.user_title));
        setTitle(getString(R.string.policy_app_menu_text_original_word));    // 设置中间文字
        tvContent = (TextView) rootView.findViewById(R.id.tv_content);
        tvContent.setVisibility(View.GONE);    // 隐藏右侧文字
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.srl_policy_original_refresh);
        mWebview = (WebView) rootView.findViewById(R.id.webview);
        
        refresh();
    }

    private void refresh() {
        // Only a pull-down listener is installed here and nothing is loaded; the first load comes
        // from onStart.
        refreshLayout.setEnableLoadMore(false);    // 禁止加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {    // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                lodaUrl();
            }
        });
    }

    private void lodaUrl() {
        // The cache mode is set on every call, so each load, including a pull-to-refresh, goes
        // back to the network instead of showing a cached copy.
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        String pid = String.valueOf(getArguments().getInt("pid"));
        // A missing "pid" reads as 0. Example: pid 12 loads POLICY_BASE_URL (through the server
        // setting) + "api/policy/assets/12.html".
        mWebview.loadUrl(NetWork.server(NetWork.POLICY_BASE_URL) + "api/policy/assets/" + pid + ".html");
        // loadUrl returns before the page has loaded, so the refresh header closes as soon as the
        // request starts, not when the page appears.
        refreshLayout.finishRefresh();    // 结束头部刷新
    }

    @Override
    public void setEvent() {
        super.setEvent();
        // 点击事件
        RxView.clicks(tvContent)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object v) throws Exception {
                        lodaUrl();
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        lodaUrl();
    }
}

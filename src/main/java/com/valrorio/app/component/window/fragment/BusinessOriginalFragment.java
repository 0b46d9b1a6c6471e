/*
 * Shows a business detail page in a WebView. The page is picked by the id and material flag in the
 * fragment arguments, and the title comes from the same arguments. The page is loaded on every
 * start, on pull-to-refresh and on throttled taps of a text view that initView hides.
 */
package com.valrorio.app.component.window.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.window.R;
import com.valrorio.app.module.framework.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class BusinessOriginalFragment extends AbsTitleFragment  {

    private TextView tvContent;
    private SmartRefreshLayout refreshLayout;
    private WebView mWebview;

    /**
     * The arguments Bundle is attached before it is filled. This still works because the fragment
     * keeps the same Bundle object.
     */
    public static BaseFragment instantiate(int busID , String busTitle, int material) {
        Bundle args = new Bundle();
        BusinessOriginalFragment fragment = new BusinessOriginalFragment();
        fragment.setArguments(args);
        args.putInt("bus_id", busID);
        args.putString("bus_title", busTitle);
        args.putInt("bus_material",material);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_frag_bus_original;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initTitleView((TitleView) view.findViewById(R.id.user_title));
        setTitle(String.valueOf(getArguments().getString("bus_title")));
        tvContent = view.findViewById(R.id.tv_content);
        tvContent.setVisibility(View.GONE);
        refreshLayout = view.findViewById(R.id.srl_policy_original_refresh);
        mWebview = (WebView) view.findViewById(R.id.webview);
        refresh();
    }

    private void refresh() {
        // Only pull-to-refresh is offered, and each refresh reloads the page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                lodaUrl();
            }
        });
    }
    private void lodaUrl(){
        // Caching is turned off and JavaScript and DOM storage are turned on before each load.
        // When bus_material is 1 the id gets a "!material" suffix, so id 42 loads
        // "detail?id=42!material" and any other flag loads "detail?id=42". The URL is wrapped by
        // NetWork.server.
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        String id=String.valueOf(getArguments().getInt("bus_id"));
        if (getArguments().getInt("bus_material")==1){
            mWebview.loadUrl(com.valrorio.app.http.api.NetWork.server("https://process.portal.example/service/detail?id="+id+"!material"));
        }else {
            mWebview.loadUrl(com.valrorio.app.http.api.NetWork.server("https://process.portal.example/service/detail?id=" + id));
        }
        // The refresh indicator is closed as soon as loadUrl returns, without waiting for the page
        // to finish.
        refreshLayout.finishRefresh();
    }
    @Override
    public void setEvent() {
        super.setEvent();
        // throttleFirst lets the first tap reload the page and drops further taps within one
        // second.
        RxView.clicks(tvContent)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object v) throws Exception {
                        lodaUrl();
                    }
                });
    }

    @Override
    public void onStart() {
        // Reloads on every start.
        super.onStart();
        lodaUrl();
    }
}

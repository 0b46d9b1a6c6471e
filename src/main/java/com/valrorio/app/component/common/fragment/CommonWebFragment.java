package com.valrorio.app.component.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.entitiy.WebEntity;
import com.valrorio.app.component.common.utils.JsScript;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;

/**
 * Web page screen: loads the entity's url, or shows its content as HTML when showContent is set,
 * under the entity's title (the page's own title when that is empty). Pages reach the app through
 * the JsScript bridge, named "android". A page opened with reload set is reloaded when the screen
 * comes back (e.g. after a login it asked for).
 */
public class CommonWebFragment extends TitleContentFragment<BasePresenter> {

    /** Set by the main page; the house apply form reloads its village list once after it. */
    public static boolean IS_FIRSTRUN = true;

    private static final String WEB_ENTITY = "webEntity";
    private WebEntity entity;
    private WebView mWebView;
    private boolean resumed;

    public static CommonWebFragment getInstance(WebEntity entity) {
        CommonWebFragment fragment = new CommonWebFragment();
        Bundle args = new Bundle();
        args.putSerializable(WEB_ENTITY, entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.common_web_fragment, null);
    }

    @Override
    public void setView(View view) {
        entity = getArguments() != null ? (WebEntity) getArguments().getSerializable(WEB_ENTITY) : null;
        if (entity == null) {
            // Opened with the INTENT_EXTRA_URL / INTENT_CONTENT extras (agreement pages).
            Intent intent = getHoldingActivity().getIntent();
            entity = new WebEntity();
            entity.setShowContent(intent.getBooleanExtra("INTENT_CONTENT", false));
            entity.setUrl(intent.getStringExtra("INTENT_EXTRA_URL"));
            entity.setContent(entity.getUrl());
        }
        setTextTitle(entity.getTitle());
        mWebView = view.findViewById(R.id.common_web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.addJavascriptInterface(new JsScript(this, mWebView), "android");
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (TextUtils.isEmpty(entity.getTitle())) {
                    setTextTitle(title);
                }
            }
        });
    }

    @Override
    public void setData() {
        if (entity.getShowContent()) {
            mWebView.loadDataWithBaseURL(null, entity.getContent(), "text/html", "utf-8", null);
        } else if (!TextUtils.isEmpty(entity.getUrl())) {
            mWebView.loadUrl(entity.getUrl());
        }
    }

    @Override
    public void setEvent() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumed && entity.getReload()) {
            mWebView.reload();
        }
        resumed = true;
    }

    @Override
    public boolean onBackPressedSupport() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}

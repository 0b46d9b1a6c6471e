/*
 * Loads the url from the fragment's arguments into a WebView with JavaScript and DOM storage on,
 * and shows each page title in the title bar. Audio capture is granted only when the requesting
 * origin has the same scheme, host and port as that url, and every other permission request is
 * denied. Back walks the WebView history before leaving, and the WebView is destroyed with the
 * fragment.
 */
package com.valrorio.app.component.common.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;

import java.util.Arrays;

/**
 * Web page screen for a bare url (the voice Q&amp;A robot page): the title is the page's own, and
 * the page may use the microphone, whose permission the opening screen has already obtained.
 */
public class CommonWebFragment1 extends AbsTitleFragment {
    private static final String URL = "url";
    private WebView mWebView;

    /**
     * The url travels in the arguments bundle, which setData and the permission check both read
     * back, so the fragment should be created here.
     */
    public static CommonWebFragment1 newInstance(String url) {
        CommonWebFragment1 fragment = new CommonWebFragment1();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_web_fragment1;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initTitleView(view.findViewById(R.id.user_title));
        mWebView = view.findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Lets the page start audio or media playback without a tap first.
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Compared against the start url, not the current page, so once the page navigates
                // to another origin, that origin's requests are denied.
                Uri page = Uri.parse(getArguments().getString(URL));
                Uri origin = request.getOrigin();
                // Ports are compared as parsed, so an explicit 443 on one side and no port on the
                // other (-1) do not match.
                boolean sameOrigin = origin != null
                        && page.getScheme() != null && page.getScheme().equalsIgnoreCase(origin.getScheme())
                        && page.getHost() != null && page.getHost().equalsIgnoreCase(origin.getHost())
                        && page.getPort() == origin.getPort();
                if (sameOrigin && Arrays.asList(request.getResources())
                        .contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                    // Grants only audio capture, even when the request also asked for video or
                    // other resources.
                    request.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                } else {
                    request.deny();
                }
            }
        });
    }

    @Override
    public void setData() {
        mWebView.loadUrl(getArguments().getString(URL));
    }

    @Override
    public boolean onBackPressedSupport() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}

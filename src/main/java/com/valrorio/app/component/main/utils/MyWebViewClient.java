/*
 * Intercepts every non-null URL the WebView tries to load. Two fixed URLs open CommonWebActivity
 * with a title and an HTML address from Request.getCMSHtmlUrlById, and any other URL is swallowed.
 * JavaScript is switched on once a page finishes loading.
 */
package com.valrorio.app.component.main.utils;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.http.api.Request;

public class MyWebViewClient extends WebViewClient {
    private Activity mActivity;

    /**
     * This constructor leaves mActivity null, and that null value is what the two matching
     * branches would pass to CommonWebActivity.
     */
    MyWebViewClient() {
    }

    public MyWebViewClient(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null) {
            if (url.equals("https://www.baidu.com/serviceAgreement")) {
                Request request = new Request();
                String htmlMod = request.getCMSHtmlUrlById("", "serviceAgreement");
                CommonWebActivity.startWithUrl(mActivity, "软件许可及服务协议", htmlMod);
            } else if (url.equals("https://www.baidu.com/privacyPolicy")) {
                Request request = new Request();
                String htmlMod = request.getCMSHtmlUrlById("", "privacyStatement");
                CommonWebActivity.startWithUrl(mActivity, "隐私声明", htmlMod);
            }
            // Returning true for every non-null URL stops the WebView from navigating by itself.
            // Only a null URL reaches the default handling.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);//支持JS
        super.onPageFinished(view, url);
    }
}

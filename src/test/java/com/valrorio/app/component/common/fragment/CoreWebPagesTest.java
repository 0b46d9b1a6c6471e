/*
 * Checks that the web screens load what they are handed. CommonActivity1 loads the URL from its
 * "url" extra. CommonWebActivity is started three ways: by URL, by HTML content, and by the
 * agreement extras that the registration screens use. Every started intent is built through open,
 * which returns the shadow of the web view, so the last loaded URL or data and the registered
 * JavaScript interface can be read.
 */
package com.valrorio.app.component.common.fragment;

import android.content.Intent;
import android.webkit.WebView;

import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.activity.CommonActivity1;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.utils.JsScript;
import com.valrorio.app.http.api.Request;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web screens load the url or HTML they are handed, CommonWebFragment with the JsScript bridge "android". */
@RunWith(RobolectricTestRunner.class)
public class CoreWebPagesTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void webScreensLoadWhatTheyAreHanded() {
        // The URL is built by Request with an empty first argument and the serviceAgreement code;
        // every screen below must load this same value.
        String url = new Request().getCMSHtmlUrlById("", "serviceAgreement");
        Intent robot = new Intent(RuntimeEnvironment.getApplication(), CommonActivity1.class).putExtra("url", url);
        // CommonActivity1 reads the URL from its "url" extra and loads it into its web view.
        CommonActivity1 voice = Robolectric.buildActivity(CommonActivity1.class, robot).setup().get();
        assertEquals(url, shadowOf((WebView) voice.findViewById(R.id.webview)).getLastLoadedUrl());

        // The intent is started from the first activity and read back from that activity's shadow,
        // then built by open.
        CommonWebActivity.startWithUrl(voice, "软件许可及服务协议", url);
        ShadowWebView page = open(shadowOf(voice).getNextStartedActivity());
        assertEquals(url, page.getLastLoadedUrl());
        // The page must have a JsScript registered under the name "android".
        assertTrue(page.getJavascriptInterface("android") instanceof JsScript);

        CommonWebActivity.startWithContent(voice, "公告", "<p>公告正文</p>");
        // HTML content is loaded with loadDataWithBaseURL, so the data field of that last call is
        // compared, not a URL.
        assertEquals("<p>公告正文</p>", open(shadowOf(voice).getNextStartedActivity()).getLastLoadDataWithBaseURL().data);

        // the agreement links of RegisterFragment / LoginBindingPhoneFragment
        Intent agreement = new Intent(voice, CommonWebActivity.class).putExtra("INTENT_EXTRA_URL", url).putExtra("INTENT_CONTENT", false);
        // With INTENT_CONTENT false, the extra URL is loaded as an address, as the assertion
        // checks.
        assertEquals(url, open(agreement).getLastLoadedUrl());
    }

    private static ShadowWebView open(Intent intent) {
        // Building from the intent applies its extras, and setup() creates the web view before its
        // shadow is read.
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        return shadowOf((WebView) web.findViewById(R.id.common_web_view));
    }
}

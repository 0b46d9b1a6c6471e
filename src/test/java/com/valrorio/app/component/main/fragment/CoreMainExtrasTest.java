/*
 * Starts the main screen twice through the splash screen to check its start-up extras: the privacy
 * consent dialog, the silent update check that downloads an APK and asks to install it, and the
 * talent-code button that opens a web page. Before the first start it grants storage permissions,
 * clears the saved consent, logs in by calling the login request directly and saves the returned
 * token. After consent is given, a second start must show no consent dialog, so the steps of this
 * single test have to run in this order.
 */
package com.valrorio.app.component.main.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.entitiy.WebEntity;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.main.R;
import com.valrorio.app.component.main.activity.MainIndexActivity;
import com.valrorio.app.component.main.activity.MainSplashActivity;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.req.MobileMemberReqLoginDto;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's silent update check and APK download, the privacy consent, the talent-code button. */
@RunWith(RobolectricTestRunner.class)
public class CoreMainExtrasTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void updateConsentAndTalentCode() throws Exception {
        // Storage permissions are granted up front so the download can write to the external cache
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An empty saved consent makes the start below show the consent dialog.
        StorageHelper.Companion.saveOpenApp("");
        MobileMemberReqLoginDto login = new MobileMemberReqLoginDto();
        login.setAccount("13800000001");
        login.setLoginPwd("abc123456");
        // blockingFirst waits for the login response; the token from body.loginToken is saved so
        // the main screen runs as that member.
        StorageHelper.Companion.saveToekn(JSON.parseObject(new Request().getMobileMemberLogin(login).blockingFirst()).getJSONObject("body").getString("loginToken"));

        MainIndexActivity main = start();
        // The consent dialog is found through its agree view; its WebView must have loaded the
        // bundled privacy page.
        View agree = until(() -> dialogView(R.id.tv_use_app));
        assertEquals("file:///android_asset/PersonalHTML.html", shadowOf((WebView) agree.getRootView().findViewById(R.id.web_view)).getLastLoadedUrl());

        // the stand-in holds 1.1.0 (APK110) above the app's version: the tip shows
        until(() -> dialogView(com.valrorio.app.component.common.R.id.platform_btn_positive)).performClick();
        Intent install = until(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install URI goes through the app's FileProvider authority with the file's path under
        // the update path.
        assertEquals("content://cn.xskey.talenthome.house.fileProvider/update/upate/apk/APK110.apk", install.getData().toString());
        File apk = new File(main.getExternalCacheDir(), "upate/apk/APK110.apk");
        // Reading the file back proves the downloaded bytes were written where the intent points.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").contains("version 1.1.0"));

        agree.performClick();
        // Agreeing saves "yes" as a JSON string, which is why the quotes are part of the value.
        assertEquals("\"yes\"", StorageHelper.Companion.getOpenApp());
        View talentCode = main.findViewById(R.id.btn_talent_code);
        // The button may show only after start-up requests return, so its visibility is polled.
        assertTrue(until(talentCode::isShown));
        talentCode.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // The expected URL is the server system property followed by the CMS path with
        // queryCode=talentCode.
        assertEquals(System.getProperty("server") + "talent-room-cms/mobile/mobileCmsArticle/mobileHtml?queryCode=talentCode",
                ((WebEntity) web.getSerializableExtra("webEntity")).getUrl());

        start();
        // The second start reads the saved consent, and the dialog is checked at once without
        // waiting.
        assertNull(dialogView(R.id.tv_use_app));
    }

    private static MainIndexActivity start() {
        MainSplashActivity splash = Robolectric.buildActivity(MainSplashActivity.class).setup().get();
        // Running two seconds of looper time lets the splash's delayed hand-off happen, so its
        // next started intent is the one for the main screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return Robolectric.buildActivity(MainIndexActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** The view of that id in a dialog on screen, or null. */
    private static View dialogView(int id) {
        // Goes through every dialog recorded as shown and skips those no longer showing; the null
        // it returns when nothing matches is what makes until keep waiting.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? d.getWindow().getDecorView().findViewById(id) : null;
            if (v != null) return v;
        }
        return null;
    }

    /** Runs the main looper, with pauses for the requests in flight, until the value is there (true, non-null) or about 20 s pass. */
    private static <T> T until(Supplier<T> value) throws InterruptedException {
        // Delegates to HouseApplyHands.until so all these tests share one polling rule.
        return com.valrorio.app.component.house.HouseApplyHands.until(value);
    }
}

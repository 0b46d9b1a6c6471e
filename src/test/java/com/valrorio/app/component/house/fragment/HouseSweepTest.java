/*
 * Exercises the scanner opened through CC sweepCode. Codes are fed to its capture fragment as
 * bitmaps, and the result is checked as a started web page, a toast, or a script call back into
 * the web page that asked. The first two tests grant camera and storage up front; the third
 * refuses the system dialogs and expects no capture fragment. Login state carries across steps, so
 * logIn and logOut decide whether the phone is appended to links.
 */
package com.valrorio.app.component.house.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.billy.cc.core.component.CC;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.entitiy.WebEntity;
import com.valrorio.app.component.common.utils.JsScript;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.SweepActivity;
import com.valrorio.app.component.lib.core.widget.TitleView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static com.valrorio.app.component.found.FoundHands.qr;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.logIn;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.logOut;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.open;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.startedFrom;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning a QR code (CC sweepCode); what it reads opens in a web page, or goes back to the web page that asked for it. */
@RunWith(RobolectricTestRunner.class)
public class HouseSweepTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void aScannedLinkOpensInAWebPage() throws Exception {
        // Granted before the scanner opens, so its capture fragment can start without the dialogs
        // the third test answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logIn("13800000031", "abc123456");
        SweepActivity sweep = sweep(null);
        assertEquals("扫一扫", ((TitleView) sweep.findViewById(R.id.common_title_view)).getTitleView().getText().toString());

        // a picture without a code
        capture(sweep).scanBitmap(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        assertEquals("扫描失败，请重新扫描！", ShadowToast.getTextOfLatestToast());

        // the camera sees a code: a link to the app's server opens with the member's phone
        String own = System.getProperty("server") + "talent-room-cms/mobile/mobileCmsArticle/mobileHtml?queryCode=serviceGuide";
        capture(sweep).scanBitmap(qr(own));
        Intent web = startedFrom(sweep);
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        WebEntity page = (WebEntity) web.getSerializableExtra("webEntity");
        assertEquals("扫描结果", page.getTitle());
        // The phone is joined with & because the link already has a query.
        assertEquals(own + "&mobile=13800000031", page.getUrl());
        // The scanner finishes once it has handed the result on.
        assertTrue(sweep.isFinishing());

        // another host's link opens without it
        SweepActivity foreign = sweep(null);
        // A link to any other host is passed on unchanged, even while logged in.
        capture(foreign).scanBitmap(qr("https://m.example/event?id=7"));
        assertEquals("https://m.example/event?id=7", ((WebEntity) startedFrom(foreign).getSerializableExtra("webEntity")).getUrl());

        logOut();
        // Logged out, a link is passed on unchanged as well.
        SweepActivity anonymous = sweep(null);
        capture(anonymous).scanBitmap(qr("https://m.example/card"));
        assertEquals("https://m.example/card", ((WebEntity) startedFrom(anonymous).getSerializableExtra("webEntity")).getUrl());
    }

    @Test
    public void aWebPageAsksForACodeAndGetsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebEntity entity = new WebEntity();
        entity.setTitle("活动签到");
        entity.setUrl("https://m.example/sign");
        CommonWebActivity web = open(new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class).putExtra("webEntity", entity));
        ShadowWebView view = shadowOf((WebView) web.findViewById(com.valrorio.app.component.common.R.id.common_web_view));

        // the page's script asks for a code: the scanner opens for it (CC sweepCode, type h5) and hands the text back
        ((JsScript) view.getJavascriptInterface("android")).getScanCode();
        SweepActivity sweep = open(startedFrom(web));
        // The type extra h5 tells the scanner it is working for a page.
        assertEquals("h5", sweep.getIntent().getStringExtra("type"));
        capture(sweep).scanBitmap(qr("SIGN-2026-0042"));
        // The text goes back by loading a javascript: URL that calls the page's setScanResult with
        // it.
        assertTrue(until(() -> "javascript:appJs.setScanResult('SIGN-2026-0042')".equals(view.getLastLoadedUrl())));
        assertTrue(sweep.isFinishing());
        // In this mode no web page is started; the result returns only to the page that asked.
        assertNull(shadowOf(sweep).getNextStartedActivity());
    }

    @Test
    public void withoutTheCameraNothingIsScanned() {
        SweepActivity sweep = sweep(null);
        // the person refuses in the system's dialogs (the screen asks twice: it sets its events up twice)
        assertTrue(until(() -> shadowOf(sweep).getLastRequestedPermission() != null));
        String[] asked = shadowOf(sweep).getLastRequestedPermission().requestedPermissions;
        int[] refused = new int[asked.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // The upper 16 bits of the last request code are taken as the number of requests to
        // answer; a value of 2 answers indices 1 and 2.
        int dialogs = shadowOf(sweep).getLastRequestedPermission().requestCode >> 16;
        // Each refusal carries its index in the upper 16 bits and 42 in the lower ones, with every
        // permission marked denied.
        for (int i = 1; i <= dialogs; i++) sweep.onRequestPermissionsResult((i << 16) + 42, asked, refused);
        assertTrue(until(() -> "需要相关权限".equals(ShadowToast.getTextOfLatestToast())));
        for (Fragment f : sweep.getSupportFragmentManager().getFragments()) assertTrue(!(f instanceof CaptureFragment));
    }

    /** The scanner, opened as the app opens it: CC sweepCode from an activity. */
    private static SweepActivity sweep(String type) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // sweepCode must succeed; the type param, null for a plain scan, is what the scanner later
        // reads as its type extra.
        assertTrue(CC.obtainBuilder("ComponentHouse").setContext(caller).setActionName("sweepCode").addParam("type", type).build().call().isSuccess());
        return open(startedFrom(caller));
    }

    private static CaptureFragment capture(SweepActivity sweep) {
        return until(() -> {
            // Only a resumed capture fragment is returned, and null while none is, so scanning
            // starts once the fragment is running.
            for (Fragment f : sweep.getSupportFragmentManager().getFragments()) if (f instanceof CaptureFragment && f.isResumed()) return (CaptureFragment) f;
            return null;
        });
    }
}

/*
 * Drives real-name verification end to end against the backend: the ID card path through an
 * external certify page, its failing variant, and the passport form. Each test logs in a seeded
 * member and opens the screen through the same CC call the app uses. It feeds photos by answering
 * the camera intent with a generated PNG, then checks toasts, the member's stored fields and the
 * saved login. The Alipay hand-off is simulated in four steps: a resolver is registered for the
 * alipays link, the certify page is fetched over HTTP, its links are followed by element id, and
 * the app's own link reopens the screen.
 */
package com.valrorio.app.component.user.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Pair;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.billy.cc.core.component.CC;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.common.view.LineViewTakePictures;
import com.valrorio.app.component.photo.FileUtils;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.UserInfoActivity;
import com.valrorio.app.component.user.activity.UserVerifyActivity;
import com.valrorio.app.http.entity.LoginEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.valrorio.app.component.user.fragment.UserHands.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Real-name verification. ID card: two photos, the certify link opened in the Alipay client (the test answers as
 * Alipay, on the stand-in's certify page), back to the app by its link, which queries the result. Passport and other
 * credentials: number, name and photos. Opened by CC ComponentUser/jumpToVerify.
 */
@RunWith(RobolectricTestRunner.class)
public class UserVerifyTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Before
    public void device() throws ReflectiveOperationException {
        freshFileProvider();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers a resolver for ACTION_IMAGE_CAPTURE, so on the shadow device the capture
        // intent resolves to an app and can later be answered by shoot().
        installed(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), "device.camera");
    }

    @Test
    public void idCardThroughTheCertifyPage() throws Exception {
        JSONObject m = member("13900000103");
        logIn("13900000103");
        UserVerifyActivity screen = open();
        assertEquals("实名认证", ((android.widget.TextView) screen.findViewById(R.id.common_title)).getText().toString());
        // ID card is the credential type shown by default on the top fragment.
        assertEquals("居民身份证", text(top(screen).getView(), R.id.choose_card_type_tv));

        // the checks before any request
        type(screen, R.id.verify_user_deledit, "王小明");
        // Seventeen characters is one short of an ID card number, so submit stops at the number
        // check. The 18-character value typed next passes that check and reaches the photo check,
        // all before any request is sent.
        type(screen, R.id.verify_idcard_deledit, "33010619920304002");
        tap(screen, R.id.btn_submit);
        assertEquals("身份证号输入有误！", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.verify_idcard_deledit, "330106199203040025");
        tap(screen, R.id.btn_submit);
        assertEquals("请上传图片！", ShadowToast.getTextOfLatestToast());

        // both sides of the card, taken and uploaded
        photo(screen, R.id.img_idcard_1, 1000, 630);
        // Both slots get a 1000 by 630 photo; once a photo is in, its delete icon shows and the
        // hint under the slot is hidden.
        photo(screen, R.id.img_idcard_2, 1000, 630);
        assertEquals(View.VISIBLE, view(screen, R.id.img_idcard_delete_1).getVisibility());
        assertEquals(View.GONE, view(screen, R.id.tv_idcard_tip_2).getVisibility());

        // no Alipay client on the phone: the screen says so and stays
        submitOncePhotosAreUp(screen);
        // Uploads may still be running, so submit is repeated until the photo toast stops. No app
        // resolves the alipays link yet, so the screen reports the missing client and stays open.
        assertTrue(until(() -> "未检测到支付宝客户端，请安装后重试".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());

        // with Alipay: the certify link opens there and this screen closes
        installed(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), "com.eg.android.AlipayGphone");
        // The alipays link can now be resolved, so the same submit starts that link and finishes
        // this screen.
        tap(screen, R.id.btn_submit);
        Intent alipay = alipay(screen);
        assertEquals(Intent.ACTION_VIEW, alipay.getAction());
        assertTrue(screen.isFinishing());

        // Alipay shows the certify page; the person confirms, and the page links back to the app
        String page = get(alipay.getData().getQueryParameter("url"));
        // The certify page address is carried in the link's url query parameter. The page shows
        // the entered name and the ID number masked to its first three and last four characters.
        assertTrue(page, page.contains("姓名：王小明") && page.contains("身份证号：330***********0025"));
        // Following the pass link records a passed certification; the page it returns holds the
        // back link into the app.
        page = get(href(page, "pass"));
        assertTrue(page, page.contains("认证已通过"));
        // Opening the app through that link creates a new UserVerifyActivity, which queries the
        // result by itself.
        UserVerifyActivity back = returnToApp(href(page, "back"));

        // the app queries the result: verified, stored, and the screen closes
        assertTrue(until(back::isFinishing));
        assertEquals("实名认证成功!", ShadowToast.getTextOfLatestToast());
        // The member row now holds passed and the full 18-character number. The locally saved
        // login keeps the same token while its realState changes.
        assertEquals("passed", field(m, "realState"));
        assertEquals("330106199203040025", field(m, "idcardNo"));
        LoginEntity saved = JSON.parseObject(StorageHelper.Companion.getUserInfoJson(), LoginEntity.class);
        assertEquals("passed", saved.getRealState());
        assertEquals(StorageHelper.Companion.getToken(), saved.getLoginToken());
        // A fresh profile screen reads the stored state and shows the verified label.
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertTrue(until(() -> "已认证".equals(((com.valrorio.app.component.common.view.LineViewText) view(profile, R.id.user_profile_verify)).getText().toString())));
    }

    @Test
    public void notThePersonKeepsTheMemberUnverified() throws Exception {
        JSONObject m = member("13900000104");
        logIn("13900000104");
        // The client is present from the start here, so the first submit that gets past the photo
        // check goes straight to the Alipay link.
        installed(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), "com.eg.android.AlipayGphone");
        UserVerifyActivity screen = open();
        type(screen, R.id.verify_user_deledit, "赵小红");
        // An 18-character number ending in X passes the client-side check.
        type(screen, R.id.verify_idcard_deledit, "33010619950607004X");
        photo(screen, R.id.img_idcard_1, 1000, 630);
        photo(screen, R.id.img_idcard_2, 1000, 630);
        submitOncePhotosAreUp(screen);
        Intent alipay = alipay(screen);

        // Fetches the certify page, then follows its fail link instead of the pass link.
        String page = get(href(get(alipay.getData().getQueryParameter("url")), "fail"));
        assertTrue(page, page.contains("认证未通过"));
        UserVerifyActivity back = returnToApp(href(page, "back"));
        assertTrue(until(() -> "实名认证未通过".equals(ShadowToast.getTextOfLatestToast())));
        // On failure the reopened screen stays open and the member is marked failed.
        assertFalse(back.isFinishing());
        assertEquals("failed", field(m, "realState"));
    }

    @Test
    public void passportWithPhotos() throws Exception {
        JSONObject m = member("13900000105");
        logIn("13900000105");
        UserVerifyActivity screen = open();
        // The card type picker's second item switches to the passport form: the ID card layout is
        // hidden, the second layout is shown, and its submit starts disabled.
        tap(screen, R.id.choose_card_type_tv);
        until(() -> dialogView(R.id.dialog_second_item)).performClick();
        assertEquals("港澳台胞证/护照/永居证明", text(top(screen).getView(), R.id.choose_card_type_tv));
        assertEquals(View.GONE, view(screen, R.id.first_layout).getVisibility());
        assertEquals(View.VISIBLE, view(screen, R.id.second_layout).getVisibility());
        assertFalse(view(screen, R.id.second_btn_submit).isEnabled());

        type(screen, R.id.second_verify_user_name_deledit, "John Smith");
        type(screen, R.id.second_verify_idcard_deledit, "e12345678");
        // Idling the main looper runs posted work, so the submit button's enabled state matches
        // the typed fields before it is read.
        ShadowLooper.idleMainLooper();
        assertTrue(view(screen, R.id.second_btn_submit).isEnabled());
        // a field cleared again turns submit off until it is filled
        type(screen, R.id.second_verify_idcard_deledit, "");
        ShadowLooper.idleMainLooper();
        assertFalse(view(screen, R.id.second_btn_submit).isEnabled());
        // The number is typed again so that both fields are filled for the final submit.
        type(screen, R.id.second_verify_idcard_deledit, "e12345678");
        LineViewTakePictures pictures = view(screen, R.id.take_pictures_account);
        pictures.findViewById(R.id.img_pictures).performClick();
        // The picture row's chooser is the fragment tagged Builder in the activity's own manager,
        // not in the top fragment's; its first item starts the camera.
        until(() -> screen.getSupportFragmentManager().findFragmentByTag("Builder")).getView().findViewById(R.id.dialog_first_item).performClick();
        shoot(screen, 900, 1200);
        // A picture counts as uploaded once the row's first path pair has a non-null first value;
        // that value is the one the backend later stores.
        List<Pair<String, String>> uploaded = until(() -> {
            List<Pair<String, String>> l = pictures.getPathList();
            return !l.isEmpty() && l.get(0).first != null ? l : null;
        });
        tap(screen, R.id.second_btn_submit);

        // The latest toast is the failure message, so a screen that never closes shows the reason.
        assertTrue(ShadowToast.getTextOfLatestToast(), until(screen::isFinishing));
        assertEquals("实名成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("passed", field(m, "realState"));
        // The number is stored upper-cased, so e12345678 becomes E12345678. The credential type is
        // 2, and the photo list is a JSON array holding the one uploaded path.
        assertEquals("E12345678", field(m, "idcardNo"));
        assertEquals("2", field(m, "credentialsType"));
        assertEquals("[\"" + uploaded.get(0).first + "\"]", field(m, "credentialsPhotos"));
        assertEquals("passed", JSON.parseObject(StorageHelper.Companion.getUserInfoJson(), LoginEntity.class).getRealState());
    }

    /** The verification as the program opens it: CC ComponentUser/jumpToVerify. */
    private static UserVerifyActivity open() {
        // A UserInfoActivity serves as the CC caller's context, and call() runs the ComponentUser
        // jumpToVerify action. The verify screen is then taken as the activity that host started
        // next.
        FragmentActivity host = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        CC.obtainBuilder("ComponentUser").setContext(host).setActionName("jumpToVerify").build().call();
        return next(host, UserVerifyActivity.class);
    }

    /** Some app of the phone handles that intent. */
    private static void installed(Intent intent, String packageName) {
        // Registers a minimal ResolveInfo, with the package and a Main activity name, for exactly
        // this intent; from then on the shadow package manager resolves that intent.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = packageName;
        app.activityInfo.name = packageName + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    /** Taps a photo slot, 拍照, and answers as the camera. */
    private static void photo(UserVerifyActivity screen, int slot, int w, int h) throws IOException {
        // The photo dialog is a child of the top fragment under the tag TakePhotoDialog, and its
        // first item is the camera. The helper waits for that dialog to close so the next slot can
        // open its own.
        view(screen, slot).performClick();
        DialogFragment dialog = until(() -> (DialogFragment) top(screen).getChildFragmentManager().findFragmentByTag("TakePhotoDialog"));
        dialog.getView().findViewById(R.id.dialog_first_item).performClick();
        shoot(screen, w, h);
        until(() -> top(screen).getChildFragmentManager().findFragmentByTag("TakePhotoDialog") == null);
    }

    /** The camera: writes its photo where the app asked and returns. */
    private static void shoot(FragmentActivity screen, int w, int h) throws IOException {
        // Consumes the next started-for-result intent, which must be the image capture. The PNG is
        // written to the app's photo root under the last segment of the EXTRA_OUTPUT URI.
        // RESULT_OK then goes back with no data intent, so the photo reaches the app only through
        // that file.
        ShadowActivity.IntentForResult shot = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri photo = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(FileUtils.createRootPath(screen), photo.getLastPathSegment()).toPath(), UserInfoTest.png(w, h));
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, null);
    }

    /** Taps 提交 again while the photos are still uploading (the screen then asks for them), as a person would. */
    private static void submitOncePhotosAreUp(UserVerifyActivity screen) {
        // Each poll taps submit once. Polling stops when a tap shows no new toast, or when the
        // latest toast is anything other than the upload-photos one, so the next step sees the
        // first real outcome.
        assertTrue(until(() -> {
            int before = ShadowToast.shownToastCount();
            view(screen, R.id.btn_submit).performClick();
            return ShadowToast.shownToastCount() == before || !"请上传图片！".equals(ShadowToast.getTextOfLatestToast());
        }));
    }

    /** The Alipay link the screen opened. */
    private static Intent alipay(Activity screen) {
        // Drains started intents until one carries an alipays data URI; any other started intents
        // are consumed and dropped along the way.
        Intent started = until(() -> {
            Intent i = shadowOf(screen).getNextStartedActivity();
            return i != null && i.getData() != null && "alipays".equals(i.getData().getScheme()) ? i : null;
        });
        assertNotNull("the Alipay link", started);
        return started;
    }

    /** The phone opens the app's link: the activity that its manifest names for it. */
    private static UserVerifyActivity returnToApp(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The link is resolved through the package manager, so the manifest's intent filter for it
        // is checked. The resolved name must be UserVerifyActivity, and the screen is then built
        // from the now explicit intent.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("an activity for " + link, target);
        assertEquals(UserVerifyActivity.class.getName(), target.activityInfo.name);
        intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        return Robolectric.buildActivity(UserVerifyActivity.class, intent).setup().get();
    }

    private static String get(String url) throws IOException {
        // Reads the whole response body as UTF-8; readAllBytes needs Java 9 or later.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String href(String page, String id) {
        // Matches only an id attribute directly followed by href, with double quotes and single
        // spacing. The first match wins, and a page with no match fails the test with the page as
        // the message.
        Matcher m = Pattern.compile("id=\"" + id + "\" href=\"([^\"]+)\"").matcher(page);
        assertTrue(page, m.find());
        return m.group(1);
    }
}

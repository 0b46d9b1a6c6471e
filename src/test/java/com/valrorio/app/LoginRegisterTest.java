/*
 * Tests registration, reached from the login screen, and its agreement link. Registration follows
 * the same order as the other code flows: wait for the picture code, send the SMS with purpose
 * "register", then fill in the code and the password twice. It expects the new phone to end up
 * logged in. The agreement test drains the started-activity queue until it finds the web activity
 * and builds it from that intent. It checks the title, and that the loaded URL points at the
 * "server" system property, then fetches the page with java.net to check its text.
 */
package com.valrorio.app;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.login.R;
import com.valrorio.app.component.login.activity.LoginMainActivity;
import com.valrorio.app.component.login.fragment.RegisterFragment;
import com.valrorio.app.http.entity.LoginEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register (the login screen's 注册 link) and its agreement page. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /**
     * Opens the logged-out login screen, taps the register link and asserts that the register
     * fragment is now on top.
     */
    private static LoginMainActivity openRegister() {
        LoginMainActivity screen = LoginPwdTest.open();
        Settle.tap(screen, R.id.login_action_register_tv);
        assertTrue(Settle.top(screen) instanceof RegisterFragment);
        return screen;
    }

    @Test
    public void aNewPhoneRegistersAndIsLoggedIn() {
        // This number appears in no other test here, so the account being registered is new.
        String phone = "13900000088";
        LoginMainActivity screen = openRegister();
        ImageView picture = Settle.view(screen, R.id.login_find_vcode_im);
        // The picture code in Store is only read after this image has loaded.
        assertTrue(Settle.until(() -> picture.getDrawable() != null));

        Settle.type(screen, R.id.login_find_user_deledit, phone);
        Settle.type(screen, R.id.login_find_img_vcode_deledit, Store.lastPictureCode());
        Settle.tap(screen, R.id.login_find_sms_action_tv);
        assertTrue(Settle.until(() -> "已向手机号发送短信，请注意查收！".equals(ShadowToast.getTextOfLatestToast())));
        Settle.type(screen, R.id.login_find_sms_vcode_deledit, Store.lastSmsCode(phone, "register"));
        Settle.type(screen, R.id.login_find_pwd_deledit, "new123456");
        // The password and its confirmation match, so the form's own check passes.
        Settle.type(screen, R.id.login_find_confirm_deledit, "new123456");
        Settle.tap(screen, R.id.login_action_tv);

        // Finishing the activity is the sign that registration also logged the user in.
        assertTrue(Settle.until(screen::isFinishing));
        assertFalse(StorageHelper.Companion.getToken().isEmpty());
        // The stored user's account must be the phone just registered.
        assertEquals(phone, JSON.parseObject(StorageHelper.Companion.getUserInfoJson(), LoginEntity.class).getAccount());
    }

    @Test
    public void theAgreementLinkShowsTheServiceAgreement() throws IOException {
        LoginMainActivity screen = openRegister();
        Settle.tap(screen, R.id.login_register_protocol_tv);

        Intent started;
        // The tap may start other activities before the web one; the loop skips them and stops on
        // a match or on null. With null, the following line throws.
        do {
            started = shadowOf(screen).getNextStartedActivity();
        } while (started != null && !CommonWebActivity.class.getName().equals(started.getComponent().getClassName()));
        assertEquals(CommonWebActivity.class.getName(), started.getComponent().getClassName());
        // Building from the started intent carries over the extras that choose the title and URL.
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, started).setup().get();
        TextView title = Settle.view(web, com.valrorio.app.component.common.R.id.common_title);
        assertEquals("软件许可及服务协议", title.getText().toString());
        String url = shadowOf((WebView) Settle.view(web, com.valrorio.app.component.common.R.id.common_web_view)).getLastLoadedUrl();
        // The URL is passed as the failure message; it must start with the server address and ask
        // for queryCode=serviceAgreement.
        assertTrue(url, url.startsWith(System.getProperty("server")) && url.contains("queryCode=serviceAgreement"));

        // A real HTTP read from the test JVM; try-with-resources closes the stream, and the bytes
        // are decoded as UTF-8.
        try (InputStream page = new URL(url).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("用户服务协议") && html.contains("注册即表示您同意遵守本协议"));
        }
    }
}

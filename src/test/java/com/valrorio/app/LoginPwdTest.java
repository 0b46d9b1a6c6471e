/*
 * Tests the account-and-password login and provides open() and logIn(), which the other login
 * tests reuse. open clears the token, user info and role before building the activity, so every
 * test starts logged out. logIn types both fields and taps the button through Settle, which first
 * waits for the button to be enabled. The tests cover a successful login, the server's error
 * message shown as a toast, and the login button tracking whether both fields are filled.
 */
package com.valrorio.app;

import com.alibaba.fastjson.JSON;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.login.R;
import com.valrorio.app.component.login.activity.LoginMainActivity;
import com.valrorio.app.http.entity.LoginEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log in with account and password on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginPwdTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** The login screen, with nobody logged in. */
    static LoginMainActivity open() {
        // Clearing storage before the build means the activity is created with nobody logged in.
        StorageHelper.Companion.removeToken();
        StorageHelper.Companion.removeUserInfo();
        StorageHelper.Companion.removeLoginRole();
        // setup() runs create, start and resume, so the fragment views exist before Settle looks
        // up ids in them.
        return Robolectric.buildActivity(LoginMainActivity.class).setup().get();
    }

    /** Types account and password into the login screen and taps 登录. */
    static void logIn(LoginMainActivity screen, String account, String password) {
        Settle.type(screen, R.id.login_user_deledit, account);
        Settle.type(screen, R.id.login_pwd_deledit, password);
        // If the button never becomes enabled, the assertion inside Settle.tap fails instead of
        // the test clicking a disabled view.
        Settle.tap(screen, R.id.login_action_tv);
    }

    @Test
    public void accountAndPasswordLogIn() {
        LoginMainActivity screen = open();
        logIn(screen, "13800000001", "abc123456");

        assertTrue(Settle.until(screen::isFinishing));
        String token = StorageHelper.Companion.getToken();
        assertFalse(token.isEmpty());
        // The user info is kept as JSON; parsing it into LoginEntity lets the account and embedded
        // token be compared.
        LoginEntity info = JSON.parseObject(StorageHelper.Companion.getUserInfoJson(), LoginEntity.class);
        assertEquals("13800000001", info.getAccount());
        // The token stored on its own and the loginToken inside the user info must be the same
        // value.
        assertEquals(token, info.getLoginToken());
        assertTrue(StorageHelper.Companion.isCustomerLogin());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginMainActivity screen = open();
        logIn(screen, "13800000001", "wrong-password");

        // The toast text is the message the backend returns for a bad password.
        assertTrue(Settle.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", StorageHelper.Companion.getToken());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anEmptyFieldDisablesLogin() {
        LoginMainActivity screen = open();
        Settle.type(screen, R.id.login_user_deledit, "13800000001");
        Settle.type(screen, R.id.login_pwd_deledit, "abc123456");
        assertTrue(Settle.until(() -> Settle.view(screen, R.id.login_action_tv).isEnabled()));

        // Clearing only the password must disable the button again, so the enabled state follows
        // each edit, not just the first fill.
        Settle.type(screen, R.id.login_pwd_deledit, "");
        assertTrue(Settle.until(() -> !Settle.view(screen, R.id.login_action_tv).isEnabled()));
    }
}

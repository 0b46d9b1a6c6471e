/*
 * Drives the SMS-code login through the login screen against the test backend. sendSms switches to
 * the phone fragment, waits for the picture code image, fills in the phone number and the picture
 * code taken from Store, and returns the SMS code that Store recorded. One test enters that code
 * and expects the activity to finish with a token and user info containing the phone. The other
 * enters a different code and expects the error toast, an empty token and the screen still open.
 */
package com.valrorio.app;

import android.widget.ImageView;

import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.login.R;
import com.valrorio.app.component.login.activity.LoginMainActivity;
import com.valrorio.app.component.login.fragment.LoginPhoneFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Log in with phone, picture code and SMS code (验证码登录 on the login screen). */
@RunWith(RobolectricTestRunner.class)
public class LoginPhoneTest {
    private static final String PHONE = "13800000002";

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** Opens 验证码登录, waits for its picture code, types phone and picture code, asks for the SMS; returns the SMS code. */
    private static String sendSms(LoginMainActivity screen) {
        Settle.tap(screen, R.id.login_phone_action_tv);
        assertTrue(Settle.top(screen) instanceof LoginPhoneFragment);
        ImageView picture = Settle.view(screen, R.id.login_phone_vcode_im);
        // The picture code is read from Store only after the image has arrived, because until then
        // its request may not have reached the backend.
        assertTrue(Settle.until(() -> picture.getDrawable() != null));

        Settle.type(screen, R.id.login_phone_user_deledit, PHONE);
        Settle.type(screen, R.id.login_phone_img_vcode_deledit, Store.lastPictureCode());
        Settle.tap(screen, R.id.login_phone_sms_action_tv);
        // Waiting for the success toast makes sure the SMS request was handled before its code is
        // looked up.
        assertTrue(Settle.until(() -> "已向手机号发送短信，请注意查收！".equals(ShadowToast.getTextOfLatestToast())));
        // The second argument picks the code sent for this purpose; the register and reset flows
        // use "register" and "retrievepwd".
        String sms = Store.lastSmsCode(PHONE, "login");
        assertNotNull(sms);
        return sms;
    }

    @Test
    public void pictureAndSmsCodesLogIn() {
        LoginMainActivity screen = LoginPwdTest.open();
        String sms = sendSms(screen);

        Settle.type(screen, R.id.login_phone_sms_vcode_deledit, sms);
        Settle.tap(screen, R.id.login_action_tv);
        assertTrue(Settle.until(screen::isFinishing));
        assertFalse(StorageHelper.Companion.getToken().isEmpty());
        assertTrue(StorageHelper.Companion.getUserInfoJson().contains(PHONE));
    }

    @Test
    public void aWrongSmsCodeLogsNobodyIn() {
        LoginMainActivity screen = LoginPwdTest.open();
        String sms = sendSms(screen);

        // Picks a wrong code that can never match: if the real code is 111111, 222222 is typed;
        // otherwise 111111.
        Settle.type(screen, R.id.login_phone_sms_vcode_deledit, sms.equals("111111") ? "222222" : "111111");
        Settle.tap(screen, R.id.login_action_tv);
        assertTrue(Settle.until(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", StorageHelper.Companion.getToken());
        assertFalse(screen.isFinishing());
    }
}

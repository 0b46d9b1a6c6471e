/*
 * Walks the forgotten-password flow from the logged-out login screen to the retrieve-password
 * fragment. It uses the picture code, then an SMS code with purpose "retrievepwd", then types a
 * new password twice. It expects the success toast and the login fragment back on top. It then
 * logs in with the new password through LoginPwdTest.logIn on the same activity, so it passes only
 * if the reset changed what the backend checks.
 */
package com.valrorio.app;

import android.widget.ImageView;

import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.login.R;
import com.valrorio.app.component.login.activity.LoginMainActivity;
import com.valrorio.app.component.login.fragment.LoginFragment;
import com.valrorio.app.component.login.fragment.RetrievePasswordFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Reset a forgotten password (忘记密码 on the login screen), then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class LoginResetTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void theNewPasswordLogsIn() {
        // An account used by no other test here, so changing its password affects nothing else.
        String phone = "13800000003";
        LoginMainActivity screen = LoginPwdTest.open();
        Settle.tap(screen, R.id.login_forget_pwd_tv);
        assertTrue(Settle.top(screen) instanceof RetrievePasswordFragment);
        ImageView picture = Settle.view(screen, R.id.login_find_vcode_im);
        assertTrue(Settle.until(() -> picture.getDrawable() != null));

        Settle.type(screen, R.id.login_find_user_deledit, phone);
        Settle.type(screen, R.id.login_find_img_vcode_deledit, Store.lastPictureCode());
        Settle.tap(screen, R.id.login_find_sms_action_tv);
        assertTrue(Settle.until(() -> "已向手机号发送短信，请注意查收！".equals(ShadowToast.getTextOfLatestToast())));
        Settle.type(screen, R.id.login_find_sms_vcode_deledit, Store.lastSmsCode(phone, "retrievepwd"));
        Settle.type(screen, R.id.login_find_pwd_deledit, "reset123456");
        Settle.type(screen, R.id.login_find_confirm_deledit, "reset123456");
        Settle.tap(screen, R.id.login_action_tv);
        assertTrue(Settle.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast())));
        // The flow must return to the password login fragment, because logIn looks up that
        // fragment's field ids on the top screen.
        assertTrue(Settle.top(screen) instanceof LoginFragment);

        // The same activity is reused: success here proves the backend now accepts the new
        // password.
        LoginPwdTest.logIn(screen, phone, "reset123456");
        assertTrue(Settle.until(screen::isFinishing));
        assertFalse(StorageHelper.Companion.getToken().isEmpty());
    }
}

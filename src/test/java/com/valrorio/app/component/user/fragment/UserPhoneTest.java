/*
 * Changes a seeded member's bound phone from the profile. A new phone and the backend's last
 * picture code are typed, and the SMS code issued to the new phone for the changephone purpose is
 * fetched. A wrong code is refused with the account unchanged. The right code changes the account,
 * clears the stored token, finishes the screen and starts the login screen. Logging in there with
 * the new phone must store that account and a token that differs from the one saved at the start.
 */
package com.valrorio.app.component.user.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.login.activity.LoginMainActivity;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.UserInfoActivity;
import com.valrorio.app.http.entity.LoginEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static com.valrorio.app.component.user.fragment.UserHands.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change the bound phone from the profile (picture code, SMS code to the new phone), then log in again with it. */
@RunWith(RobolectricTestRunner.class)
public class UserPhoneTest {
    /**
     * Starts the backend once for the class, before the member is seeded.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void changePhoneThenLogInAgain() {
        JSONObject m = member("13900000107");
        logIn("13900000107");
        // The token from the first login is kept so it can be compared with the one issued after
        // logging in again.
        String oldToken = StorageHelper.Companion.getToken();
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        tap(screen, R.id.user_change_phone_lvt);
        assertTrue(until(() -> top(screen) instanceof UserModifyPhoneFragment));
        View page = top(screen).getView();
        assertEquals("当前手机号：13900000107", text(page, R.id.user_modify_phone_current_tv));

        // the SMS code goes to the new phone once the picture's code is typed
        assertTrue(until(() -> ((ImageView) page.findViewById(R.id.user_modify_phone_vcode_im)).getDrawable() != null));
        type(screen, R.id.user_modify_phone_user_deledit, "13900000177");
        type(screen, R.id.user_modify_phone_img_vcode_deledit, Store.lastPictureCode());
        tap(screen, R.id.user_modify_phone_sms_action_tv);
        assertTrue(until(() -> "已向手机号发送短信，请注意查收！".equals(ShadowToast.getTextOfLatestToast())));
        // The SMS code is looked up under the new phone, not the current one, since that is where
        // it is sent.
        String sms = Store.lastSmsCode("13900000177", "changephone");

        // a wrong code is refused
        type(screen, R.id.user_modify_phone_sms_vcode_deledit, "000000".equals(sms) ? "111111" : "000000");
        tap(screen, R.id.user_modify_phone_action_tv);
        assertTrue(until(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("13900000107", field(m, "account"));

        type(screen, R.id.user_modify_phone_sms_vcode_deledit, sms);
        tap(screen, R.id.user_modify_phone_action_tv);
        // A successful change finishes the profile screen. The toast, the new account in the
        // backend and the empty stored token are checked only after that.
        assertTrue(until(screen::isFinishing));
        assertEquals("更换手机号成功，请重新登录!", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000177", field(m, "account"));
        assertEquals("", StorageHelper.Companion.getToken());

        // the login screen opens; the new phone logs in, with a new token
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), login.getComponent().getClassName());
        logIn(login, "13900000177", "abc123456");
        LoginEntity info = JSON.parseObject(StorageHelper.Companion.getUserInfoJson(), LoginEntity.class);
        assertEquals("13900000177", info.getAccount());
        // The new login must bring a token different from the one saved before the change.
        assertTrue(!oldToken.equals(StorageHelper.Companion.getToken()));
    }
}

/*
 * Changes a seeded member's password from the profile's modify-password screen. The picture code
 * the backend last issued unlocks the SMS send, and the SMS code issued to the member's phone for
 * the editpwd purpose fills the form. A wrong old password is tried first and then the right one,
 * with the backend's stored password checked after each. Finally the member logs out and logs in
 * with the new password.
 */
package com.valrorio.app.component.user.fragment;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.UserInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static com.valrorio.app.component.user.fragment.UserHands.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Change the password from the profile: picture code, SMS code, old and new password. */
@RunWith(RobolectricTestRunner.class)
public class UserPasswordTest {
    /**
     * Starts the backend once for the class, before the member is seeded.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void changePasswordWithSmsCode() {
        JSONObject m = member("13900000106");
        logIn("13900000106");
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Tapping the profile row puts the modify-password fragment on top of the profile.
        tap(screen, R.id.user_modify_pwd_lvt);
        assertTrue(until(() -> top(screen) instanceof UserModifyPwdFragment));
        View page = top(screen).getView();
        assertEquals("修改密码", text(page, R.id.common_title));
        assertEquals("13900000106", text(page, R.id.modify_pwd_phone));
        assertEquals(View.VISIBLE, page.findViewById(R.id.modify_old_pwd).getVisibility());
        // The SMS button stays disabled until a picture code has been typed.
        assertFalse(page.findViewById(R.id.modify_pwd_sms_action_tv).isEnabled());

        // the picture's code unlocks the SMS code, which goes to the member's phone
        assertTrue(until(() -> ((ImageView) page.findViewById(R.id.modify_pwd_image_code_img)).getDrawable() != null));
        type(screen, R.id.modify_pwd_img_code, Store.lastPictureCode());
        tap(screen, R.id.modify_pwd_sms_action_tv);
        assertTrue(until(() -> "已向手机号发送短信，请注意查收！".equals(ShadowToast.getTextOfLatestToast())));
        String sms = Store.lastSmsCode("13900000106", "editpwd");
        // Once the SMS is sent, the button shows only digits and stays disabled.
        assertTrue(until(() -> text(page, R.id.modify_pwd_sms_action_tv).matches("\\d+")));
        assertFalse(page.findViewById(R.id.modify_pwd_sms_action_tv).isEnabled());

        // a wrong old password is refused and nothing changes
        type(screen, R.id.modify_pwd_sms_code_edt, sms);
        // This old password differs from the seeded one, so the change is refused and the backend
        // keeps the original password.
        type(screen, R.id.modify_old_pwd, "abc000000");
        type(screen, R.id.modify_pwd_new_pwd_edt, "newpass789");
        type(screen, R.id.modify_pwd_new_confirm_edt, "newpass789");
        tap(screen, R.id.modify_pwd_action_tv);
        assertTrue(until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("abc123456", field(m, "password"));

        // Only the old password is typed again; the SMS code and both new-password fields keep
        // their text.
        type(screen, R.id.modify_old_pwd, "abc123456");
        tap(screen, R.id.modify_pwd_action_tv);
        assertTrue(until(() -> "操作成功！".equals(ShadowToast.getTextOfLatestToast())));
        // On success the modify-password fragment is popped and the profile is on top again.
        assertTrue(until(() -> top(screen) instanceof UserInfoFragment));
        assertEquals("newpass789", field(m, "password"));

        // the new password logs in
        logOut();
        logIn(null, "13900000106", "newpass789");
    }
}

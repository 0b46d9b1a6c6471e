/*
 * Logs in as a merchant through the shop fragment and checks the result. The activity finishes, a
 * token is stored, the role is not customer, and the salesman info carries the same token. The
 * shop index opening is checked through Robolectric's captured log for the tag "CC", because it
 * goes through another component.
 */
package com.valrorio.app;

import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.login.R;
import com.valrorio.app.component.login.activity.LoginMainActivity;
import com.valrorio.app.component.login.fragment.LoginShopFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Merchant login (商家登录 on the login screen). */
@RunWith(RobolectricTestRunner.class)
public class LoginShopTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void aSalesmanLogsInAndTheShopIndexIsCalled() {
        LoginMainActivity screen = LoginPwdTest.open();
        // The shop fragment reuses the account-login field ids, so the same ids are typed into
        // below.
        Settle.tap(screen, R.id.login_action_shop_tv);
        assertTrue(Settle.top(screen) instanceof LoginShopFragment);
        Settle.type(screen, R.id.login_user_deledit, "shop001");
        Settle.type(screen, R.id.login_pwd_deledit, "shop123456");
        Settle.tap(screen, R.id.login_action_tv);

        assertTrue(Settle.until(screen::isFinishing));
        String token = StorageHelper.Companion.getToken();
        assertFalse(token.isEmpty());
        // A merchant login must leave the customer role unset, unlike the account login in
        // LoginPwdTest.
        assertFalse(StorageHelper.Companion.isCustomerLogin());
        // The token stored on its own and the one inside the salesman info must be the same.
        assertEquals(token, StorageHelper.Companion.getSalesmanInfoJson().getToken());
        // the found component joins later: its call is seen in CC's log
        assertTrue(ShadowLog.getLogsForTag("CC").stream()
                .anyMatch(log -> log.msg.startsWith("call ComponentFound:") && log.msg.contains("action=toShopIndex")));
    }
}

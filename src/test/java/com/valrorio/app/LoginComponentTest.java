/*
 * Calls the login component's CC actions directly and checks what they hand back, with the backend
 * started once for the class. The page test expects a LoginMainFragment under the action's own
 * name. The stored-login test first logs in through the password screen and waits for it to
 * finish. It then expects getLoginInfo to report that account and the token StorageHelper holds.
 */
package com.valrorio.app;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.login.activity.LoginMainActivity;
import com.valrorio.app.component.login.fragment.LoginMainFragment;
import com.valrorio.app.http.entity.LoginEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The login component's actions, through CC. */
@RunWith(RobolectricTestRunner.class)
public class LoginComponentTest {
    @BeforeClass
    public static void backend() {
        // Started once before all tests, since the stored-login test sends a real login request.
        AppHost.startBackend();
    }

    @Test
    public void getIndexLoginGivesTheLoginPage() {
        CCResult result = CC.obtainBuilder("CompnentLogin").setActionName("getIndexLogin").build().call();
        assertTrue(result.isSuccess());
        assertTrue(result.getDataItem("getIndexLogin") instanceof LoginMainFragment);
    }

    @Test
    public void getLoginInfoGivesTheStoredLogin() {
        LoginMainActivity screen = LoginPwdTest.open();
        LoginPwdTest.logIn(screen, "13800000001", "abc123456");
        // The screen finishing is taken as the sign the login went through, so getLoginInfo below
        // sees the stored login.
        assertTrue(Settle.until(screen::isFinishing));

        CCResult result = CC.obtainBuilder("CompnentLogin").setActionName("getLoginInfo").build().call();
        LoginEntity info = result.getDataItem("getLoginInfo");
        assertEquals("13800000001", info.getAccount());
        assertEquals(StorageHelper.Companion.getToken(), info.getLoginToken());
    }
}

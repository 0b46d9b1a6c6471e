/*
 * Checks that a member request sent with a token the backend rejects, or with no token at all,
 * ends the stored session. Each test only sets up the token and then runs requestNeedingLogin.
 * That method stores a user and a role, fires the unread-count request, and runs the looper until
 * the user info is gone. It then checks that the token is empty, the role is customer, and the
 * next activity started is the login screen. The backend is started once for the class, before any
 * test runs.
 */
package com.valrorio.app;

import android.content.Intent;

import com.valrorio.app.component.applyutil.model.impl.ApplyModelImpl;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.login.activity.LoginMainActivity;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.http.res.MessageResInfoUnreadCountDto;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Log out and log in again: a request that the server answers with 100/101 clears the stored login and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginExpiredTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** Asks for the unread message count (a member's request) with what is stored, and waits for the login screen. */
    private static void requestNeedingLogin() {
        // Stored user info gives the wait below something to see cleared; with nothing stored, the
        // emptiness check would pass before the request even returned.
        StorageHelper.Companion.saveUserInfoJson("{\"account\":\"13800000001\"}");
        StorageHelper.Companion.saveLoginRole(false);
        new ApplyModelImpl().getMeaggesNumber().compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<List<MessageResInfoUnreadCountDto>>(null, new CompositeDisposable(), false) {
                    @Override
                    public void onNext(List<MessageResInfoUnreadCountDto> counts) {
                        fail("answered without a login");
                    }
                });

        // Settle.until runs the main looper until the stored user info is empty and returns false
        // after its time limit, which fails the assertion.
        assertTrue(Settle.until(() -> StorageHelper.Companion.getUserInfoJson().isEmpty()));
        assertEquals("", StorageHelper.Companion.getToken());
        assertTrue(StorageHelper.Companion.isCustomerLogin());
        // The started intent is read from the application's shadow because this test opens no
        // activity; if nothing was started, next is null and the following line throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUnknownTokenLogsOut() {
        // A token the backend does not know stands for an expired login.
        StorageHelper.Companion.saveToekn("no-such-token");
        requestNeedingLogin();
    }

    @Test
    public void noTokenAsksForALogin() {
        // With no token stored, the same request must take the same path to the login screen.
        StorageHelper.Companion.removeToken();
        requestNeedingLogin();
    }
}

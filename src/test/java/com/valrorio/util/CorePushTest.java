/*
 * Tests the push client: the client id must be stored, uploaded to the member's record after
 * login, and each push payload type routed to its result. The test logs in through the login model
 * and posts the same loginSuccess event the login screen posts. It then polls the store until the
 * member's pushToken matches the id. Payloads are fed to DemoIntentService from a separate thread,
 * and settle drains the main looper so toasts and started activities can be checked.
 */
package com.valrorio.util;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.message.GTTransmitMessage;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.entitiy.WebEntity;
import com.valrorio.app.component.common.utils.RxBus2;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.login.model.impl.LoginPwdModelImpl;
import com.valrorio.app.http.entity.LoginEntity;
import com.valrorio.service.DemoIntentService;

import com.valrorio.app.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import stubserver.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push client id is stored, uploaded after login, and pushes are routed to their screens. */
@RunWith(RobolectricTestRunner.class)
public class CorePushTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void clientIdIsUploadedAfterLoginAndPushesAreRouted() throws Exception {
        // Work already queued on the main looper runs before the stored client id is read.
        settle(0);
        String clientId = StorageHelper.Companion.getClientid();
        assertFalse(TextUtils.isEmpty(clientId));

        // logged in as the login screen does it, which then announces "loginSuccess"
        LoginEntity member = new LoginPwdModelImpl().login("13800000001", "abc123456", "pwdlogin").blockingFirst();
        StorageHelper.Companion.saveToekn(member.getLoginToken());
        RxBus2.getInstance().post("loginSuccess");
        JSONObject stored = Backend.started.store().find("members", "memberId", member.getMemberId());
        // The member is found once, so the loop sees the upload only if the store updates that
        // same object. It tries up to 200 times with 50 ms pauses, about ten seconds.
        for (int i = 0; i < 200 && !clientId.equals(stored.getString("pushToken")); i++) settle(50);
        assertEquals(clientId, stored.getString("pushToken"));
        assertEquals("Android", stored.getString("deviceType"));

        // pushes arrive on GeTui's worker thread, with the service as context
        DemoIntentService service = Robolectric.setupService(DemoIntentService.class);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // A system push shows the 系统通知 toast.
        push(service, "{\"type\":\"system\"}");
        assertTrue(ShadowToast.showedToast("系统通知"));
        // a payload that is not JSON is passed over
        push(service, "not json");
        // getNextStartedActivity removes the intent it returns, so null here means the non-JSON
        // payload started nothing.
        assertNull(app.getNextStartedActivity());
        push(service, "{\"type\":\"html\",\"extId\":\"1\"}");
        // no debug text is shown to the user
        assertEquals("系统通知", ShadowToast.getTextOfLatestToast());
        Intent web = app.getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // The intent is started from the service rather than an activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK in that case.
        assertTrue((web.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(((WebEntity) web.getSerializableExtra("webEntity")).getUrl().endsWith("mobileCmsArticle/mobileHtml?articleId=1"));
        // the application details open through ComponentUser
        push(service, "{\"type\":\"houseApply\",\"extId\":\"9001\"}");
        assertTrue(app.getNextStartedActivity().getComponent().getClassName().endsWith("UserApplyDetaiActivity"));
        // The token is removed so that later tests start logged out.
        StorageHelper.Companion.removeToken();
    }

    private static void push(final DemoIntentService service, final String payload) throws InterruptedException {
        Thread getui = new Thread(new Runnable() {
            @Override
            public void run() {
                // Calling onReceiveMessageData on this thread keeps the service off the main
                // looper, as the comment above describes.
                service.onReceiveMessageData(service, new GTTransmitMessage(payload.getBytes()));
            }
        });
        getui.start();
        // join waits for the handler to return, and settle(0) then runs whatever it posted to the
        // main thread.
        getui.join();
        settle(0);
    }

    private static void settle(long ms) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        // Idling both before and after the sleep also runs work that background threads post
        // during the pause.
        Thread.sleep(ms);
        ShadowLooper.idleMainLooper();
    }
}

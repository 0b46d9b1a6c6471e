/*
 * Simulates the WeChat app answering an auth request. wechatAnswers builds a SendAuth response,
 * sends it over the WeChat SDK's own channel from a context posing as the WeChat package, and runs
 * the WXEntryActivity that channel started. The login screen opened beforehand then either logs in
 * and finishes, for a code the backend links to a member, or shows the phone-binding fragment. The
 * test fills that fragment with a picture code and an SMS code read from the backend's store.
 * waitFor drives the main looper while real requests run; each test clears the stored token first,
 * so a token at the end proves this login saved it.
 */
package com.valrorio.app.component.login;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.login.activity.LoginMainActivity;
import com.valrorio.app.component.login.contract.impl.BindingPhonePresenter;
import com.valrorio.app.component.login.fragment.LoginBindingPhoneFragment;
import com.valrorio.app.wxapi.WXEntryActivity;
import com.valrorio.util.Constant;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** WeChat login: the WeChat app's auth response reaches WXEntryActivity, then LoginFragment logs in or asks to bind a phone. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void newWeChatUserBindsAPhone() {
        StorageHelper.Companion.removeToken();
        ActivityController<LoginMainActivity> login = Robolectric.buildActivity(LoginMainActivity.class).setup();
        wechatAnswers("wxcode-new");
        // The fragment is ready only once it exists, has a view and shows its picture-code image;
        // typing earlier would act before the picture's session is known.
        waitFor(() -> binding(login) != null && binding(login).getView() != null
                && ((ImageView) view(binding(login), R.id.login_find_vcode_im)).getDrawable() != null);
        LoginBindingPhoneFragment bind = binding(login);
        assertTrue(bind.isVisible());

        String phone = "13912340007";
        type(bind, R.id.login_find_user_deledit, phone);
        // pictureSession reads the session this fragment's presenter received, and
        // Store.pictureCode gives the code for that session, the one drawn on its image.
        type(bind, R.id.login_find_img_vcode_deledit, Store.pictureCode(pictureSession(bind)));
        tap(bind, R.id.login_find_sms_action_tv);
        // The SMS code is looked up by phone and by the purpose thirdBind once the request has
        // reached the store.
        waitFor(() -> Store.lastSmsCode(phone, "thirdBind") != null);
        type(bind, R.id.login_find_sms_vcode_deledit, Store.lastSmsCode(phone, "thirdBind"));
        tap(bind, R.id.login_action_tv);
        // On a successful bind the login activity finishes itself, which ends the wait.
        waitFor(() -> login.get().isFinishing());
        assertTrue(!StorageHelper.Companion.getToken().isEmpty());
        // Destroying the controller keeps this screen from answering the WeChat responses that
        // later tests send.
        login.pause().stop().destroy();
    }

    @Test
    public void boundWeChatUserLogsIn() {
        StorageHelper.Companion.removeToken();
        ActivityController<LoginMainActivity> login = Robolectric.buildActivity(LoginMainActivity.class).setup();
        wechatAnswers("wxcode-lisi");
        waitFor(() -> login.get().isFinishing());
        assertTrue(!StorageHelper.Companion.getToken().isEmpty());
        login.pause().stop().destroy();
    }

    /** The WeChat app hands the auth code back: an intent sent over the SDK's own channel, received by WXEntryActivity. */
    private static void wechatAnswers(String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token pair is put into the same bundle as the response fields, next to what toBundle
        // wrote.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The content names this app's WeChat app id, so the SDK sends the response to this app's
        // package.
        args.content = "weixin://sendresp?appid=" + Constant.WECHAT_APPID;
        args.bundle = bundle;
        // The wrapper reports the WeChat package name and leaves everything else to the
        // application, so the message appears to come from the WeChat app.
        Context wechat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        assertTrue(MMessageActV2.send(wechat, args));
        // The SDK's start request is only recorded by the shadow, so the test reads that intent
        // and builds WXEntryActivity from it itself.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // The entry activity must have handled the response and finished during setup.
        assertTrue(entry.isFinishing());
    }

    private static LoginBindingPhoneFragment binding(ActivityController<LoginMainActivity> login) {
        return (LoginBindingPhoneFragment) login.get().getSupportFragmentManager()
                .findFragmentByTag(LoginBindingPhoneFragment.class.getName());
    }

    /**
     * The session of the picture this screen shows (its presenter's codeSession): the server's code for it is what a
     * person reads off the image. Other login screens left open by earlier tests also answer the WeChat response
     * (RxBus2) and fetch pictures of their own, so the last picture handed out need not be this one.
     */
    private static String pictureSession(LoginBindingPhoneFragment f) {
        try {
            // Reads the private fields mPresenter and then codeSession by reflection; renaming
            // either makes this throw IllegalStateException wrapping the reflective error.
            Field presenter = LoginBindingPhoneFragment.class.getDeclaredField("mPresenter");
            presenter.setAccessible(true);
            Field session = BindingPhonePresenter.class.getDeclaredField("codeSession");
            session.setAccessible(true);
            return (String) session.get(presenter.get(f));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static View view(LoginBindingPhoneFragment f, int id) {
        return f.getView().findViewById(id);
    }

    private static void type(LoginBindingPhoneFragment f, int id, String text) {
        ((TextView) view(f, id)).setText(text);
        // Idling after setText runs the work posted by the text change, so a button's enabled
        // state is current before tap checks it.
        ShadowLooper.idleMainLooper();
    }

    private static void tap(LoginBindingPhoneFragment f, int id) {
        View v = view(f, id);
        // Asserting the view is enabled makes a disabled button fail the test instead of
        // swallowing the click.
        assertTrue(v.isEnabled());
        v.performClick();
    }

    /** Lets the main looper and the requests in flight run until the condition holds (10 s at most). */
    private static void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline is used because requests run on other threads; with 50 ms sleeps
        // that is about 200 rounds, and the condition is checked after each idle.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }
}

package com.valrorio.app.component.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.login.activity.LoginMainActivity;
import com.valrorio.app.component.main.activity.MainIndexActivity;
import com.valrorio.app.component.main.activity.MainSplashActivity;
import com.valrorio.app.component.user.fragment.UserIndexFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hands for the user-centre and map tests: log in on the login screen, open the main screen's Mine tab, follow started screens, read what shows. */
public final class UserScreens {
    private UserScreens() {
    }

    /** Runs the main looper, with pauses for the requests in flight, until done holds (true) or about 20 s pass (false). */
    public static boolean until(BooleanSupplier done) {
        return com.valrorio.app.component.house.HouseApplyHands.until(() -> done.getAsBoolean() ? Boolean.TRUE : null) != null;
    }

    /** Logs out, then logs in with account and password on the app's login screen. */
    public static void logIn(String account, String password) {
        StorageHelper.Companion.removeToken();
        StorageHelper.Companion.removeUserInfo();
        StorageHelper.Companion.removeLoginRole();
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        ((EditText) login.findViewById(com.valrorio.app.component.login.R.id.login_user_deledit)).setText(account);
        ((EditText) login.findViewById(com.valrorio.app.component.login.R.id.login_pwd_deledit)).setText(password);
        View action = login.findViewById(com.valrorio.app.component.login.R.id.login_action_tv);
        assertTrue(until(action::isEnabled));
        action.performClick();
        assertTrue("logged in as " + account, until(login::isFinishing));
    }

    /** The app's start (splash, then the main screen, consent already given) with the Mine tab chosen. */
    public static ActivityController<MainIndexActivity> mineTab() {
        StorageHelper.Companion.saveOpenApp("\"yes\"");
        MainSplashActivity splash = Robolectric.buildActivity(MainSplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ActivityController<MainIndexActivity> main = Robolectric.buildActivity(MainIndexActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        main.get().findViewById(com.valrorio.app.component.main.R.id.rb_tab_user).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    public static UserIndexFragment mine(FragmentActivity main) {
        UserIndexFragment f = find(main.getSupportFragmentManager().getFragments(), UserIndexFragment.class);
        assertNotNull("the Mine tab", f);
        return f;
    }

    /** The fragment of that class among fragments and their children. */
    public static <T extends Fragment> T find(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) return cls.cast(f);
            T child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), cls) : null;
            if (child != null) return child;
        }
        return null;
    }

    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> cls) {
        ShadowLooper.idleMainLooper();
        T f = find(activity.getSupportFragmentManager().getFragments(), cls);
        assertNotNull(cls.getSimpleName() + " in " + activity, f);
        return f;
    }

    /** The screen of the app that from started next (it must be of class cls; permission requests are passed over), created and shown. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> cls) {
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen started from " + from, next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup();
    }

    /** The texts of the shown text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Waits until a shown text view under root reads text. */
    public static boolean shows(View root, String text) {
        if (until(() -> texts(root).contains(text))) return true;
        throw new AssertionError("\"" + text + "\" not among " + texts(root) + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
    }

    /** Waits until the text view id under root reads text. */
    public static boolean reads(View root, int id, String text) {
        TextView v = root.findViewById(id);
        assertNotNull("view " + id, v);
        if (until(() -> text.equals(v.getText().toString()))) return true;
        throw new AssertionError("view " + root.getResources().getResourceEntryName(id) + " reads \"" + v.getText() + "\", not \"" + text + "\"");
    }

    public static boolean toasted(String text) {
        return until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}

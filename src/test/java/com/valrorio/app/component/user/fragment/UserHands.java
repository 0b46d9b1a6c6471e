package com.valrorio.app.component.user.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.login.activity.LoginMainActivity;
import com.valrorio.app.component.user.R;
import com.valrorio.app.module.framework.BaseFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import stubserver.Backend;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hands for the Mine tab, profile and message tests: members of their own in the stand-in's store (so that what they change leaves the seed
 * members alone), the app's login screen, and settling, typing and tapping in the top screen.
 */
final class UserHands {
    private UserHands() {
    }

    static Store store() {
        return Backend.started.store();
    }

    /** A new member of the stand-in (the next free id): password abc123456, not verified. */
    static JSONObject member(String account) {
        synchronized (store()) {
            JSONObject m = new JSONObject(true).fluentPut("memberId", store().nextId("members", "memberId")).fluentPut("account", account)
                    .fluentPut("password", "abc123456").fluentPut("nickName", "小" + account.substring(7)).fluentPut("userName", "")
                    .fluentPut("head", "").fluentPut("sex", "woman").fluentPut("birthDate", "1993-08-16").fluentPut("realState", "none")
                    .fluentPut("idcardNo", "").fluentPut("unionId", "");
            store().table("members").add(m);
            return m;
        }
    }

    /** A message of the stand-in to that member (the next free id). */
    static JSONObject message(JSONObject member, String type, String content, boolean read, String createTime, String extData) {
        synchronized (store()) {
            JSONObject msg = new JSONObject(true).fluentPut("msgId", store().nextId("messages", "msgId")).fluentPut("recUserId", member.getString("memberId"))
                    .fluentPut("recUserType", "member").fluentPut("type", type).fluentPut("title", content).fluentPut("content", content)
                    .fluentPut("isReaded", read ? "yes" : "no").fluentPut("createTime", createTime).fluentPut("extData", extData);
            store().table("messages").add(msg);
            return msg;
        }
    }

    /** The stored row's field, read under the store's lock. */
    static String field(JSONObject row, String name) {
        synchronized (store()) {
            return row.getString(name);
        }
    }

    static void logOut() {
        StorageHelper.Companion.removeToken();
        StorageHelper.Companion.removeUserInfo();
        StorageHelper.Companion.removeLoginRole();
    }

    /** Logs in on the app's login screen (opened by intent, or plainly when null). */
    static void logIn(Intent loginScreen, String account, String password) {
        LoginMainActivity screen = Robolectric.buildActivity(LoginMainActivity.class, loginScreen).setup().get();
        type(screen, R.id.login_user_deledit, account);
        type(screen, R.id.login_pwd_deledit, password);
        tap(screen, R.id.login_action_tv);
        assertTrue("logged in", until(screen::isFinishing));
    }

    static void logIn(String account) {
        logOut();
        logIn(null, account, "abc123456");
    }

    /** Runs the main looper, with pauses for the requests in flight, until done holds (true) or about 20 s pass (false). */
    static boolean until(BooleanSupplier done) {
        return until(() -> done.getAsBoolean() ? Boolean.TRUE : null) != null;
    }

    /** Runs the main looper until the value is there (non-null, not false) or about 20 s pass. */
    static <T> T until(Supplier<T> value) {
        return com.valrorio.app.component.house.HouseApplyHands.until(value);
    }

    /** The screen (fragment) shown last in the activity. */
    static BaseFragment top(FragmentActivity activity) {
        ShadowLooper.idleMainLooper();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof BaseFragment) return (BaseFragment) fragments.get(i);
        }
        throw new AssertionError("no screen in " + activity);
    }

    static <T extends View> T view(FragmentActivity activity, int id) {
        return top(activity).getView().findViewById(id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at that position of a list, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, row);
        return row.itemView;
    }

    /** The number of rows of data a list shows (not counting its "nothing here" view). */
    static int count(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : adapter.getItemCount();
    }

    /** The texts of the view of that id in every row of a list, in order. */
    static List<String> rows(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) out.add(text(row(list, i), id));
        return out;
    }

    static void type(FragmentActivity activity, int id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    /** Taps the view once it is enabled, as a person would. */
    static void tap(View v) {
        assertTrue("enabled: " + v, until(v::isEnabled));
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void tap(FragmentActivity activity, int id) {
        tap(view(activity, id));
    }

    /** The activity the app started from that one: checks its class and builds it from the intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = until(() -> shadowOf(from).getNextStartedActivity());
        assertNotNull("a screen started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Robolectric gives each test folders of its own, but the support FileProvider keeps the roots it read first: forget them. */
    static void freshFileProvider() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The view of that id in a dialog on screen, or null. */
    static View dialogView(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? d.getWindow().getDecorView().findViewById(id) : null;
            if (v != null) return v;
        }
        return null;
    }
}

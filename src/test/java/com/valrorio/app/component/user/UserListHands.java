package com.valrorio.app.component.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Backend;
import stubserver.Store;

import static com.valrorio.app.component.user.UserScreens.texts;
import static com.valrorio.app.component.user.UserScreens.until;
import static org.junit.Assert.assertTrue;

/** The application tests' hands: tap a row or button of a list by its text, answer the app's dialogs, read the stand-in's stored rows. */
final class UserListHands {
    private UserListHands() {
    }

    /** The shown row of a list whose texts hold text. */
    static View row(RecyclerView list, String text) {
        assertTrue("\"" + text + "\" in a row", until(() -> rowOf(list, text) != null));
        return rowOf(list, text);
    }

    private static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    /** Taps the button row of that text in a list of buttons. */
    static void press(RecyclerView buttons, String text) {
        row(buttons, text).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits until a shown text view under v reads text (for rows whose inner lists lay out later). */
    static boolean holds(View v, String text) {
        return UserScreens.shows(v, text);
    }

    /** Logs in once the requests of the screens before have been answered, and logs in again if the app kept no token. */
    static void member(String account) {
        pause(800);
        UserScreens.logIn(account, "abc123456");
        pause(800);
        if (com.valrorio.app.component.common.utils.StorageHelper.Companion.getToken().isEmpty()) UserScreens.logIn(account, "abc123456");
    }

    /** The texts of each shown row of a list, top to bottom. */
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) out.append(texts(list.getChildAt(i))).append('\n');
        return out.toString();
    }

    /** The screen the app starts from that one once its requests are answered (of class cls), created and shown. */
    static <T extends Activity> T opened(Activity from, Class<T> cls) {
        assertTrue("a screen started from " + from, until(() -> org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null));
        return UserScreens.follow(from, cls).get();
    }

    /** Lets real time pass (the app's buttons take one tap a second). */
    static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        until(() -> System.currentTimeMillis() > end);
    }

    /** Taps a button of the app's last alert dialog. */
    static void answer(int which) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    static boolean shows(Activity screen, String text) {
        return UserScreens.shows(screen.getWindow().getDecorView(), text);
    }

    /** A stored row's field, read under the store's lock. */
    static String stored(String table, String key, String id, String field) {
        Store s = Backend.started.store();
        synchronized (s) {
            JSONObject row = s.find(table, key, id);
            return row == null ? null : row.getString(field);
        }
    }

    /** The field of the last stored row whose key is id. */
    static String latest(String table, String key, String id, String field) {
        Store s = Backend.started.store();
        synchronized (s) {
            java.util.List<JSONObject> rows = s.where(table, key, id);
            return rows.isEmpty() ? null : rows.get(rows.size() - 1).getString(field);
        }
    }

    static void store(String table, String key, String id, String field, String value) {
        Store s = Backend.started.store();
        synchronized (s) {
            s.find(table, key, id).put(field, value);
        }
    }
}

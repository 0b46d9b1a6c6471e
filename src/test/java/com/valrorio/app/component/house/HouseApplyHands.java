package com.valrorio.app.component.house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valrorio.app.component.common.entitiy.TakePituresEntity;
import com.valrorio.app.component.common.utils.wheel.SingleWheelDialog;
import com.valrorio.app.component.common.view.LineViewTakePictures;
import com.valrorio.app.model.impl.TakePituresModelImpl;
import com.valrorio.app.module.framework.BaseFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import kankan.wheel.widget.WheelView;
import stubserver.Backend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The application-flow tests' hands: log in, follow started screens, tap and type, read toasts, attach uploaded files. */
public final class HouseApplyHands {
    private HouseApplyHands() {
    }

    /** Runs the main looper, with pauses for the requests in flight, until the value is there (true, non-null) or 20 s pass. */
    public static <T> T until(Supplier<T> value) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            T v = value.get();
            if ((v != null && !Boolean.FALSE.equals(v)) || System.currentTimeMillis() > end) return v;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Logs out, then logs in with the account and the seed password (abc123456) on the app's login screen. */
    public static void logIn(String account) {
        com.valrorio.app.component.user.UserScreens.logIn(account, "abc123456");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Opens the activity of that intent. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(Intent intent) {
        assertNotNull("nothing started", intent);
        try {
            return Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity started from the app or from the activity, waited for. */
    public static Intent started(Activity from) {
        return until(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null || from == null ? i : shadowOf(from).getNextStartedActivity();
        });
    }

    /** The next activity of that class started for a result, waited for (the record of earlier plain starts is passed over). */
    public static ShadowActivity.IntentForResult startedForResult(Activity from, Class<? extends Activity> type) {
        ShadowActivity.IntentForResult found = until(() -> {
            ShadowActivity.IntentForResult r;
            while ((r = shadowOf(from).getNextStartedActivityForResult()) != null) {
                if (r.intent.getComponent() != null && type.getName().equals(r.intent.getComponent().getClassName())) return r;
            }
            return null;
        });
        assertNotNull("no " + type.getSimpleName() + " started for a result", found);
        return found;
    }

    /** The toast shown last, waited for until it says something other than before. */
    public static String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        return until(ShadowToast::getTextOfLatestToast);
    }

    /** Waits until the activity shows a screen of that class, and returns it. */
    public static <F extends BaseFragment> F screen(FragmentActivity activity, Class<F> type) {
        F f = until(() -> {
            for (Fragment x : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(x) && x.isVisible() && x.getView() != null) return type.cast(x);
            return null;
        });
        assertNotNull("no " + type.getSimpleName() + " in " + activity, f);
        return f;
    }

    public static TextView text(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /** Taps a view (its click listeners and RxView.clicks both hear it). */
    public static void tap(View v) {
        assertTrue("visible: " + v, v.isShown());
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a button whose clicks are throttled (RxView.clicks().throttleFirst(1 s)) once the last tap's second is over. */
    public static void press(View v) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        tap(v);
    }

    /** The dialog shown last (an AlertDialog or the app's DialogView). */
    public static Dialog dialog() {
        return until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d : null;
        });
    }

    /** The showing dialog (shown last) that shows the text, waited for. */
    public static Dialog dialogWith(String text) {
        Dialog d = until(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing() && find(shown.get(i).getWindow().getDecorView(), text, false) != null) return shown.get(i);
            }
            return null;
        });
        if (d == null) {
            StringBuilder seen = new StringBuilder("toast: " + ShadowToast.getTextOfLatestToast() + "; dialogs:");
            for (Dialog x : ShadowDialog.getShownDialogs()) seen.append(" [").append(x.isShowing()).append(' ').append(texts(x.getWindow().getDecorView())).append(']');
            throw new AssertionError("no dialog shows \"" + text + "\" (" + seen + ")");
        }
        return d;
    }

    /** Taps the view of the dialog that shows the text. */
    public static void tapText(Dialog dialog, String text) {
        View v = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", v);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The texts shown under root, separated by |. */
    public static String texts(View root) {
        if (root instanceof TextView) return root.isShown() ? ((TextView) root).getText() + "|" : "";
        StringBuilder out = new StringBuilder();
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.append(texts(((ViewGroup) root).getChildAt(i)));
        return out.toString();
    }

    /** The shown view whose text is the text. */
    public static View find(View root, String text) {
        return find(root, text, true);
    }

    /** The shown view whose text is (whole) or contains the text. */
    public static View find(View root, String text, boolean whole) {
        if (root instanceof TextView && root.isShown()
                && (whole ? text.equals(((TextView) root).getText().toString()) : ((TextView) root).getText().toString().contains(text))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text, whole);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the row (the nearest clickable view around the text) that shows the text, once it shows. */
    public static void tapRow(View root, String text) {
        View v = until(() -> find(root, text));
        assertNotNull("no row \"" + text + "\" in " + texts(root), v);
        while (v != root && !v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks the row showing the label on the wheel picker opened in fm, and completes the picker. */
    public static void pick(FragmentManager fm, String label) {
        Fragment picker = until(() -> {
            for (Fragment f : fm.getFragments()) if (f instanceof SingleWheelDialog && f.getView() != null && f.isVisible()) return f;
            return null;
        });
        assertNotNull("no picker", picker);
        WheelView wheel = picker.getView().findViewById(com.valrorio.app.component.common.R.id.common_dialog_single_wheel);
        for (int step = 0; step < 100; step++) {
            View row = find(wheel, label, false);
            if (row != null) {
                while (row != wheel && !row.hasOnClickListeners()) row = (View) row.getParent();
                row.performClick();
                break;
            }
            int at = wheel.getCurrentItem();
            wheel.setCurrentItem(at + 1);
            if (wheel.getCurrentItem() == at) throw new AssertionError("no \"" + label + "\" on the picker");
        }
        picker.getView().findViewById(com.valrorio.app.component.common.R.id.common_dialog_title_complete_btn).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Puts an uploaded picture into a picture block, as the block's own take-picture callback does once the
     * upload answers: the photo goes through the app's upload (MobileFile/upload) and the block gets its file id.
     */
    public static String attach(LineViewTakePictures block) throws Exception {
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 4});
        TakePituresEntity uploaded = new TakePituresModelImpl().getFileId(photo).blockingFirst();
        TakePituresEntity shown = new TakePituresEntity();
        shown.setFileId(uploaded.getFileId());
        shown.setPath(photo.getPath());
        List<TakePituresEntity> list = new ArrayList<>();
        for (android.util.Pair<String, String> p : block.getPathList()) {
            TakePituresEntity e = new TakePituresEntity();
            e.setFileId(p.first);
            e.setPath(p.second);
            list.add(e);
        }
        list.add(shown);
        block.setData(list);
        return uploaded.getFileId();
    }

    /** A stored row of the stand-in, as the housing office would look it up. */
    public static JSONObject row(String table, String key, String id) {
        for (Object o : Backend.started.store().table(table)) if (id.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        return null;
    }

    /** The mails the stand-in has sent to that address. */
    public static List<JSONObject> mails(String email) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : Backend.started.store().table("sentMails")) if (email.equals(((JSONObject) o).getString("email"))) out.add((JSONObject) o);
        return out;
    }
}

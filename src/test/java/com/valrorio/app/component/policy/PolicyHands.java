package com.valrorio.app.component.policy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valrorio.app.component.found.FoundHands;
import com.valrorio.app.component.house.fragment.HouseListHands;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hands for the Policy, Qa and Search tests: settle the looper and the requests, read and tap what a person sees, follow what the app starts. */
public final class PolicyHands {
    private PolicyHands() {
    }

    /** Runs the main looper, with pauses for the requests in flight, until the value is there (true, non-null) or 20 s pass. */
    public static <T> T until(Supplier<T> value) {
        return com.valrorio.app.component.house.HouseApplyHands.until(value);
    }

    /** The next activity started from that screen, waited for. */
    public static Intent startedFrom(Activity screen) {
        Intent next = until(() -> shadowOf(screen).getNextStartedActivity());
        assertNotNull("nothing started from " + screen, next);
        return next;
    }

    /** The activity the system would open for the intent, as the manifest declares it. */
    public static String resolved(Intent intent) {
        if (intent.getComponent() != null) return intent.getComponent().getClassName();
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + intent, info);
        return info.activityInfo.name;
    }

    /** Opens the activity of that intent (explicit or by the manifest's filters). */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<A>) Class.forName(resolved(intent)), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The list laid out on a phone-wide screen, long enough to show all its rows. */
    public static RecyclerView laidOut(RecyclerView list) {
        return FoundHands.laidOut(list);
    }

    /** The text of the view of that id in each row the list shows (rows without it are skipped). */
    public static List<String> column(RecyclerView list, int id) {
        return FoundHands.column(list, id);
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView && !(root instanceof EditText)) out.add(((TextView) root).getText().toString());
        if (root instanceof RecyclerView) laidOut((RecyclerView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** The shown text view under root with that text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof RecyclerView) laidOut((RecyclerView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the text (or the row or item holding it, the nearest clickable) under root. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no " + text + " in " + texts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls the list inside the refresh layout to its end and pulls up, as a person asks for the next page. */
    public static void pullUp(ViewGroup refresh, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        float x = refresh.getWidth() / 2f, low = refresh.getHeight() * 0.9f, high = refresh.getHeight() * 0.1f;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, low, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, low - 50, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, high, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, high, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Logs in on the app's login screen. */
    public static void logIn(String account, String password) {
        HouseListHands.logIn(account, password);
    }

    public static void logOut() {
        HouseListHands.logOut();
    }
}

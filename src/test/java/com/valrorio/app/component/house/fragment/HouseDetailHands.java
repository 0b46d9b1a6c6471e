package com.valrorio.app.component.house.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.user.UserScreens;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The house tests' hands: settle the looper and the requests, open what the app started, read what a person sees. */
final class HouseDetailHands {
    private HouseDetailHands() {
    }

    /** Runs the main looper, with pauses for the requests in flight, until the value is there (true, non-null) or 20 s pass. */
    static <T> T until(Supplier<T> value) {
        return com.valrorio.app.component.house.HouseApplyHands.until(value);
    }

    /** Opens the activity of that intent. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Intent intent) {
        assertNotNull("nothing started", intent);
        try {
            return Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens what the app's deep link (talenthome://...) names, as the system would. */
    static <A extends Activity> A deepLink(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + uri, info);
        return open(intent.setClassName(RuntimeEnvironment.getApplication(), info.activityInfo.name));
    }

    /** The first visible view showing exactly that text under v, or null. */
    static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of that kind under v, or null. */
    static <T extends View> T first(View v, Class<T> kind) {
        if (kind.isInstance(v)) return kind.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), kind);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The next activity started from that screen, waited for. */
    static Intent startedFrom(Activity screen) {
        return until(() -> shadowOf(screen).getNextStartedActivity());
    }

    /** Every visible text under v, in screen order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The texts of each row a list shows, laid out on a phone-sized screen. */
    static List<List<String>> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    /** Row i of a list, laid out on a phone-sized screen. */
    static View row(RecyclerView list, int i) {
        rows(list);
        return list.getChildAt(i);
    }

    /** Lets the main looper and the requests in flight run for that long. */
    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        until(() -> System.currentTimeMillis() > end);
    }

    /**
     * Logs in on the app's login screen. Each login (and each start of the app while logged in) makes the app upload its
     * push id with the token of the moment; that is let finish first, so that no upload goes out without a token.
     */
    static void logIn(String account, String password) {
        settle(1500);
        UserScreens.logIn(account, password);
        settle(1500);
    }

    static void logOut() {
        settle(1500);
        StorageHelper.Companion.removeToken();
        StorageHelper.Companion.removeUserInfo();
    }
}

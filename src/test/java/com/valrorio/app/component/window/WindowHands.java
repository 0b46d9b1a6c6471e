package com.valrorio.app.component.window;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.main.activity.MainIndexActivity;
import com.valrorio.app.component.user.UserScreens;
import com.valrorio.app.component.window.activity.WindowActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hands for the window, jwt and 5213 tests: log in, open the window through its CC call, read rows, follow started screens, pick on wheels. */
public final class WindowHands {
    private WindowHands() {
    }

    public static void logIn(String account, String password) {
        // answers still due to an earlier test's screens (a "please log in" one logs out) come in first
        long end = System.currentTimeMillis() + 1500;
        until(() -> System.currentTimeMillis() > end);
        UserScreens.logIn(account, password);
    }

    /** The window as CC "ComponentWindow" opens it from the main screen. */
    public static WindowActivity openWindow() {
        MainIndexActivity main = Robolectric.buildActivity(MainIndexActivity.class).setup().get();
        CCResult result = CC.obtainBuilder("ComponentWindow").setContext(main).build().call();
        assertTrue(result.getErrorMessage(), result.isSuccess());
        return open(started(main, WindowActivity.class));
    }

    /** The answer of the component's CC call, from the main screen, with no member logged in. */
    public static CCResult callLoggedOut(String component) {
        StorageHelper.Companion.removeToken();
        StorageHelper.Companion.removeUserInfo();
        return CC.obtainBuilder(component).setContext(Robolectric.buildActivity(MainIndexActivity.class).setup().get()).build().call();
    }

    public static <T> T until(Supplier<T> value) {
        return com.valrorio.app.component.house.HouseApplyHands.until(value);
    }

    /** The next screen of that class started from the activity (others started meanwhile are passed over). */
    public static Intent started(Activity from, Class<?> screen) {
        Intent intent = until(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            return i == null || screen.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName()) ? i : null;
        });
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows the list shows on a phone-wide screen. */
    public static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    public static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) out.add(text(row, id));
        return out;
    }

    /** The row whose view of that id shows the text. */
    public static View row(RecyclerView list, int id, String text) {
        for (View row : rows(list)) if (text.equals(text(row, id))) return row;
        throw new AssertionError("no row " + text + " in " + column(list, id));
    }

    /** Every text shown under the view, in order. */
    public static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits for the picker dialog (a fragment of the screen) to show, taps the row of each wheel that shows the text, then 完成. */
    public static void pick(Fragment screen, String... texts) {
        View dialog = until(() -> {
            List<Fragment> fs = screen.getChildFragmentManager().getFragments();
            Fragment f = fs.isEmpty() ? null : fs.get(fs.size() - 1);
            return f != null && f.isVisible() && f.getView() != null ? f.getView() : null;
        });
        int[] wheels = texts.length == 1 ? new int[]{com.valrorio.app.component.common.R.id.common_dialog_single_wheel}
                : new int[]{com.valrorio.app.component.common.R.id.wheel_1, com.valrorio.app.component.common.R.id.wheel_2};
        for (int w = 0; w < texts.length; w++) {
            ViewGroup wheel = dialog.findViewById(wheels[w]);
            boolean found = false;
            for (int i = 0; i < wheel.getChildCount() && !found; i++) {
                TextView t = wheel.getChildAt(i).findViewById(com.valrorio.app.component.common.R.id.tempValue);
                if (found = texts[w].equals(t.getText().toString())) wheel.getChildAt(i).performClick();
            }
            assertTrue("no row " + texts[w], found);
        }
        dialog.findViewById(com.valrorio.app.component.common.R.id.common_dialog_title_complete_btn).performClick();
        ShadowLooper.idleMainLooper();
    }
}

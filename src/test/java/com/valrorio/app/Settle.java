package com.valrorio.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.valrorio.app.module.framework.BaseFragment;

import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** The tests' hands: let the main looper and the requests in flight run until a state is reached; type and tap in the top screen. */
final class Settle {
    private Settle() {
    }

    /** Runs the main looper, with pauses for the background requests, until done holds (true) or about 20 s pass (false). */
    static boolean until(BooleanSupplier done) {
        return com.valrorio.app.component.house.HouseApplyHands.until(() -> done.getAsBoolean() ? Boolean.TRUE : null) != null;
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

    static void type(FragmentActivity activity, int id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    /** Taps the view once it is enabled, as a person would. */
    static void tap(FragmentActivity activity, int id) {
        View v = view(activity, id);
        assertTrue("enabled: " + v, until(v::isEnabled));
        v.performClick();
        ShadowLooper.idleMainLooper();
    }
}

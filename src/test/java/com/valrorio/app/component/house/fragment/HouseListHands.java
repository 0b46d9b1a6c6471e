package com.valrorio.app.component.house.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.user.UserScreens;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import stubserver.Backend;
import stubserver.Store;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Hands for the home-tab, house-list, rental-index and estate-map tests: settle the looper and the requests, read what a person sees, follow what the app starts. */
public final class HouseListHands {
    private HouseListHands() {
    }

    /** Runs the main looper, with pauses for the requests in flight, until the value is there (true, non-null) or 20 s pass. */
    static <T> T until(Supplier<T> value) {
        return com.valrorio.app.component.house.HouseApplyHands.until(value);
    }

    /** Lets the looper and the requests in flight run for ms milliseconds. */
    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        until(() -> System.currentTimeMillis() > end);
    }

    /** The next activity started from that screen, waited for. */
    static Intent startedFrom(Activity screen) {
        return until(() -> shadowOf(screen).getNextStartedActivity());
    }

    /** The activity the system would open for the intent, as the manifest declares it. */
    static String resolved(Intent intent) {
        assertNotNull("nothing started", intent);
        if (intent.getComponent() != null) return intent.getComponent().getClassName();
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + intent.getData(), info);
        return info.activityInfo.name;
    }

    /** Opens the activity of that intent (explicit or by the manifest's filters). */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<A>) Class.forName(resolved(intent)), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The list laid out on a phone-wide screen, long enough (or wide enough, when it scrolls sideways) to show all its rows. */
    static RecyclerView laidOut(RecyclerView list) {
        boolean sideways = list.getLayoutManager().canScrollHorizontally();
        list.measure(View.MeasureSpec.makeMeasureSpec(sideways ? 20000 : 1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list;
    }

    /** The text of the view of that id in each row the list shows. */
    static List<String> column(RecyclerView list, int id) {
        laidOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    /** Taps the row of the list whose view of that id shows the text. */
    static void tapRow(RecyclerView list, int id, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(((TextView) list.getChildAt(i).findViewById(id)).getText().toString())) {
                list.getChildAt(i).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + column(list, id));
    }

    /** The stand-in's recommended houses open for rent, newest first, in batches of four. */
    static List<List<JSONObject>> recommendBatches() {
        List<JSONObject> all = openHouses(h -> "yes".equals(h.getString("recommend")));
        all.sort(Comparator.comparing((JSONObject h) -> h.getString("publishTime")).reversed());
        List<List<JSONObject>> batches = new ArrayList<>();
        for (int i = 0; i < all.size(); i += 4) batches.add(all.subList(i, Math.min(all.size(), i + 4)));
        return batches;
    }

    static List<String> names(List<JSONObject> houses) {
        return houses.stream().map(h -> h.getString("houseName")).collect(Collectors.toList());
    }

    static List<List<String>> batchNames(List<List<JSONObject>> batches) {
        return batches.stream().map(HouseListHands::names).collect(Collectors.toList());
    }

    /** The stand-in's houses open for rent (online, not rented, in an estate in service) that pass the test. */
    static List<JSONObject> openHouses(Predicate<JSONObject> test) {
        Store store = Backend.started.store();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject h : store.rows("houses")) {
            if ("online".equals(h.getString("state")) && "no".equals(h.getString("isRented"))
                    && "normal".equals(store.find("houseVillages", "villageId", h.getString("villageId")).getString("state")) && test.test(h)) out.add(h);
        }
        return out;
    }

    /** A house's monthly price as the lists show it (fen to yuan). */
    static String price(JSONObject house) {
        return house.getLongValue("monthPrice") / 100 + "元/月";
    }

    /** Logs in on the app's login screen. */
    public static void logIn(String account, String password) {
        UserScreens.logIn(account, password);
    }

    public static void logOut() {
        StorageHelper.Companion.removeToken();
        StorageHelper.Companion.removeUserInfo();
    }
}
